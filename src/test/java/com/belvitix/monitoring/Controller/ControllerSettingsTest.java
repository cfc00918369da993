/*
 * Drives the controller screens reached from the main meters screen, against the server AppTest
 * resets per test, as the demo account or a neighbour account. mainScreenSheet opens the main
 * screen on a stored object and taps a bottom-sheet item. controllers uses it to open the
 * Controllers list, and tap opens ControllerSettings for the card with a given serial, keeping the
 * one live screen in shown. tab selects a tab and returns its fragment's view. Outcomes are read
 * from alert dialog messages, toasts and the server's per-object journal, while online and wifi
 * set the network the app sees.
 */
package com.belvitix.monitoring.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Calendar;

public class ControllerSettingsTest extends AppTest {
    public static final String NEIGHBOR_EMAIL = "neighbor@vendor.example";
    public static final String NEIGHBOR_PASSWORD = "sosed1234";

    /**
     * The app's start with a stored login and last chosen object, up to the main screen with that
     * object's meters, where it taps the given item of the bottom sheet.
     */
    public static MainMeterActivity mainScreenSheet(String email, String password, int objectId, int item) {
        // Stored before start-up so the main screen opens this object's meters.
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putInt(Constants.USER_OBJECT_ID, objectId).apply();
        MainMeterActivity main = mainScreen(email, password);
        // The controllers list fills from a server reply, and the sheet is opened only after it
        // has.
        await(() -> !MainMeterActivity.controllers.isEmpty());
        main.findViewById(R.id.bottomMenu).performClick();
        // The latest dialog is the bottom sheet the menu click just opened.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return main;
    }

    /** The controllers list: the main screen's sheet, item2. */
    static Controllers controllers(String email, String password, int objectId) {
        return open(mainScreenSheet(email, password, objectId, R.id.item2), Controllers.class);
    }

    /**
     * Holds the settings screen opened by the last tap, across taps within one test.
     */
    private ActivityController<ControllerSettings> shown;

    /** Goes back to the list from the controller shown, if any, and taps the card with this serial. */
    private ControllerSettings tap(Controllers list, String sn) {
        // Ends the previous screen as going back would, so only one ControllerSettings is alive at
        // a time.
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        RecyclerView cards = list.findViewById(R.id.controllerRecycler);
        // Only visible children are searched; if no card has this serial, nothing is clicked and
        // awaitStarted times out after fifteen seconds.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i).findViewById(R.id.sn)).equals(sn)) {
                cards.getChildAt(i).findViewById(R.id.rootLl).performClick();
            }
        }
        // Built from the intent the list started rather than from the class, so whatever the card
        // put in it reaches the screen.
        shown = Robolectric.buildActivity(ControllerSettings.class, awaitStarted(list)).setup();
        return shown.get();
    }

    /**
     * Runs queued main-looper work once, without waiting on any condition.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the tab and returns its page. */
    private static View tab(ControllerSettings screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabsBlock)).getTabAt(index).select();
        // This is the tag a FragmentPagerAdapter gives each page in the pager container, so it
        // finds the page for this index.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + index);
        return page.getView();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string before any dialog lets await conditions compare messages without a null
        // check.
        return dialog == null ? "" : message(dialog);
    }

    private static void online(boolean online) {
        // A null active network is what the app sees as offline.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The phone on a Wi-Fi network at this frequency (MHz). */
    static void wifi(int frequency) {
        // Only the frequency differs between calls; the wifi manager reports this connection to
        // the app.
        WifiManager wifi = context().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home-WiFi");
        shadowOf(info).setBSSID("24:0a:c4:11:22:33");
        shadowOf(info).setFrequency(frequency);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void aTappedCardOpensItsControllerWithItsInfoAndAddSensors() {
        // Object 101 has two controllers; the one with serial A1B2C3D4E5F6 shows firmware 5.1 and
        // a licence channel block reading 4.
        Controllers list = controllers(DEMO_EMAIL, DEMO_PASSWORD, 101);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.controllerRecycler)).getAdapter().getItemCount());
        ControllerSettings screen = tap(list, "A1B2C3D4E5F6");
        assertEquals("Щиток", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        View info = tab(screen, 0);
        assertEquals("5.1", text(info.findViewById(R.id.firmvareVersionTv)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.licenseChannelLl).getVisibility());
        assertEquals("4", text(info.findViewById(R.id.licenseChannelTv)));

        info.findViewById(R.id.addSensorsBtn).performClick();
        SensorAdd add = open(screen, SensorAdd.class);
        assertEquals("A1B2C3D4E5F6", text(add.findViewById(R.id.serialInputEt)));
        // The add-sensors screen carries the serial and the same licence count, spaced inside its
        // text.
        assertTrue(text(add.findViewById(R.id.lic_channel_tv)).contains(" 4 "));
        RecyclerView inputs = add.findViewById(R.id.recyclerSensor);
        await(() -> inputs.getAdapter() != null);
        add.findViewById(R.id.saveBtn).performClick();
        // Saving as the demo account ends in the demo toast.
        assertEquals(context().getString(R.string.this_is_demo_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setUpGoesBySmartConfigFromFirmware43OnA24GhzNetworkElseOffersTheAccessPoint() {
        // 2437 MHz lies in the 2.4 GHz band, so the settings button warns before SmartConfig, and
        // the warning's negative button opens it.
        wifi(2437);
        ControllerSettings screen = tap(controllers(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD, 101), "A1B2C3D4E5F6");
        View info = tab(screen, 0);
        info.findViewById(R.id.controllerSettingsBtn).performClick();
        AlertDialog attention = awaitDialog();
        assertEquals(context().getString(R.string.smart_config_attention), message(attention));
        attention.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        open(screen, SmartConfig.class);

        // 5180 MHz is in the 5 GHz band, so an androidx choice dialog comes instead, and its
        // negative button opens ConnectOldFirmware.
        wifi(5180);
        info.findViewById(R.id.controllerSettingsBtn).performClick();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        open(screen, ConnectOldFirmware.class);
    }

    @Test
    public void settingsLoadAndSaveWithinTheirRanges() {
        ControllerSettings screen = tap(controllers(DEMO_EMAIL, DEMO_PASSWORD, 101), "11223344");
        View page = tab(screen, 1);
        EditText name = page.findViewById(R.id.name_tv), period = page.findViewById(R.id.period_tv),
                scan = page.findViewById(R.id.scan_tv);
        // The settings page fills from the server; 1440 in the period field marks the load as
        // done.
        await(() -> text(period).equals("1440"));
        assertEquals("Кухня", text(name));
        View save = page.findViewById(R.id.saveBtn);

        // Each save changes one value so the message matches it: an empty scan field, a period of
        // 20000, then a period past the int range of 2147483647, which gets a message of its own.
        scan.setText("");
        save.performClick();
        assertEquals(context().getString(R.string.non_empty_field), latestMessage());
        scan.setText("10");
        period.setText("20000");
        save.performClick();
        assertTrue(latestMessage().startsWith("Период выхода на связь"));
        period.setText("99999999999");
        save.performClick();
        assertEquals("Значение недоступно", latestMessage());

        // Valid values are saved, and a fresh screen built from the same intent loads them back
        // from the server.
        period.setText("720");
        name.setText("Кухня, 1 этаж");
        save.performClick();
        await(() -> latestMessage().equals(context().getString(R.string.settings_saved)));
        ControllerSettings again = Robolectric.buildActivity(ControllerSettings.class, screen.getIntent()).setup().get();
        View reloaded = tab(again, 1);
        await(() -> text(reloaded.findViewById(R.id.period_tv)).equals("720"));
        assertEquals("Кухня, 1 этаж", text(reloaded.findViewById(R.id.name_tv)));
    }

    @Test
    public void updateTabOffersTheShownControllersVersionsSchedulesAndCancels() {
        Controllers list = controllers(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD, 101);
        View settings = tab(tap(list, "11223344"), 1);
        await(() -> text(settings.findViewById(R.id.period_tv)).equals("1440"));

        ControllerSettings screen;
        View page;
        synchronized (server) {
            // The server answers this screen's settings load (Tab2) only after the update tab is
            // built, as on a slow network.
            screen = tap(list, "A1B2C3D4E5F6");
            page = tab(screen, 2);
        }
        // The version list already has one entry before idling, and its row shows 5.2 once the
        // looper has run.
        RecyclerView versions = page.findViewById(R.id.firmwaresRecycler);
        assertEquals(1, versions.getAdapter().getItemCount());
        idle();
        assertEquals("5.2", text(versions.getChildAt(0).findViewById(R.id.single_list_item_text)));

        page.findViewById(R.id.btnUpdate).performClick();
        // The update button opens ReleaseNotes, whose list fills from the server with three notes.
        RecyclerView notes = open(screen, ReleaseNotes.class).findViewById(R.id.releaseRecycler);
        await(() -> notes.getAdapter() != null && notes.getAdapter().getItemCount() == 3);

        // Scheduling is recorded in object 101's journal, and dismissing the dialog closes the
        // screen.
        page.findViewById(R.id.btnBeginUpdate).performClick();
        AlertDialog done = awaitDialog();
        assertEquals("Обновление запланировано", message(done));
        assertTrue(server.journal(101).contains("Обновление прошивки: Запрошено обновление прошивки до 5.2"));
        done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(screen::isFinishing);

        ControllerSettings again = Robolectric.buildActivity(ControllerSettings.class, screen.getIntent()).setup().get();
        // Cancelling from a fresh screen puts its entry first in the journal, so get(0) is the
        // newest.
        tab(again, 2).findViewById(R.id.btnCancelUpdate).performClick();
        await(() -> latestMessage().equals("Запланированное обновление отменено"));
        assertEquals("Обновление прошивки: Отменено обновление прошивки до 5.2", server.journal(101).get(0));
    }

    @Test
    public void clearAndDeleteAfterConfirmingEvenOnceTheSessionExpired() {
        ControllerSettings screen = tap(controllers(DEMO_EMAIL, DEMO_PASSWORD, 101), "11223344");
        // Confirming clear journals it for object 101; dismissing the result closes the screen and
        // leaves CurrentUser flagged to refresh the balance.
        tab(screen, 3).findViewById(R.id.clearBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> latestMessage().equals(context().getString(R.string.controller_success_cleared)));
        assertTrue(server.journal(101).contains("Очистка контроллера: Данные контроллера 11223344 очищены"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(screen::isFinishing);
        assertTrue(CurrentUser.isNeedUpdateBalance());

        ControllerSettings again = Robolectric.buildActivity(ControllerSettings.class, screen.getIntent()).setup().get();
        View settings = tab(again, 1);
        await(() -> text(settings.findViewById(R.id.period_tv)).equals("1440"));
        // The reset comes after the settings have loaded and returns the server to its seed data,
        // and the delete is still expected to succeed.
        server.reset();
        tab(again, 3).findViewById(R.id.deleteBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> latestMessage().equals(context().getString(R.string.controller_success_delete)));
        assertTrue(server.journal(101).contains("Удаление контроллера: Контроллер 11223344 удалён с объекта"));
    }

    @Test
    public void clearAndDeleteAreLeftToTheOwner() {
        ControllerSettings screen = tap(controllers(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD, 101), "11223344");
        for (int button : new int[]{R.id.clearBtn, R.id.deleteBtn}) {
            // Reset each round so latestMessage can only read this button's dialogs; the neighbour
            // is refused both actions after confirming.
            ShadowAlertDialog.reset();
            tab(screen, 3).findViewById(button).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> latestMessage().equals("Это может только владелец объекта"));
        }
    }

    @Test
    public void moveGoesToThePickedObjectAndAnOfflineTryKeepsTheScreen() {
        ControllerSettings screen = tap(controllers(DEMO_EMAIL, DEMO_PASSWORD, 101), "11223344");
        View page = tab(screen, 4);
        RecyclerView objects = page.findViewById(R.id.recycler);
        assertEquals(3, objects.getAdapter().getItemCount());
        View save = page.findViewById(R.id.saveBtn);

        // Saving with no other object picked is refused with a message. Offline, the no-connection
        // dialog shows at once, and dismissing it leaves the screen open.
        save.performClick();
        await(() -> latestMessage().equals("Выберите другой объект"));
        online(false);
        save.performClick();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.no_internet_connection), message(offline));
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());

        online(true);
        // Picking the second object and saving moves the controller, and the move is logged in
        // object 102's journal.
        objects.getChildAt(1).performClick();
        save.performClick();
        await(() -> latestMessage().equals(context().getString(R.string.success)));
        assertTrue(server.journal(102).get(0).startsWith("Перенос контроллера: Контроллер 11223344 перенесён с объекта"));
    }

    @Test
    public void batteryChartForAPeriodWithItsDateChecksAlsoOnceTheSessionExpired() {
        ControllerSettings screen = tap(controllers(DEMO_EMAIL, DEMO_PASSWORD, 101), "11223344");
        // The server returns to its seed data before the chart tab loads.
        server.reset();
        View page = tab(screen, 5);
        View fetch = page.findViewById(R.id.btnFetchGraphic);
        // Once loading ends, the chart is shown and the no-events label hidden.
        await(() -> page.findViewById(R.id.loadingPanel).getVisibility() == View.GONE && fetch.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.chart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.noEventsTv).getVisibility());

        page.findViewById(R.id.tvStartDate).performClick();
        // A start of today and an end of yesterday raise the check_date dialog and disable
        // fetching; ending today enables it again.
        pick(0);
        page.findViewById(R.id.tvEndDate).performClick();
        pick(-1);
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.check_date), shadowOf(check).getTitle().toString());
        assertEquals(context().getString(R.string.date_end_not_lowe_then_today), message(check));
        assertFalse(fetch.isEnabled());
        page.findViewById(R.id.tvEndDate).performClick();
        pick(0);
        assertTrue(fetch.isEnabled());
    }

    /** Picks the day this many days from today in the open date picker. */
    private static void pick(int days) {
        // Calendar.add rolls over month and year, so one day back on the first of a month lands on
        // the previous month's last day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void nbIotTabShowsTheSimOfAnNbIotControllerOnly() {
        Controllers list = controllers(DEMO_EMAIL, DEMO_PASSWORD, 101);
        ControllerSettings wifiOnly = tap(list, "11223344");
        // A Wi-Fi-only controller's pager has six pages; the other controller's seventh page,
        // index 6, shows its SIM details.
        assertEquals(6, ((ViewPager) wifiOnly.findViewById(R.id.container)).getAdapter().getCount());

        View page = tab(tap(list, "A1B2C3D4E5F6"), 6);
        assertEquals("79161234567", text(page.findViewById(R.id.msisdn)));
        assertEquals("Активна", text(page.findViewById(R.id.status)));
        assertEquals("IoT-100", text(page.findViewById(R.id.service)));
        assertEquals("2030-01-15", text(page.findViewById(R.id.till)));
        // Traffic shows two decimals followed by the mb string.
        assertEquals("120.00" + context().getString(R.string.mb), text(page.findViewById(R.id.traffic)));
    }
}
