/*
 * Serializable product category record; imageUrl2, remark, createDt and updateDt are typed Object,
 * so their runtime type depends on what is stored in them.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ProductCategoryList implements Serializable {
    public String name;
    public int categoryId;
    public Object imageUrl2;
    public String imageUrl;
    public Object remark;
    public Object createDt;
    public Object updateDt;
    public int parentId;
    public int type;
    public int sortIndex;
}
