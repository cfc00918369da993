package com.belvitix.monitoring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * Runs the app from its own screens against the stand-in server, which starts with its seed data
 * before each test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final String DEMO_EMAIL = "demo@vendor.example";
    protected static final String DEMO_PASSWORD = "demo1234";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.reset();
        for (Field field : CurrentUser.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == int.class ? (Object) 0
                        : field.getType() == boolean.class ? (Object) false : null);
            }
        }
        CurrentUser.setWidgetData(new ArrayList<>());
    }

    /** Lets the replies to this test's requests arrive within it, not in the next test. */
    @After
    public void settle() throws Exception {
        Field field = RetroClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Retrofit retrofit = (Retrofit) field.get(null);
            Dispatcher calls = retrofit == null ? null : ((OkHttpClient) retrofit.callFactory()).dispatcher();
            quiet = calls != null && calls.runningCallsCount() + calls.queuedCallsCount() > 0 ? 0 : quiet + 1;
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a login as sign-in does, with the greeting slider already seen. */
    protected static void storeLogin(String email, String password) {
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                .putString(Constants.USER_EMAIL, email)
                .putString(Constants.USER_PASSWORD, password)
                .putBoolean(Constants.NOT_SHOW_SLIDER, true)
                .apply();
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the activity to start another one and returns the intent it started, passing over
     * system requests (the main screen's notification permission).
     */
    protected static Intent awaitStarted(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        return started[0];
    }

    /** Starts, as the host would, the activity that the given one started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = awaitStarted(from);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The app's start: MainActivity, up to the screen it opens. */
    protected static <T extends Activity> T launch(Class<T> expected) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(main, expected);
    }

    /** The app's start with a stored login: the splash greeting opens over the main screen. */
    protected static MainMeterActivity mainScreen(String email, String password) {
        storeLogin(email, password);
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(start, SplashScreen.class);
        return open(start, MainMeterActivity.class);
    }

    protected static AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
