/*
 * Shows a chart marker popup for the highlighted entry and keeps it inside the screen
 * horizontally. The chart calls refreshContent before draw. refreshContent fills the text strings,
 * choosing them by the absolute flag and meterType. draw then estimates the popup width from those
 * strings and clamps the x position. The first constructor never looks up tvContent_2 or
 * not_abs_ll and leaves absolute false, so only the non-absolute branch runs for it. Calls on
 * tvContent_2 are wrapped in try blocks so that a null view is tolerated.
 */
package com.belvitix.monitoring.Graphics.GraphicHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.belvitix.monitoring.R;

import java.util.ArrayList;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
@SuppressWarnings("unused")
public class Marker extends MarkerView {
    public static final String TAG = "happy";
    private Context context;
    private MPPointF mOffset;
    private String viewContent;
    private String viewContent_2 = "";
    private String viewContent_top = "";
    private String viewContent_bottom = "";
    /**
     * Field initializers run after the superclass constructor has inflated layoutResource, so
     * these lookups find the inflated views.
     */
    private TextView tvContent = findViewById(R.id.tvContent);
    private TextView tvContent_top = findViewById(R.id.tvContent_top);
    private TextView tvContent_bottom = findViewById(R.id.tvContent_bottom);
    private TextView tvContent_2;
    private LinearLayout absoluteLl;
    private LinearLayout not_abs_ll;
    private String measure = "";
    private ArrayList days;
    /**
     * Picks the text format in refreshContent: 5, 14 and 1000 show the entry's data and value, -1
     * shows the day label and value, and any other value shows the day label only.
     */
    private int meterType;
    private boolean absolute = false;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public Marker(Context context, int layoutResource, ArrayList days, String measure, int meterType) {
        super(context, layoutResource);
        absoluteLl = findViewById(R.id.absoluteLl);

        this.days = days;
        this.context = context;
        this.measure = measure;
        this.meterType = meterType;
    }

    public Marker(Context context, int layoutResource, ArrayList days, int meterType, String measure, boolean absolute) {
        super(context, layoutResource);
        tvContent_2 = findViewById(R.id.tvContent_2);
        absoluteLl = findViewById(R.id.absoluteLl);
        not_abs_ll = findViewById(R.id.not_abs_ll);
        this.days = days;
        this.meterType = meterType;
        this.context = context;
        this.measure = measure;
        this.absolute = absolute;
    }

    /**
     * Returns a negative shift in pixels depending on how close f is to the right screen edge. For
     * example, with a 1080 px screen, f = 300 leaves 780 px, so the shift is minus half the width.
     * f = 1050 leaves 30 px, so the shift is minus the full width. Any f below 50 gives 0.
     */
    public int getXOffset(float f) {
        int i = 0;
        if (f < 50)
            return 0;
        // Take offset to translate right of graph
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm1 = (WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE);

        wm1.getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;

        float offsetLeft = screenWidth - f;
        if (offsetLeft < 50) // correction on right border
            i = this.getWidth();
        else if (offsetLeft < 0f) // correction to right of graph
            i = this.getWidth();
        else // correction to left of caret
            i = this.getWidth() / 2;

        return -i;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        tvContent_top.measure(0, 0);
        tvContent_top.getMeasuredWidth();
        int widthInPix = 0;
        try {
            // The width is estimated at 27 px per character of the longer line, so lines of 10 and
            // 6 characters give 270. In absolute mode viewContent is never set, the length call
            // throws, and the top and bottom strings are used instead.
            widthInPix = Math.max(viewContent.length(), viewContent_2.length()) * 27;
        } catch (Exception e) {
            widthInPix = Math.max(viewContent_top.length(), viewContent_bottom.length()) * 27;
            e.printStackTrace();
        }
        // point is the largest left edge that still fits the estimated width. For example, 1080 -
        // 270 = 810, so posX is clamped to the range 45 to 810.
        int point = (getScreenWidth() - widthInPix);

        // getXOffset(0) takes its f < 50 path and returns 0, so this adds nothing.
        posX = posX + getXOffset(0);
        if (posX < 45) {
            posX = 45;
        }
        if (posX > point) {
            posX = point;
        }
        // translate to the correct position and draw
        canvas.translate(posX, 0);
        // Draws the view itself at the translated origin. The translate back then restores the
        // canvas for the rest of the chart drawing.
        draw(canvas);
        canvas.translate(-posX, -0);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (!absolute) {
            if (meterType == 5 || meterType == 14 || meterType == 1000) {
                viewContent = "" + e.getData();
                viewContent_2 = e.getY() + measure;

            } else if (meterType == -1) {
                // e.getX() is truncated to an int and used as an index into days, so x values must
                // match valid day indexes.
                viewContent = days.get((int) e.getX()) + ", " + e.getY() + measure;
                viewContent_2 = "";
                try {
                    tvContent_2.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                viewContent = String.valueOf(days.get((int) e.getX()));
                viewContent_2 = "";
                try {
                    tvContent_2.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            tvContent.setText(viewContent);

            try {
                tvContent_2.setText(viewContent_2);
            } catch (Exception exc) {
                exc.printStackTrace();
            }

        } else {
            absoluteLl.setVisibility(View.VISIBLE);
            not_abs_ll.setVisibility(View.GONE);
            // The entry's data object gives the top line, and its y value with the unit gives the
            // bottom line.
            viewContent_top = "" + e.getData();
            viewContent_bottom = e.getY() + " " + measure;

            tvContent_top.setText(viewContent_top);
            tvContent_bottom.setText(viewContent_bottom);
        }

        // The base class re-measures and lays out the view so that the new text sizes take effect
        // before draw.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed once, from the size at the first call, and reused afterwards.
        if (mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
