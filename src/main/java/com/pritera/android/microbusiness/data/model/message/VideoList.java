/*
 * One page of video details, with total item and page counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class VideoList implements Serializable {

    public List<VideoDetail> data;
    public int totalCount;
    public int totalPage;

}
