// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (no registry serves
// the library): a line's entries and looks, with the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    /** How the line runs between points. The stand-in chart draws every mode as straight lines. */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER,
        HORIZONTAL_BEZIER
    }

    private List<Integer> circleColors;
    private float lineWidth = 1f;
    private boolean drawFilled = false;
    private boolean drawCircles = true;
    private float cubicIntensity = 0.2f;
    private Mode mode = Mode.LINEAR;
    private Integer fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** One colour per entry, in the entries' order; fewer colours repeat. */
    public void setCircleColors(List<Integer> colors) {
        this.circleColors = colors;
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCubicIntensity(float intensity) {
        this.cubicIntensity = intensity;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    /** The line's colour until a fill colour is set. */
    public int getFillColor() {
        return fillColor != null ? fillColor : getColor();
    }
}
