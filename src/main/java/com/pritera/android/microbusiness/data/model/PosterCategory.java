/*
 * Serializable poster category record with names, two image URLs, parent, type and sort fields.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class PosterCategory implements Serializable {
    public String categoryId;
    public String name;
    public int type;
    public int sortIndex;
    public String imageUrl;
    public String imageUrl2;
    public int parentId;
    public Object remark;
    public String createDt;
    public String updateDt;
    /**
     * Local selection flag that starts false for every new instance.
     */
    public boolean isChecked = false;
}
