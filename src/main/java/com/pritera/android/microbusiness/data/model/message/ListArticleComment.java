/*
 * One page of comments, with total item and page counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class ListArticleComment implements Serializable {

    public List<Comment> data;
    public int totalCount;
    public int totalPage;
}
