/*
 * Wraps a list of T with a total item count and a total page count. Both counts are stored as
 * given and are not checked against the list's size.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;
import java.util.List;

public final class Page<T> implements Serializable {
    private List<? extends T> data;
    private int totalCount;
    private int totalPage;

    /**
     * The cast is unchecked, and it returns the stored list rather than a copy.
     */
    public final List<T> getData() {
        return (List<T>) this.data;
    }

    public final void setData(List<? extends T> data) {
        this.data = data;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    public final void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
