package com.belvitix.monitoring.Tariffs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.monitoring.Api.ApiRequests;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Tariffs.Tabs.Tab1Payment;
import com.belvitix.monitoring.Tariffs.Tabs.Tab2Tariffs;
import com.belvitix.monitoring.Tariffs.Tabs.Tab3Services;
import com.belvitix.monitoring.Tariffs.Tabs.Tab4Transactions;

/**
 * Tariffs and payment of the chosen object, shown as four tabs in a ViewPager (id container).
 * The tabs read the static Billing lists; opening the screen reloads them for the current object.
 */
public class Payment extends AppCompatActivity {

    public static final String TAG = "happy";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        setToolbar();
        setViewPager();

        // Tariffs, then services, then transactions go into Billing; the tabs read them on start.
        new ApiRequests().getObjectTariff(CurrentUser.getSid(), CurrentUser.getObject_id());
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.tariffs_and_payment);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setViewPager() {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabsBlock);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // These two listeners keep the tabs and the pages in sync in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The tabs jump to page 3 to connect a tariff and to page 1 to choose options, so the tariffs
     * tab is the last page and the services tab the second.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Tab1Payment();
                case 1:
                    return new Tab3Services();
                case 2:
                    return new Tab4Transactions();
                case 3:
                    return new Tab2Tariffs();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
