/*
 * Profile record with id, head and background image URLs, motto and nick name.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class FriendCircleProfile implements Serializable {
    public String id;
    public String headImgUrl;
    public String bgImgUrl;
    public String motto;
    public String nickName;
}
