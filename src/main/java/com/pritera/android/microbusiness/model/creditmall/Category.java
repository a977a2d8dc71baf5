/*
 * Serializable category record with name, ids, type, sort index, image and remark; products here
 * is a plain String, not a list.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class Category implements Serializable {
    public String name;
    public String createDt;
    public String imCategoryId;
    public int categoryType;
    public int sortIndex;
    public String products;
    public String remark;
    public String imageUrl;
}
