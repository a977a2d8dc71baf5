/*
 * One page of poster summaries, with total item and page counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class PosterSecondCategory implements Serializable {

    public int totalCount;
    public int totalPage;
    public List<PosterBean> data;
}
