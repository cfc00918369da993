/*
 * Collects a new account's name, email, phone and password, checks them locally when the register
 * button is pressed and sends them through ApiRequests. Results come back through the
 * RegisterCallback and AuthorizerCallback methods this activity implements. An email typed with
 * "$" in place of "@" switches the stored API root before anything is sent. After a successful
 * registration the stored login is replayed through doLogin. The login result then opens the
 * fingerprint or meters screen, asks for an app update, or returns to sign-in. initObjects sets up
 * the requests object and preferences that the click handler and callbacks rely on.
 */
package com.belvitix.monitoring.Account.Registration;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belvitix.monitoring.Account.FingerPrint;
import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Api.CallBacks.AuthorizerCallback;
import com.belvitix.monitoring.Api.CallBacks.RegisterCallback;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.RegistrationModel.RegisterError;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public class Registration extends AppCompatActivity implements View.OnClickListener, RegisterCallback, AuthorizerCallback {

    public final static Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    public static final String TAG = "happy";

    private ApiRequests apiRequests;
    private Settings settings;

    /**
     * App-wide preferences file; ed writes to it, and the ROOT_API entry written in onClick is
     * read back from it straight away.
     */
    private SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;

    private Toolbar toolbar;
    private EditText firstName, lastName, email, phone, password;
    private Button regBtn;
    private ImageView logoIv;
    private String phoneNumber, emailStr;

    private ConstraintLayout rootLl;

    /**
     * Results of the last register click, all starting false; each branch in onClick updates only
     * the flags it names, so values carry over from one click to the next.
     */
    private boolean emptyFirstname, emptyLastname, emptyPhone, wrongPhone, emptyEmail, emptyPassword = false, passwordShort;

    /**
     * Set only when the email field is non-empty; registration also requires it to be true.
     */
    private boolean validEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjects();
        initUI();
    }

    private void initObjects() {
        apiRequests = new ApiRequests();
        apiRequests.registerRegisterCallBacks(this);
        apiRequests.registerAuthorizerCallback(this);
        settings = new Settings(this);

        sPrefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        ed = sPrefs.edit();
    }

    private void initUI() {
        setContentView(R.layout.activity_registration2);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.register_title);
        setSupportActionBar(this.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        firstName = findViewById(R.id.firstName);
        lastName = findViewById(R.id.lastName);
        phone = findViewById(R.id.phone);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "+" is allowed because Long.parseLong rejects a bare sign but accepts
                // "+7912", so a number can begin with a plus. Any other text that doesn't parse as
                // a long is rejected, such as "7-9" or a value too large for a long.
                if (!s.toString().equals("+") && !isNumeric(s.toString())) {
                    // count is the number of characters just inserted, so deletions (count 0)
                    // never alert; this also keeps the setText("") from numberAlert's OK button
                    // from raising a second alert.
                    if (count > 0)
                        numberAlert(getString(R.string.only_numbers_posible));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        rootLl = findViewById(R.id.rootLl);

        logoIv = findViewById(R.id.logoIv);

        regBtn = findViewById(R.id.regBtn);
        regBtn.setOnClickListener(this);
        mainLoginContainerScrollCallback();
        changeStatusBarColor();
    }


    /**
     * Clearing the translucent flag and enabling system bar backgrounds lets the window draw its
     * own status bar, which setStatusBarColor needs in order to take effect.
     */
    private void changeStatusBarColor(){
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.dark_blue_sign_color));
    }



    private void mainLoginContainerScrollCallback() {
        rootLl.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    rootLl.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootLl.getRootView().getHeight();
                    int bottom = r.bottom;
                });
    }


    /**
     * Returns true only when Long.parseLong accepts the whole string: an optional leading sign
     * followed by decimal digits within the long range; "" and "+" give false.
     */
    public static boolean isNumeric(String str) {
        try {
            long d = Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Processing of registration
     */
    private void registerProcedure() {
        // Uses the stripped phoneNumber and possibly rewritten emailStr set in onClick, so it must
        // run after that handler; the outcome arrives in successRegister, badRegister or
        // exceptionRegister.
        apiRequests.doRegister(
                firstName.getText().toString(),
                lastName.getText().toString(),
                emailStr,
                phoneNumber,
                password.getText().toString()
        );
    }

    /**
     * mail validator
     * @param email value of mail field
     * @return boolean true if ok
     */
    public static boolean validateEmail(String email) {
        return VALID_EMAIL_ADDRESS_REGEX.matcher(email).find();
    }

    /**
     * If the field is empty, marks its hint with the error color
     */
    private void emptyFieldError(EditText et) {
        // Only the hint is coloured, and a hint shows only while the field is empty.
        et.setHintTextColor(Constants.registerErrorField());
    }

    /**
     * Incorrect data handling
     * @param et - f. e. phone, email, etc...
     */
    private void badField(EditText et) {
        et.setTextColor(Constants.registerErrorField());
    }

    /**
     * Data is correct and back to default view
     * @param et - f. e. phone, email, etc...
     */
    private void goodField(EditText et) {
        et.setTextColor(Color.GRAY);
    }

    /**
     * Checking Internet Access
     */
    private void checkInet() {
        if (Settings.isOnline(Registration.this)) {
            doLogin();
        } else {
            // The snackbar attaches to the focused view; requireNonNull throws if nothing has
            // focus.
            Snackbar.make(Objects.requireNonNull(getCurrentFocus()),
                    getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Login if registration success
     */
    public void doLogin() {
        // Credentials are read from sPrefs under USER_EMAIL and USER_PASSWORD, falling back to
        // empty strings, not from the form fields. The reply arrives in
        // authorizeCallingBackSuccess or one of the callingBack methods.
        apiRequests.doLogin(sPrefs.getString(Constants.USER_EMAIL, ""),
                sPrefs.getString(Constants.USER_PASSWORD, ""),
                2, FirebaseInstanceId.getInstance().getToken(), "3.7.3");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regBtn:
                emailStr = email.getText().toString();
                
                // Strips ( ) - space * # and . so "+7 (912) 345-67.89" becomes "+79123456789", 12
                // characters, which passes the 7 to 16 length check below.
                phoneNumber = phone.getText().toString().replace("(", "")
                        .replace(")", "")
                        .replace("-", "")
                        .replace(" ", "")
                        .replace("*", "")
                        .replace("#", "")
                        .replace(".", "");

                // A "$" instead of "@" in the email selects the test API
                if (emailStr.contains("$")) {
                    emailStr = emailStr.replace("$", "@");
                    ed.putString(Constants.ROOT_API, "https://testapi.monitoring.example");
                } else {
                    ed.putString(Constants.ROOT_API, "https://api.monitoring.example");
                }
                ed.apply();
                // apply() updates the in-memory preferences at once, so this getString already
                // sees the value just put and copies it into CurrentUser.
                CurrentUser.setRoot_api(sPrefs.getString(Constants.ROOT_API, Constants.REAL_API_URL));

                if (firstName.getText().toString().equals("")) {
                    emptyFieldError(firstName);
                    emptyFirstname = true;
                } else {
                    emptyFirstname = false;
                }
                if (lastName.getText().toString().equals("")) {
                    emptyFieldError(lastName);
                    emptyLastname = true;
                } else {
                    emptyLastname = false;
                }
                // Empty, valid and invalid are exclusive branches; an invalid email shows a toast
                // and leaves emptyEmail as it was, and validEmail being false is enough to block
                // registration.
                if (emailStr.equals("")) {
                    emptyFieldError(email);
                    emptyEmail = true;
                } else if (validateEmail(emailStr)) {
                    validEmail = true;
                    emptyEmail = false;
                    goodField(email);
                } else if (!validateEmail(emailStr)) {
                    badField(email);
                    validEmail = false;
                    Toast.makeText(this, getString(R.string.wrong_email), Toast.LENGTH_SHORT).show();
                }
                if (phone.getText().toString().equals("")) {
                    emptyFieldError(phone);
                    emptyPhone = true;
                } else if (phoneNumber.length() < 7 || phoneNumber.length() > 16) {
                    wrongPhone = true;
                    badField(phone);
                    Toast.makeText(this, getString(R.string.number_length), Toast.LENGTH_SHORT).show();
                } else {
                    goodField(phone);
                    wrongPhone = false;
                    emptyPhone = false;
                }
                if (password.getText().toString().equals("")) {
                    emptyFieldError(password);
                    emptyPassword = true;
                } else if (password.getText().toString().length() < 4) {
                    passwordShort = true;
                    badField(password);
                    Toast.makeText(this, getString(R.string.password_short), Toast.LENGTH_SHORT).show();
                } else {
                    passwordShort = false;
                    emptyPassword = false;
                    goodField(password);
                }
                // Every flag must show a passing field. The empty branches don't clear wrongPhone
                // or passwordShort, so a field once flagged stays blocking until it gets a valid
                // value.
                if (!wrongPhone && validEmail && !passwordShort && !emptyPhone && !emptyPassword && !emptyLastname && !emptyEmail && !emptyFirstname){
                    registerProcedure();
                }
                break;
            default:
                // Only regBtn is given this listener, so no other id is expected here.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * Shows an error message
     * @param message received message
     */
    private void errorAlert(String message) {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the dialog closes only through OK.
        builder.setMessage(message)
                .setCancelable(false)
                // negative button text and action
                .setNegativeButton(R.string.OK_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        //Create the alert dialog using builder variable and display it on the screen
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a message and clears the phone field when it is closed
     * @param message received message
     */
    private void numberAlert(String message) {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // OK empties the phone field, discarding the text that raised the alert.
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.OK_button_text, (dialog, id) -> {
                    phone.setText("");
                    dialog.cancel();
                });

        //Create the alert dialog using builder variable and display it on the screen
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Dialog window for update application
     */
    private void updateAlert() {
        //Instantiate builder variable
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable; the close button finishes this activity instead of returning to the
        // form.
        builder.setTitle(R.string.attention)
                .setMessage(R.string.necessary_app_update)
                .setCancelable(false)
                // positive button text and action
                .setPositiveButton(R.string.update_app, (dialog, id) -> {
                    final String appPackageName = getPackageName();
                    try {
                        // Tries the store app's market: scheme first; if no activity handles it,
                        // ActivityNotFoundException falls back to the web store page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                })
                // negative button text and action
                .setNegativeButton(R.string.close_button_text, (dialog, id) -> finish());

        //Create the alert dialog using builder variable and display it on the screen
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back button
     * @return boolean
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void successRegister() {
        // When registration came from the access flow, the flag is reset and the screen just
        // closes with no login. Otherwise the entered credentials are saved through Settings and a
        // login is attempted if online.
        if (CurrentUser.isRegisterFromAccess()){
            CurrentUser.setRegisterFromAccess(false);
            this.finish();
        } else {
            settings.setLogin(emailStr);
            settings.setPassword(password.getText().toString());
            checkInet();
        }
    }

    @Override
    public void badRegister(ArrayList<RegisterError> mRegErrors) {
        // Only the first error entry's first email message is shown, and the email text is marked
        // as wrong.
        if (mRegErrors.get(0).getEmail().get(0)!=null){
            badField(email);
            errorAlert((String) mRegErrors.get(0).getEmail().get(0));
        }
    }

    @Override
    public void exceptionRegister() {
    }


    /**
     * App version check: opens the next screen or asks for an update
     * @param ed_sid - session id that is stored
     * @param status_code - compared with the supported API version
     */
    @Override
    public void authorizeCallingBackSuccess(String sid, String root_api, String ed_sid, int status_code, boolean fromPrivate) {

        // ed_sid is the session id kept; sid, root_api and fromPrivate are not used here.
        CurrentUser.setSid(ed_sid);

        // Only a status_code equal to Constants.API_VERSION continues; any other value shows the
        // update dialog and leaves this screen open.
        if (status_code == Constants.API_VERSION) {
            if (sPrefs.getBoolean(Constants.FINGER_PRINT_ENABLED, false)){
                startActivity(new Intent(this, FingerPrint.class));
            } else {
                startActivity(new Intent(this, MainMeterActivity.class));
            }
            // Finishing keeps the registration screen out of the back stack once the next screen
            // is opened.
            Registration.this.finish();
        } else {
            updateAlert();
        }
    }

    @Override
    public void callingBackError(String message) {
        errorAlert(message);
    }

    @Override
    public void callingBackErrorEmail(String message) {
        // The message is ignored; the user is sent to SignInActivity and this screen closes.
        startActivity(new Intent(this, SignInActivity.class));
        Registration.this.finish();
    }

    @Override
    public void callingBackException(String message) {

    }
}
