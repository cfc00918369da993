/*
 * Sign-in screen. The login and demo buttons disable the controls, set the credentials and call
 * dologin. dologin checks connectivity, picks the API root from a "$" marker in the email, stores
 * it in "AppPrefs" and CurrentUser, and sends the login request with the messaging token. On
 * success the session id and credentials are saved; if the server's API version matches, the app
 * opens the main screen or the greeting slider, otherwise it shows an update prompt. The error
 * callbacks show an alert whose OK turns the buttons back on. The screen also starts registration
 * (after a consent dialog), password restore and the fingerprint screen, and hides the logo and
 * bottom groups while the keyboard is open.
 */
package com.belvitix.monitoring.Account;

import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.TextView;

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

public class SignInActivity extends AppCompatActivity implements View.OnClickListener, AuthorizerCallback {
  /**
   * Static, assigned in initObjects; initViews reads it, so initObjects must run first.
   */
  public static SharedPreferences sPrefs;
  private SharedPreferences.Editor ed;
  private ApiRequests apiRequests;

  private String email, password;
  private EditText userEmail, userPassword;
  private TextView loginButton, loginDemoButton, tv_personal, tv_user_agreement, tv_copy;
  private TextView registerLk, restorePassword;
  private ConstraintLayout rootLl; //for get layout height on keyboard open/close
  private ImageView logoIv, fpIv;
  public static final String TAG = "happy";
  private int easterEggs = 0;
  /**
   * Starts as the real API URL and is replaced on every online login attempt by
   * getIpFromDebugField.
   */
  private String rootApi = Constants.REAL_API_URL;
  private Group rootIpGroup, logo_group, bottom_group;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sign_in_new);
    // Must come before initViews, which reads sPrefs and writes through ed.
    initObjects();
    initViews();
    enableAutoFill();
  }

  private void enableAutoFill() {
    // AUTO lets the system decide which fields in the window take part in autofill.
    getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_AUTO);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  private void initObjects() {
    sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
    ed = sPrefs.edit();
    apiRequests = new ApiRequests();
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
    restorePassword = findViewById(R.id.restorePassword);
    restorePassword.setOnClickListener(this);
    loginDemoButton = findViewById(R.id.loginDemoButton);
    loginButton.setOnClickListener(this);
    loginDemoButton.setOnClickListener(this);
    registerLk.setOnClickListener(this);
    fpIv.setOnClickListener(this);

    changeStatusBarColor();
    // The fingerprint icon appears only when a saved flag says fingerprint login is on.
    if (sPrefs.getBoolean(Constants.FINGER_PRINT_ENABLED, false)) {
      fpIv.setVisibility(View.VISIBLE);
    } else {
      fpIv.setVisibility(View.GONE);
    }
    // strip a trailing slash or backslash from a stored API root
    if (Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).contains("ru/") || Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).contains("ru\\")) {
      // replace acts on every occurrence in the stored string, so a root ending in "ru/" is saved
      // again ending in "ru".
      ed.putString(Constants.ROOT_API, Objects.requireNonNull(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL)).replace("ru/", "ru").replace("ru\\", "ru"));
      ed.apply();
    }
    // Adds the current year and the installed version name to the footer text.
    tv_copy.setText("© "+ Settings.nowYear()+"  Meterline - Android кабинет потребителя v."+ Settings.versionName(this, getPackageName()));

    // Runs on every layout pass, so the groups switch on and off as the keyboard opens and closes.
    rootLl.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      Rect r = new Rect();// a Rect to Store the coordinates of visible screen size.
/***
 * Retrieve the visible display rectangle.  This is the part of the view's hierarchy
 * that is visible to the user on the display
 */
      rootLl.getWindowVisibleDisplayFrame(r);
      int screenHeight = rootLl.getRootView().getHeight();// get the screen height.
      int keypadHeight = screenHeight - r.bottom;// get the height between the bottom coordinates of the screen and that of of the visible screen.
/***
 * if keyPadHeight is greater than some values, we can say that the keypad is open.
 */
      if (keypadHeight > screenHeight * 0.15) {
        logo_group.setVisibility(View.GONE);
        bottom_group.setVisibility(View.GONE);
      } else {
        logo_group.setVisibility(View.VISIBLE);
        bottom_group.setVisibility(View.VISIBLE);
      }
    });
    tv_user_agreement.setOnClickListener(view -> {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/user-agreement"));
      startActivity(browserIntent);
    });
    tv_personal.setOnClickListener(view -> {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/privacy-policy"));
      startActivity(browserIntent);
    });
  }
  private void changeStatusBarColor() {
    Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
    window.setStatusBarColor(getResources().getColor(R.color.white));
  }

  private void updateAlert() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.attention)
        .setMessage(R.string.server_in_update_process)
        .setCancelable(false)
        .setPositiveButton(R.string.update_app, (dialog, which) -> {
          String pname = getPackageName();
          try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname)));
          } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pname)));
          }
        })
        .setNegativeButton(R.string.close_button_text, (dialog, id) -> {
          // Closing leaves the sign-in screen, because the server cannot be used with this app
          // version.
          finish();
        });
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public void authorizeCallingBackSuccess(String userEmail, String userPass, String sId, int api, boolean isDemo) {
    CurrentUser.setSid(sId);
    ed.putString(Constants.USER_EMAIL, userEmail);
    ed.putString(Constants.USER_PASSWORD, userPass);
    ed.apply();


    // A version mismatch shows the update alert instead of navigating; the buttons stay disabled
    // because the alert does not re-enable them.
    if (api == Constants.API_VERSION) {
      if (sPrefs.getBoolean(Constants.NOT_SHOW_SLIDER, false)) {
        startActivity(new Intent(this, MainMeterActivity.class));
      } else {
        startActivity(new Intent(this, GreetingSlider.class));
      }
      // Finishes sign-in so back from the next screen does not return here.
      finish();
    } else {
      updateAlert();
    }
  }

  @Override
  public void callingBackError(String message) {
    // All three error callbacks share errorAlert, so every failure looks the same to the user.
    errorAlert(message);
  }

  @Override
  public void callingBackErrorEmail(String message) {
    errorAlert(message);
  }

  @Override
  public void callingBackException(String message) {
    errorAlert(message);
  }

  private void errorAlert(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(message)
        .setCancelable(false)
        .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
          // Turns the buttons back on, since onClick disabled them before sending the request.
          buttonsEnable(true);
          dialog.cancel();
        });
    AlertDialog alert = builder.create();
    alert.show();
  }
  /**
   * Covers the four text buttons only; the fingerprint icon stays clickable while a request is
   * pending.
   */
  public void buttonsEnable(boolean enable){
    restorePassword.setEnabled(enable);
    registerLk.setEnabled(enable);
    loginDemoButton.setEnabled(enable);
    loginButton.setEnabled(enable);
  }
  private void regAlert(){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    LayoutInflater layoutInflater = LayoutInflater.from(this);
    View view = layoutInflater.inflate(R.layout.reg_alert, null);
    TextView tvUserAgreement = view.findViewById(R.id.userAgreement);
    TextView tvPersonalUserData = view.findViewById(R.id.personalData);
    // Hides the personal-data link when the flag is false; its click listener is still attached
    // below.
    if (!UniqueSettings.PERSONAL_DATA_FIELD_IN_REGISTER) {
      tvPersonalUserData.setVisibility(View.GONE);
    }

    tvUserAgreement.setOnClickListener(view1 -> {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/user-agreement"));
      startActivity(browserIntent);
    });
    tvPersonalUserData.setOnClickListener(view1 -> {
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.meters.example/privacy-policy"));
      startActivity(browserIntent);
    });
    builder.setPositiveButton(R.string.accept, (dialogInterface, i) -> {
      // Accept opens Registration without finishing sign-in, so back returns here.
      startActivity(new Intent(this, Registration.class));
      dialogInterface.cancel();
    });
    builder.setNegativeButton(R.string.not_accept, (dialogInterface, i) -> {
      dialogInterface.cancel();
    });
    builder.setView(view);
    builder.show();
  }
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.loginButton:
        // Disables the buttons before reading input, so a second tap cannot start a parallel
        // login.
        buttonsEnable(false);
        email = userEmail.getText().toString();
        password = userPassword.getText().toString();
          dologin();
        break;
      case R.id.loginDemoButton:
        buttonsEnable(false);
        // Demo credentials come from string resources and pass through the same dologin path,
        // including the "$" check.
        email = getString(R.string.demo_email);
        password = getString(R.string.demo_password);
        dologin();
        break;
      case R.id.registerLk:
        regAlert();
        break;
      case R.id.fpIv:
        startActivity(new Intent(this, FingerPrint.class));
        // Sign-in is finished, so the fingerprint screen replaces it on the back stack.
        finish();
        break;
      case R.id.restorePassword:
        startActivity(new Intent(this, PasswordRestore.class));
        break;
    }
  }

  public void dologin() {
    boolean isOnline = Settings.isOnline(this);
    if (isOnline) {
      // Must run before doLogin: it may rewrite email and sets the root that the request uses
      // through CurrentUser.
      getIpFromDebugField();
      // Fetches the messaging token at call time and passes it with fixed client values.
      apiRequests.doLogin(email, password, 2, FirebaseInstanceId.getInstance().getToken(), "3.7.3");
    } else {
      Snackbar.make(rootLl, getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show();
      // Offline means no callback will arrive, so the buttons are re-enabled here.
      buttonsEnable(true);
    }
  }

  // a "$" in place of "@" selects the test server
  private void getIpFromDebugField() {
    if (email.contains("$")) {
      rootApi = "https://testapi.meters.example";
      email = email.replace("$","@");
    } else {
      rootApi = "https://api.meters.example";
    }
    ed.putString(Constants.ROOT_API, rootApi);
    ed.apply();
    // CurrentUser gets the value read back from preferences, the same source other screens read
    // the root from.
    CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));
  }
}
