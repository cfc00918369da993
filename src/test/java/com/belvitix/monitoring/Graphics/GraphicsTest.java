package com.belvitix.monitoring.Graphics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class GraphicsTest extends AppTest {

    private static MainMeterActivity main() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(start, SplashScreen.class);
        return open(start, MainMeterActivity.class);
    }

    private static void openSheet(MainMeterActivity main, String meterName) {
        RecyclerView list = main.findViewById(R.id.meterRecycler);
        View[] row = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.name);
                if (name != null && text(name).startsWith(meterName)) {
                    row[0] = list.getChildAt(i).findViewById(R.id.rootLl);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
    }

    @Test
    public void explore() {
        MainMeterActivity main = main();
        openSheet(main, "Холодная вода");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mainGraph).performClick();
        GraphicView chart = open(main, GraphicView.class);
        CombinedChart c = chart.findViewById(R.id.chart);
        await(() -> c.getBarData() != null);
        for (BarDataSet s : c.getBarData().getDataSets()) {
            System.out.println("EXPLORE set " + s.getLabel() + " n=" + s.getEntryCount());
            for (BarEntry e : s.getEntries()) System.out.print(e.getX() + ":" + e.getY() + " ");
            System.out.println();
        }
        for (int id : new int[]{R.id.tvCounterName, R.id.tvCounterSn, R.id.tvStartDate, R.id.tvEndDate, R.id.leftBottomValue, R.id.centerBottomValue, R.id.rightBottomValue, R.id.noEventsTv})
            System.out.println("EXPLORE " + chart.getResources().getResourceEntryName(id) + "=" + text(chart.findViewById(id)) + " vis=" + chart.findViewById(id).getVisibility());
        System.out.println("EXPLORE title=" + ((androidx.appcompat.widget.Toolbar) chart.findViewById(R.id.toolbar)).getTitle());
        chart.findViewById(R.id.btnFetchGraphic).performClick();
        android.app.AlertDialog d = awaitDialog();
        System.out.println("EXPLORE dialog items=" + d.getListView().getCount());
        shadowOf(d).clickOnItem(0);
        await(() -> c.getBarData().getDataSets().get(0).getEntryCount() > 40);
        System.out.println("EXPLORE hours n=" + c.getBarData().getDataSets().get(0).getEntryCount() + " label0=" + c.getXAxis().getValueFormatter().getFormattedValue(0f, c.getXAxis()));
    }

    @Test
    public void explore2() {
        MainMeterActivity main = main();
        openSheet(main, "Температура");
        ShadowDialog.getLatestDialog().findViewById(R.id.graph).performClick();
        GraphicView t = open(main, GraphicView.class);
        CombinedChart c = t.findViewById(R.id.chart);
        await(() -> c.getBarData() != null || ((TextView) t.findViewById(R.id.tvCounterSn)).getText().length() > 0);
        for (int i = 0; i < 10; i++) await(() -> true);
        System.out.println("EXPLORE temp bar=" + c.getBarData() + " left=" + text(t.findViewById(R.id.leftBottomValue)) + " right=" + text(t.findViewById(R.id.rightBottomValue)) + " chartVis=" + c.getVisibility());
        openSheet(main, "Протечка");
        ShadowDialog.getLatestDialog().findViewById(R.id.mainEvents).performClick();
        GraphicView l = open(main, GraphicView.class);
        RecyclerView r = l.findViewById(R.id.sensorRecycler);
        await(() -> r.getAdapter() != null);
        for (int i = 0; i < 10; i++) await(() -> true);
        System.out.println("EXPLORE leak rows=" + r.getAdapter().getItemCount() + " children=" + r.getChildCount() + " noEv=" + text(l.findViewById(R.id.noEventsTv)) + " vis=" + l.findViewById(R.id.noEventsTv).getVisibility());
        for (int i = 0; i < r.getChildCount(); i++) System.out.println("EXPLORE leak row " + text(r.getChildAt(i).findViewById(R.id.stateTv)) + " | " + text(r.getChildAt(i).findViewById(R.id.dateTv)));
        openSheet(main, "Электро");
        ShadowDialog.getLatestDialog().findViewById(R.id.absGraph).performClick();
        GraphicAbsolute a = open(main, GraphicAbsolute.class);
        CombinedChart ac = a.findViewById(R.id.chart);
        await(() -> ((TextView) a.findViewById(R.id.tvCounterSn)).getText().length() > 0);
        System.out.println("EXPLORE abs title=" + ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getTitle() + " bar=" + ac.getBarData());
        main.findViewById(R.id.journalIcon).performClick();
        com.belvitix.monitoring.Journal.Journal j = open(main, com.belvitix.monitoring.Journal.Journal.class);
        RecyclerView jr = j.findViewById(R.id.journalRecycler);
        await(() -> jr.getAdapter() != null);
        System.out.println("EXPLORE journal n=" + jr.getAdapter().getItemCount() + " pag=" + text(j.findViewById(R.id.paginationTv)) + " next=" + j.findViewById(R.id.nextBtn).getVisibility() + " server=" + server.journal(101).size());
        for (int i = 0; i < jr.getChildCount(); i++) System.out.println("EXPLORE jrow " + text(jr.getChildAt(i).findViewById(R.id.type)).replace("\n", "/") + " | " + text(jr.getChildAt(i).findViewById(R.id.text)) + " | " + text(jr.getChildAt(i).findViewById(R.id.source)) + " | " + text(jr.getChildAt(i).findViewById(R.id.date)) + " " + text(jr.getChildAt(i).findViewById(R.id.time)));
        main.findViewById(R.id.bottomMenuIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item3).performClick();
        com.belvitix.monitoring.Objects.ObjectsList ol = open(main, com.belvitix.monitoring.Objects.ObjectsList.class);
        RecyclerView or = ol.findViewById(R.id.objectsRecycler);
        for (int i = 0; i < 5; i++) await(() -> true);
        System.out.println("EXPLORE objects n=" + or.getAdapter().getItemCount() + " children=" + or.getChildCount());
        for (int i = 0; i < or.getChildCount(); i++) System.out.println("EXPLORE orow " + text(or.getChildAt(i).findViewById(R.id.objectAdres)) + " | " + text(or.getChildAt(i).findViewById(R.id.objectType)) + " | " + text(or.getChildAt(i).findViewById(R.id.personal_account)) + " | " + text(or.getChildAt(i).findViewById(R.id.object_create_date)));
        ol.findViewById(R.id.fab).performClick();
        com.belvitix.monitoring.Objects.CreateObject co = open(ol, com.belvitix.monitoring.Objects.CreateObject.class);
        System.out.println("EXPLORE create finishing=" + co.isFinishing());
    }
}
