/*
 * Serializable mall category section that carries its display fields together with its full list
 * of Goods items.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;
import java.util.List;

public class CreditMall implements Serializable {
    public String remark;
    public String imCategoryId;
    public String createDt;
    public int typeId;
    public int categoryType;
    public int sortIndex;
    public String imageUrl;
    public String name;
    public List<Goods> products;
}
