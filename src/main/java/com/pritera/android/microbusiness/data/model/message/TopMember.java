/*
 * A member profile: id, delete flag, head and background images, nick name, motto, phone, and an
 * icon link with its name.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class TopMember implements Serializable {

    public String memberId;
    public int deleteFlag;
    public String headImgUrl;
    public String bgImgUrl;
    public String nickName;
    public String motto;
    public String phone;
    public String icon;//动态图片链接
    public String iconName;//动态图片名称
}
