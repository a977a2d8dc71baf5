/*
 * Generic page: total row count, total page count and the rows of type T on this page.
 */
package com.pritera.android.microbusiness.data.net;

import java.io.Serializable;
import java.util.List;

public class Page<T> implements Serializable {

    public int totalCount;
    public int totalPage;
    public List<T> data;
}
