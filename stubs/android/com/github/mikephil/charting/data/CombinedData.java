// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (no registry serves
// the library): the line and bar data of one CombinedChart, with the members this app calls.
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData lineData;
    private BarData barData;

    public CombinedData() {
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public void setData(BarData data) {
        this.barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }
}
