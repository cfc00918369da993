package com.belvitix.monitoring.MainMeters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvitix.monitoring.Activities.SplashScreen;
import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppTest {
    private MainMeterActivity start(String email, String password) {
        storeLogin(email, password);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(main, SplashScreen.class);
        MainMeterActivity a = open(main, MainMeterActivity.class);
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static ListView popupList() throws Exception {
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        for (View root : new ArrayList<>((List<View>) f.get(g))) {
            ListView l = find(root, ListView.class);
            if (l != null) return l;
        }
        return null;
    }

    private static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    private static void dump(MainMeterActivity a, String tag) {
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        System.out.println("EXPLORE " + tag + " objid=" + CurrentUser.getObject_id() + " bal=" + CurrentUser.getBalanceLK()
                + " items=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " recyclerVis=" + list.getVisibility()
                + " blockedVis=" + a.findViewById(R.id.blockedLl).getVisibility() + " balance=" + text(a.findViewById(R.id.balance))
                + " date=" + text(a.findViewById(R.id.mainBottomDate)) + "/" + text(a.findViewById(R.id.mainBottomDate2Stroke)));
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            View n = c.findViewById(R.id.name);
            View v = c.findViewById(R.id.value);
            System.out.println("EXPLORE   row " + i + " " + (n != null ? text(n) : c.getClass().getSimpleName()) + " | " + (v != null ? text(v) : ""));
        }
    }

    @Test
    public void explore() throws Exception {
        MainMeterActivity a = start(DEMO_EMAIL, DEMO_PASSWORD);
        for (int i = 0; i < 20; i++) await(() -> true);
        dump(a, "start");
        Spinner sp = a.findViewById(R.id.spinner);
        sp.performClick();
        await(() -> true);
        ListView pl = popupList();
        System.out.println("EXPLORE popup " + pl + " n=" + (pl == null ? 0 : pl.getChildCount()) + " objid=" + CurrentUser.getObject_id());
        pl.performItemClick(pl.getChildAt(1), 1, 1);
        await(() -> a.findViewById(R.id.blockedLl).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 20; i++) await(() -> true);
        dump(a, "picked102");
        a.findViewById(R.id.payBtnBalance).performClick();
        System.out.println("EXPLORE pay started " + shadowOf(a).getNextStartedActivity());
        sp.performClick();
        await(() -> true);
        pl = popupList();
        pl.performItemClick(pl.getChildAt(0), 0, 0);
        for (int i = 0; i < 40; i++) await(() -> true);
        dump(a, "picked101");
        // date picker
        a.findViewById(R.id.firstIcon).performClick();
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -10);
        dp.updateDate(c.get(1), c.get(2), c.get(5));
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
        tp.updateTime(8, 30);
        tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 40; i++) await(() -> true);
        dump(a, "date");
        // banner close
        RecyclerView list = a.findViewById(R.id.meterRecycler);
        View banner = list.getChildAt(0);
        System.out.println("EXPLORE banner " + banner.findViewById(R.id.closeBannerBtn_rv));
        banner.findViewById(R.id.webView_rv).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        System.out.println("EXPLORE banner click started " + shadowOf(a).getNextStartedActivity());
        banner.findViewById(R.id.closeBannerBtn_rv).performClick();
        for (int i = 0; i < 10; i++) await(() -> true);
        SwipeRefreshLayout srl = a.findViewById(R.id.swipeRefreshLayout);
        a.onRefresh();
        for (int i = 0; i < 60; i++) await(() -> true);
        dump(a, "refreshed");
    }
}
