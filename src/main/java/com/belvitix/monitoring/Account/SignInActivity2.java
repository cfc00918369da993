/*
 * Runs the sign-in screen. onCreate opens the "AppPrefs" preferences, builds an ApiRequests client
 * with this activity as its AuthorizerCallback, and then wires the views. The login and demo
 * buttons disable the action buttons and set the credentials, and dologin saves the API host from
 * the debug field before it sends the request. Results come back through the callback methods:
 * success saves the session and credentials and opens the next screen, while every error shows a
 * dialog whose OK button re-enables the buttons. The API host lives in preferences under
 * Constants.ROOT_API and is mirrored into CurrentUser.
 */
package com.belvitix.monitoring.Account;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belvitix.monitoring.Account.Registration.Registration;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerCallback;
import com.belvitix.monitoring.GreetingSlider.GreetingSlider;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.UniqueSettings;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.Objects;

public class SignInActivity2 extends AppCompatActivity
        implements View.OnClickListener, AuthorizerCallback {

    /**
     * Assigned in initObjects, so it is null until onCreate has run; ed is the editor for this
     * same preferences file.
     */
    public static SharedPreferences sPrefs;
    public static final String TAG = "happy";

    private String email, password;
    private EditText userEmail, etIpAdress;

    private EditText userPassword;
    private TextView loginButton, loginDemoButton, tv_copy, tv_personal, tv_user_agreement;
    private ConstraintLayout rootLl;
    private ApiRequests apiRequests;
    private SharedPreferences.Editor ed;
    private TextView registerLk;
    private ImageView logoIv;
    private Group rootIpGroup, bottom_group, logo_group;
    /**
     * Starts at Constants.REAL_API_URL, but getIpFromDebugField overwrites it before each login
     * request.
     */
    private String rootApi = Constants.REAL_API_URL;
    private ImageButton btnSaveIp, btnDefaultIp;
    private TextView restorePassword;
    private ImageView fpIv;
    /**
     * Counts taps on the logo; on reaching 15 it reveals the host editor and resets to zero, so
     * the 30th tap reveals it again.
     */
    private int easterEggs = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_new2);
        // initObjects must run before initViews, because initViews reads sPrefs and writes through
        // ed.
        initObjects();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initObjects() {
        sPrefs = getSharedPreferences("AppPrefs", 0);
        ed = sPrefs.edit();
        apiRequests = new ApiRequests();
        // Registering this activity routes the login result to authorizeCallingBackSuccess or one
        // of the callingBack error methods below.
        apiRequests.registerAuthorizerCallback(this);
    }


    private void initViews() {

        userEmail = findViewById(R.id.userEmail);
        tv_copy = findViewById(R.id.tv_copy);
        tv_personal = findViewById(R.id.tv_personal);
        tv_user_agreement = findViewById(R.id.tv_user_agreement);
        userPassword = findViewById(R.id.userPassword);
        loginButton = findViewById(R.id.loginButton);
        rootLl = findViewById(R.id.rootLl);
        registerLk = findViewById(R.id.registerLk);
        logoIv = findViewById(R.id.logoIv);
        rootIpGroup = findViewById(R.id.root_api_url);
        bottom_group = findViewById(R.id.bottom_group);
        logo_group = findViewById(R.id.logo_group);
        fpIv = findViewById(R.id.fpIv);
        etIpAdress = findViewById(R.id.etIpAdress);
        btnSaveIp = findViewById(R.id.btnSaveIp);
        btnDefaultIp = findViewById(R.id.btnDefaultIp);
        restorePassword = findViewById(R.id.restorePassword);
        restorePassword.setOnClickListener(this);
        loginDemoButton = findViewById(R.id.loginDemoButton);
        loginButton.setOnClickListener(this);
        loginDemoButton.setOnClickListener(this);
        registerLk.setOnClickListener(this);
        fpIv.setOnClickListener(this);
        btnSaveIp.setOnClickListener(this);
        changeStatusBarColor();

        // The fingerprint shortcut shows only when the stored flag is true; a missing key counts
        // as false.
        if (sPrefs.getBoolean(Constants.FINGER_PRINT_ENABLED, false))
            fpIv.setVisibility(View.VISIBLE);
        else
            fpIv.setVisibility(View.GONE);

        if (Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).contains("ru/") ||
                Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).contains("ru\\")) {
            ed.putString(Constants.ROOT_API, Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).replace("ru/", "ru").replace("ru\\", "ru"));
            ed.apply();
        }

        //=== footer ===
        String tv_text = "© " + Settings.nowYear() + "  Belvitix" +
                " - Android кабинет потребителя" +
                " v." + Settings.versionName(this, getPackageName());

        tv_copy.setText(tv_text);


        // The host field accepts no focus until the logo-tap sequence turns touch focus back on.
        etIpAdress.setFocusable(false);

        // Runs on every layout pass and hides the logo and footer groups while the soft keyboard
        // takes up space.
        rootLl.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootLl.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootLl.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // A gap above 15% of the root height counts as an open keyboard. With a 2000 px root
            // and r.bottom at 1200, the gap is 800, which is above 300, so both groups hide; a 100
            // px navigation bar stays under the limit.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                logo_group.setVisibility(View.GONE);
                bottom_group.setVisibility(View.GONE);

            } else {
                // keyboard is closed
                logo_group.setVisibility(View.VISIBLE);
                bottom_group.setVisibility(View.VISIBLE);
            }
        });

        // hidden host editor, shown after 15 taps on the logo
        logoIv.setOnClickListener(view -> {
            easterEggs++;
            if (easterEggs == 15) {
                rootIpGroup.setVisibility(View.VISIBLE);
                etIpAdress.setFocusableInTouchMode(true);
                etIpAdress.setText(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL).replace("https://", ""));
                easterEggs = 0;
            }
        });

        // Resets the field to the default host and saves it immediately through
        // getIpFromDebugField.
        btnDefaultIp.setOnClickListener(view -> {
            etIpAdress.setText("api.meters.example");
            getIpFromDebugField();
        });

        tv_user_agreement.setOnClickListener(view -> {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/user-agreement"));
            startActivity(browse);
        });

        tv_personal.setOnClickListener(view -> {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/privacy-policy"));
            startActivity(browse);
        });

    }


    /**
     * Makes the status bar white; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
     * setStatusBarColor to take effect.
     */
    private void changeStatusBarColor() {
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }

    /**
     * Shown when the server reports an API version other than Constants.API_VERSION. The dialog
     * cannot be cancelled, so the user must either update or close, and closing finishes the
     * activity.
     */
    private void updateAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.attention)
                .setMessage("Cервер находится в процессе обновления, зайдите позже или воспользуйтесь web интерфейсом. " +
                        "Также необходимо обновить приложение!")
                .setCancelable(false)
                .setPositiveButton("Обновить приложение",
                        (dialog, id) -> {
                            final String appPackageName = getPackageName();
                            // Tries the store app first through the market scheme and falls back
                            // to the web store page when no activity can handle that URI.
                            try {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + appPackageName)
                                ));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)
                                ));
                            }
                        })
                .setNegativeButton("Закрыть", (dialog, id) -> finish());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    //When authorization success
    @Override
    public void authorizeCallingBackSuccess(String email, String password, String mSid, int api_version,
                                            boolean demo) {

        // The session id and the credentials are stored before the version check, so they are kept
        // even when the update dialog follows.
        CurrentUser.setSid(mSid);
        ed.putString(Constants.USER_EMAIL, email);
        ed.putString(Constants.USER_PASSWORD, password);
        ed.apply();

        // Only a matching API version proceeds. The greeting slider opens unless NOT_SHOW_SLIDER
        // is set, and finish closes this screen so Back does not return to it.
        if (api_version == Constants.API_VERSION) {
            Intent mainintent;
            if (!sPrefs.getBoolean(Constants.NOT_SHOW_SLIDER, false))
                mainintent = new Intent(this, GreetingSlider.class);
            else
                mainintent = new Intent(this, MainMeterActivity.class);

            startActivity(mainintent);
            finish();
        } else {
            updateAlert();
        }
    }

    @Override
    public void callingBackError(String errorString) {
        // All three error callbacks go through errorAlert, so email errors and exceptions look the
        // same to the user.
        errorAlert(errorString);
    }

    @Override
    public void callingBackErrorEmail(String errorString) {
        errorAlert(errorString);
    }

    @Override
    public void callingBackException(String exceptionString) {
        errorAlert(exceptionString);
    }

    /**
     * The OK button re-enables the buttons that onClick disabled before sending the request.
     */
    private void errorAlert(String str) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignInActivity2.this);
        alertDialogBuilder.setMessage(str)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text,
                        (dialog, id) -> {
                            buttonsEnable(true);
                            dialog.cancel();
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Switches the four action buttons together; they stay disabled while a login request is
     * pending, which blocks repeated submissions.
     */
    public void buttonsEnable(boolean b) {
        restorePassword.setEnabled(b);
        registerLk.setEnabled(b);
        loginDemoButton.setEnabled(b);
        loginButton.setEnabled(b);
    }

    private void regAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View reg_dialog = inflater.inflate(R.layout.reg_alert, null);
        TextView userAgreement = reg_dialog.findViewById(R.id.userAgreement);
        TextView personalData = reg_dialog.findViewById(R.id.personalData);
        // The personal-data link is hidden unless UniqueSettings.PERSONAL_DATA_FIELD_IN_REGISTER
        // is true.
        if (!UniqueSettings.PERSONAL_DATA_FIELD_IN_REGISTER) personalData.setVisibility(View.GONE);

        userAgreement.setOnClickListener(view -> {

            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/user-agreement"));
            startActivity(browse);
        });
        personalData.setOnClickListener(view -> {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/privacy-policy"));
            startActivity(browse);
        });
        // Registration opens only after the user accepts; the negative button just closes the
        // dialog.
        alertDialog.setPositiveButton("Принимаю", (dialog, which) -> {
            startActivity(new Intent(this, Registration.class));
            dialog.cancel();
        });
        alertDialog.setNegativeButton("Не принимаю", (dialog, which) -> dialog.cancel());
        alertDialog.setView(reg_dialog);
        alertDialog.show();
    }

    @Override
    public void onClick(View button) {

        switch (button.getId()) {

            case R.id.restorePassword:
                startActivity(new Intent(this, PasswordRestore.class));
                break;

            case R.id.registerLk:
                regAlert();
                break;

            // Launches the fingerprint screen and finishes this one.
            case R.id.fpIv:
                startActivity(new Intent(this, FingerPrint.class));
                finish();
                break;

            case R.id.loginButton:
                // The buttons are disabled before the fields are read; dologin re-enables them
                // when offline, and errorAlert re-enables them after a failure.
                buttonsEnable(false);
                email = userEmail.getText().toString();
                password = userPassword.getText().toString();
                dologin();
                break;

            case R.id.loginDemoButton:
                buttonsEnable(false);
                // The demo login takes its credentials from string resources instead of the input
                // fields.
                email = getString(R.string.demo_email);
                password = getString(R.string.demo_password);
                dologin();
                break;

            case R.id.btnSaveIp:
                // Saves the host first so the toast shows the value that was just written.
                getIpFromDebugField();
                Toast.makeText(this, "HOST сохранен: " + sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void dologin() {


        if (Settings.isOnline(this)) {
            // The host field is written to preferences on every attempt. The field is empty unless
            // the logo was tapped 15 times, and an empty field stores the default host before the
            // request is sent.
            getIpFromDebugField();

            // The request goes through apiRequests, and its outcome arrives through the callbacks
            // registered in initObjects.
            apiRequests.doLogin(email, password, 2, FirebaseInstanceId.getInstance().getToken(), "3.7.3");

        } else {
            View focused = getCurrentFocus();
            // Anchors the snackbar to the focused view if there is one, otherwise to the root
            // layout, and re-enables the buttons because no request was sent.
            Snackbar.make(focused != null ? focused : rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
            buttonsEnable(true);
        }
    }

    private void getIpFromDebugField() {
        if (!Objects.equals(etIpAdress.getText().toString(), ""))
            rootApi = "https://" + etIpAdress.getText().toString();
        else
            rootApi = "https://api.meters.example";

        ed.putString(Constants.ROOT_API, rootApi);
        ed.apply();
        // apply updates the in-memory preferences at once, so this read returns rootApi even
        // before the disk write finishes.
        CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));
    }
}
