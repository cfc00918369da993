/*
 * Drives the schedules tab of SendData, mostly as the neighbor account on object 101. It covers
 * sending now and deleting, each editor's field checks, creating and editing, a mos.ru schedule
 * made directly through the API, refusals for the demo account, and renewal of an expired session.
 * Rows read "title | receiver | when", and each comparison after an editor closes follows back(),
 * which restarts SendData so both lists are fetched again.
 */
package com.belvitix.monitoring.SendData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.Notices.EmailAddNotices;
import com.belvitix.monitoring.SendData.Schedulers.EircAdd;
import com.belvitix.monitoring.SendData.Schedulers.EmailAdd;
import com.belvitix.monitoring.SendData.Schedulers.MosruAdd;
import com.belvitix.monitoring.SendData.Schedulers.PushAdd;
import com.belvitix.monitoring.SendData.Schedulers.SmsAdd;
import com.belvitix.monitoring.SendData.Schedulers.TelegramAdd;
import com.belvitix.monitoring.SendData.adapter.TemplatesArrayModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SchedulesTest extends SendDataTestBase {
    private static final String EMAIL_ROW = "Отправка показаний на e-mail | demo@vendor.example | 20 числа в 12:00";
    private static final String EIRC_ROW = "Передача показаний в МосОблЕИРЦ | Л/с МосОблЕИРЦ: 12345678 | 22 числа в 10:00";

    @Test
    public void listSendsNowAndDeletes() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        assertEquals(List.of(EMAIL_ROW, EIRC_ROW), schedules(screen, 2));

        // Row 1 is the EIRC schedule; sending it now leaves its readings entry first in object
        // 101's journal.
        confirm(screen, R.id.schedulerRecycler, 1, R.id.btnManualSend);
        await(() -> "Отправлено".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.journal(101).get(0).startsWith("Получены показания из ЕИРЦ: Получены показания из ЕИРЦ: ХВС [ID=3301001]"));

        confirm(screen, R.id.schedulerRecycler, 0, R.id.btnDelete);
        assertEquals(List.of(EIRC_ROW), schedules(screen, 1));
    }

    @Test
    public void emailEditorChecksItsFieldsThenCreatesAndEdits() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        // Menu positions on this tab are 0 push, 1 email, 2 mos.ru, 3 telegram, 4 SMS and 5 EIRC.
        // The email editor starts with the account's email as receiver.
        EmailAdd email = create(screen, R.id.schedulerRecycler, 1, EmailAdd.class);
        assertEquals(NEIGHBOR, text(email.findViewById(R.id.tvUserSchedule)));
        Spinner templates = email.findViewById(R.id.spnTemplate);
        assertEquals(3, templates.getCount());
        assertEquals("Показания счётчиков с лицевым счётом", ((TemplatesArrayModel) templates.getItemAtPosition(1)).getTemplate());
        type(email, R.id.tvUserSchedule, "");
        saveRefused(email);
        type(email, R.id.tvUserSchedule, "me@home.example");
        type(email, R.id.etPersonalAccount, "123456789012345678901");
        // A 21-character account gets past the tap but save brings up a dialog saying it must not
        // exceed 20. An empty account is accepted.
        assertEquals("Лицевой счёт не должен быть длиннее 20 символов", save(email));
        type(email, R.id.etPersonalAccount, "");
        assertNull(save(email));
        back();
        // A new email schedule defaults to every day at 0:00 and comes third, after the two
        // existing rows.
        assertEquals("Отправка показаний на e-mail | me@home.example | Каждый день в 0:00", schedules(screen, 3).get(2));

        // Tapping the whole row, not only btnEdit, opens the editor, which shows the row's day and
        // an unchecked gas box.
        row(screen, R.id.schedulerRecycler, 0).performClick();
        EmailAdd edit = open(screen, EmailAdd.class);
        assertEquals("20 числа", ((Spinner) edit.findViewById(R.id.spnDay)).getSelectedItem());
        assertFalse(((CompoundButton) edit.findViewById(R.id.chkGas)).isChecked());
        ((Spinner) edit.findViewById(R.id.spnDay)).setSelection(32);
        await(() -> true);
        assertNull(save(edit));
        back();
        assertEquals("Отправка показаний на e-mail | demo@vendor.example | В последний день месяца в 12:00", schedules(screen, 3).get(0));
    }

    @Test
    public void pushSmsAndTelegramEditorsCreateTheirSchedules() {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        // Push and telegram default to every day at 0:00 with the account's email. SMS starts at
        // "+7", which the editor refuses, and defaults to the last day of the month.
        assertNull(save(create(screen, R.id.schedulerRecycler, 0, PushAdd.class)));
        SmsAdd sms = create(screen, R.id.schedulerRecycler, 4, SmsAdd.class);
        assertEquals("+7", text(sms.findViewById(R.id.tvUserSchedule)));
        saveRefused(sms);
        type(sms, R.id.tvUserSchedule, "+79001112233");
        assertNull(save(sms));
        assertNull(save(create(screen, R.id.schedulerRecycler, 3, TelegramAdd.class)));
        back();
        assertEquals(List.of(EMAIL_ROW, EIRC_ROW,
                "Push-уведомление с показаниями | " + NEIGHBOR + " | Каждый день в 0:00",
                "Отправка показаний по SMS | +79001112233 | В последний день месяца в 0:00",
                "Отправка показаний в Telegram | " + NEIGHBOR + " | Каждый день в 0:00"), schedules(screen, 5));
    }

    @Test
    public void mosRuScheduleReopensWithItsWaterAndDeletesItsLastSend() throws Exception {
        // This list holding 1 is passed as the water argument, and the reopened editor then shows
        // chkWater checked.
        ArrayList<Integer> coldOnly = new ArrayList<>(List.of(1));
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        // execute() is Retrofit's synchronous call, so the schedule exists on the server before
        // back() fetches the list; its day 20 and 10:00 appear in the row.
        RetroClient.getApiService().postCreateScheduleMosRu(CurrentUser.getSid(), 101, "mos_ru", 20, "10:00", false, coldOnly, "7701234567").execute();
        back();
        assertEquals("Передача показаний на mos.ru | Л/с mos.ru: 7701234567 | 20 числа в 10:00", schedules(screen, 3).get(2));

        row(screen, R.id.schedulerRecycler, 2).findViewById(R.id.btnEdit).performClick();
        MosruAdd edit = open(screen, MosruAdd.class);
        assertTrue(((CompoundButton) edit.findViewById(R.id.chkWater)).isChecked());
        assertEquals("10:00", ((Spinner) edit.findViewById(R.id.spnTime)).getSelectedItem());

        // btnDeleteLast on the mos.ru row asks first, then removes the last sent readings; a toast
        // and a new journal entry show the result.
        confirm(screen, R.id.schedulerRecycler, 2, R.id.btnDeleteLast);
        await(() -> "Последние отправленные показания удалены".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.journal(101).get(0).startsWith("Удаление отправленных показаний"));

        MosruAdd mosRu = create(screen, R.id.schedulerRecycler, 2, MosruAdd.class);
        // The new mos.ru editor starts with 7701234567 already filled in, the same code as the
        // existing row.
        assertEquals("7701234567", text(mosRu.findViewById(R.id.etPersonalAccount)));
        type(mosRu, R.id.etPersonalAccount, "");
        saveRefused(mosRu);
        type(mosRu, R.id.etPersonalAccount, "123");
        // A code shorter than 10 digits gets a dialog, while the editor itself stops an empty one.
        assertEquals("Код плательщика состоит из 10 цифр", save(mosRu));
        type(mosRu, R.id.etPersonalAccount, "7701234567");
        assertNull(save(mosRu));
        back();
        // The new row defaults to the 15th at 8:00 and comes fourth. After back(), a dialog with
        // the text_eirc_is_not_ids string appears.
        assertEquals("Передача показаний на mos.ru | Л/с mos.ru: 7701234567 | 15 числа в 8:00", schedules(screen, 4).get(3));
        assertEquals(screen.getString(R.string.text_eirc_is_not_ids), shadowOf(awaitDialog()).getMessage());
    }

    @Test
    public void demoAccountIsRefusedOnBothTabs() {
        // The demo account's delete and send-now get a "Действие запрещено" dialog, and each
        // editor's save gets this_is_demo_text, so the list keeps its two rows.
        SendData screen = sendData(DEMO_EMAIL, DEMO_PASSWORD);
        row(screen, R.id.schedulerRecycler, 0).findViewById(R.id.btnDelete).performClick();
        refused();
        row(screen, R.id.noticeRecycler, 0).findViewById(R.id.btnManualSend).performClick();
        refused();
        String demo = screen.getString(R.string.this_is_demo_text);
        assertEquals(demo, save(create(screen, R.id.schedulerRecycler, 5, EircAdd.class)));
        assertEquals(demo, save(create(screen, R.id.noticeRecycler, 1, EmailAddNotices.class)));
        back();
        assertEquals(2, schedules(screen, 2).size());
    }

    private static void refused() {
        AlertDialog dialog = awaitDialog();
        assertEquals("Действие запрещено", shadowOf(dialog).getTitle());
        dialog.dismiss();
    }

    @Test
    public void expiredSessionIsRenewedForTheListAndForASave() {
        MainMeterActivity main = mainScreenOf101(NEIGHBOR, NEIGHBOR_PASSWORD);
        // The invalid session id is set before SendData opens, yet the lists still load, so the
        // fetch renews the session.
        CurrentUser.setSid("expired");
        SendData screen = sendData(main);
        assertEquals(List.of(EMAIL_ROW, EIRC_ROW), schedules(screen, 2));
        // The id is set again before the EIRC save, and the editor still finishes, so the save
        // renews the session too.
        CurrentUser.setSid("expired");
        EircAdd eirc = create(screen, R.id.schedulerRecycler, 5, EircAdd.class);
        type(eirc, R.id.etPersonalAccount, "87654321");
        eirc.findViewById(R.id.saveBtn).performClick();
        await(eirc::isFinishing);
    }
}
