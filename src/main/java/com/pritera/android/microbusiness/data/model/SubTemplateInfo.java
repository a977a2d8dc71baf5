/*
 * Serializable wrapper around a list of TemplatePointInfo; the getter and setter pass the list
 * reference through under the plural name pointInfos.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class SubTemplateInfo implements Serializable {
    private List<TemplatePointInfo> pointInfo;

    public List<TemplatePointInfo> getPointInfos() {
        return pointInfo;
    }

    public void setPointInfos(List<TemplatePointInfo> pointInfo) {
        this.pointInfo = pointInfo;
    }
}
