/*
 * One page of GoodsCommentData results with total record and page counts, page size and offset.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentsList implements Serializable {
    public int totalRecord;
    public int totalPage;
    public int pageSize;
    public int pageOffset;
    public List<GoodsCommentData> datas;
}
