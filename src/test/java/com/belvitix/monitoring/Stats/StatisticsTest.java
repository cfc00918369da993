/*
 * Drives the Statistics screen under Robolectric, filling the static value list of
 * MainMeterActivity before the activity is built, and checks the rows it draws, the copy action
 * and the empty-list dialog. clearList empties that shared list after each test, so values added
 * in one test never reach the next.
 */
package com.belvitix.monitoring.Stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.MetersModel.TypeValueModel;
import com.belvitix.monitoring.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Nothing in the app opens Statistics: it is started directly with the list it reads. */
public class StatisticsTest extends AppTest {

    @After
    public void clearList() {
        // The list is static and outlives the activity, so it must be cleared here; the empty-list
        // test depends on starting with nothing in it.
        MainMeterActivity.typeValArr.clear();
    }

    @Test
    public void listsTheGivenValuesAndCopiesOne() {
        // Type codes 1 and 8 come out as the cold-water and electricity names asserted below, and
        // the rows keep this insertion order at positions 0 and 1.
        MainMeterActivity.typeValArr.add(new TypeValueModel(1, 192.5f));
        MainMeterActivity.typeValArr.add(new TypeValueModel(8, 7300.25f));
        Statistics stats = Robolectric.buildActivity(Statistics.class).setup().get();
        RecyclerView list = stats.findViewById(R.id.statsRecycler);
        // RecyclerView lays out its rows on a later pass, so both children are awaited before any
        // is read.
        await(() -> list.getChildCount() == 2);
        View cold = list.getChildAt(0), power = list.getChildAt(1);
        assertEquals("ХВС", text(cold.findViewById(R.id.name)));
        // 192.5f is shown as 192.5 plus the unit, not padded to a fixed number of decimals, while
        // 7300.25 keeps both of its decimals.
        assertEquals("192.5 м³", text(cold.findViewById(R.id.value)));
        assertEquals("Электроэнергия", text(power.findViewById(R.id.name)));
        assertEquals("7300.25 кВт·ч", text(power.findViewById(R.id.value)));

        power.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) stats.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the bare number is copied to the clipboard, without the unit that the row shows.
        assertEquals("7300.25", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The snackbar is added to the window's root view, not to the row, so it is looked up
        // there once it appears.
        await(() -> power.getRootView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Скопировано в буфер обмена",
                text(power.getRootView().findViewById(com.google.android.material.R.id.snackbar_text)));
    }

    @Test
    public void anEmptyListSaysSoAndGoesBack() {
        // Nothing is added to the list, so the screen finds it empty and shows the dialog instead
        // of rows.
        Statistics stats = Robolectric.buildActivity(Statistics.class).setup().get();
        AlertDialog dialog = awaitDialog();
        assertEquals("Нет данных за выбранный период", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's dismissal work is posted to the main looper, and it must run before the
        // activity reports finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stats.isFinishing());
    }
}
