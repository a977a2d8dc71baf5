/*
 * Serializable real-name details: true name, ID card number and wechat id, all set by the
 * constructor and editable through setters.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class UpdateRealInfo implements Serializable {
    private String idCard;
    private String trueName;
    private String wechat;

    /**
     * Arguments come in the order name, ID card, wechat, which differs from the field order, so
     * callers must follow this signature.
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

    @Override
    public String toString() {
        // Builds three labelled lines in the order name, wechat, ID card; a null field prints as
        // null.
        return "真实姓名:" + trueName + "\n" +
                "微信号:" + wechat + "\n" +
                "身份证号:" + idCard;
    }
}
