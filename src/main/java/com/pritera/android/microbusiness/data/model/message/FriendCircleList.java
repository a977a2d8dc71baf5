/*
 * Friend circle response that combines a page of article details with a profile record.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

//云店主圈
public class FriendCircleList implements Serializable {

    public PageDataBean pageData;
    public ProfileBean profile;

    /**
     * Page wrapper holding total page and item counts and the details for that page.
     */
    public static class PageDataBean implements Serializable {

        public int totalPage;

        public int totalCount;

        public List<FriendCircleDetail> data;

    }

    /**
     * Has the same fields as FriendCircleProfile, plus a wechatName.
     */
    public static class ProfileBean implements Serializable {

        public String id;

        public String headImgUrl;

        public String bgImgUrl;

        public String motto;

        public String nickName;

        public String wechatName;
    }
}
