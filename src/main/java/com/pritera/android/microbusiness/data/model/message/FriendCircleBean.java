/*
 * One page of friend circle article details, with total page and item counts.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

//云店主圈
public class FriendCircleBean implements Serializable {

    public int totalPage;

    public int totalCount;

    public List<FriendCircleDetail> data;
}
