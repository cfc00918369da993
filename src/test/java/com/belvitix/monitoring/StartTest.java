/*
 * Starts MainActivity in different situations and checks where each one leads. With nothing or a
 * refused login stored, it goes to sign-in. A good stored login goes to the splash greeting and
 * then the main screen. An api ahead of the app's brings up an update dialog, and being offline
 * shows a retry button. Entry from the widget and from a push notification is also covered. Server
 * state is changed by reflection and connectivity through Robolectric's ConnectivityManager
 * shadow.
 */
package com.belvitix.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Push.AppFirebaseMessagingService;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Widget.BelvitixWidget;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

public class StartTest extends AppTest {
    private static SharedPreferences prefs() {
        return context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    private static Activity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sets the "api" the stand-in server answers at login. */
    private void serverApi(int api) throws Exception {
        // Writes the int field "api" inside the server's private "store" object; a renamed field
        // throws and fails the test.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(server);
        Field field = data.getClass().getDeclaredField("api");
        field.setAccessible(true);
        field.setInt(data, api);
    }

    private static void online(boolean online) {
        // Online means a connected wifi network, while offline leaves no active network at all.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void firstStartOpensSignIn() {
        // With nothing stored, the start must reach SignInActivity.
        launch(SignInActivity.class);
    }

    @Test
    public void storedLoginLogsInAgainAndOpensTheMainScreenWithTheGreeting() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        Activity main = startMain();
        SplashScreen splash = open(main, SplashScreen.class);
        TextView name = splash.findViewById(R.id.nameTv);
        // The greeting ends with a new line holding the first name, and the last name is saved to
        // AppPrefs.
        await(() -> text(name).endsWith("\nАндрей!"));
        assertEquals("Демидов", prefs().getString(Constants.USER_LASTNAME, ""));
        open(main, MainMeterActivity.class);
        assertNotNull(CurrentUser.getSid());
        // A session id is set once the main screen opens, and the splash then finishes.
        await(splash::isFinishing);
    }

    @Test
    public void aRefusedOrOutdatedLoginIsNotLetIn() throws Exception {
        storeLogin(DEMO_EMAIL, "changed-elsewhere");
        // A stored password the server refuses sends the start back to sign-in.
        open(startMain(), SignInActivity.class);

        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        // An api one above Constants.API_VERSION shows the update dialog and starts nothing; the
        // dialog's negative button closes the first screen.
        serverApi(Constants.API_VERSION + 1);
        Activity main = startMain();
        AlertDialog update = awaitDialog();
        assertEquals(context().getString(R.string.server_in_update_process), shadowOf(update).getMessage());
        assertNull(shadowOf(main).peekNextStartedActivity());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(main::isFinishing);
    }

    @Test
    public void offlineStartOffersARetry() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        online(false);
        Activity main = startMain();
        // Offline, the start shows the no-connection text and a visible retry button instead of
        // logging in. Once back online, retry goes on to the splash.
        assertEquals(context().getString(R.string.no_internet_connection), text(main.findViewById(R.id.smallText)));
        View retry = main.findViewById(R.id.btnRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        online(true);
        retry.performClick();
        open(main, SplashScreen.class);
    }

    @Test
    public void theSplashGreetingOfflineSaysSoInsteadOfFailing() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        Activity main = startMain();
        // The splash intent is taken while online, then the splash itself is built offline and
        // shows the no-connection text in a snackbar.
        Intent splash = awaitStarted(main);
        online(false);
        Activity screen = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(context().getString(R.string.no_internet_connection),
                text(screen.findViewById(com.google.android.material.R.id.snackbar_text)));
    }

    @Test
    public void aWidgetRowAndANotificationOpenTheApp() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        // A click action delivered to the widget starts MainActivity, which with a stored login
        // goes on to the splash.
        new BelvitixWidget().onReceive(context(), new Intent(BelvitixWidget.ACTION_ON_CLICK));
        Intent fromWidget = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fromWidget.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(MainActivity.class, fromWidget).setup().get();
        open(opened, SplashScreen.class);
        // Clears the queue of started activities so that a start left over from the widget path is
        // not read as one the notification causes.
        shadowOf(opened).clearNextStartedActivities();

        AppFirebaseMessagingService push = Robolectric.setupService(AppFirebaseMessagingService.class);
        push.onMessageReceived(new RemoteMessage.Builder("to").addData("title", "Протечка")
                .addData("message", "Сработал датчик протечки").build());
        NotificationManager nm = context().getSystemService(NotificationManager.class);
        // The notification's content intent, built from a title and a message, reopens
        // MainActivity and leads through the splash to the main screen.
        Intent fromNotification = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity main = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        open(main, SplashScreen.class);
        open(main, MainMeterActivity.class);
    }
}
