// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (no registry serves
// the library): a chart of lines, with the members this app calls. Drawn plainly by Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart {

    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected LineData getLineDataToDraw() {
        return data;
    }

    @Override
    protected BarData getBarDataToDraw() {
        return null;
    }
}
