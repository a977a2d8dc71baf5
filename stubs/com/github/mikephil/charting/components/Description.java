/*
 * Stand-in for MPAndroidChart 3.0's Description (com.github.PhilJay:MPAndroidChart, JitPack only, no
 * registry serves it): a line of text in the chart's bottom right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * Empty by default here; the library's default text is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
