/*
 * One page of course items with total item and page counts. The getters and setters read and write
 * the same public fields directly, with no checks or copies.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class CourseList implements Serializable {

    public List<CourseDetail> data;
    public int totalCount;
    public int totalPage;

    public List<CourseDetail> getData() {
        return data;
    }

    public void setData(List<CourseDetail> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
