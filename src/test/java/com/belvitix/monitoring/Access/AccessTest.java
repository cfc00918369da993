/*
 * Drives the object access list under Robolectric against the test server's data. Each test signs
 * in, opens the list from the main screen's sheet, then moves to the edit screen and back.
 * openAccess, away and back share the activity controller and the recycler fields, so openAccess
 * must run first in every test. A return to the list counts only once a new adapter instance
 * appears, which shows the list was reloaded after the edit screen finished.
 */
package com.belvitix.monitoring.Access;

import static com.belvitix.monitoring.Controller.ControllerSettingsTest.NEIGHBOR_EMAIL;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.NEIGHBOR_PASSWORD;
import static com.belvitix.monitoring.Controller.ControllerSettingsTest.mainScreenSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccessTest extends AppTest {
    /**
     * Set by openAccess and driven through pause, stop, restart and resume as the tests move
     * between screens.
     */
    private ActivityController<Access> access;
    /**
     * The list's recycler. Row lookups by child index assume every expected row is laid out.
     */
    private RecyclerView rows;

    /** The access list of the object: the main screen's sheet, item1. */
    private void openAccess(String email, String password, int objectId, int expectedRows) {
        MainMeterActivity main = mainScreenSheet(email, password, objectId, R.id.item1);
        // Builds the access screen from the intent the main screen started, so it receives the
        // object chosen on the sheet.
        access = Robolectric.buildActivity(Access.class, awaitStarted(main)).setup();
        rows = access.get().findViewById(R.id.accessRecycler);
        // Waits for both an adapter and the row count, because rows bind asynchronously after the
        // data loads.
        await(() -> rows.getAdapter() != null && rows.getChildCount() == expectedRows);
    }

    /** Leaves the list for the screen it started and comes back once that one has finished. */
    private <T extends android.app.Activity> T away(Class<T> screen) {
        T next = open(access.get(), screen);
        // Mirrors the lifecycle of a screen left for another one, so the later restart and resume
        // take the path of a real return.
        access.pause().stop();
        return next;
    }

    /** Back from the finished screen: the list reloads. */
    private void back(android.app.Activity from, int expectedRows) {
        await(from::isFinishing);
        // Kept to tell a reloaded list from the old one still showing.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        access.restart().resume();
        // A different adapter instance proves that resuming rebuilt the list. Only checking the
        // count could pass on stale rows.
        await(() -> rows.getAdapter() != before && rows.getChildCount() == expectedRows);
    }

    private String row(int index, int field) {
        return text(rows.getChildAt(index).findViewById(field));
    }

    private static String latestMessage() {
        // Reads the text of the most recent alert dialog. It throws if no dialog has been shown
        // yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theOwnerSeesTheListAndGivesAccessToAValidEmailButTheDemoMayNotEditIt() {
        // Object 101 of the demo account is expected to start with one access row: the neighbour,
        // at root level.
        openAccess(DEMO_EMAIL, DEMO_PASSWORD, 101, 1);
        assertEquals("Мария Соседова", row(0, R.id.accessName));
        assertEquals(NEIGHBOR_EMAIL, row(0, R.id.accessEmail));
        assertEquals(context().getString(R.string.root), row(0, R.id.accessLevel));

        access.get().findViewById(R.id.fab).performClick();
        // The floating button opens a popup menu, and its first item leads to the access edit
        // screen.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu, 0, 0);
        AccessEdit edit = away(AccessEdit.class);
        EditText email = edit.findViewById(R.id.emailAccess);
        View save = edit.findViewById(R.id.saveBtn);
        email.setText("friend@");
        save.performClick();
        // The incomplete address "friend@" is not sent, and the field turns red instead.
        assertEquals(Color.parseColor("#ff0000"), email.getCurrentTextColor());
        email.setText(DEMO_EMAIL);
        save.performClick();
        // The owner's own e-mail is refused with a dialog that only the server response produces,
        // so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && latestMessage().equals("Это e-mail владельца объекта"));
        email.setText("friend@vendor.example");
        save.performClick();
        // A valid address is saved and the list grows from one row to two.
        back(edit, 2);
        assertEquals("friend@vendor.example", row(1, R.id.accessEmail));
        // A newly added access gets the view level.
        assertEquals(context().getString(R.string.access_level_view), row(1, R.id.accessLevel));

        rows.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        // On the demo account, both edit and delete only show the demo notice, so the row stays
        // unchanged.
        assertEquals(context().getString(R.string.this_is_demo_text), latestMessage());
        rows.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals(context().getString(R.string.this_is_demo_text), latestMessage());
    }

    @Test
    public void theOwnerChangesALevelAndTakesAnAccessAway() {
        // Object 103 of the neighbour account holds a single view-level access for the demo
        // e-mail.
        openAccess(NEIGHBOR_EMAIL, NEIGHBOR_PASSWORD, 103, 1);
        assertEquals(DEMO_EMAIL, row(0, R.id.accessEmail));
        assertEquals(context().getString(R.string.access_level_view), row(0, R.id.accessLevel));

        rows.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        AccessEdit edit = away(AccessEdit.class);
        // When an existing access is edited, the e-mail field is locked, so only the level can
        // change.
        assertFalse(edit.findViewById(R.id.emailAccess).isEnabled());
        ((Spinner) edit.findViewById(R.id.spnLevel)).setSelection(1);
        // Runs queued main-thread work, such as the spinner's selection callback, so the new level
        // is set before saving.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.saveBtn).performClick();
        back(edit, 1);
        // Spinner position 1 is saved as the root level.
        assertEquals(context().getString(R.string.root), row(0, R.id.accessLevel));

        rows.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context().getString(R.string.delete_access_user_request), latestMessage());
        // Here the negative button of the confirm dialog carries out the removal, and the adapter
        // then empties to zero items.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
    }
}
