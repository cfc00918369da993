/*
 * Exercises the support screens against the test server. It checks the drawer path from the main
 * screen to StartSupport and then the SendMailToSupport form, with field checks and a send that
 * survives an expired session. It checks that company details are hidden for an object without a
 * company, that the demo account is refused on both forms, and that the Support screen passes the
 * letter to a mail app. type and hint are the helpers each test uses to fill or inspect EditText
 * fields.
 */
package com.belvitix.monitoring.Support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SupportTest extends AppTest {
    private static final String NEIGHBOR = "neighbor@vendor.example";
    private static final String EMPTY = "Поле не может быть пустым";

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * An empty field reports its error through the hint, so the validation assertions read the
     * hint; null means no hint is set.
     */
    private static String hint(Activity screen, int id) {
        CharSequence hint = ((EditText) screen.findViewById(id)).getHint();
        return hint == null ? null : hint.toString();
    }

    @Test
    public void theDrawerLeadsToTheSupportFormWhichChecksItsFieldsAndSendsTheLetter() {
        MainMeterActivity main = mainScreen(NEIGHBOR, "sosed1234");
        // The company name arrives asynchronously after login and StartSupport shows it, so the
        // drawer item is used only once it has loaded.
        await(() -> CurrentUser.getCompany_name() != null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_support, 0);
        StartSupport support = open(main, StartSupport.class);
        assertEquals("Сайт компании: ООО «УК Тверская»", text(support.findViewById(R.id.linkToCompanyUrl)));
        support.findViewById(R.id.supportBtn).performClick();
        SendMailToSupport form = open(support, SendMailToSupport.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.manageBlock).getVisibility());

        // Validation stops at the first empty field, subject before body, so an empty form marks
        // only the subject; the body is marked once the subject is filled.
        form.findViewById(R.id.sendBtn).performClick();
        assertEquals(EMPTY, hint(form, R.id.subjectEt));
        type(form, R.id.subjectEt, "Не приходят показания");
        form.findViewById(R.id.sendBtn).performClick();
        assertEquals(EMPTY, hint(form, R.id.bodySubjectEt));
        type(form, R.id.bodySubjectEt, "Счётчик 1001 молчит");
        String sid = CurrentUser.getSid();
        // Resetting the server drops its sessions, so the sid stored in CurrentUser is no longer
        // accepted on the next send.
        server.reset(); // the session expires
        form.findViewById(R.id.sendBtn).performClick();
        // The button stays disabled while the request is in flight, so a second click cannot send
        // twice.
        assertFalse(form.findViewById(R.id.sendBtn).isEnabled());
        awaitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A changed sid together with a re-enabled button shows that the screen logged in again
        // after the dialog, rather than only clearing the error.
        await(() -> form.findViewById(R.id.sendBtn).isEnabled() && !sid.equals(CurrentUser.getSid()));
        form.findViewById(R.id.sendBtn).performClick();

        AlertDialog sent = awaitDialog();
        assertEquals(context().getString(R.string.support_ok_text), shadowOf(sent).getMessage().toString());
        // The letter is the subject, a newline, the body and a blank line; the text after that is
        // not checked.
        assertTrue(server.lastSupport().startsWith("Не приходят показания\nСчётчик 1001 молчит\n\n"));
        sent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(form::isFinishing);
    }

    @Test
    public void anObjectWithoutACompanyHidesTheCompanyOnBothScreens() {
        // Object 103 is stored as the chosen object before login; the server has no company for
        // it, so both screens hide the company block.
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putInt(Constants.USER_OBJECT_ID, 103).apply();
        MainMeterActivity main = mainScreen(NEIGHBOR, "sosed1234");
        await(() -> CurrentUser.getObject_id() == 103);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_support, 0);
        StartSupport support = open(main, StartSupport.class);
        assertEquals(View.GONE, support.findViewById(R.id.linkToCompanyUrlLl).getVisibility());
        support.findViewById(R.id.supportBtn).performClick();
        SendMailToSupport form = open(support, SendMailToSupport.class);
        assertEquals(View.GONE, form.findViewById(R.id.manageBlock).getVisibility());
    }

    @Test
    public void theDemoAccountIsNotLetWriteToSupport() {
        // Only the stored login matters here, so the form is built directly instead of being
        // reached through the drawer.
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        SendMailToSupport form = Robolectric.buildActivity(SendMailToSupport.class).setup().get();
        type(form, R.id.subjectEt, "Тема");
        type(form, R.id.bodySubjectEt, "Текст");
        form.findViewById(R.id.sendBtn).performClick();
        assertTrue(shadowOf(awaitDialog()).getMessage().toString().startsWith("Это ДЕМО аккаунт"));

        Support other = Robolectric.buildActivity(Support.class).setup().get();
        type(other, R.id.textMessage, "Помогите");
        other.findViewById(R.id.inputEt).performClick();
        assertEquals(context().getString(R.string.this_is_demo_text), shadowOf(awaitDialog()).getMessage().toString());
        // The demo refusal must also keep the mail app from being started.
        assertNull(shadowOf(other).getNextStartedActivity());
        // Letting queued work run first means a letter sent late would still show up in the check
        // below.
        await(() -> true);
        assertNull(server.lastSupport());
    }

    @Test
    public void theSupportScreenOfOtherBuildsHandsTheLetterToTheMailApp() {
        storeLogin(NEIGHBOR, "sosed1234");
        Support support = Robolectric.buildActivity(Support.class).setup().get();
        support.findViewById(R.id.inputEt).performClick();
        // An empty message produces a toast and starts no activity.
        assertEquals(context().getString(R.string.empty_support_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(support).getNextStartedActivity());

        type(support, R.id.textMessage, "Помогите");
        support.findViewById(R.id.inputEt).performClick();
        Intent mail = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@meters.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Вопрос по работе приложения", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail text is the typed message, a blank line and then account details, which include
        // the login email.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Помогите\n\n"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(NEIGHBOR));
        AlertDialog sent = awaitDialog();
        assertEquals(context().getString(R.string.support_ok_text), shadowOf(sent).getMessage().toString());
        sent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(support::isFinishing);
    }
}
