/*
 * Holds a named float series: the constructor stores a name, a count and the array reference, and
 * the getters return those same values with no setters.
 */
package com.pritera.android.microbusiness.data.model;

public class FloatSeries {
    private float[] values;
    private String name;
    /**
     * Kept apart from values.length; nothing here checks that the two agree.
     */
    private int count;

    public FloatSeries(String name, int count, float[] values) {
        this.name = name;
        this.count = count;
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
