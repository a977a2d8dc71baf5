/*
 * Stand-in for MPAndroidChart 3.0's BarData (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a bar chart's data sets and the bars' width.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Bar width in x-axis units (1 = touching neighbours one apart). */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
