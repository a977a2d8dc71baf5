/*
 * Serializable holder for one text style: typeface name, color string, text size and the text
 * itself, filled through the four-argument constructor or the setters.
 */
package com.eltania.demo2.model;

import java.io.Serializable;

//文字信息
public class TextInfo implements Serializable {
    //name
    private String typefaceName;
    /**
     * Kept as a string; ColorPicker runs it through Color.parseColor, so it must be a color format
     * that method accepts.
     */
    private String color;

    /**
     * SizeListPanel compares its Integer sizes against this value, so 16 matches 16.0f but not
     * 16.5f.
     */
    private float textSize;

    private String textContent;


    public TextInfo() {
    }

    public TextInfo(String typefaceName, String color, float textSize, String textContent) {
        this.typefaceName = typefaceName;
        this.color = color;
        this.textSize = textSize;
        this.textContent = textContent;
    }

    public String getColor() {
        return color;
    }

    public String getTextContent() {
        return textContent;
    }

    public float getTextSize() {
        return textSize;
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTypefaceName(String typefaceName) {
        this.typefaceName = typefaceName;
    }
}
