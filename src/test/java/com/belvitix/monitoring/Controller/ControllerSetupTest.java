/*
 * Drives the controller setup screens as a signed-in neighbour account. The tests cover adding
 * sensors by typed or scanned serial, choosing SmartConfig or the controller's access point by
 * Wi-Fi band, browsing wiring articles, and scheduling a firmware update. Each test starts from
 * manualSetup or update and clicks through the screens. It then checks the messages, started
 * intents and the first server journal entry for the object. The accounts and helpers such as
 * controllers, wifi, latestMessage, message and idle are imported from ControllerSettingsTest, so
 * both classes work against the same data.
 */
package com.belvitix.monitoring.Controller;

import static com.belvitix.monitoring.Controller.ControllerSettingsTest.NEIGHBOR_EMAIL;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.NEIGHBOR_PASSWORD;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.controllers;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.idle;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.latestMessage;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.message;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.Controller.instruction.DetailInstruction;
import com.belvitix.monitoring.Controller.instruction.ListInstruction;
import com.belvitix.monitoring.Controller.instruction.ManualSetup;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ControllerSetupTest extends AppTest {

    /** The controllers list's add button, as the neighbour on her own object 103. */
    private static ManualSetup manualSetup() {
        // Object 103 is the one whose journal the sensor test reads at the end.
        Controllers list = controllers(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD, 103);
        // The add button starts the setup flow, and open then returns the ManualSetup screen
        // started from the list.
        list.findViewById(R.id.fab).performClick();
        return open(list, ManualSetup.class);
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until the scrolled-to position has been laid
        // out, so the helper polls for it; this keeps the next line from getting null.
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addSensorsChecksTheSerialTakesAScanListsTheInputsAndSavesThem() {
        ManualSetup setup = manualSetup();
        setup.findViewById(R.id.addSensorBtn).performClick();
        // SensorAdd is built from the intent ManualSetup started, so it receives whatever extras
        // the setup screen put in it.
        ActivityController<SensorAdd> adding = Robolectric.buildActivity(SensorAdd.class, awaitStarted(setup)).setup();
        SensorAdd add = adding.get();
        EditText serial = add.findViewById(R.id.serialInputEt);
        View send = add.findViewById(R.id.sendBtn);
        // Each pair is a bad serial and the start of its expected message. Five characters fail
        // the length rule (6, 8 or 12). Six characters with a letter fail the digits-only rule.
        // Twelve characters containing G fail the 0-9/A-F rule. So a 6-character serial must be
        // decimal while a 12-character one may be hex.
        String[][] wrong = {{"12345", context().getString(R.string.length_6_8_12_chars)},
                {"12345A", context().getString(R.string.only_0_9_chars)},
                {"0A1B2C3D4E5G", context().getString(R.string.only_o_9_a_f_chars)}};
        for (String[] w : wrong) {
            serial.setText(w[0]);
            send.performClick();
            assertTrue(latestMessage().startsWith(w[1]));
        }

        View scan = add.findViewById(R.id.codeReader);
        scan.performClick();
        // A denied camera permission for request code 1 must end in the camera-access toast
        // instead of the scanner.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context().getString(R.string.need_camera_access), ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, the second tap goes straight to the BarCode scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        assertEquals(BarCode.class.getName(), awaitStarted(add).getComponent().getClassName());
        // Stopping and restarting the activity mimics coming back from the scanner. The scanned
        // value travels through CurrentUser.setCodeResult and is copied into the serial field on
        // resume.
        adding.pause().stop();
        CurrentUser.setCodeResult("654321");
        adding.restart().resume();
        assertEquals("654321", text(serial));

        // A valid serial of 654321 is sent, and the answer must list three inputs before the rows
        // are edited.
        send.performClick();
        RecyclerView rows = add.findViewById(R.id.recyclerSensor);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // No off-screen cache, as with more inputs than fit: a row scrolled away is bound anew.
        rows.setItemViewCacheSize(0);
        ((EditText) row(rows, 0).findViewById(R.id.nameOfSensor)).setText("ХВС кухня");
        ((EditText) row(rows, 0).findViewById(R.id.snSensor)).setText("ХВ-0042");
        ((EditText) row(rows, 0).findViewById(R.id.eircSensor)).setText("7100112233");
        ((EditText) row(rows, 1).findViewById(R.id.nameOfSensor)).setText("ГВС кухня");
        // Rows 0 and 1 were typed into with no view cache, yet row 2 binds with an empty name, so
        // edited text does not leak into a recycled row.
        assertEquals("", text(row(rows, 2).findViewById(R.id.nameOfSensor)));
        ((CheckBox) row(rows, 2).findViewById(R.id.checkSensor)).setChecked(false);
        // Scrolling back to row 0 still shows its typed name and ticked box, so the edits survive
        // rebinding rather than living only in the views.
        assertEquals("ХВС кухня", text(row(rows, 0).findViewById(R.id.nameOfSensor)));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.checkSensor)).isChecked());
        add.findViewById(R.id.saveBtn).performClick();
        await(() -> latestMessage().equals(context().getString(R.string.inputs_added)));
        // The expected journal line names only the two ticked inputs; row 2 was unticked and so it
        // is left out.
        assertEquals("Добавление счётчиков: Контроллер 654321: добавлены ХВС кухня, ГВС кухня", server.journal(103).get(0));
    }

    @Test
    public void manualSetupGoesBySmartConfigOnA24GhzNetworkElseByTheControllersAccessPoint() {
        // 2437 MHz is a 2.4 GHz channel, so the SmartConfig route is allowed.
        wifi(2437);
        ManualSetup setup = manualSetup();
        setup.findViewById(R.id.smartConfigTitle).performClick();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.smartConfigLl).getVisibility());
        setup.findViewById(R.id.btnSmartConfig).performClick();
        // Dismissing the attention dialog with the negative button still goes on to the
        // SmartConfig screen.
        AlertDialog attention = awaitDialog();
        assertEquals(context().getString(R.string.smart_config_attention), message(attention));
        attention.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SmartConfig smart = open(setup, SmartConfig.class);
        // The SSID and BSSID shown are those of the current network set by wifi.
        assertEquals("Home-WiFi", text(smart.findViewById(R.id.ap_ssid_text)));
        assertEquals("24:0a:c4:11:22:33", text(smart.findViewById(R.id.ap_bssid_text)));
        ((EditText) smart.findViewById(R.id.ap_password_edit)).setText("wifi-secret");
        smart.findViewById(R.id.confirm_btn).performClick();
        assertEquals(context().getString(R.string.smart_config_progress), text(smart.findViewById(R.id.message)));
        // The progress text is shown first and is replaced by the no-device text when no
        // controller answers.
        await(() -> text(smart.findViewById(R.id.message)).equals(context().getString(R.string.smart_config_no_device)));

        // 5180 MHz is a 5 GHz channel. Here the same button shows a dialog whose positive button
        // opens Wi-Fi settings and whose negative button opens the access-point route.
        wifi(5180);
        setup.findViewById(R.id.btnSmartConfig).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", awaitStarted(setup).getAction());
        setup.findViewById(R.id.btnSmartConfig).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        ConnectOldFirmware accessPoint = open(setup, ConnectOldFirmware.class);
        accessPoint.findViewById(R.id.chooseNetwork).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", awaitStarted(accessPoint).getAction());
        accessPoint.findViewById(R.id.confirm_btn).performClick();
        Intent page = awaitStarted(accessPoint);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Confirming on the access-point screen opens the controller's local address in a browser
        // via ACTION_VIEW.
        assertEquals("http://192.168.4.1", page.getDataString());
    }

    @Test
    public void wiringInstructionsOpenAnArticleFromManualSetup() {
        ManualSetup setup = manualSetup();
        setup.findViewById(R.id.metersConnectInstruct).performClick();
        ListInstruction list = open(setup, ListInstruction.class);
        RecyclerView rows = list.findViewById(R.id.recyclerViewDetailInstruction);
        // The list is left to settle before its six articles are counted.
        idle();
        assertEquals(6, rows.getAdapter().getItemCount());
        rows.getChildAt(1).findViewById(R.id.rootLlItem).performClick();
        DetailInstruction article = open(list, DetailInstruction.class);
        // The article screen stays open and fills its title and text for the tapped second row.
        assertFalse(article.isFinishing());
        assertFalse(text(article.findViewById(R.id.instructTitleText)).isEmpty());
        assertTrue(text(article.findViewById(R.id.tvBottomText)).startsWith("Перед подключением"));
        // The video button must reveal the WebView.
        article.findViewById(R.id.btnShowVideoInstruct).performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.webView).getVisibility());
    }

    /** ControllerUpdate as nothing in the app opens it: started with the extras its code reads. */
    private static ControllerUpdate update(long lastSeenMillisAgo, float battery) {
        // The controller runs 5.1 and 5.2 is the only version on offer, so 5.2 is the update the
        // journal expects.
        ArrayList<String> versions = new ArrayList<>(List.of("5.2"));
        // last_connections is written as yyyy-MM-dd HH:mm:ss with Locale.US, so the digits stay
        // ASCII whatever the default locale. It is set lastSeenMillisAgo before now.
        String lastSeen = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - lastSeenMillisAgo));
        Intent intent = new Intent(context(), ControllerUpdate.class)
                .putExtra("sn", "A1B2C3D4E5F6").putExtra("name", "Щиток").putExtra("fw", "5.1").putExtra("hw", "3.0")
                .putExtra("new_firmware", "").putStringArrayListExtra("available_firmwares", versions)
                .putExtra("check_hours", 24).putExtra("last_connections", lastSeen).putExtra("battery", battery);
        // The activity is built straight from this intent, with no parent screen.
        return Robolectric.buildActivity(ControllerUpdate.class, intent).setup().get();
    }

    @Test
    public void controllerUpdateKeepsItsBatteryAndConnectionGatesThenSchedulesTheUpdate() {
        // Signing in through the splash and waiting for a session id lets the update request reach
        // the server.
        storeLogin(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD);
        open(Robolectric.buildActivity(MainActivity.class).setup().get(), SplashScreen.class);
        await(() -> CurrentUser.getSid() != null);
        long day = 24L * 60 * 60 * 1000;

        // A controller last seen 20 days ago is refused with the connection message, even at 80
        // battery.
        update(20 * day, 80).findViewById(R.id.btnBeginUpdate).performClick();
        assertEquals(context().getString(R.string.update_imposible_15), latestMessage());
        // A controller seen a day ago but at 20 battery is refused with the battery message.
        update(day, 20).findViewById(R.id.btnBeginUpdate).performClick();
        assertEquals(context().getString(R.string.update_imposible_30), latestMessage());

        // One day and 80 battery pass both gates. The screen then closes, and object 101's journal
        // records the request for 5.2.
        ControllerUpdate update = update(day, 80);
        update.findViewById(R.id.btnBeginUpdate).performClick();
        await(update::isFinishing);
        assertEquals("Обновление прошивки: Запрошено обновление прошивки до 5.2", server.journal(101).get(0));
    }
}
