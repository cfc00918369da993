/*
 * Walks the greeting slider shown after the first demo sign-in. It has three pages, and the finish
 * button steps through them, then changes to the start-work text and opens the main screen.
 * Finishing or skipping stores NOT_SHOW_SLIDER in AppPrefs, so a later launch goes from splash
 * straight to the main screen. Skip, and finish after swiping to the last page, each leave at
 * once.
 */
package com.belvitix.monitoring.GreetingSlider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GreetingSliderTest extends AppTest {
    private static GreetingSlider firstSignIn() {
        SignInActivity signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.loginDemoButton).performClick();
        return open(signIn, GreetingSlider.class);
    }

    @Test
    public void threePagesThenTheMainScreenAndNotAgain() {
        GreetingSlider slider = firstSignIn();
        ViewPager pager = slider.findViewById(R.id.sliderViewPager);
        Button finish = slider.findViewById(R.id.finish);
        assertEquals(3, pager.getAdapter().getCount());
        // Two taps move from page 0 to page 2, where the button text changes.
        finish.performClick();
        finish.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(slider.getString(R.string.start_work_button_text), finish.getText().toString());
        finish.performClick();
        open(slider, MainMeterActivity.class);
        // Finishing must store the flag that keeps the slider from showing again.
        assertTrue(context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                .getBoolean(Constants.NOT_SHOW_SLIDER, false));
        // Clearing the recorded started activities makes the relaunch below match only its own
        // screens.
        shadowOf(slider).clearNextStartedActivities();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, SplashScreen.class);
        // With the flag set, the splash leads to the main screen rather than the slider.
        open(main, MainMeterActivity.class);
    }

    @Test
    public void skipOrStartWorkAfterSwipingLeaveAtOnce() {
        GreetingSlider slider = firstSignIn();
        slider.findViewById(R.id.skip).performClick();
        open(slider, MainMeterActivity.class);
        shadowOf(slider).clearNextStartedActivities();

        GreetingSlider swiped = Robolectric.buildActivity(GreetingSlider.class).setup().get();
        ViewPager pager = swiped.findViewById(R.id.sliderViewPager);
        // Swiping to the last page by hand makes the finish button leave at once rather than step.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        swiped.findViewById(R.id.finish).performClick();
        open(swiped, MainMeterActivity.class);
    }
}
