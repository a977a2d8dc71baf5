/*
 * Stand-in for MPAndroidChart 3.0's IValueFormatter (com.github.PhilJay:MPAndroidChart, JitPack
 * only, no registry serves it): the text drawn for an entry's value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
