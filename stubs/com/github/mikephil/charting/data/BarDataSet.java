/*
 * Stand-in for the chart library's bar data set (2.x form): the entries, their label and colours.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public List<Integer> colors;

    public BarDataSet(final List<BarEntry> entries, final String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(final List<Integer> colors) {
        this.colors = colors;
    }
}
