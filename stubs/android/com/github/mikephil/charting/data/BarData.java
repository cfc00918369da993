// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (no registry serves the
// library): the bar data sets of a chart, their bar width and their grouping, with the members
// this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    /** In x units. */
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** The width of one group: (barWidth + barSpace) · number of sets + groupSpace. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return (barWidth + barSpace) * dataSets.size() + groupSpace;
    }

    /**
     * Puts the i-th entry of every set side by side in group i, which spans
     * [fromX + i·w, fromX + (i+1)·w) with w = getGroupWidth(groupSpace, barSpace): half the group
     * space, then per set half a bar space, the bar (its x is the bar's centre) and another half
     * bar space, then the other half of the group space. Rewrites the entries' x.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < dataSets.size(); j++) {
                BarDataSet set = dataSets.get(j);
                if (i < set.getEntryCount()) {
                    set.getEntries().get(i).setX(start + j * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
                }
            }
        }
    }
}
