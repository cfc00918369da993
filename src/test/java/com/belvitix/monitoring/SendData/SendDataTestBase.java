package com.belvitix.monitoring.SendData;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * Sending readings (SendData) as the user reaches it: the main screen with object 101 chosen, then
 * the bottom menu. A tall screen, so that every row of the lists is laid out.
 */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class SendDataTestBase extends AppTest {
    /** Has edit access to the demo account's object 101, and is no demo account itself. */
    protected static final String NEIGHBOR = "neighbor@vendor.example";
    protected static final String NEIGHBOR_PASSWORD = "sosed1234";

    protected ActivityController<SendData> sendData;

    protected static MainMeterActivity mainScreenOf101(String email, String password) {
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                .putInt(Constants.USER_OBJECT_ID, 101).apply();
        MainMeterActivity main = mainScreen(email, password);
        await(() -> CurrentUser.getObject_id() == 101 && CurrentUser.getAllSensorsArray() != null
                && !CurrentUser.getAllSensorsArray().isEmpty());
        return main;
    }

    /** Opens sending from the main screen and waits for both lists and the templates. */
    protected SendData sendData(String email, String password) {
        return sendData(mainScreenOf101(email, password));
    }

    protected SendData sendData(MainMeterActivity main) {
        main.findViewById(R.id.bottomMenuThirdLl).performClick();
        sendData = Robolectric.buildActivity(SendData.class, awaitStarted(main)).setup();
        SendData screen = sendData.get();
        RecyclerView schedules = screen.findViewById(R.id.schedulerRecycler);
        RecyclerView notices = screen.findViewById(R.id.noticeRecycler);
        await(() -> schedules.getAdapter() != null && notices.getAdapter() != null
                && CurrentUser.getTemplatesArraymap() != null);
        return screen;
    }

    /** Back on the lists after an editor closed: the tabs fetch their lists again on start. */
    protected void back() {
        RecyclerView schedules = sendData.get().findViewById(R.id.schedulerRecycler);
        RecyclerView notices = sendData.get().findViewById(R.id.noticeRecycler);
        RecyclerView.Adapter<?> shownSchedules = schedules.getAdapter(), shownNotices = notices.getAdapter();
        sendData.pause().stop().restart().start().resume();
        await(() -> schedules.getAdapter() != shownSchedules && notices.getAdapter() != shownNotices);
    }

    /** "title | receiver | when" of each schedule row, once the list holds count rows. */
    protected static List<String> schedules(SendData screen, int count) {
        return rows(screen.findViewById(R.id.schedulerRecycler), count, R.id.taskItem, R.id.receiverEmail, R.id.schedule);
    }

    /** "kind | receiver" of each notice row, once the list holds count rows. */
    protected static List<String> notices(SendData screen, int count) {
        return rows(screen.findViewById(R.id.noticeRecycler), count, R.id.noticeType, R.id.noticeReceiver);
    }

    protected static List<String> rows(RecyclerView list, int count, int... ids) {
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StringJoiner row = new StringJoiner(" | ");
            for (int id : ids) row.add(text(list.getChildAt(i).findViewById(id)));
            rows.add(row.toString());
        }
        return rows;
    }

    /** Picks an item of the add button's menu on the tab of the given list; opens the editor. */
    protected static <T extends Activity> T create(SendData screen, int listId, int item, Class<T> editor) {
        ((ViewGroup) screen.findViewById(listId).getParent()).findViewById(R.id.fab).performClick();
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        ListView menu = null;
        for (View window : windows.getViews()) {
            ListView found = listIn(window);
            if (found != null) menu = found;
        }
        menu.performItemClick(null, item, menu.getItemIdAtPosition(item));
        return open(screen, editor);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    protected static View row(SendData screen, int listId, int position) {
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(position);
    }

    /** Taps a row's button and confirms the question it asks. */
    protected static void confirm(SendData screen, int listId, int position, int button) {
        row(screen, listId, position).findViewById(button).performClick();
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps save; returns the message of the dialog it brings up (and closes it), or null once the editor closes. */
    protected static String save(Activity editor) {
        ShadowAlertDialog.reset();
        editor.findViewById(R.id.saveBtn).performClick();
        await(() -> editor.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        if (editor.isFinishing()) return null;
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return shadowOf(dialog).getMessage().toString();
    }

    /** Taps save where the editor's own check stops it: nothing is sent, the button stays on. */
    protected static void saveRefused(Activity editor) {
        editor.findViewById(R.id.saveBtn).performClick();
        assertTrue(editor.findViewById(R.id.saveBtn).isEnabled());
        assertFalse(editor.isFinishing());
    }
}
