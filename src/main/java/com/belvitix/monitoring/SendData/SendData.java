/*
 * Hosts two tabs, Tab1 and Tab2, in a ViewPager under a toolbar, with a TabLayout kept in step
 * with the pager in both directions. Up navigation reads the static Tab2.notCount. When it is
 * zero, a dialog is shown and the screen closes only after its button is pressed; otherwise the
 * screen closes at once. The tab text size is forced through reflection on TabLayout's private
 * field.
 */
package com.belvitix.monitoring.SendData;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.monitoring.R;

import java.lang.reflect.Field;

public class SendData extends AppCompatActivity {

    public static final String TAG = "happy";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_data);

        setToolbar();
        setViewPager();
    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.send_data);
        setSupportActionBar(toolbar);


        // Shows the Up arrow, whose presses reach onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    private void setViewPager() {
        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        tabLayout = (TabLayout) findViewById(R.id.tabsBlock);

        // ViewPager raises any limit below 1 to 1, so the neighbouring tab is still created and
        // kept alongside the visible one.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // The pager updates the selected tab on swipes, and the tab listener moves the pager on
        // taps; together they keep both views in sync.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        updateTabLayoutFontSize(tabLayout, 40);
    }

    /**
     * Writes TabLayout's private tabTextSize field directly. If the field does not exist in the
     * library version in use, or cannot be set, the exception is only logged and the default size
     * stays.
     */
    public static void updateTabLayoutFontSize(TabLayout tabLayout, int tabTextSize) {
        try {
            final Field tabTextSizeField = TabLayout.class.getDeclaredField("tabTextSize");
            tabTextSizeField.setAccessible(true);
            tabTextSizeField.set(tabLayout, tabTextSize);
        } catch (Exception e) {
            Log.d("TAG1", "Failed to update tablayout font using reflection");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Always returns true, so Up is treated as handled here whichever branch runs.
        if (Tab2.notCount == 0) {
            noNoticesAlert();
        } else {
            onBackPressed();
        }

        return true;
    }

    void noNoticesAlert() {
        String title = getString(R.string.no_notices_text);

        if (Tab2.notCount == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.attention)
                    .setMessage(title)
                    .setCancelable(false)
                    .setNegativeButton(R.string.OK_button_text,
                            (dialog, id) -> {
                                // onBackPressed runs only from this button, because the dialog
                                // cannot be dismissed any other way.
                                dialog.cancel();
                                onBackPressed();
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * getCount reports two pages, so the pager asks only for positions 0 and 1; any other
         * position would return null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Tab1();
                case 1:
                    return new Tab2();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
