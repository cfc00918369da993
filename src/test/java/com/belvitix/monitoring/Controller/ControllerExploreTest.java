package com.belvitix.monitoring.Controller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ControllerExploreTest extends AppTest {

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println("EXPLORE " + indent + v.getClass().getSimpleName() + " " + idName(v) + " = " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static String idName(View v) {
        try { return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "?"; }
    }

    @Test
    public void explore() {
        storeLogin(DEMO_EMAIL, DEMO_PASSWORD);
        Activity start = org.robolectric.Robolectric.buildActivity(com.belvitix.monitoring.MainActivity.class).setup().get();
        open(start, com.belvitix.monitoring.Activities.SplashScreen.class);
        MainMeterActivity main = open(start, MainMeterActivity.class);
        await(() -> MainMeterActivity.controllers != null && !MainMeterActivity.controllers.isEmpty());
        main.findViewById(R.id.bottomMenu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.item2).performClick();
        Controllers list = open(main, Controllers.class);
        RecyclerView rv = list.findViewById(R.id.controllerRecycler);
        System.out.println("EXPLORE count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        dump(rv, "");
        rv.getChildAt(1).findViewById(R.id.rootLl).performClick();
        Intent in = shadowOf(list).getNextStartedActivity();
        System.out.println("EXPLORE extras " + in.getExtras());
        ControllerSettings cs = org.robolectric.Robolectric.buildActivity(ControllerSettings.class, in).setup().get();
        ViewPager vp = cs.findViewById(R.id.container);
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            vp.setCurrentItem(i);
            await(() -> true);
            for (int k = 0; k < 20; k++) await(() -> true);
            for (Fragment f : cs.getSupportFragmentManager().getFragments()) {
                System.out.println("EXPLORE ---- page " + i + " frag " + f.getClass().getSimpleName());
            }
        }
        for (Fragment f : cs.getSupportFragmentManager().getFragments()) {
            System.out.println("EXPLORE ==== frag " + f.getClass().getSimpleName());
            if (f.getView() != null) dump(f.getView(), "");
        }
    }
}
