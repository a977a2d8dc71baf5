/*
 * One page of notice details, with total item and page counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class NoticeList implements Serializable {

    public List<NoticeDetail> data;
    public int totalCount;
    public int totalPage;
}
