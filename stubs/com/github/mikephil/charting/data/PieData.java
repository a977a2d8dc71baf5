/*
 * Stand-in for MPAndroidChart 3.0's PieData (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a pie chart's one data set.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
