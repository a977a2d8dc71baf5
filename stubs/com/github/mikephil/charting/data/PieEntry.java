/*
 * Stand-in for MPAndroidChart 3.0's PieEntry (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): one slice, its value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        this(value, label, null);
    }

    public PieEntry(float value, String label, Object data) {
        super(0, value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
