package com.belvitix.monitoring.Tariffs;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.AppTest;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.Models.BillingModel.Getters.Billing;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class TariffsExploreTest extends AppTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println("EXPLORE " + ind + v.getClass().getSimpleName() + " '" + ((TextView) v).getText() + "'");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() {
        storeLogin("neighbor@vendor.example", "sosed1234");
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(com.belvitix.monitoring.MainActivity.class).setup().get();
        open(main, com.belvitix.monitoring.Activities.SplashScreen.class);
        MainMeterActivity a = open(main, MainMeterActivity.class);
        await(() -> CurrentUser.getObject_id() != 0 && Billing.getTariffs() != null && Billing.getTransactions() != null);
        for (int i = 0; i < 30; i++) await(() -> true);
        System.out.println("EXPLORE obj=" + CurrentUser.getObject_id() + " bal=" + CurrentUser.getBalanceLK() + " drawerPayment=" + MainMeterActivity.drawerPayment.getTitle() + " vis=" + MainMeterActivity.drawerPayment.isVisible());
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.drawerPayment, 0);
        Payment p = open(a, Payment.class);
        for (int i = 0; i < 30; i++) await(() -> true);
        ViewPager pager = p.findViewById(R.id.container);
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 10; i++) await(() -> true);
            System.out.println("EXPLORE page " + page);
            dump(pager, "");
        }
    }
}
