/*
 * Picks the first screen on each launch from stored preferences. It first loads the stored API
 * root into CurrentUser, then route() sends the user to sign-in, fingerprint, or a login request.
 * A login answer arrives through the AuthorizerCallback methods, which either move on, show an
 * update dialog, or show a message with a retry button that runs route() again. The nested App
 * class also sets the shared static context when the process starts.
 */
package com.belvitix.monitoring;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belvitix.monitoring.Account.FingerPrint;
import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerCallback;
import com.belvitix.monitoring.GreetingSlider.GreetingSlider;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;
import com.belvitix.monitoring.databinding.ActivityMainBinding;

/**
 * The launcher. Without a stored login it opens the sign-in screen; with one it opens the
 * fingerprint screen when that is enabled, or logs in again and opens the greeting slider on a
 * first login, else the main screen with the splash greeting on top.
 */
public class MainActivity extends AppCompatActivity implements AuthorizerCallback {

    /**
     * This is always an application context, so it holds no activity. It is null until
     * App.onCreate or this activity's onCreate has run.
     */
    private static Context context;

    private ActivityMainBinding binding;
    private SharedPreferences sPrefs;
    private ApiRequests apiRequests;

    /**
     * The application context, whichever component (an activity, push, the widget, boot) started
     * the process.
     */
    public static Context getContext() {
        return context;
    }

    public static class App extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            // Application.onCreate runs before any activity, service or receiver is created, so
            // the context is set for every entry point.
            context = this;
            FirebaseApp.initializeApp(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again here, so the context is present even if this activity starts before the App
        // class has set it.
        context = getApplicationContext();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // The stored root, or the real server when none is stored, is copied into CurrentUser
        // before any request is made, because requests take their base URL from it.
        CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));
        apiRequests = new ApiRequests();
        // Login answers for this screen come back through the callback methods below.
        apiRequests.registerAuthorizerCallback(this);
        // Retry runs the whole decision again, re-reading the stored login.
        binding.btnRetry.setOnClickListener(view -> route());
        route();
    }

    private void route() {
        String email = sPrefs.getString(Constants.USER_EMAIL, "");
        String password = sPrefs.getString(Constants.USER_PASSWORD, "");
        // Both the email and the password must be non-empty; if either is missing, the user goes
        // to sign-in.
        if (email.isEmpty() || password.isEmpty()) {
            open(new Intent(this, SignInActivity.class));
        } else if (sPrefs.getBoolean(Constants.FINGER_PRINT_ENABLED, false)) {
            open(new Intent(this, FingerPrint.class));
        } else {
            // The credentials go into CurrentUser before the request is sent.
            CurrentUser.setEmail(email);
            CurrentUser.setPassword(password);
            if (Settings.isOnline(this)) {
                showState(getString(R.string.loading_data), false);
                // The answer arrives later in one of the callbacks. Meanwhile the loading text is
                // shown with the retry button hidden.
                apiRequests.doLogin(email, password, 2, FirebaseInstanceId.getInstance().getToken(), "3.7.3");
            } else {
                // Offline, no request is sent, and the retry button is offered instead.
                showState(getString(R.string.no_internet_connection), true);
            }
        }
    }

    private void showState(String message, boolean retry) {
        binding.smallText.setText(message);
        binding.btnRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    private void open(Intent intent) {
        startActivity(intent);
        // Finishing means back never returns to this launcher.
        finish();
    }

    @Override
    public void authorizeCallingBackSuccess(String userEmail, String userPass, String sId, int api, boolean telegram) {
        CurrentUser.setSid(sId);
        // If the server's API version differs from the app's, a blocking dialog is shown and no
        // screen is opened.
        if (api != Constants.API_VERSION) {
            updateAlert();
        } else if (sPrefs.getBoolean(Constants.NOT_SHOW_SLIDER, false)) {
            // SplashScreen is last in the array, so it sits on top. Closing it shows
            // MainMeterActivity underneath.
            startActivities(new Intent[]{new Intent(this, MainMeterActivity.class), new Intent(this, SplashScreen.class)});
            finish();
        } else {
            // The slider opens when NOT_SHOW_SLIDER is false or has never been stored.
            open(new Intent(this, GreetingSlider.class));
        }
    }

    @Override
    public void callingBackError(String message) {
        // The server's message is shown with retry, and the screen stays put.
        showState(message, true);
    }

    /**
     * The stored login was refused: sign in again.
     */
    @Override
    public void callingBackErrorEmail(String message) {
        // The message is not shown; sign-in opens at once.
        open(new Intent(this, SignInActivity.class));
    }

    @Override
    public void callingBackException(String message) {
        showState(message, true);
    }

    private void updateAlert() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.server_in_update_process)
                .setCancelable(false)
                .setPositiveButton(R.string.update_app, (dialog, which) -> {
                    try {
                        // The market: link needs a store app. Without one,
                        // ActivityNotFoundException falls through to the web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                })
                .setNegativeButton(R.string.close_button_text, (dialog, id) -> finish())
                .show();
    }
}
