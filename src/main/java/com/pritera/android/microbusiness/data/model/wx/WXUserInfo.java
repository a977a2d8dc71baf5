/*
 * Holds a user profile reply with location, avatar URL, ids, privilege strings and a sex code,
 * inheriting errcode and errmsg from WXError.
 */
package com.pritera.android.microbusiness.data.model.wx;

import java.io.Serializable;
import java.util.List;

public class WXUserInfo extends WXError implements Serializable {

    public String openid;
    public String nickname;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<String> privilege;
    public int sex;
}
