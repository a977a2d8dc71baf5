package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * One corner of a template's photo area, in the super template's coordinates (superW x superH).
 */
public class TemplatePointInfo implements Serializable {
    /**
     * To draw, scale by view width over superW and view height over superH.
     */
    private float pointX;
    private float pointY;

    public float getPointX() {
        return pointX;
    }

    public float getPointY() {
        return pointY;
    }
}
