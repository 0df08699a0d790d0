/*
 * Stand-in for the chart library's bar chart view (2.x form). It is no renderer: it keeps what it
 * is given and draws one plain bar per entry, scaled to the largest, in the data set's first colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    public BarData data;
    public String description;
    public boolean pinchZoom;
    public int animationMillis;

    public BarChart(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinchZoom(final boolean enabled) {
        pinchZoom = enabled;
    }

    public void setData(final BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * In this stub the text is only stored, whereas the library's 2.x chart draws it on the chart.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * This stub only records the duration and redraws at once, whereas the library grows the bars
     * from zero over that many milliseconds.
     */
    public void animateY(final int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        final Paint paint = new Paint();
        final List<Integer> colors = data.dataSet.colors;
        paint.setColor(colors == null || colors.isEmpty() ? Color.GRAY : colors.get(0));
        float max = 1;
        for (final BarEntry entry : data.dataSet.entries) {
            max = Math.max(max, entry.value);
        }
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float slot = (float) width / data.dataSet.entries.size();
        for (final BarEntry entry : data.dataSet.entries) {
            final float left = getPaddingLeft() + entry.index * slot + slot / 4;
            final float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - height * entry.value / max, left + slot / 2, bottom, paint);
        }
    }
}
