/*
 * One page of article details, with total item and page counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class GoodArticleList implements Serializable {

    public List<GoodArticleDetail> data;
    public int totalCount;
    public int totalPage;
}
