/*
 * Stand-in for MPAndroidChart 3.0's ViewPortHandler (com.github.PhilJay:MPAndroidChart, JitPack
 * only, no registry serves it): the area of a chart the data is drawn in.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    /** The chart's content area, px; the chart keeps it up to date. */
    public RectF getContentRect() {
        return contentRect;
    }
}
