/*
 * Shows a form that takes an email address and asks the server to send a password-recovery message
 * for it. A click on the restore button checks the input for a "$" marker to choose the test or
 * production API root. It then hides the keyboard and checks connectivity and the address format.
 * After that it saves the chosen root to "AppPrefs", copies it into CurrentUser and sends the
 * request. ApiRequests answers through successRecovery or errorRecovery, and each one opens a
 * dialog whose OK closes the screen.
 */
package com.belvitix.monitoring.Account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.RecoveryPasswordCallback;
import com.belvitix.monitoring.Models.RegistrationModel.RegisterError;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordRestore extends AppCompatActivity implements View.OnClickListener, RecoveryPasswordCallback {
  private SharedPreferences.Editor ed;
  private ApiRequests apiRequests;
  private String email;
  private EditText restoreEmailEt;
  private Button restoreBtn;
  private Toolbar toolbar;
  private InputMethodManager imm;
  /**
   * Set again on every click and read later by successRecovery, so the success text matches the
   * server of the most recent request.
   */
  private Boolean isTest = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_password_restore2);
    viewInit();
    // Runs after viewInit; onClick needs imm, ed and apiRequests, so clicks only work once both
    // init steps have finished.
    objectsInit();
  }

  private void viewInit() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.pass_restore_text);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    restoreEmailEt = findViewById(R.id.restoreEmailEt);
    restoreBtn = findViewById(R.id.restoreBtn);
    restoreBtn.setOnClickListener(this);
    changeStatusBarColor();
  }
  private void changeStatusBarColor() {
    Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(getResources().getColor(R.color.dark_blue_sign_color));
  }
  public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
      Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
  public static boolean validateEmail(String emailStr) {
    Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
    return matcher.find();
  }
  /**
   * Static and assigned again on each onCreate, so it holds the preferences of the last created
   * instance.
   */
  public static SharedPreferences sPrefs;
  private void objectsInit() {
    apiRequests = new ApiRequests();
    // Makes this activity the receiver of successRecovery and errorRecovery.
    apiRequests.registerRecoveryPasswordCallBacks(this);
    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
    ed = sPrefs.edit();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.restoreBtn){
      String rootApi;
      email = restoreEmailEt.getText().toString();
      // a "$" in place of "@" selects the test server
      if (email.contains("$")) {
        rootApi = "https://testapi.meters.example";
        email = email.replace("$", "@");
        isTest = true;
      } else {
        rootApi = "https://api.meters.example";
        isTest = false;
      }

      imm.hideSoftInputFromWindow(restoreBtn.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      boolean isOnline = Settings.isOnline(this);
      if (isOnline){
        if (!email.equals("") && validateEmail(email)){
          ed.putString(Constants.ROOT_API, rootApi);
          ed.apply();
          // Reads the root back from preferences so CurrentUser and the stored value agree; the
          // default is used only if the key is absent.
          CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));
          apiRequests.recoverPassword(email);
        }else{
          Toast.makeText(this, getString(R.string.no_email), Toast.LENGTH_SHORT).show();
        }
      }else{
        Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
      }
    }
  }
  /**
   * The dialog has an empty title and cannot be dismissed by back or an outside tap; OK cancels it
   * and finishes the activity.
   */
  private void dialog(String message){
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("")
        .setMessage(message)
        .setCancelable(false)
        .setNegativeButton(R.string.OK_button_text,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
              }
        });
    AlertDialog alert = builder.create();
    alert.show();
  }
  @Override
  public void successRecovery() {
    if (!isTest) {
      dialog(getString(R.string.succes_restore));
    } else {
      dialog(getString(R.string.succes_restore) + " (testapi)");
    }
  }

  @Override
  public void errorRecovery(String msg, ArrayList<RegisterError> registerError) {
    // Only the first message of the first error's email list is shown; if that message is null, no
    // dialog appears and the form stays open.
    if (registerError.get(0).getEmail().get(0) != null){
      dialog((String) registerError.get(0).getEmail().get(0));
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar up arrow acts like the back button.
    onBackPressed();
    return true;
  }
}
