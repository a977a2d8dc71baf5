/*
 * Stand-in for MPAndroidChart 3.0's ComponentBase (com.github.PhilJay:MPAndroidChart, JitPack only,
 * no registry serves it): a part of a chart that may be hidden and has text of its own.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size, dp. */
    public void setTextSize(float size) {
        // Not clamped here; the library keeps the size within 6 to 24.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
