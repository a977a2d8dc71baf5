/*
 * Serializable holder for real-name details, real name, WeChat ID and ID card number, with
 * getters, setters and a labelled text form.
 */
package com.pritera.android.microbusiness.model;

import java.io.Serializable;

public class UpdateRealInfo implements Serializable {
    private String trueName;
    private String wechat;
    private String idCard;

    /**
     * Takes the arguments in the order name, idCard, wechat, which differs from the field order,
     * so callers must not swap the last two.
     */
    public UpdateRealInfo(String trueName, String idCard, String wechat) {
        this.trueName = trueName;
        this.idCard = idCard;
        this.wechat = wechat;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Builds three labelled lines separated by "\n"; a null field prints as "null".
     */
    @Override
    public String toString() {
        return "真实姓名:" + trueName + "\n微信号:" + wechat + "\n身份证号:" + idCard;
    }
}
