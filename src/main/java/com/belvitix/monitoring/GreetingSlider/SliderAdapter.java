/*
 * Serves the three greeting pages to a ViewPager from three parallel arrays indexed by position.
 * Each page inflates greeting_item and fills in its heading, description and image. The strings
 * are read through MainActivity.getContext() while the adapter is being constructed, so that
 * context must be available before any SliderAdapter is created.
 */
package com.belvitix.monitoring.GreetingSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvitix.monitoring.MainActivity;
import com.belvitix.monitoring.R;

public class SliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    public int[] slide_images = {
            R.drawable.pctr_widget,
            R.drawable.pctr_graphic,
            R.drawable.pctr_events
    };

    /**
     * Its length sets getCount, so slide_images and slide_descs need at least as many entries.
     */
    public String[] slide_heading = {
            MainActivity.getContext().getString(R.string.widgets),
            MainActivity.getContext().getString(R.string.slider_graphics),
            MainActivity.getContext().getString(R.string.sensor_activates)
    };

    public String[] slide_descs = {
            MainActivity.getContext().getString(R.string.widget_on_desktop),
            MainActivity.getContext().getString(R.string.analize_actually),
            MainActivity.getContext().getString(R.string.time_information)
    };

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return slide_heading.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison matches
        // a page to its view. The cast requires greeting_item's root to be a LinearLayout.
        return view == (LinearLayout) object;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated unattached, so the page must be added to the container explicitly below.
        View view = layoutInflater.inflate(R.layout.greeting_item, container, false);

        TextView headingTv = view.findViewById(R.id.heading);
        TextView descTv = view.findViewById(R.id.textSlider);
        ImageView imageIv = view.findViewById(R.id.sliderImages);

        headingTv.setText(slide_heading[position]);
        descTv.setText(slide_descs[position]);
        imageIv.setImageResource(slide_images[position]);

        // The pager only displays pages that the adapter adds to the container itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view when the pager drops that page, using the view returned by
        // instantiateItem.
        container.removeView((LinearLayout) object);
    }
}
