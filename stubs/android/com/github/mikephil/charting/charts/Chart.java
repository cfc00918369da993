// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (no registry serves the
// library): what this app's LineChart and CombinedChart share. It keeps the axes, legend,
// description, marker and listeners it is given and draws its data plainly in onDraw: axis lines,
// labels and grid lines, then bars and straight polylines scaled into the view, then the legend.
// No animation, no touch handling, no value selection (so the marker and the listeners are kept
// but never called).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the whole chart in onDraw and holds no child views, because it extends View;
 * MPAndroidChart's Chart is a generic ViewGroup. It also holds the two y axes and the
 * grid-background switch, which the library keeps in BarLineChartBase. Each onDraw works out the
 * ranges, the content area and the labels again from the current data and axis settings.
 */
public abstract class Chart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean drawGridBackground = false;
    private IMarker marker;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener valueSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat numberFormat = new DecimalFormat("#.##");

    // The content area and the value ranges of the last onDraw.
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The line data to draw, or null. */
    protected abstract LineData getLineDataToDraw();

    /** The bar data to draw, or null. */
    protected abstract BarData getBarDataToDraw();

    /** Whether a grey full-height shadow goes behind each bar. */
    protected boolean isDrawBarShadowEnabled() {
        return false;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** No animation here: the chart is drawn at once in its final state. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation here: the chart is drawn at once in its final state. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.valueSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float textSize = 10f * dp;
        LineData lineData = getLineDataToDraw();
        BarData barData = getBarDataToDraw();
        List<LineDataSet> lineSets = lineData != null ? lineData.getDataSets() : new ArrayList<LineDataSet>();
        List<BarDataSet> barSets = barData != null ? barData.getDataSets() : new ArrayList<BarDataSet>();

        // With no data at all, MPAndroidChart draws its no-data text instead of a chart. Here the
        // ranges fall back to 0..1, and empty axes, grid lines and labels are drawn.
        computeRanges(lineSets, barData);
        // Both y axes use these labels, taken from the left axis's range, label count and
        // granularity. The right axis's own minimum, maximum, label count and granularity are
        // never read; only its formatter is. In MPAndroidChart each y axis scales its own data
        // sets.
        float[] yValues = labelValues(yMin, yMax, axisLeft);
        float[] xValues = labelValues(xMin, xMax, xAxis);

        // The content area: room for the labels and the legend around it.
        paint.setTextSize(textSize);
        float yLabelWidth = 0f;
        for (float v : yValues) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(axisLeft, v)));
        }
        left = getPaddingLeft() + 4f * dp
                + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? yLabelWidth + 4f * dp : 0f);
        right = getWidth() - getPaddingRight() - 4f * dp
                - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? yLabelWidth + 4f * dp : 0f);
        top = getPaddingTop() + 8f * dp
                + (legend.isEnabled() && !legend.isDrawInsideEnabled() ? textSize * 2f : 0f);
        bottom = getHeight() - getPaddingBottom() - 4f * dp
                - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textSize * 2f : 0f);
        if (right <= left || bottom <= top) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Grid lines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yValues) {
                canvas.drawLine(left, py(v), right, py(v), paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xValues) {
                canvas.drawLine(px(v), top, px(v), bottom, paint);
            }
        }

        // The data, clipped to the content area.
        int saved = canvas.save();
        canvas.clipRect(left, top, right, bottom);
        if (barData != null) {
            drawBars(canvas, barData, dp);
        }
        for (LineDataSet set : lineSets) {
            drawLine(canvas, set, dp);
        }
        for (BarDataSet set : barSets) {
            drawValues(canvas, set, dp);
        }
        for (LineDataSet set : lineSets) {
            drawValues(canvas, set, dp);
        }
        canvas.restoreToCount(saved);

        // Axis lines and labels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yValues) {
                canvas.drawText(label(axisLeft, v), left - 4f * dp, py(v) + textSize / 3f, paint);
            }
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            for (float v : yValues) {
                canvas.drawText(label(axisRight, v), right + 4f * dp, py(v) + textSize / 3f, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float shift = 0f;
            if (xAxis.isCenterAxisLabelsEnabled()) {
                // The label of the unit that starts at v goes to that unit's middle.
                shift = (xAxis.getGranularity() > 0f ? xAxis.getGranularity() : step(xValues)) / 2f;
            }
            for (float v : xValues) {
                float x = px(v + shift);
                if (x >= left && x <= right) {
                    canvas.drawText(label(xAxis, v), x, bottom + textSize * 1.4f, paint);
                }
            }
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, lineSets, barSets, textSize, dp);
        }
    }

    /** The x and y ranges of the data, with the axes' set minimum and maximum taking precedence. */
    private void computeRanges(List<LineDataSet> lineSets, BarData barData) {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (barData != null) {
            float half = barData.getBarWidth() / 2f;
            for (BarDataSet set : barData.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX() - half);
                    xMax = Math.max(xMax, e.getX() + half);
                    // Bars stand on 0.
                    yMin = Math.min(yMin, Math.min(e.getY(), 0f));
                    yMax = Math.max(yMax, Math.max(e.getY(), 0f));
                }
            }
        }
        for (LineDataSet set : lineSets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            // No entries.
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        if (xAxis.getAxisMinimum() != null) {
            xMin = xAxis.getAxisMinimum();
        }
        if (xAxis.getAxisMaximum() != null) {
            xMax = xAxis.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        } else {
            if (yMax <= yMin) {
                yMax = yMin + 1f;
            }
            // A tenth of room above the highest value.
            yMax += (yMax - yMin) * 0.1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    /**
     * Label positions from min: about the axis's label count of them, a whole number of its
     * granularity apart.
     */
    private static float[] labelValues(float min, float max, AxisBase axis) {
        // MPAndroidChart rounds the interval to a significant figure and starts at the first
        // multiple of it at or above the minimum. Here labels start at min itself. For example,
        // min 0.3, max 5.3, label count 6 and granularity 1 give a step of 1 and n = min(5 + 1, 7)
        // = 6, so the labels are 0.3, 1.3 … 5.3.
        int count = Math.max(axis.getLabelCount(), 2);
        float step = (max - min) / (count - 1);
        float granularity = axis.getGranularity();
        if (granularity > 0f) {
            step = (float) Math.ceil(step / granularity - 1e-4) * granularity;
            step = Math.max(step, granularity);
        }
        if (!(step > 0f)) {
            return new float[] {min};
        }
        int n = Math.min((int) Math.floor((max - min) / step + 1e-3) + 1, count + 1);
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private static float step(float[] values) {
        return values.length > 1 ? values[1] - values[0] : 1f;
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return numberFormat.format(value);
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void drawBars(Canvas canvas, BarData barData, float dp) {
        float half = barData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : barData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float x1 = px(e.getX() - half);
                float x2 = px(e.getX() + half);
                if (isDrawBarShadowEnabled()) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(x1, top, x2, bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(x1, py(Math.max(e.getY(), 0f)), x2, py(Math.min(e.getY(), 0f)), paint);
            }
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, float dp) {
        List<Entry> entries = set.getEntries();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(px(entries.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            List<Integer> colors = set.getCircleColors();
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                // Circles are drawn solid. MPAndroidChart by default also draws a hole in each
                // circle in the hole colour, which is white unless changed.
                paint.setColor(colors != null && !colors.isEmpty() ? colors.get(i % colors.size()) : set.getColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4f * dp, paint);
            }
        }
    }

    private void drawValues(Canvas canvas, DataSet<? extends Entry> set, float dp) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            canvas.drawText(numberFormat.format(e.getY()), px(e.getX()), py(e.getY()) - 4f * dp, paint);
        }
    }

    /** One row of coloured squares and set labels at the top right. */
    private void drawLegend(Canvas canvas, List<LineDataSet> lineSets, List<BarDataSet> barSets,
                            float textSize, float dp) {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        for (BarDataSet set : barSets) {
            if (set.getLabel() != null) {
                sets.add(set);
            }
        }
        for (LineDataSet set : lineSets) {
            if (set.getLabel() != null) {
                sets.add(set);
            }
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float width = 0f;
        for (DataSet<? extends Entry> set : sets) {
            width += textSize + 4f * dp + paint.measureText(set.getLabel()) + 8f * dp;
        }
        // The legend always goes in one row at the top right, and its squares are as tall as the
        // text. The Legend's alignment, orientation and word-wrap settings are never read, so
        // entries that do not fit are not wrapped onto new lines as the library does.
        float x = Math.max(getPaddingLeft(), right - width);
        float y = (legend.isDrawInsideEnabled() ? top : getPaddingTop()) + 4f * dp;
        paint.setStyle(Paint.Style.FILL);
        for (DataSet<? extends Entry> set : sets) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, y, x + textSize, y + textSize, paint);
            x += textSize + 4f * dp;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x, y + textSize * 0.85f, paint);
            x += paint.measureText(set.getLabel()) + 8f * dp;
        }
    }
}
