/*
 * Runs a three-page greeting slider, with a dot indicator and previous, next, finish and skip
 * buttons. Page changes come through viewListener, which redraws the dots, updates currentPage and
 * pages, and sets button visibility and labels. onClick relies on those fields to move the pager.
 * Skip, or finish on the last page, writes the NOT_SHOW_SLIDER flag to the AppPrefs preferences
 * and opens MainMeterActivity.
 */
package com.belvitix.monitoring.GreetingSlider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.belvitix.monitoring.MainMeters.MainMeterActivity;
import com.belvitix.monitoring.R;
import com.belvitix.monitoring.Utils.Constants;
import com.belvitix.monitoring.Utils.Settings;

public class GreetingSlider extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "happy";
    /**
     * pages and currentPage are only updated in onPageSelected, so both stay 0 until the first
     * page change.
     */
    private int pages;
    private int currentPage;
    private TextView[] dots;
    public static SharedPreferences sPrefs;
    private SharedPreferences.Editor ed;
    private int hour;
    private boolean isFinish;
    /**
     * page records a position next to the last page from the next and previous clicks.
     */
    private int page;

    private SliderAdapter sliderAdapter;
    private ViewPager sliderViewPager;
    private LinearLayout dotsLl;

    private ImageView nextBtn;
    private ImageView prevBtn;

    private Button skip;
    private Button finish;

    private LinearLayout rootLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting_slider);

        sliderViewPager = findViewById(R.id.sliderViewPager);
        dotsLl = findViewById(R.id.dotsLl);
        prevBtn = findViewById(R.id.prevBtn);
        finish = findViewById(R.id.finish);
        nextBtn = findViewById(R.id.nextBtn);
        rootLl = findViewById(R.id.rootLl);
        skip = findViewById(R.id.skip);

        finish.setText(getString(R.string.next_button_text));
        skip.setText(R.string.skip_button_text);
        prevBtn.setVisibility(View.INVISIBLE);
        // The current hour selects the color of the unselected dots through
        // Settings.setColorOfHour.
        hour = Integer.parseInt(Settings.nowhour());
        sliderAdapter = new SliderAdapter(this);
        sliderViewPager.setAdapter(sliderAdapter);
        // ViewPager does not report the initial page to the listener, so the dots for page 0 are
        // drawn here.
        addDotsIndicator(0);
        sliderViewPager.addOnPageChangeListener(viewListener);

        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        finish.setOnClickListener(this);
        skip.setOnClickListener(this);

        sPrefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // ed must exist before setShowSliderInNextTime runs, which the click handlers can only
        // reach after onCreate.
        ed = sPrefs.edit();
        changeStatusBarColor();
    }

    // White status bar drawn by the window itself
    private void changeStatusBarColor() {
        Window window = this.getWindow();
        // The status bar color only takes effect when the window draws the system bar backgrounds
        // and the translucent flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));
    }

    /**
     * Rebuilds all dots on every call. The count is fixed at 3 to match the three slides, so
     * position must be 0 to 2 or the array index throws.
     */
    public void addDotsIndicator(int position) {
        dots = new TextView[3];
        dotsLl.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(getResources().getColor(Settings.setColorOfHour(hour)));
            dotsLl.addView(dots[i]);
        }

        if (dots.length > 0) {
            // The dot at the selected position is grayed, marking the current page.
            dots[position].setTextColor(getResources().getColor(R.color.gray));
        }
    }

    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageSelected(int position) {
            addDotsIndicator(position);
            currentPage = position;
            // pages equals the dot count, 3, which sets the last index to 2 for the checks in
            // onClick.
            pages = dots.length;
            if (position == 0) {
                nextBtn.setVisibility(View.VISIBLE);
                prevBtn.setVisibility(View.INVISIBLE);
                finish.setText(getString(R.string.next_button_text));

            } else if (position == dots.length - 1) {
                finish.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.INVISIBLE);
                prevBtn.setVisibility(View.VISIBLE);
                finish.setText(R.string.start_work_button_text);

            } else {
                finish.setText(getString(R.string.next_button_text));
                nextBtn.setVisibility(View.VISIBLE);
                prevBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public void setShowSliderInNextTime() {
        // Stores true under NOT_SHOW_SLIDER. apply writes it asynchronously.
        ed.putBoolean(Constants.NOT_SHOW_SLIDER, true);
        ed.apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                setShowSliderInNextTime();
                startActivity(new Intent(GreetingSlider.this, MainMeterActivity.class));
                finish();
                break;

            case R.id.nextBtn:
                // ViewPager clamps an out-of-range index, so next on the last page stays on page
                // 2.
                sliderViewPager.setCurrentItem(currentPage + 1);
                if (currentPage == pages - 1) {
                    page = currentPage + 1;
                }
                break;

            case R.id.prevBtn:
                // On page 0 the target index of -1 is clamped to 0.
                sliderViewPager.setCurrentItem(currentPage - 1);
                // Stepping back clears the mark.
                if (page == pages) {
                    page = currentPage - 1;
                }
                break;

            case R.id.finish:
                // Leaves on a tap on the last page, whether it was reached by a button or a swipe.
                if (currentPage == pages - 1) {
                    setShowSliderInNextTime();
                    startActivity(new Intent(GreetingSlider.this, MainMeterActivity.class));
                    finish();
                }
                // On the earlier pages the finish button is labeled next and moves forward by this
                // step.
                sliderViewPager.setCurrentItem(currentPage + 1);
                break;
        }
    }
}
