/*
 * One page of Goods results with total record and page counts, page size and offset.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;
import java.util.List;

public class GoodsList implements Serializable {
    public int totalRecord;
    public int totalPage;
    public int pageSize;
    public int pageOffset;
    public List<Goods> datas;
}
