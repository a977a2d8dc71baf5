/*
 * Stand-in for MPAndroidChart 3.0's ChartData (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): the data sets of a chart; value settings made here apply to all of them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * An index out of range throws IndexOutOfBoundsException in this stub, unlike MPAndroidChart,
     * which returns null.
     */
    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The data set at index, as drawn. */
    private BaseDataSet<?> set(int index) {
        // Every set must extend BaseDataSet or this cast throws ClassCastException, unlike
        // MPAndroidChart, which works on any IDataSet.
        return (BaseDataSet<?>) dataSets.get(index);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueFormatter(formatter);
        }
    }

    /** Value text size, dp. */
    public void setValueTextSize(float size) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueTextColor(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setDrawValues(enabled);
        }
    }

    /** Entries in all sets. */
    public int getEntryCount() {
        int count = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            count += set(i).getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            min = Math.min(min, set(i).getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            max = Math.max(max, set(i).getYMax());
        }
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            min = Math.min(min, set(i).getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < dataSets.size(); i++) {
            max = Math.max(max, set(i).getXMax());
        }
        return max;
    }
}
