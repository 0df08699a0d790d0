/*
 * Stand-in for the chart library's bar entry (2.x form): a value at an x index.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    public final float value;
    public final int index;

    public BarEntry(final float value, final int index) {
        this.value = value;
        this.index = index;
    }
}
