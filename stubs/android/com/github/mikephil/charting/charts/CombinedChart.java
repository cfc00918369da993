// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.CombinedChart (no registry
// serves the library): a chart of bars and lines, with the members this app calls. Drawn plainly
// by Chart, bars under lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

public class CombinedChart extends Chart {

    private CombinedData data;
    private boolean drawBarShadow = false;
    private boolean highlightFullBar = false;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public BarData getBarData() {
        return data != null ? data.getBarData() : null;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
        invalidate();
    }

    /** Whether a selection would take a whole group of bars; nothing is selected here. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    @Override
    protected boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    @Override
    protected LineData getLineDataToDraw() {
        return data != null ? data.getLineData() : null;
    }

    @Override
    protected BarData getBarDataToDraw() {
        return getBarData();
    }
}
