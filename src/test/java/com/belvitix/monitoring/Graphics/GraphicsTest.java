/*
 * Opens the demo account's meter charts from the main list and checks them. The checks cover daily
 * consumption bars, a temperature line, a leak event table, tariff bars for electricity,
 * date-range checks, session renewal and the absolute reading line. The helpers run in order:
 * chart finds the meter row by scrolling and opens a chart from its sheet, pick sets a date
 * through the DatePickerDialog, and fetch reloads with an optional grouping. Then bars, label and
 * line read the MPAndroidChart data back. Tests that set the static nowDate on GraphicView or
 * GraphicAbsolute do so before the screen opens, moving its idea of now back by one day.
 */
package com.belvitix.monitoring.Graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public class GraphicsTest extends AppTest {
    /**
     * Matches day labels on the x axis, while SHOWN matches the text of the date fields.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private static MainMeterActivity main() {
        return mainScreen(DEMO_EMAIL, DEMO_PASSWORD);
    }

    /** Taps the meter's row on the main screen, then the sheet's button, and opens the chart. */
    private static <T extends Activity> T chart(MainMeterActivity main, String meter, int button, Class<T> screen) {
        RecyclerView list = main.findViewById(R.id.meterRecycler);
        // A one-element array lets the polling lambda hand out the found row, since captured
        // locals must be effectively final.
        View[] row = new View[1];
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(0);
        // Each poll looks for a visible row whose name starts with meter. If none matches, it
        // scrolls 200 px and returns false so the next poll sees further rows.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.name);
                if (name != null && text(name).startsWith(meter)) {
                    row[0] = list.getChildAt(i).findViewById(R.id.rootLl);
                    return true;
                }
            }
            list.scrollBy(0, 200);
            return false;
        });
        row[0].performClick();
        // The row tap opens a sheet, and button chooses which chart it starts.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        T chart = open(main, screen);
        // The chart is returned only once its progress bar is gone, so callers read loaded data.
        await(() -> chart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return chart;
    }

    private static void pick(Activity chart, int label, LocalDate date) {
        chart.findViewById(label).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 while LocalDate months run from 1, hence the minus one; for
        // March 5 this passes month 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close lets the date field and the checks react before the
        // caller asserts.
        await(() -> !picker.isShowing());
    }

    /** Taps fetch and, where the chart asks for a grouping, picks it; waits for the new data. */
    private static void fetch(Activity chart, int grouping) {
        chart.findViewById(R.id.btnFetchGraphic).performClick();
        // A negative grouping means the screen asks for none, as on the leak table or where a
        // spinner sets it.
        if (grouping >= 0) {
            AlertDialog dialog = awaitDialog();
            // The item index is the grouping: the tests use 0 for hourly and 2 for monthly.
            shadowOf(dialog).clickOnItem(grouping);
        }
        await(() -> chart.findViewById(R.id.loadingPanel).getVisibility() == View.GONE);
    }

    private static List<BarDataSet> bars(Activity chart) {
        return ((CombinedChart) chart.findViewById(R.id.chart)).getBarData().getDataSets();
    }

    private static List<String> labels(List<BarDataSet> sets) {
        List<String> labels = new ArrayList<>();
        for (BarDataSet set : sets) labels.add(set.getLabel());
        return labels;
    }

    private static String label(Activity chart, float x) {
        CombinedChart c = chart.findViewById(R.id.chart);
        // The label goes through the x axis's own formatter, so it is the text the chart draws at
        // x.
        return c.getXAxis().getValueFormatter().getFormattedValue(x, c.getXAxis());
    }

    /** The line the chart holds (the stand-in keeps it behind its drawing hook). */
    private static List<Entry> line(Activity chart) throws Exception {
        // getLineDataToDraw is not public, so it is made accessible. A null result, meaning no
        // line, becomes an empty list.
        Method data = CombinedChart.class.getDeclaredMethod("getLineDataToDraw");
        data.setAccessible(true);
        LineData line = (LineData) data.invoke(chart.findViewById(R.id.chart));
        return line == null ? new ArrayList<>() : line.getDataSets().get(0).getEntries();
    }

    private static String checkAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null when the latest alert is the date picker itself or is already closed, so null means
        // no validation alert is up; otherwise title and message joined by a colon.
        return alert instanceof DatePickerDialog || !alert.isShowing() ? null
                : shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage();
    }

    @Test
    public void consumptionChartShowsDailyBarsThenThePickedPeriodByHourAndMonth() {
        GraphicView chart = chart(main(), "Холодная вода", R.id.mainGraph, GraphicView.class);
        LocalDate today = LocalDate.now(), from = today.minusMonths(1);
        assertEquals("Расход холодной воды", ((Toolbar) chart.findViewById(R.id.toolbar)).getTitle());
        assertEquals("19012345, Холодная вода", text(chart.findViewById(R.id.tvCounterSn)));
        // The default period runs from one month back to today inclusive, one bar a day. For March
        // 15 it runs from February 15, 28 days between, so 29 bars.
        assertEquals(ChronoUnit.DAYS.between(from, today) + 1, bars(chart).get(0).getEntryCount());
        assertEquals(from.format(DAY), label(chart, 0));
        float sum = 0;
        for (Entry e : bars(chart).get(0).getEntries()) sum += e.getY();
        String total = text(chart.findViewById(R.id.rightBottomValue));
        assertTrue(total.endsWith(" м³"));
        // The bottom total is the bar sum in cubic metres, to within 0.01.
        assertEquals(sum, Float.parseFloat(total.split(" ")[0]), 0.01);

        // Three days from today minus 3 to today minus 1 give 3 × 24 = 72 hourly bars. Bar 0 is
        // the start at 00:00 and bar 71 is the end at 23:00.
        LocalDate start = today.minusDays(3), end = today.minusDays(1);
        pick(chart, R.id.tvStartDate, start);
        pick(chart, R.id.tvEndDate, end);
        assertEquals(start.format(SHOWN), text(chart.findViewById(R.id.tvStartDate)));
        fetch(chart, 0);
        assertEquals(72, bars(chart).get(0).getEntryCount());
        assertEquals(start.format(DAY) + " 00:00", label(chart, 0));
        assertEquals(end.format(DAY) + " 23:00", label(chart, 71));

        fetch(chart, 2);
        // Monthly grouping gives one bar when both days fall in the same month, otherwise two, and
        // the first is labelled with the start month.
        assertEquals(start.getMonth() == end.getMonth() ? 1 : 2, bars(chart).get(0).getEntryCount());
        assertEquals(start.format(DateTimeFormatter.ofPattern("MM.yyyy")), label(chart, 0));
    }

    @Test
    public void temperatureIsALineLeaksATableAndElectricityHasTariffBars() throws Exception {
        MainMeterActivity main = main();
        GraphicView temperature = chart(main, "Температура", R.id.graph, GraphicView.class);
        // Temperature has no bar data, only one line point per day of the default month.
        assertNull(((CombinedChart) temperature.findViewById(R.id.chart)).getBarData());
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now().minusMonths(1), LocalDate.now()) + 1, line(temperature).size());
        assertEquals("Минимум", text(temperature.findViewById(R.id.leftBottomField)));
        assertTrue(text(temperature.findViewById(R.id.rightBottomValue)).endsWith(" °C"));

        GraphicView leak = chart(main, "Протечка", R.id.mainEvents, GraphicView.class);
        assertEquals("Нет данных за выбранный период", text(leak.findViewById(R.id.noEventsTv)));
        // The default month has no leak events, so the start is moved two months back to take in
        // the event from 45 days ago.
        pick(leak, R.id.tvStartDate, LocalDate.now().minusMonths(2));
        fetch(leak, -1);
        RecyclerView rows = leak.findViewById(R.id.sensorRecycler);
        // The table shows one normal row and one leak row, the latter dated 45 days back at 03:10.
        await(() -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("В норме", text(rows.getChildAt(0).findViewById(R.id.stateTv)));
        assertEquals("Протечка", text(rows.getChildAt(1).findViewById(R.id.stateTv)));
        assertEquals(LocalDate.now().minusDays(45).format(SHOWN) + " 03:10", text(rows.getChildAt(1).findViewById(R.id.dateTv)));

        GraphicView power = chart(main, "Электро", R.id.mainGraph, GraphicView.class);
        // The default electricity view has a sum set and one set per tariff. T2's fifth bar lies
        // in [4, 5), inside its day's slot.
        assertEquals(List.of("∑", "T1", "T2"), labels(bars(power)));
        BarDataSet t2 = bars(power).get(2);
        assertTrue(t2.getEntries().get(4).getX() >= 4 && t2.getEntries().get(4).getX() < 5);
        fetch(power, 0);
        // After an hourly fetch the sum set is gone and only the tariff sets remain.
        assertEquals(List.of("T1", "T2"), labels(bars(power)));
    }

    @Test
    public void periodChecksTakeTodayFromTheOpeningAndRejectAnEndBeforeTheStart() {
        // as if the app had been started yesterday
        GraphicView.nowDate = LocalDateTime.now().minusDays(1).toString().replace('T', ' ').substring(0, 19);
        // nowDate is LocalDateTime text with the T replaced and cut to 19 characters, that is
        // yyyy-MM-dd HH:mm:ss with no fraction.
        GraphicView chart = chart(main(), "Холодная вода", R.id.mainGraph, GraphicView.class);
        View fetch = chart.findViewById(R.id.btnFetchGraphic);
        LocalDate today = LocalDate.now();

        // Today as the end date is accepted: no alert, and fetch stays enabled.
        pick(chart, R.id.tvEndDate, today);
        assertNull(checkAlert());
        assertEquals(today.format(SHOWN), text(chart.findViewById(R.id.tvEndDate)));
        assertTrue(fetch.isEnabled());

        // Two months back is before the one-month-back default start. The alert is raised, fetch
        // is disabled, and the end field keeps today.
        pick(chart, R.id.tvEndDate, today.minusMonths(2));
        assertEquals("Проверьте дату: Дата окончания не может быть раньше даты начала", checkAlert());
        assertFalse(fetch.isEnabled());
        assertEquals(today.format(SHOWN), text(chart.findViewById(R.id.tvEndDate)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // A valid end two days back turns fetch on again.
        pick(chart, R.id.tvEndDate, today.minusDays(2));
        assertTrue(fetch.isEnabled());
    }

    @Test
    public void anExpiredSessionIsRenewedBeforeTheChartLoads() {
        MainMeterActivity main = main();
        // The server is reset after sign-in, yet the chart must still load a full default month,
        // which is always more than 27 bars.
        server.reset();
        GraphicView chart = chart(main, "Газ", R.id.mainGraph, GraphicView.class);
        assertEquals("Расход газа", ((Toolbar) chart.findViewById(R.id.toolbar)).getTitle());
        assertTrue(bars(chart).get(0).getEntryCount() > 27);
    }

    @Test
    public void absoluteChartIsALineOfReadingsForThePeriodAndGrouping() throws Exception {
        // as if the app had been started yesterday
        GraphicAbsolute.nowDate = LocalDateTime.now().minusDays(1).toString().replace('T', ' ').substring(0, 19);
        GraphicAbsolute chart = chart(main(), "Холодная вода", R.id.absGraph, GraphicAbsolute.class);
        LocalDate today = LocalDate.now();
        assertEquals("Расход холодной воды", ((Toolbar) chart.findViewById(R.id.toolbar)).getTitle());
        List<Entry> days = line(chart);
        assertEquals(ChronoUnit.DAYS.between(today.minusMonths(1), today) + 1, days.size());
        // Absolute readings never fall from one day to the next, and the first is above 120.
        for (int i = 1; i < days.size(); i++) assertTrue(days.get(i).getY() >= days.get(i - 1).getY());
        assertTrue(days.get(0).getY() > 120);
        assertEquals(today.format(DAY) + " 00:00", days.get(days.size() - 1).getData());

        pick(chart, R.id.tvEndDate, today.minusMonths(2));
        assertEquals("Проверьте дату: Дата окончания не может быть раньше даты начала", checkAlert());
        assertFalse(chart.findViewById(R.id.btnFetchGraphic).isEnabled());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // A single day with spinner choice 0 gives 24 hourly points, the last labelled 23:00.
        pick(chart, R.id.tvStartDate, today.minusDays(1));
        pick(chart, R.id.tvEndDate, today.minusDays(1));
        ((Spinner) chart.findViewById(R.id.tvGroupBy)).setSelection(0);
        await(() -> true);
        // No grouping dialog is expected here, since the spinner already set the grouping.
        fetch(chart, -1);
        List<Entry> hours = line(chart);
        assertEquals(24, hours.size());
        assertEquals(today.minusDays(1).format(DAY) + " 23:00", hours.get(23).getData());
    }
}
