/*
 * Stand-in for MPAndroidChart 3.0's YAxis (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a vertical axis, left or right of the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
