/*
 * Stand-in for MPAndroidChart 3.0's BarDataSet (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends BaseDataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
