package com.pritera.android.microbusiness.data.net.service;

import com.pritera.android.microbusiness.data.model.wx.Token;
import com.pritera.android.microbusiness.data.model.wx.WXUserInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat OAuth endpoints. Results are not wrapped in Response and map straight onto Token and
 * WXUserInfo. The order is fixed: exchange the login code through access_token first, then pass
 * its access_token and openid to userinfo.
 */
public interface WXService {

    /***
     * 获取微信登录 的code 交换 token
     *
     * @param appid      appid
     * @param secret     secret
     * @param code       code
     * @param grant_type authorization_code
     * @return Token
     */
    @GET("sns/oauth2/access_token")
    Flowable<Token> access_token(@Query("appid") String appid, @Query("secret") String secret,
                            @Query("code") String code, @Query("grant_type") String grant_type);

    /***
     * 拿 token 交换 userinfo
     *
     * @param access_token access_token
     * @param openid       openid
     * @return WXUserInfo
     */
    @GET("sns/userinfo")
    Flowable<WXUserInfo> userinfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
