/*
 * Stand-in for MPAndroidChart 3.0's BarEntry (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): one bar.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
