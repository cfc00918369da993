/*
 * Greets the signed-in user at startup by requesting the profile with the stored session id. On
 * success it shows a time-of-day greeting with the first name, saves name and phone to
 * preferences, fades the text and closes three seconds later. ApiRequests reports through the
 * UserInfoCallback and RenewSidCallback methods, and a renewed session repeats the request. Error
 * dialogs close the activity from their OK button. Offline, only a snackbar appears and the screen
 * stays.
 */
package com.belvitix.monitoring.Activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.RenewSidCallback;
import com.belvitix.monitoring.Api.CallBacks.UserInfoCallback;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends AppCompatActivity implements UserInfoCallback, RenewSidCallback {

    public static final String TAG = "happy";

    private ApiRequests apiRequests;

    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;

    private LinearLayout rootLl;
    private TextView nameTv;
    private int hour;
    private String greeting;
    /**
     * Created once in onCreate and shared by every scheduled close; cancelled in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        rootLl = findViewById(R.id.rootLl);
        nameTv = findViewById(R.id.nameTv);

        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        ed = sPrefs.edit();

        changeStatusBarColor();

        timer = new Timer();
        // The hour comes from Settings as a string, is parsed to an int and picks the greeting
        // text through Settings.greeting.
        hour = Integer.parseInt(Settings.nowhour());
        greeting = Settings.greeting(hour);
        apiRequests = new ApiRequests();
        apiRequests.registerUserInfoCallback(this);
        apiRequests.registerRenewSidCallback(this);
        infoRequest();

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void changeStatusBarColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
    }


    /**
     * Offline, only a snackbar is shown and nothing is retried, so the splash stays open until the
     * user leaves it.
     */
    private void infoRequest() {
        if (Settings.isOnline(this)) {
            apiRequests.getUserInfo(CurrentUser.getSid());
        } else {
            Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successFetchUserInfo(String firstName, String lastName, String phone) {
        /* success fetched */
        nameTv.setText(greeting + "\n" + firstName + "!");
        // All three values are queued on ed and written together by the single apply() below.
        ed.putString(Constants.USER_FIRSTNAME, firstName);
        ed.putString(Constants.USER_LASTNAME, lastName);
        ed.putString(Constants.USER_PHONE, phone);
        ed.apply();

        nameTv.startAnimation(Settings.animationFadeInAndOut());

        timerTask = new TimerTask() {
            @Override
            public void run() {
                SplashScreen.this.finish();
            }
        };
        // finish() runs on the Timer's thread 3000 ms after the greeting appears, giving the fade
        // animation 3 s to play. After onDestroy the timer is cancelled and nothing is scheduled.
        if (!isDestroyed()) timer.schedule(timerTask, 3000);
    }

    @Override
    public void exceptionFetchUserInfo(String message) {
        /* exception when try to fetch */
        errorAlert(message);
    }

    @Override
    public void errorFetchInfo() {
    }

    private void errorAlert(String message) {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // OK both dismisses the dialog and finishes the splash, so a fetch exception ends this
        // screen.
        builder.setMessage(message)
                .setCancelable(false)
                // negative button text and action
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });

        //Create the alert dialog using builder variable and display it on the screen
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void renewSid() {
        // Once the session is renewed, the user info is requested again, passing through the same
        // online check.
        infoRequest();
    }

    @Override
    public void renewSidException(String code, String message) {
        // A failed renewal shows its message and, on OK, closes the splash; code is not used.
        dialog(message);
    }


    private void dialog(String message) {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // set title
        builder.setTitle("")

                // set dialog message
                .setMessage(message)
                .setCancelable(false)
                // negative button text and action
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });

        //Create the alert dialog using builder variable and display it on the screen
        AlertDialog alert = builder.create();
        alert.show();
    }
}
