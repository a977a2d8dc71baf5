/*
 * Stand-in for MPAndroidChart 3.0's LineData (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a line chart's data sets.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
