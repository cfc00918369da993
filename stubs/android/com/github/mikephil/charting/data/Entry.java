// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (no registry serves the
// library): one point of a chart, with the members this app calls. It keeps its values for real,
// since the app reads them back.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** BarData.groupBars moves an entry within its group. */
    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
