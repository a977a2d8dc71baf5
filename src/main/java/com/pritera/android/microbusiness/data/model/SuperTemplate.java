/*
 * Serializable template made of a list of SubTemplateInfo sub-views plus integer height and width.
 * Plain getters and setters pass values through unchanged, and the list is shared by reference.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class SuperTemplate implements Serializable {
    private List<SubTemplateInfo> subViews;
    /**
     * Height and width are plain ints with no range checks.
     */
    private int superH;
    private int superW;

    public List<SubTemplateInfo> getSubViews() {
        return subViews;
    }

    public int getSuperH() {
        return superH;
    }

    public int getSuperW() {
        return superW;
    }

    public void setSubViews(List<SubTemplateInfo> subViews) {
        this.subViews = subViews;
    }

    public void setSuperH(int superH) {
        this.superH = superH;
    }

    public void setSuperW(int superW) {
        this.superW = superW;
    }
}
