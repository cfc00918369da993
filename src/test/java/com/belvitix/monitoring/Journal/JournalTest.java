/*
 * Drives the journal screen through the app's real flow: sign in, wait for the main meter list,
 * then tap the journal icon. Events are created on the server with the same valve-command API call
 * the app uses, and then `onRefresh()` reloads the list. Helpers read the list, the page label,
 * the first row's type and the snackbar text, each after awaiting the asynchronous load. The
 * counts rely on object 101's seeded journal, which `server.journal(101)` exposes newest first.
 */
package com.belvitix.monitoring.Journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.Api.RetroClient;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import org.junit.Test;

public class JournalTest extends AppTest {

    /** The main screen with object 101 picked, then its journal from the bottom bar. */
    private static Journal journal() {
        // Waits for more than three meter rows so the main screen has finished loading before the
        // journal is opened from it.
        MainMeterActivity main = mainScreen(DEMO_EMAIL, DEMO_PASSWORD);
        RecyclerView meters = main.findViewById(R.id.meterRecycler);
        await(() -> meters.getChildCount() > 3);
        main.findViewById(R.id.journalIcon).performClick();
        Journal journal = open(main, Journal.class);
        await(() -> rows(journal) != null);
        return journal;
    }

    private static RecyclerView rows(Journal journal) {
        RecyclerView list = journal.findViewById(R.id.journalRecycler);
        // Returns null until the adapter is attached, so `await(() -> rows(journal) != null)`
        // means the first load has finished.
        return list.getAdapter() == null ? null : list;
    }

    private static String page(Journal journal) {
        return text(journal.findViewById(R.id.paginationTv));
    }

    private static String firstType(Journal journal) {
        return text(rows(journal).getChildAt(0).findViewById(R.id.type));
    }

    private static String snackbar(Journal journal) {
        View decor = journal.getWindow().getDecorView();
        // The snackbar view is added to the decor view later, so the text is read only once it
        // exists.
        await(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return text(decor.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    /** Valve commands sent as the app sends them; each one is a journal event. */
    private static void commands(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Even `i` sends "close" and odd `i` sends "open" to meter 1003, using the current
            // session id. A count of zero or less sends nothing.
            RetroClient.getApiService().controlToPost(CurrentUser.getSid(), 1003, i % 2 == 0 ? "close" : "open").execute();
        }
    }

    @Test
    public void fiftyEventsFillOnePageAndTheFiftyFirstOpensAPageWithNextAndPrevious() throws Exception {
        Journal journal = journal();
        // Tops the journal up to exactly 50 events; for example, 5 seeded events lead to 45
        // commands.
        commands(50 - server.journal(101).size());
        journal.onRefresh();
        await(() -> rows(journal).getAdapter().getItemCount() == 50);
        View next = journal.findViewById(R.id.nextBtn), prev = journal.findViewById(R.id.prevBtn);
        assertEquals("1 из 1", page(journal));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.INVISIBLE, prev.getVisibility());

        // With `count` 1 only `i = 0` runs, so the 51st event is a "close". That is why page 1's
        // first row then reads "Закрыть".
        commands(1);
        journal.onRefresh();
        await(() -> page(journal).equals("1 из 2"));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("Команда\nЗакрыть: «Кран на вводе»", firstType(journal));

        next.performClick();
        await(() -> page(journal).equals("2 из 2"));
        assertEquals(1, rows(journal).getAdapter().getItemCount());
        // Page 2 holds just the oldest event, the seeded leak.
        assertEquals("Протечка\nПротечка под мойкой", firstType(journal));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());

        next.performClick();
        // Pressing next on the last page only shows the end-of-journal snackbar; the test waits
        // for the button to be enabled again before going back.
        assertEquals("Вы в конце журнала", snackbar(journal));
        await(next::isEnabled);
        prev.performClick();
        // Waits for both the label and 50 rows, so the first row read belongs to the reloaded page
        // 1.
        await(() -> page(journal).equals("1 из 2") && rows(journal).getAdapter().getItemCount() == 50);
        assertEquals("Команда\nЗакрыть: «Кран на вводе»", firstType(journal));
        assertEquals(View.INVISIBLE, prev.getVisibility());
    }

    @Test
    public void pullRenewsAnExpiredSessionAndOfflineStopsTheSpinner() throws Exception {
        Journal journal = journal();
        commands(1);
        journal.onRefresh();
        // The 5 seeded events plus the one command give 6 rows.
        await(() -> rows(journal).getAdapter().getItemCount() == 6);
        SwipeRefreshLayout swipe = journal.findViewById(R.id.swipeRefreshLayout);

        // The reset ends the session and drops the added command. The refresh must therefore sign
        // in again on its own and then show the 5 seeded rows.
        server.reset();
        // Turning the spinner on by hand lets the assertion show that `onRefresh()` turns it off.
        swipe.setRefreshing(true);
        journal.onRefresh();
        await(() -> rows(journal).getAdapter().getItemCount() == 5);
        assertFalse(swipe.isRefreshing());
        assertTrue(firstType(journal).startsWith("Изменение настроек"));

        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the Robolectric device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        swipe.setRefreshing(true);
        journal.onRefresh();
        assertEquals("Нет подключения к интернету", snackbar(journal));
        assertFalse(swipe.isRefreshing());
    }
}
