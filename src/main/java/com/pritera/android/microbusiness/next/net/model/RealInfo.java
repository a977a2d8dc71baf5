/*
 * Holds a person's name, ID card number and WeChat handle. It is built through one constructor and
 * printed as three labeled lines by toString.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class RealInfo implements Serializable {
    private String idCard;
    private String trueName;
    private String wechat;

    public final String getIdCard() {
        return this.idCard;
    }

    public final void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public final String getTrueName() {
        return this.trueName;
    }

    public final void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public final String getWechat() {
        return this.wechat;
    }

    public final void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public RealInfo(String trueName, String idCard, String wechat) {
        this.trueName = trueName;
        this.idCard = idCard;
        this.wechat = wechat;
    }

    @Override
    public String toString() {
        return "真实姓名:" + this.trueName + "\n微信号:" + this.wechat + "\n身份证号:" + this.idCard;
    }
}
