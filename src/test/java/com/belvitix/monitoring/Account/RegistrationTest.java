/*
 * Exercises registration reached from the sign-in screen, against the server that AppTest resets
 * before each test. openRegistration brings up the form, and fill types all five fields and taps
 * register. The tests then read the outcome: the main meters screen with the e-mail stored in
 * AppPrefs, field errors shown by hint colour, toasts and a dialog, or the server's message for an
 * e-mail registered earlier.
 */
package com.belvitix.monitoring.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.belvitix.monitoring.Account.Registration.Registration;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTest {
    /**
     * Reaches the form the way a user does: the register link on sign-in raises a dialog whose
     * positive button starts Registration, and open checks that this is the activity started.
     */
    private static Registration openRegistration() {
        SignInActivity signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.registerLk).performClick();
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Forgetting the confirmation dialog means a later awaitDialog can only return a dialog
        // raised by the form.
        ShadowAlertDialog.reset();
        return open(signIn, Registration.class);
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void fill(Registration form, String first, String last, String email, String phone, String password) {
        field(form, R.id.firstName).setText(first);
        field(form, R.id.lastName).setText(last);
        field(form, R.id.email).setText(email);
        field(form, R.id.phone).setText(phone);
        field(form, R.id.password).setText(password);
        // The click comes after all five fields are set, so each call submits once with exactly
        // these values.
        form.findViewById(R.id.regBtn).performClick();
    }

    @Test
    public void registerThenLogIn() {
        Registration form = openRegistration();
        fill(form, "Иван", "Петров", "ivan@mail.ru", "+79123456789", "secret");
        open(form, MainMeterActivity.class);
        assertEquals("ivan@mail.ru", context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                .getString(Constants.USER_EMAIL, ""));
        // The object list arrives with a server reply on the main looper, so it is awaited; a new
        // account has none.
        await(() -> CurrentUser.getObjectsArray() != null);
        assertTrue(CurrentUser.getObjectsArray().isEmpty());
    }

    @Test
    public void theFormChecksItsFields() {
        Registration form = openRegistration();
        fill(form, "", "", "", "", "");
        for (int id : new int[]{R.id.firstName, R.id.lastName, R.id.email, R.id.phone, R.id.password}) {
            assertEquals(Constants.registerErrorField(), field(form, id).getCurrentHintTextColor());
        }
        // Each later fill breaks only one field, so the latest toast belongs to it: this e-mail,
        // then the six-digit phone, then the three-letter password.
        fill(form, "Иван", "Петров", "ivan@vendor.example", "+79123456789", "secret");
        assertEquals(form.getString(R.string.wrong_email), ShadowToast.getTextOfLatestToast());
        fill(form, "Иван", "Петров", "ivan@mail.ru", "123456", "secret");
        assertEquals(form.getString(R.string.number_length), ShadowToast.getTextOfLatestToast());
        fill(form, "Иван", "Петров", "ivan@mail.ru", "+79123456789", "abc");
        assertEquals(form.getString(R.string.password_short), ShadowToast.getTextOfLatestToast());

        // Typing a non-digit into the phone raises the dialog without pressing register, and its
        // negative button empties the field.
        field(form, R.id.phone).setText("7912x");
        AlertDialog digits = awaitDialog();
        assertEquals(form.getString(R.string.only_numbers_posible), shadowOf(digits).getMessage().toString());
        digits.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> field(form, R.id.phone).getText().toString().isEmpty());
    }

    @Test
    public void anAddressTakenAlreadyIsShownByTheServer() throws Exception {
        // execute() registers the e-mail synchronously before the form opens, and the form's
        // different phone leaves the e-mail as the only clash.
        RetroClient.getApiService().doRegister("Иван", "Петров", "ivan@mail.ru", "+79123456789", "secret").execute();
        Registration again = openRegistration();
        fill(again, "Иван", "Петров", "ivan@mail.ru", "+79001112233", "secret");
        AlertDialog error = awaitDialog();
        assertEquals("Пользователь с таким e-mail уже зарегистрирован", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !error.isShowing());
        assertEquals("+79001112233", field(again, R.id.phone).getText().toString());
    }
}
