/*
 * Covers signing in on SignInActivity and its alternatives against the server AppTest resets per
 * test: e-mail and password, the demo button, a "$" in the address that selects the test API, a
 * host typed on SignInActivity2, a fingerprint on FingerPrint, and password restore. signIn types
 * both fields and taps login. Results are read from AppPrefs (e-mail, password, ROOT_API),
 * CurrentUser, the next started activity, dialogs, toasts and the snackbar. Server replies come on
 * the main looper, so checks that depend on them go through await, open or awaitDialog.
 */
package com.belvitix.monitoring.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.GreetingSlider.GreetingSlider;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {
    private static SharedPreferences prefs() {
        return context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void signIn(Activity activity, String email, String password) {
        type(activity, R.id.userEmail, email);
        type(activity, R.id.userPassword, password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    /**
     * Gives null until a snackbar has been shown, so await can poll it.
     */
    private static String snackbar(Activity activity) {
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text(text);
    }

    @Test
    public void signInWithEmailAndPassword() {
        SignInActivity signIn = launch(SignInActivity.class);
        signIn(signIn, DEMO_EMAIL, DEMO_PASSWORD);
        open(signIn, GreetingSlider.class);
        assertEquals(DEMO_EMAIL, prefs().getString(Constants.USER_EMAIL, ""));
        assertEquals(DEMO_PASSWORD, prefs().getString(Constants.USER_PASSWORD, ""));
        assertEquals(Constants.REAL_API_URL, prefs().getString(Constants.ROOT_API, ""));
        // A session id set on CurrentUser and the sign-in screen finishing show the login
        // completed, not just that the next screen opened.
        assertNotNull(CurrentUser.getSid());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLetsTryAgain() {
        SignInActivity signIn = launch(SignInActivity.class);
        signIn(signIn, DEMO_EMAIL, "wrong");
        // Checked right after the click, before the looper delivers the reply: the demo button
        // stays disabled while the request runs.
        assertFalse(signIn.findViewById(R.id.loginDemoButton).isEnabled());
        AlertDialog error = awaitDialog();
        assertEquals("Неверный e-mail или пароль", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissing the error re-enables the buttons, after which the demo button signs in on its
        // own.
        await(() -> signIn.findViewById(R.id.loginButton).isEnabled());

        signIn.findViewById(R.id.loginDemoButton).performClick();
        open(signIn, GreetingSlider.class);
        assertEquals(DEMO_EMAIL, prefs().getString(Constants.USER_EMAIL, ""));
    }

    @Test
    public void aDollarInPlaceOfTheAtPicksTheTestServer() {
        SignInActivity signIn = launch(SignInActivity.class);
        // The address stored back is the demo one with "@", so the "$" acts only as a server
        // switch, and ROOT_API becomes TEST_API_URL.
        signIn(signIn, "demo$vendor.example", DEMO_PASSWORD);
        open(signIn, GreetingSlider.class);
        assertEquals(Constants.TEST_API_URL, prefs().getString(Constants.ROOT_API, ""));
        assertEquals(DEMO_EMAIL, prefs().getString(Constants.USER_EMAIL, ""));
    }

    @Test
    public void offlineSignInSaysSoAndKeepsTheButtons() {
        SignInActivity signIn = launch(SignInActivity.class);
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        // A null active network reads as offline: the snackbar names it and the demo button is
        // left enabled to retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        signIn.findViewById(R.id.loginDemoButton).performClick();
        await(() -> snackbar(signIn) != null);
        assertEquals(context().getString(R.string.no_internet_connection), snackbar(signIn));
        assertTrue(signIn.findViewById(R.id.loginDemoButton).isEnabled());

        // Reconnecting on Wi-Fi lets the same button proceed to the greeting slider.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        signIn.findViewById(R.id.loginDemoButton).performClick();
        open(signIn, GreetingSlider.class);
    }

    @Test
    public void signInWithAChosenServer() {
        SignInActivity2 signIn = Robolectric.buildActivity(SignInActivity2.class).setup().get();
        View logo = signIn.findViewById(R.id.logoIv);
        View save = signIn.findViewById(R.id.btnSaveIp);
        // Fourteen logo taps leave the server panel hidden; the fifteenth shows it with the
        // default host filled in.
        for (int i = 0; i < 14; i++) {
            logo.performClick();
        }
        assertEquals(View.GONE, signIn.findViewById(R.id.root_api_url).getVisibility());
        logo.performClick();
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.root_api_url).getVisibility());
        assertEquals("api.meters.example", text(signIn.findViewById(R.id.etIpAdress)));

        type(signIn, R.id.etIpAdress, "testapi.meters.example");
        save.performClick();
        // The toast shows the URL built from the saved host, and the default button then puts
        // REAL_API_URL back in ROOT_API.
        assertEquals("HOST сохранен: " + Constants.TEST_API_URL, ShadowToast.getTextOfLatestToast());
        signIn.findViewById(R.id.btnDefaultIp).performClick();
        assertEquals(Constants.REAL_API_URL, prefs().getString(Constants.ROOT_API, ""));

        // The host is typed again but not saved, and sign-in still stores TEST_API_URL, so the
        // host in the field is used at login.
        type(signIn, R.id.etIpAdress, "testapi.meters.example");
        signIn(signIn, DEMO_EMAIL, DEMO_PASSWORD);
        open(signIn, GreetingSlider.class);
        assertEquals(Constants.TEST_API_URL, prefs().getString(Constants.ROOT_API, ""));
    }

    @Test
    public void fingerprintSignIn() {
        // The package manager reports the feature and the scanner has hardware and one enrolled
        // print. With a stored login and FINGER_PRINT_ENABLED, start-up goes to FingerPrint.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager scanner = Shadow.extract(context().getSystemService(FingerprintManager.class));
        scanner.setIsHardwareDetected(true);
        scanner.setDefaultFingerprints(1);
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        prefs().edit().putBoolean(Constants.FINGER_PRINT_ENABLED, true).apply();

        FingerPrint fingerPrint = launch(FingerPrint.class);
        // A failed scan only shows a toast and stays on the screen; a matching one opens the main
        // meters screen, which then loads an object id.
        scanner.authenticationFails();
        assertEquals("Cannot recognize!", ShadowToast.getTextOfLatestToast());
        scanner.authenticationSucceeds();
        open(fingerPrint, MainMeterActivity.class);
        await(() -> CurrentUser.getObject_id() != 0);
    }

    @Test
    public void fingerprintScreenWithoutAScannerOffersTheUsualSignIn() {
        // No scanner is set up here, so the screen shows the non_sensor toast and its button falls
        // back to SignInActivity with the fingerprint icon shown.
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        prefs().edit().putBoolean(Constants.FINGER_PRINT_ENABLED, true).apply();
        FingerPrint fingerPrint = launch(FingerPrint.class);
        assertEquals(context().getString(R.string.non_sensor), ShadowToast.getTextOfLatestToast());
        fingerPrint.findViewById(R.id.fpButton).performClick();
        SignInActivity signIn = open(fingerPrint, SignInActivity.class);
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.fpIv).getVisibility());
    }

    @Test
    public void restorePassword() throws Exception {
        // The account must exist on the server before restore can succeed.
        RetroClient.getApiService().doRegister("Иван", "Петров", "ivan@mail.ru", "+79123456789", "secret").execute();
        SignInActivity signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.restorePassword).performClick();
        PasswordRestore restore = open(signIn, PasswordRestore.class);
        // As at sign-in, "$" in place of "@" selects the test server, which the dialog marks with
        // a " (testapi)" suffix and ROOT_API records.
        type(restore, R.id.restoreEmailEt, "ivan$mail.ru");
        restore.findViewById(R.id.restoreBtn).performClick();
        AlertDialog done = awaitDialog();
        assertEquals(context().getString(R.string.succes_restore) + " (testapi)", shadowOf(done).getMessage().toString());
        assertEquals(Constants.TEST_API_URL, prefs().getString(Constants.ROOT_API, ""));
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(restore::isFinishing);
    }

    @Test
    public void restorePasswordChecksTheAddressAndShowsTheServersError() {
        SignInActivity signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.restorePassword).performClick();
        PasswordRestore restore = open(signIn, PasswordRestore.class);
        // Empty and malformed addresses each give a toast, two in all; only the well-formed
        // unknown address yields the server's error dialog.
        restore.findViewById(R.id.restoreBtn).performClick();
        assertEquals(context().getString(R.string.no_email), ShadowToast.getTextOfLatestToast());
        type(restore, R.id.restoreEmailEt, "nobody@mail");
        restore.findViewById(R.id.restoreBtn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());

        type(restore, R.id.restoreEmailEt, "nobody@mail.ru");
        restore.findViewById(R.id.restoreBtn).performClick();
        assertEquals("Пользователь с таким e-mail не найден", shadowOf(awaitDialog()).getMessage().toString());
    }
}
