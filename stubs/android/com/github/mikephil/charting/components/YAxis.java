// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (no registry serves
// the library): a vertical axis, with the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT
    }
}
