/*
 * Hosts the controller settings as swipeable tabs: a ViewPager fed by SectionsPagerAdapter and
 * kept in step with a TabLayout. The intent supplies the toolbar title ("name") and whether the
 * controller is NB-IoT ("nbIot"). That flag, together with CurrentUser.isNbiot(), decides whether
 * a seventh NB-IoT tab exists. Each tab fragment is created by position in getItem, and the tab
 * text size is forced through reflection once the tabs are set up.
 */
package com.belvitix.monitoring.Controller;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvitix.monitoring.Controller.tabs.Tab1_info;
import com.belvitix.monitoring.Controller.tabs.Tab2_settings;
import com.belvitix.monitoring.Controller.tabs.Tab3_update;
import com.belvitix.monitoring.Controller.tabs.Tab4_clear;
import com.belvitix.monitoring.Controller.tabs.Tab5_move;
import com.belvitix.monitoring.Controller.tabs.Tab6_battery;
import com.belvitix.monitoring.Controller.tabs.Tab7_nbiot;
import com.belvitix.monitoring.Models.UserModel.CurrentUser;
import com.belvitix.monitoring.R;

import java.lang.reflect.Field;
import java.util.Objects;

public class ControllerSettings extends AppCompatActivity {

    public static final String TAG = "happy";

    private Toolbar toolbar;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    /**
     * Copy of the nbIot extra, read only to decide whether to hide the NB-IoT tab view.
     */
    private boolean nbiot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_settings);

        setToolbar();
        setViewPager();
    }

    private void setToolbar(){
        String name = getString(R.string.controller);
        try{
            // The default title is replaced by whatever the name extra holds.
            name = getIntent().getStringExtra("name");
        }catch (Exception e){
            e.printStackTrace();
        }

        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setViewPager(){
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The outer class can set this private field of its nested adapter directly. It must be
        // set before setAdapter, because the pager asks getCount for the page count when the
        // adapter is attached.
        mSectionsPagerAdapter.showNbiot = getIntent().getBooleanExtra("nbIot", false);
        mViewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabsBlock);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The two listeners keep pager and tabs in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // скрываем таб NB-IoT, если контроллер не NB-IoT
        try{
            nbiot = getIntent().getBooleanExtra("nbIot", false);
            if(!nbiot){
                // Index 6 is the NB-IoT tab (getItem position 6). The tab count comes from
                // CurrentUser.isNbiot() and this extra in getCount. When only six tabs
                // exist, getTabAt(6) is null and requireNonNull throws, which the catch below
                // absorbs. With this extra false, getCount already leaves the page out.
                Objects.requireNonNull(tabLayout.getTabAt(6)).view.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        updateTabLayoutFontSize(tabLayout, 40);
    }

    // Устанавливаем размер текста вкладок через отражение.
    public static void updateTabLayoutFontSize(TabLayout tabLayout, int size) {
        try {
            // Reflection reaches TabLayout's private tabTextSize field. If the field is absent or
            // cannot be set, the exception is only logged and the tabs keep their normal size.
            Field tabTextSize = TabLayout.class.getDeclaredField("tabTextSize");
            tabTextSize.setAccessible(true);
            tabTextSize.set(tabLayout, size);
        } catch (Exception e) {
            Log.d("TAG1", "Failed to update tablayout font using reflection");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        /**
         * Defaults to true, so an adapter whose field is never touched shows the NB-IoT tab
         * whenever CurrentUser.isNbiot() holds.
         */
        private boolean showNbiot = true;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new Tab1_info();
                case 1:
                    return new Tab2_settings();
                case 2:
                    return new Tab3_update();
                case 3:
                    return new Tab4_clear();
                case 4:
                    return new Tab5_move();
                case 5:
                    return new Tab6_battery();
                case 6:
                    return new Tab7_nbiot();

            }
            // Reached only for positions outside 0–6. getCount keeps the pager within 0–5 or 0–6,
            // so normal paging does not get here.
            return null;
        }

        @Override
        public int getCount() {
            // There are seven pages only when both the user-level NB-IoT flag and this adapter's
            // showNbiot are true. For example, an NB-IoT user opening a controller with nbIot
            // false gets six pages, indices 0–5.
            if(CurrentUser.isNbiot() && showNbiot) {
                return 7;
            }
            else{
                return 6;
            }
        }
    }
}
