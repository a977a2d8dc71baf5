/*
 * Serializable bundle of WeChat payment parameters, one string each. Gson reads the JSON key
 * "package" into packageX because package is a Java keyword.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlowSn implements Serializable{
    //微信公众号ID
    public String appid;
    //微信商户号ID
    public String partnerid;
    //交易会话
    public String prepayid;
    //微信随机字符串
    public String noncestr;
    //时间戳
    public String timestamp;
    //微信支付包名
    @SerializedName("package")
    public String packageX;
    //签名
    public String sign;

}
