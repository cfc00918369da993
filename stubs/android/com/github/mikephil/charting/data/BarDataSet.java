// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (no registry serves
// the library): one series of bars, with the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
