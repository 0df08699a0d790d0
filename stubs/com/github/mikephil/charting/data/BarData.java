/*
 * Stand-in for the chart library's bar data (2.x form): x labels over one data set.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    public final List<String> labels;
    public final BarDataSet dataSet;

    public BarData(final List<String> labels, final BarDataSet dataSet) {
        this.labels = labels;
        this.dataSet = dataSet;
    }
}
