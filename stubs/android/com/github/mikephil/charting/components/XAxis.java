// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (no registry serves
// the library): the horizontal axis, with the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the labels go; the stand-in chart draws them below the chart. */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
