/*
 * Checks the main meter screen end to end under Robolectric: the object spinner and meter rows,
 * readings at a chosen moment, banners, the empty and failed-load states, the valve switch, each
 * row's action sheet, and the meter info editor. Each test signs in through stored credentials and
 * waits for the list. It then acts as a user would (clicks, dialog buttons, date and time pickers)
 * and checks both the screen and the fake server's state: `server.journal(101)` lists events
 * newest first, and `serverMeter` reads a meter back through the API. The neighbor account is used
 * where data changes, since the demo account is refused edits. Helpers search the view tree depth
 * first, so only attached rows can be found.
 */
package com.belvitix.monitoring.MainMeters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.Graphics.GraphicAbsolute;
import com.belvitix.monitoring.Graphics.GraphicView;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.BannersModel.BannerData;
import com.belvitix.monitoring.Models.MetersModel.Meter;
import com.belvitix.monitoring.Models.MetersModel.Sensor;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.Objects.CreateObject;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Payment;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** J11 main screen, J12 valve, J13 meter sheet, J14 meter info. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
public class MainScreenTest extends AppTest {
    private static final String NEIGHBOR = "neighbor@vendor.example";
    private static final String NEIGHBOR_PASSWORD = "sosed1234";
    private static final String VALVE = "Кран на вводе";

    /**
     * Stores the login, starts the launcher activity and waits for the splash screen. It returns
     * the launcher so a test can change settings such as the API root before opening the main
     * screen itself.
     */
    private static Activity signedIn(String email, String password) {
        storeLogin(email, password);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, SplashScreen.class);
        return main;
    }

    private static MainMeterActivity start(String email, String password) {
        // Returns only after the meter adapter holds at least one item.
        MainMeterActivity a = mainScreen(email, password);
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Drains every queued started intent, so later `awaitStarted` calls see only intents
        // caused by the test.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the notification permission request
        }
        return a;
    }

    /**
     * Pre-order depth-first search that tests the root first. It returns the first matching view
     * or null, and only descends into `ViewGroup`s.
     */
    private static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), wanted);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View find(View root, int id, String startsWith) {
        // A null `startsWith` matches any view with the id, whatever its text.
        return find(root, v -> v.getId() == id && (startsWith == null || text(v).startsWith(startsWith)));
    }

    /** The list row whose name starts with the given text, or null. */
    private static View row(MainMeterActivity a, String name) {
        // Only attached children are scanned, so a row scrolled out of view counts as absent; the
        // tall-screen qualifier keeps all rows attached.
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), R.id.name, name) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static View bannerRow(MainMeterActivity a) {
        return find(a.findViewById(R.id.meterRecycler), R.id.bannerLayer_ll, null);
    }

    /** Opens the object list, as a user does. */
    @SuppressWarnings("unchecked")
    private static ListView objectList(Spinner spinner, int rows) throws Exception {
        spinner.performClick();
        // The spinner's dropdown is a separate window, outside the activity's views, so its roots
        // are read from `WindowManagerGlobal`'s private `mViews` list by reflection.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(windows);
        ListView[] popup = new ListView[1];
        await(() -> {
            // Iterates over a copy so the scan is not disturbed if the window list changes between
            // polls. The first `ListView` found is kept.
            for (View root : new ArrayList<>(roots)) {
                if (popup[0] == null) popup[0] = (ListView) find(root, v -> v instanceof ListView);
            }
            // Waits until the popup shows exactly `rows` children. A wrong count would wait
            // forever, so `pick` passes the spinner's own count.
            return popup[0] != null && popup[0].getChildCount() == rows;
        });
        return popup[0];
    }

    private static void pick(Spinner spinner, int position) throws Exception {
        ListView objects = objectList(spinner, spinner.getCount());
        // Clicks the child at `position`, passing the position as the item id as well.
        objects.performItemClick(objects.getChildAt(position), position, position);
    }

    /** Taps an action of a row's sheet and returns the activity it started. */
    private static Intent sheet(MainMeterActivity a, String rowName, int action) {
        row(a, rowName).performClick();
        View button = ShadowDialog.getLatestDialog().findViewById(action);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Copy and delete start no activity, so null is returned for them; any other action waits
        // for the activity it starts.
        return action == R.id.copyInfo || action == R.id.deleteMeter ? null : awaitStarted(a);
    }

    private static AlertDialog toggleValve(MainMeterActivity a) {
        CompoundButton valve = row(a, VALVE).findViewById(R.id.stateSwitch);
        // The switch is marked pressed for the click, as a finger would, and the mark is cleared
        // afterwards.
        valve.setPressed(true);
        valve.performClick();
        valve.setPressed(false);
        return awaitDialog();
    }

    private static View commandState(MainMeterActivity a) {
        return row(a, VALVE).findViewById(R.id.commandState);
    }

    private static Meter serverMeter(int objectId, int meterId) throws Exception {
        // Asks the API directly with an empty third argument. It returns the first meter with that
        // id across all sensors, or null.
        for (Sensor s : RetroClient.getApiService().getMeters(CurrentUser.getSid(), objectId, "").execute().body().getData().getSensors()) {
            for (Meter m : s.getMeters()) if (m.getMeterId() == meterId) return m;
        }
        return null;
    }

    private static boolean listBannerOnServer() {
        try {
            for (BannerData b : RetroClient.getApiService().getBanners(CurrentUser.getSid()).execute().body().getData()) {
                // True if any banner has embedding type 2.
                if (b.getEmbeddingType() == 2) return true;
            }
            return false;
        } catch (IOException e) {
            // Wraps the IO failure as an `AssertionError` so the method can be called from an
            // `await` lambda without a checked exception.
            throw new AssertionError(e);
        }
    }

    // ---- J11 main screen ----

    @Test
    public void objectsMetersAndTheBlockedObjectsPayButton() throws Exception {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        await(() -> row(a, "Холодная вода, кухня") != null);
        Spinner spinner = a.findViewById(R.id.spinner);
        // The demo account has three objects; index 1 is object 102, which is blocked.
        assertEquals(3, spinner.getCount());
        assertNotNull(row(a, VALVE));
        assertNotNull(row(a, "Электроэнергия"));
        assertNotNull(find(a.findViewById(R.id.meterRecycler), R.id.controllerName, "Кухня"));
        assertNotNull(find(a.findViewById(R.id.meterRecycler), R.id.controllerName, "Щиток"));

        pick(spinner, 1);
        await(() -> a.findViewById(R.id.blockedLl).getVisibility() == View.VISIBLE);
        // A blocked object hides the meter list and shows its balance with a pay button instead.
        assertEquals("Баланс: -150.00 руб.", text(a.findViewById(R.id.balance)));
        assertEquals(View.GONE, a.findViewById(R.id.meterRecycler).getVisibility());
        a.findViewById(R.id.payBtnBalance).performClick();
        assertEquals(Payment.class.getName(), awaitStarted(a).getComponent().getClassName());
        // The payment screen is opened for the picked object, so the current object id is now 102.
        assertEquals(102, CurrentUser.getObject_id());

        pick(spinner, 0);
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        await(() -> list.getAdapter().getItemCount() > 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.blockedLl).getVisibility());
    }

    private static float reading(MainMeterActivity a, String name) {
        return Float.parseFloat(text(row(a, name).findViewById(R.id.value)).split(" ")[0]);
    }

    @Test
    public void aPickedMomentShowsItsReadingsAndPullingShowsNow() {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        await(() -> row(a, "Холодная вода") != null);
        // Remembers the current cold-water reading to compare against a past one.
        float now = reading(a, "Холодная вода");
        LocalDate day = LocalDate.now().minusDays(10);
        a.findViewById(R.id.firstIcon).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months start at 0, hence `getMonthValue() - 1`.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A reading 10 days back at 08:30 is expected to be lower than today's, which shows the
        // list was reloaded for that moment.
        await(() -> row(a, "Холодная вода") != null && reading(a, "Холодная вода") < now);
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 08:30", text(a.findViewById(R.id.mainBottomDate2Stroke)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainBottomDate2Stroke).getVisibility());

        // Pulling returns to the live readings, hides the second date line and shows today's date.
        a.onRefresh();
        await(() -> row(a, "Холодная вода") != null && reading(a, "Холодная вода") >= now);
        assertEquals(View.GONE, a.findViewById(R.id.mainBottomDate2Stroke).getVisibility());
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), text(a.findViewById(R.id.mainBottomDate)));
    }

    @Test
    public void aBannerOpensItsLinkAndOnceClosedIsNotShownAgain() {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        await(() -> bannerRow(a) != null);
        // A touch-down at (1, 1) on the banner's web view opens its link and hides the banner row.
        bannerRow(a).findViewById(R.id.webView_rv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("https://www.vendor.example/leak", awaitStarted(a).getDataString());
        assertEquals(View.GONE, bannerRow(a).getVisibility());

        a.onRefresh();
        await(() -> bannerRow(a) != null && bannerRow(a).getVisibility() == View.VISIBLE && row(a, VALVE) != null);
        bannerRow(a).findViewById(R.id.closeBannerBtn_rv).performClick();
        assertEquals(View.GONE, bannerRow(a).getVisibility());
        // The close is sent to the server in the background. The test waits until the server stops
        // listing the banner; a refresh before that could bring it back.
        await(() -> !listBannerOnServer());
        a.onRefresh();
        await(() -> row(a, VALVE) != null);
        assertNull(bannerRow(a));
    }

    @Test
    public void withoutObjectsTheListOffersToCreateOne() throws Exception {
        // A freshly registered account has no objects, so the list shows only the empty-state row.
        RetroClient.getApiService().doRegister("Ольга", "Новикова", "olga@vendor.example", "+79001112233", "olga1234").execute();
        MainMeterActivity a = start("olga@vendor.example", "olga1234");
        View empty = find(a.findViewById(R.id.meterRecycler), R.id.tvEmptyObject, null);
        assertEquals(context().getString(R.string.list_objects_empty), text(empty));
        assertEquals(View.GONE, a.findViewById(R.id.spinner).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lLbottom).getVisibility());
        ((View) empty.getParent()).findViewById(R.id.addObjectBtn).performClick();
        assertEquals(CreateObject.class.getName(), awaitStarted(a).getComponent().getClassName());
    }

    @Test
    public void aFailedFirstLoadIsShownAndCanBePulledAgain() {
        Activity main = signedIn(DEMO_EMAIL, DEMO_PASSWORD);
        // Points the API at an unreachable `.invalid` host before the main screen opens, so its
        // first load fails with the internet-problem dialog.
        CurrentUser.setRoot_api("https://unreachable.invalid");
        MainMeterActivity a = open(main, MainMeterActivity.class);
        AlertDialog error = awaitDialog();
        assertEquals(context().getString(R.string.problem_with_internet_connection), shadowOf(error).getMessage());
        // After the dialog is dismissed the swipe layout is still shown, so a pull can retry.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.swipeRefreshLayout).getVisibility());

        // Once the real root is restored, a single pull loads the rows.
        CurrentUser.setRoot_api(Constants.REAL_API_URL);
        a.onRefresh();
        await(() -> row(a, VALVE) != null);
    }

    // ---- J12 valve ----

    @Test
    public void theValveClosesCancelsAndOpens() throws Exception {
        MainMeterActivity a = start(NEIGHBOR, NEIGHBOR_PASSWORD);
        await(() -> row(a, VALVE) != null);
        // Looking through the object list and closing it keeps the object the commands go to.
        View objects = objectList(a.findViewById(R.id.spinner), 2).getRootView();
        objects.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        objects.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        AlertDialog confirm = toggleValve(a);
        // The row shows the valve open, so the first toggle offers to close it.
        assertEquals("Закрыть кран? Новое состояние: Закрыт", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> commandState(a).getVisibility() == View.VISIBLE);
        assertEquals("Команда «Закрыть» отправлена", text(commandState(a)));
        // Index 0 is the newest journal event.
        assertEquals("Команда: Закрыть: «Кран на вводе»", server.journal(101).get(0));

        confirm = toggleValve(a);
        // While a command is pending, toggling offers to cancel it instead of sending another one.
        assertEquals("Отменить отправленную команду? ", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> commandState(a).getVisibility() == View.GONE);
        assertEquals("Команда: Команда для «Кран на вводе» отменена", server.journal(101).get(0));

        // The row still shows the valve open, but the server holds it closed.
        toggleValve(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row still says open while the server holds the valve closed, so the app shows
        // `state_change_try`. Confirming it reloads the row, which then reads "Закрыт".
        await(() -> context().getString(R.string.state_change_try).equals(shadowOf(awaitDialog()).getMessage()));
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> row(a, VALVE) != null && "Закрыт".equals(text(row(a, VALVE).findViewById(R.id.value))));

        confirm = toggleValve(a);
        // Once the row shows closed, the toggle offers to open.
        assertEquals("Открыть кран? Новое состояние: Открыт", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> commandState(a).getVisibility() == View.VISIBLE);
        assertEquals("Команда: Открыть: «Кран на вводе»", server.journal(101).get(0));
    }

    @Test
    public void anExpiredSessionStillSendsTheConfirmedValveCommand() {
        MainMeterActivity a = start(NEIGHBOR, NEIGHBOR_PASSWORD);
        await(() -> row(a, VALVE) != null);
        // Resetting the server ends the session. The confirmed close must still reach the journal,
        // so the app has to sign in again and then send it.
        server.reset(); // the session expires
        toggleValve(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Команда: Закрыть: «Кран на вводе»".equals(server.journal(101).get(0)));
    }

    // ---- J13 meter sheet ----

    @Test
    public void theSheetCopiesAndOpensChartsEventsAndInfo() {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        await(() -> row(a, "Электроэнергия") != null);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        sheet(a, "Электроэнергия", R.id.copyInfo);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text ends with a newline followed by the row's values line.
        assertTrue(copied.endsWith("\n" + text(row(a, "Электроэнергия").findViewById(R.id.vals))));
        sheet(a, "Электроэнергия", R.id.copyInfo);
        // Copying a second time puts the same text on the clipboard.
        assertEquals(copied, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent chart = sheet(a, "Электроэнергия", R.id.mainGraph);
        assertEquals(GraphicView.class.getName(), chart.getComponent().getClassName());
        // Each chart intent carries the row's meter id: 1005 for electricity here, and 1003 for
        // the valve below.
        assertEquals(1005, chart.getIntExtra("meterId", 0));
        assertEquals(GraphicAbsolute.class.getName(), sheet(a, "Электроэнергия", R.id.absGraph).getComponent().getClassName());
        Intent events = sheet(a, VALVE, R.id.mainEvents);
        assertEquals(GraphicView.class.getName(), events.getComponent().getClassName());
        assertEquals(1003, events.getIntExtra("meterId", 0));
        Intent info = sheet(a, VALVE, R.id.sensorInfo);
        assertEquals(InformationAboutSensor.class.getName(), info.getComponent().getClassName());
        // The info screen receives the valve's current state text.
        assertEquals("Закрыт", info.getStringExtra("activeText"));
    }

    @Test
    public void aConfirmedDeleteRemovesTheMeter() {
        MainMeterActivity a = start(NEIGHBOR, NEIGHBOR_PASSWORD);
        await(() -> row(a, VALVE) != null);
        sheet(a, VALVE, R.id.deleteMeter);
        AlertDialog confirm = awaitDialog();
        assertEquals(context().getString(R.string.really_delete) + "Кран на вводе (Управляемый кран)" + context().getString(R.string.and_send_data),
                shadowOf(confirm).getMessage());
        // In this delete dialog the negative button is the one that confirms.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> row(a, "Холодная вода") != null && row(a, VALVE) == null);
        assertEquals("Удаление счётчика: Удалён счётчик «Кран на вводе»", server.journal(101).get(0));
    }

    @Test
    public void aCancelledDeleteIsNotSentWhenTheSessionIsLaterRenewed() {
        MainMeterActivity a = start(NEIGHBOR, NEIGHBOR_PASSWORD);
        await(() -> row(a, VALVE) != null);
        sheet(a, VALVE, R.id.deleteMeter);
        // Here the positive button cancels the delete.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String sid = CurrentUser.getSid();
        server.reset(); // the session expires
        toggleValve(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A valve toggle after the reset forces a new sign-in; the changed session id proves it
        // happened.
        await(() -> !sid.equals(CurrentUser.getSid()));
        a.onRefresh();
        await(() -> row(a, "Холодная вода") != null);
        // The valve is still listed after the renewal, so the cancelled delete was not sent.
        assertNotNull(row(a, VALVE));
    }

    // ---- J14 meter info ----

    @Test
    public void meterInfoIsEditedAndSaved() throws Exception {
        MainMeterActivity a = start(NEIGHBOR, NEIGHBOR_PASSWORD);
        await(() -> row(a, VALVE) != null);
        InformationAboutSensor info = Robolectric.buildActivity(InformationAboutSensor.class, sheet(a, VALVE, R.id.sensorInfo)).setup().get();
        assertEquals(VALVE, text(info.findViewById(R.id.nameTv)));
        // The input label is `controller_input` followed by the input number 3.
        assertEquals(context().getString(R.string.controller_input) + 3, text(info.findViewById(R.id.inputTv)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.activeLl).getVisibility());
        assertEquals("Закрыт", text(info.findViewById(R.id.activeTv)));

        ((EditText) info.findViewById(R.id.nameTv)).setText("Кран на вводе в квартиру, стояк №1");
        info.findViewById(R.id.saveBtn).performClick();
        // The long name has 34 characters, over the 30-character limit, so the save is refused
        // with a dialog.
        assertEquals("Название счётчика — не более 30 символов", shadowOf(awaitDialog()).getMessage());
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        ((EditText) info.findViewById(R.id.nameTv)).setText("Главный кран");
        ((EditText) info.findViewById(R.id.snTv)).setText("KR-2031");
        ((EditText) info.findViewById(R.id.eircNumTv)).setText("778899");
        info.findViewById(R.id.approve_dtTv).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March in the picker's 0-based months, so the field shows "2032-03-07".
        date.updateDate(2032, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "2032-03-07".equals(text(info.findViewById(R.id.approve_dtTv))));
        info.findViewById(R.id.saveBtn).performClick();
        // A successful save closes the screen and sets the flag that asks for a balance update.
        await(info::isFinishing);
        assertTrue(CurrentUser.isNeedUpdateBalance());
        Meter saved = serverMeter(101, 1003);
        assertEquals("Главный кран", saved.getMeterName());
        assertEquals("KR-2031", saved.getSn());
        assertEquals("778899", saved.getEircNum());
        assertEquals("2032-03-07", saved.getApproveDt());
    }

    @Test
    public void theDemoAccountCannotSaveMeterInfo() throws Exception {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        await(() -> row(a, VALVE) != null);
        InformationAboutSensor info = Robolectric.buildActivity(InformationAboutSensor.class, sheet(a, VALVE, R.id.sensorInfo)).setup().get();
        ((EditText) info.findViewById(R.id.nameTv)).setText("Главный кран");
        info.findViewById(R.id.saveBtn).performClick();
        // The demo account's save is refused with the forbidden title, and the server keeps the
        // old name.
        assertEquals(context().getString(R.string.forbidden), shadowOf(awaitDialog()).getTitle());
        assertEquals(VALVE, serverMeter(101, 1003).getMeterName());
    }
}
