package com.belvitix.monitoring;

import static org.junit.Assert.assertNotNull;

import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;

public class StartTest extends AppTest {
    @Test
    public void firstStartOpensSignIn() {
        launch(SignInActivity.class);
    }

    @Test
    public void storedLoginLogsInAgainAndOpensTheMainScreenWithTheGreeting() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, SplashScreen.class);
        open(main, MainMeterActivity.class);
        assertNotNull(CurrentUser.getSid());
    }
}
