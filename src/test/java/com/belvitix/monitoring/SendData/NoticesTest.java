/*
 * Drives the notices tab of SendData as the neighbor account on object 101. It covers the two rows
 * the account starts with, sending a test notice and deleting rows, creating a notice of each kind
 * through the add button's menu, and editing a row. Rows read "kinds: channel | receiver", and
 * each comparison after an editor closes follows back(), so both lists are fetched again.
 */
package com.belvitix.monitoring.SendData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.Notices.EmailAddNotices;
import com.belvitix.monitoring.SendData.Notices.PushAddNotices;
import com.belvitix.monitoring.SendData.Notices.SmsAddNotices;
import com.belvitix.monitoring.SendData.Notices.TelegramAddNotices;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class NoticesTest extends SendDataTestBase {
    private static final String EMAIL_ROW = "Уведомления и ошибки: Email | demo@vendor.example";
    private static final String PUSH_ROW = "Ошибки: Push | demo@vendor.example";

    @Test
    public void listSendsNowAndDeletesUntilNoneIsLeft() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        assertEquals(List.of(EMAIL_ROW, PUSH_ROW), notices(screen, 2));

        confirm(screen, R.id.noticeRecycler, 0, R.id.btnManualSend);
        await(() -> "Отправлено".equals(ShadowToast.getTextOfLatestToast()));
        // The manual send on row 0, the email row, leaves the test-notice entry at index 0 of
        // object 101's journal.
        assertEquals("Тестовое уведомление: Отправлено тестовое уведомление (email)", server.journal(101).get(0));

        confirm(screen, R.id.noticeRecycler, 0, R.id.btnDelete);
        assertEquals(List.of(PUSH_ROW), notices(screen, 1));
        confirm(screen, R.id.noticeRecycler, 0, R.id.btnDelete);
        // Deleting the last row brings up a dialog saying notices are not configured, and its
        // negative button closes it.
        notices(screen, 0);
        AlertDialog none = awaitDialog();
        assertEquals("Уведомления не настроены", shadowOf(none).getMessage());
        none.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Navigating up asks a question; as in confirm(), the negative button is the one that goes
        // on, after which the screen finishes.
        screen.onSupportNavigateUp();
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(screen::isFinishing);
    }

    @Test
    public void eachKindIsCreatedAfterItsChecks() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        // Menu positions on this tab are 0 push, 1 email, 2 telegram and 3 SMS. The email editor
        // starts with the account's own email as receiver.
        EmailAddNotices email = create(screen, R.id.noticeRecycler, 1, EmailAddNotices.class);
        assertEquals(NEIGHBOR, text(email.findViewById(R.id.tvUserSchedule)));
        type(email, R.id.tvUserSchedule, "me@home");
        saveRefused(email);
        type(email, R.id.tvUserSchedule, "me@home.example");
        ((CompoundButton) email.findViewById(R.id.chkNotice)).setChecked(false);
        ((CompoundButton) email.findViewById(R.id.chkError)).setChecked(false);
        // With both kind boxes off, save brings up a dialog instead of closing. Errors alone are
        // enough, and the row then reads "Ошибки: Email".
        assertEquals("Выберите хотя бы один тип уведомлений", save(email));
        ((CompoundButton) email.findViewById(R.id.chkError)).setChecked(true);
        assertNull(save(email));

        assertNull(save(create(screen, R.id.noticeRecycler, 0, PushAddNotices.class)));
        assertNull(save(create(screen, R.id.noticeRecycler, 2, TelegramAddNotices.class)));
        SmsAddNotices sms = create(screen, R.id.noticeRecycler, 3, SmsAddNotices.class);
        // SMS starts with just "+7", which the editor refuses until a full number is typed.
        assertEquals("+7", text(sms.findViewById(R.id.tvUserSchedule)));
        saveRefused(sms);
        type(sms, R.id.tvUserSchedule, "+79001112233");
        assertNull(save(sms));

        back();
        // New rows follow the two existing ones in the order they were saved. Push and telegram
        // keep the account's email and both kinds.
        assertEquals(List.of(EMAIL_ROW, PUSH_ROW,
                "Ошибки: Email | me@home.example",
                "Уведомления и ошибки: Push | " + NEIGHBOR,
                "Уведомления и ошибки: Telegram | " + NEIGHBOR,
                "Уведомления и ошибки: SMS | +79001112233"), notices(screen, 6));
    }

    @Test
    public void editChangesTypeAndReceiver() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        notices(screen, 2);
        row(screen, R.id.noticeRecycler, 1).findViewById(R.id.btnEdit).performClick();
        PushAddNotices push = open(screen, PushAddNotices.class);
        // The push row's "Ошибки:" prefix matches only chkError being checked.
        assertFalse(((CompoundButton) push.findViewById(R.id.chkNotice)).isChecked());
        assertTrue(((CompoundButton) push.findViewById(R.id.chkError)).isChecked());
        assertEquals("demo@vendor.example", text(push.findViewById(R.id.tvUserSchedule)));
        ((CompoundButton) push.findViewById(R.id.chkNotice)).setChecked(true);
        type(push, R.id.tvUserSchedule, "me@home.example");
        assertNull(save(push));
        back();
        // The edited row stays at position 1 and the count stays at 2, so editing replaces the row
        // rather than adding one.
        assertEquals(List.of(EMAIL_ROW, "Уведомления и ошибки: Push | me@home.example"), notices(screen, 2));
    }
}
