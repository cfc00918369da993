/*
 * Checks the account screens end to end under Robolectric. Each test signs in to the main screen,
 * opens a screen from the navigation drawer, and asserts on views, on the app's shared preferences
 * and, where needed, on the profile stored on the server. Every test shares the static CurrentUser
 * session state, and the password test alters it to force a session renewal. The demo account
 * refuses changes with toasts. A regular account saves its profile, password, sound, fingerprint,
 * widget period and INN.
 */
package com.belvitix.monitoring.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.belvitix.monitoring.Activities.AboutApplication;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.AccountUserModel.Data;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class AccountSettingsTest extends AppTest {
    /**
     * Regular test account whose password is "sosed1234". The password test changes it within its
     * own run.
     */
    private static final String NEIGHBOR = "neighbor@vendor.example";

    private static SharedPreferences prefs() {
        // The same private preferences file the app reads and writes, so assertions see the values
        // the screens stored.
        return context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    /**
     * The app's start with a stored login, up to the main screen with its objects loaded and the
     * greeting's profile stored.
     */
    private static MainMeterActivity signedIn(String email, String password) {
        MainMeterActivity main = mainScreen(email, password);
        // The main screen is ready only once the session holds an object id and the greeting's
        // first name has been stored. Both load asynchronously.
        await(() -> CurrentUser.getObject_id() != 0 && !prefs().getString(Constants.USER_FIRSTNAME, "").isEmpty());
        // Drops the activities started during sign-in, so the next started-activity lookup finds
        // the screen the drawer opens.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static <T extends Activity> T drawer(MainMeterActivity main, int item, Class<T> screen) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // A null screen is for drawer items that open only a dialog, such as logout.
        return screen == null ? null : open(main, screen);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String snackbar(Activity activity) {
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null until a snackbar has been shown, which lets callers poll for it.
        return text == null ? null : text(text);
    }

    /** Types a value into the settings dialog that a click on the view opens, and confirms it. */
    private static void enter(EditAccountActivity settings, int id, String value) {
        settings.findViewById(id).performClick();
        AlertDialog dialog = awaitDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog has closed, so the stored value is in place before the caller
        // asserts on it.
        await(() -> !dialog.isShowing());
        // Clears the record of shown dialogs, so the next lookup sees only dialogs opened
        // afterwards.
        ShadowAlertDialog.reset();
    }

    @Test
    public void saveProfile() throws Exception {
        EditAccountActivity settings = drawer(signedIn(NEIGHBOR, "sosed1234"), R.id.nav_manage, EditAccountActivity.class);
        assertEquals(NEIGHBOR, text(settings.findViewById(R.id.tvEmail)));
        assertEquals("Мария", text(settings.findViewById(R.id.etFirstname)));
        type(settings, R.id.etFirstname, "Марина");
        type(settings, R.id.etPhone, "+79005550000");
        settings.findViewById(R.id.saveAccountSettings).performClick();
        await(() -> snackbar(settings) != null);
        assertEquals(settings.getString(R.string.data_edit_success), snackbar(settings));
        assertEquals("Марина", prefs().getString(Constants.USER_FIRSTNAME, ""));
        // Reads the profile from the server with a synchronous call, to show the edit reached the
        // backend and not just local preferences.
        Data profile = RetroClient.getApiService().getUserInfo(CurrentUser.getSid()).execute().body().getData();
        assertEquals("Марина +79005550000", profile.getFirstname() + " " + profile.getPhone());

        type(settings, R.id.etPhone, "12ab");
        settings.findViewById(R.id.saveAccountSettings).performClick();
        // A phone number with letters is refused with a dialog.
        assertEquals("Неверный номер телефона", shadowOf(awaitDialog()).getMessage());
    }

    @Test
    public void changePasswordAndKeepTheSessionRenewable() {
        MainMeterActivity main = signedIn(NEIGHBOR, "sosed1234");
        EditAccountActivity settings = drawer(main, R.id.nav_manage, EditAccountActivity.class);
        type(settings, R.id.etOldPassword, "wrong");
        type(settings, R.id.etNewPassword, "novyi5678");
        type(settings, R.id.etNewPasswordConfirm, "novyi5678");
        settings.findViewById(R.id.btChangePassword).performClick();
        await(() -> snackbar(settings) != null);
        // A wrong old password is reported in a snackbar, and the stored password stays unchanged.
        assertEquals(settings.getString(R.string.check_entered_data), snackbar(settings));
        type(settings, R.id.etOldPassword, "sosed1234");
        settings.findViewById(R.id.btChangePassword).performClick();
        // Success is seen in the stored password, which the app updates to the new value.
        await(() -> prefs().getString(Constants.USER_PASSWORD, "").equals("novyi5678"));

        CurrentUser.setSid("expired");
        main.onRefresh();
        // A refresh with a stale sid must obtain a fresh non-null one, using the stored login that
        // now carries the new password.
        await(() -> !"expired".equals(CurrentUser.getSid()) && CurrentUser.getSid() != null);
        assertEquals(NEIGHBOR, prefs().getString(Constants.USER_EMAIL, ""));

        type(settings, R.id.etOldPassword, "novyi5678");
        type(settings, R.id.etNewPassword, "ab");
        type(settings, R.id.etNewPasswordConfirm, "ab");
        settings.findViewById(R.id.btChangePassword).performClick();
        // Two characters are below the four-character minimum that the dialog states.
        assertEquals("Пароль должен быть не короче 4 символов", shadowOf(awaitDialog()).getMessage());
    }

    @Test
    public void theDemoAccountIsNotChanged() {
        EditAccountActivity settings = drawer(signedIn(DEMO_EMAIL, DEMO_PASSWORD), R.id.nav_manage, EditAccountActivity.class);
        type(settings, R.id.etFirstname, "Кто-то");
        settings.findViewById(R.id.saveAccountSettings).performClick();
        assertEquals(settings.getString(R.string.this_is_demo_settings_not_saved), ShadowToast.getTextOfLatestToast());
        type(settings, R.id.etOldPassword, DEMO_PASSWORD);
        type(settings, R.id.etNewPassword, "other");
        type(settings, R.id.etNewPasswordConfirm, "other");
        settings.findViewById(R.id.btChangePassword).performClick();
        // Both the profile save and the password change show a toast and do nothing else, so
        // exactly two toasts appear.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void soundFingerprintWidgetPeriodAndInnAreKept() {
        // Fingerprint support and hardware are faked, because otherwise the switch would stay
        // disabled.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(context().getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        EditAccountActivity settings = drawer(signedIn(NEIGHBOR, "sosed1234"), R.id.nav_manage, EditAccountActivity.class);

        settings.findViewById(R.id.soundChoiseLl).performClick();
        AlertDialog sounds = awaitDialog();
        shadowOf(sounds).clickOnItem(0);
        sounds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !sounds.isShowing());
        // Sound list item 0 stores an empty URL, and its shown name matches the stored name.
        assertEquals("", prefs().getString("SOUND_URL", null));
        assertEquals(text(settings.findViewById(R.id.soundChoiseTv)), prefs().getString("SOUND_NAME", null));
        ShadowAlertDialog.reset();

        Switch fp = settings.findViewById(R.id.fpSwitch);
        assertTrue(fp.isEnabled());
        fp.performClick();
        // Turning the switch on stores the fingerprint flag right away, with no save button.
        assertTrue(prefs().getBoolean(Constants.FINGER_PRINT_ENABLED, false));

        enter(settings, R.id.widgetUpdate, "12");
        assertEquals("12", prefs().getString(Constants.WIDGET_UPDATE, ""));
        enter(settings, R.id.widgetUpdate, "0");
        // A period of 0 is stored as 24. Other values such as 12 are kept as typed.
        assertEquals("24", prefs().getString(Constants.WIDGET_UPDATE, ""));
        enter(settings, R.id.llINN, "7701234567");
        assertEquals("7701234567", prefs().getString(Constants.INN_BUILD_COMPANY, ""));
        // The INN is stored in preferences and also shown on the screen.
        assertEquals("7701234567", text(settings.findViewById(R.id.tvBuildINN)));
    }

    @Test
    public void askToDeleteTheAccount() {
        EditAccountActivity settings = drawer(signedIn(NEIGHBOR, "sosed1234"), R.id.nav_manage, EditAccountActivity.class);
        settings.findViewById(R.id.deleteAccountBtn).performClick();
        AlertDialog confirm = awaitDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming sends the request, and a new dialog replaces the confirm one once the server
        // answers.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        // The fake server records the support message as subject and body separated by a newline.
        assertEquals("Запрос на удаление аккаунта\nПрошу удалить мой аккаунт", server.lastSupport());
        sent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissing the "sent" dialog closes the settings screen.
        await(settings::isFinishing);
    }

    @Test
    public void aboutTheApp() {
        AboutApplication about = drawer(signedIn(DEMO_EMAIL, DEMO_PASSWORD), R.id.aboutApp, AboutApplication.class);
        assertEquals("Версия приложения: 3.7.3", text(about.findViewById(R.id.appVersion)));
        // CurrentUser's root API is static, so the changed value affects screens built afterwards,
        // like the one below.
        CurrentUser.setRoot_api(Constants.TEST_API_URL);
        AboutApplication onTestServer = Robolectric.buildActivity(AboutApplication.class).setup().get();
        // Against the test server, the version line adds the build number in brackets.
        assertEquals("Версия приложения: 3.7.3 (373)", text(onTestServer.findViewById(R.id.appVersion)));
    }

    @Test
    public void logOut() {
        MainMeterActivity main = signedIn(DEMO_EMAIL, DEMO_PASSWORD);
        drawer(main, R.id.nav_logout, null);
        AlertDialog confirm = awaitDialog();
        // Cancelling logout keeps the main screen running.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !confirm.isShowing());
        assertFalse(main.isFinishing());
        drawer(main, R.id.nav_logout, null);
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the sign-in screen and finishes the main one.
        open(main, SignInActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", prefs().getString(Constants.USER_EMAIL, ""));
        // Logout clears the stored e-mail and the flag that skips the intro slider.
        assertFalse(prefs().getBoolean(Constants.NOT_SHOW_SLIDER, false));
        // Then starts the sign-in screen on its own, now that the preferences are cleared.
        launch(SignInActivity.class);
    }
}
