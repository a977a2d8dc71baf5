/*
 * Holds an access token reply with expiry, refresh token, openid and scope; extending WXError adds
 * errcode and errmsg.
 */
package com.pritera.android.microbusiness.data.model.wx;

import java.io.Serializable;

public class Token extends WXError implements Serializable {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
}
