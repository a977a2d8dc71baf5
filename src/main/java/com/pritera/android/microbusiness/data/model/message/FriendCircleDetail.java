/*
 * A CMS article with two view helpers: a visibility value chosen from showType, and an image count
 * label.
 */
package com.pritera.android.microbusiness.data.model.message;

import android.view.View;

import java.io.Serializable;

/**
 * 文章详情
 */

public class FriendCircleDetail extends CMSBase implements Serializable {

    /**
     * Maps showType 2, 3 or 5 to View.VISIBLE. Any other value, including the int default 0, maps
     * to View.GONE.
     */
    public int Type() {
        int value = View.VISIBLE;
        //  显示样式 2、3、5 时显示，其余隐藏
        switch (showType) {
            case 2:
            case 3:
                value = View.VISIBLE;
                break;
            case 5:
                value = View.VISIBLE;
                break;
            default:
                value = View.GONE;
                break;
        }
        return value;
    }


    /**
     * Returns an empty string when the image list is null or holds at most one item. Three URLs
     * give the count label with 3.
     */
    public String imagesCount() {
        String result = "";
        if (imageUrlList == null) {
            return result;
        }
        if (imageUrlList.size() <= 1) {
            return result;
        }
        result = "共" + imageUrlList.size() + "张";
        return result;
    }

}
