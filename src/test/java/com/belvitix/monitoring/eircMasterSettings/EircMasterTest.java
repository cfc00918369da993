/*
 * Covers the EIRC master, which reads EIRC meter ids from text and saves them to the server's
 * water meters. The first test reaches it from a new EIRC schedule on the SendData screen, whose
 * alert leads to a master that fetches and parses the text by itself. The second test opens it
 * from the drawer, parses pasted text and survives a failed save. ids waits for the two-row list,
 * and eircNumbers reads back through the API what the server stored, so each test ends by matching
 * the saved ids against what the screen listed.
 */
package com.belvitix.monitoring.eircMasterSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.MetersModel.Meter;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.SendData.SendData;
import com.belvitix.monitoring.SendData.SendDataTestBase;
import com.belvitix.monitoring.SendData.Schedulers.EircAdd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EircMasterTest extends SendDataTestBase {

    @Test
    public void newEircScheduleLeadsThroughTheAlertToTheMasterWhichSavesTheIds() throws IOException {
        SendData screen = sendData(NEIGHBOR, NEIGHBOR_PASSWORD);
        EircAdd eirc = create(screen, R.id.schedulerRecycler, 5, EircAdd.class);
        type(eirc, R.id.etPersonalAccount, "1234");
        // save returns the error it shows, or null on success; a 4-character account is refused
        // because exactly 8 characters are required.
        assertEquals("Лицевой счёт должен содержать ровно 8 символов", save(eirc));
        type(eirc, R.id.etPersonalAccount, "87654321");
        assertNull(save(eirc));
        back();
        // The new schedule is the last of three lines and carries the account number and its
        // monthly timing.
        assertEquals("Передача показаний в МосОблЕИРЦ | Л/с МосОблЕИРЦ: 87654321 | 1 числа в 8:00", schedules(screen, 3).get(2));
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        EircMasterActivity master = open(screen, EircMasterActivity.class);
        TextView countdown = master.findViewById(R.id.count_text);
        // A one-element array lets the anonymous watcher set a flag that the test reads
        // afterwards.
        boolean[] offUiThread = {false};
        countdown.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Notes any countdown update made off the main looper, since views may only be
                // changed from the main thread.
                offUiThread[0] |= Looper.myLooper() != Looper.getMainLooper();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The countdown is awaited until it reports about 2 remaining, before the parsed list is
        // checked.
        await(() -> text(countdown).contains("Осталось примерно 2"));
        assertEquals(List.of("3301002", "3301001"), ids(master));
        assertTrue(text(master.findViewById(R.id.parse_string_et)).startsWith("Получены показания из ЕИРЦ: ХВС [ID=3301001]"));
        assertFalse(offUiThread[0]);

        master.findViewById(R.id.saveBtn).performClick();
        await(master::isFinishing);
        // Each water meter holds its EIRC id followed by an approval date, keyed by meter id.
        assertEquals(Map.of(1001, "3301001 2029-05-01", 1002, "3301002 2029-05-01"), eircNumbers());
    }

    @Test
    public void pastedTextIsParsedAnewAfterACorrection() throws IOException {
        MainMeterActivity main = mainScreenOf101(NEIGHBOR, NEIGHBOR_PASSWORD);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.eirc_master, 0);
        EircMasterActivity master = open(main, EircMasterActivity.class);

        // Parsing with the text field empty shows an input-check dialog instead of a list.
        master.findViewById(R.id.parse_eirc_id).performClick();
        assertEquals("Проверьте правильность введённых данных", shadowOf(awaitDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        type(master, R.id.parse_string_et, "ХВС [ID=111] 10, ХВС [ID=112] 20, ГВС [ID=211] 5");
        master.findViewById(R.id.parse_eirc_id).performClick();
        // Two cold ids are given but only the first, 111, is kept for the single cold meter,
        // listed after hot 211.
        assertEquals(List.of("211", "111"), ids(master));
        // Parsing new text replaces the earlier ids rather than adding to them.
        type(master, R.id.parse_string_et, "Получены показания из ЕИРЦ: ХВС [ID=555] 191, ГВС [ID=666] 128");
        master.findViewById(R.id.parse_eirc_id).performClick();
        assertEquals(List.of("666", "555"), ids(master));

        String root = CurrentUser.getRoot_api();
        // Nothing listens on port 1 of the loopback address, so the save fails with the connection
        // message and the screen stays open.
        CurrentUser.setRoot_api("https://127.0.0.1:1/");
        master.findViewById(R.id.saveBtn).performClick();
        assertEquals(context().getString(R.string.problem_with_internet_connection), shadowOf(awaitDialog()).getMessage());
        assertFalse(master.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The original root is restored so that the second save reaches the test server.
        CurrentUser.setRoot_api(root);

        master.findViewById(R.id.saveBtn).performClick();
        await(master::isFinishing);
        assertEquals(Map.of(1001, "555 2029-05-01", 1002, "666 2029-05-01"), eircNumbers());
    }

    /** The EIRC ids the master lists, one per water meter, hot before cold (by reading). */
    private static List<String> ids(EircMasterActivity master) {
        RecyclerView list = master.findViewById(R.id.recyclerView);
        // Parsing fills the list asynchronously, so both the adapter and both rows are awaited
        // before reading.
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return List.of(text(list.getChildAt(0).findViewById(R.id.eirc_id_tv)), text(list.getChildAt(1).findViewById(R.id.eirc_id_tv)));
    }

    /** The EIRC numbers and approval dates the server now holds for object 101's meters, by meter id. */
    private static Map<Integer, String> eircNumbers() throws IOException {
        Map<Integer, String> numbers = new TreeMap<>();
        for (Sensor sensor : RetroClient.getApiService().getMeters(CurrentUser.getSid(), 101, null).execute().body().getData().getSensors()) {
            for (Object meter : sensor.getMeters()) {
                Meter m = (Meter) meter;
                // Meters without an EIRC number hold an empty string and are skipped, so the map
                // holds only saved entries; Map equality ignores the TreeMap's key order.
                if (!m.getEircNum().isEmpty()) numbers.put(m.getMeterId(), m.getEircNum() + " " + m.getApproveDt());
            }
        }
        return numbers;
    }
}
