/*
 * Tests the home-screen widget under Robolectric. It covers the provider's first layout with and
 * without a stored login, the scheduling of WidgetIntentService as a JobScheduler job after login,
 * on a refresh click and at boot, and the rows that WidgetService builds from the data that job
 * loads. widgetJobPending scans the pending jobs for that service, so each test cancels all jobs
 * just before the action whose scheduling it checks.
 */
package com.belvitix.monitoring.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;

import androidx.core.app.JobIntentService;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WidgetTest extends AppTest {

    /** JobIntentService keeps its job scheduler statically; this test's application needs its own. */
    @Before
    public void forgetTheLastTestsJobScheduler() throws Exception {
        // The map is a private static field, reachable only by reflection; clearing it makes the
        // next enqueue create its enqueuer against this test's JobScheduler.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    private static boolean widgetJobPending() {
        for (JobInfo job : context().getSystemService(JobScheduler.class).getAllPendingJobs()) {
            if (job.getService().getClassName().equals(WidgetIntentService.class.getName())) return true;
        }
        return false;
    }

    private static View widget(int id) {
        return shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id);
    }

    @Test
    public void theWidgetListsTheChosenObjectsMetersAndRefreshes() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        int id = shadowOf(AppWidgetManager.getInstance(context())).createWidget(BelvitixWidget.class, R.layout.belvitix_widget);
        // Creating the widget runs the provider, which records in the preferences that a widget is
        // enabled.
        assertTrue(context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getBoolean(Constants.WIDGET_ENABLED, false));
        assertEquals(View.VISIBLE, widget(id).findViewById(R.id.cloud).getVisibility());
        // With a login stored but no data loaded yet, the update line is empty and the cloud icon
        // is shown.
        assertEquals("", text(widget(id).findViewById(R.id.tvUpdate)));

        context().getSystemService(JobScheduler.class).cancelAll();
        mainScreen(DEMO_EMAIL, DEMO_PASSWORD);
        await(WidgetTest::widgetJobPending);
        context().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString(Constants.WIDGET_UPDATE, "720").apply();
        // onHandleWork is called directly on a built service, so the load runs without the job
        // system, and its result ends up in CurrentUser's widget data.
        Robolectric.buildService(WidgetIntentService.class).create().get().onHandleWork(new Intent());
        await(() -> !CurrentUser.getWidgetData().isEmpty());

        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get()
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // The factory reads the loaded data here; getCount and getViewAt depend on this call
        // coming first.
        rows.onDataSetChanged();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // The RemoteViews are inflated with apply so that the row's text views can be read
            // like ordinary views.
            View row = rows.getViewAt(i).apply(context(), null);
            names.add(text(row.findViewById(R.id.tvItemText)));
            if (names.get(i).equals("Электроэнергия")) {
                assertTrue(text(row.findViewById(R.id.tvValueText)).endsWith("кВт·ч"));
                // Electricity rows list two tariff readings, each labelled and followed by spaces.
                assertTrue(text(row.findViewById(R.id.tvVals)).matches("T1: [0-9.]+ +T2: [0-9.]+ +"));
            }
        }
        // The full list fixes both which meters the demo object shows and the order they appear
        // in.
        assertEquals(List.of("Холодная вода, кухня", "Горячая вода, кухня", "Кран на вводе", "Протечка под мойкой",
                "Электроэнергия", "Газ", "Отопление", "Температура в комнате"), names);

        context().getSystemService(JobScheduler.class).cancelAll();
        widget(id).findViewById(R.id.refrIv).performClick();
        await(WidgetTest::widgetJobPending);
        // After the click the cloud icon is hidden and the update line starts with the send_in
        // text.
        assertEquals(View.GONE, widget(id).findViewById(R.id.cloud).getVisibility());
        assertTrue(text(widget(id).findViewById(R.id.tvUpdate)).startsWith(context().getString(R.string.send_in)));
    }

    @Test
    public void withoutALoginTheWidgetAsksForOneAndItsUpdatesStartAtBoot() {
        int id = shadowOf(AppWidgetManager.getInstance(context())).createWidget(BelvitixWidget.class, R.layout.belvitix_widget);
        assertEquals(context().getString(R.string.login_in_app), text(widget(id).findViewById(R.id.tvUpdate)));
        context().getSystemService(JobScheduler.class).cancelAll();
        // The boot broadcast schedules the widget job even though no login is stored.
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        await(WidgetTest::widgetJobPending);
    }
}
