/*
 * Holds the signed parameters of a payment request, all as strings.
 */
package com.pritera.android.microbusiness.data.model.vb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <ul>
 * <li>流水号
 * </ul>
 */

public class FlowSn implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Maps the JSON key "package" onto packageX, because package is a reserved word in Java.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String paySign;
    public String sign_type;
}
