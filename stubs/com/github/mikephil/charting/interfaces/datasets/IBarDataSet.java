/*
 * Stand-in for MPAndroidChart 3.0's IBarDataSet (com.github.PhilJay:MPAndroidChart, JitPack only,
 * no registry serves it): a data set a BarData holds.
 */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Empty here; the library's IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry>.
 */
public interface IBarDataSet {
}
