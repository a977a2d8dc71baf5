/*
 * Holds eight independent fields, including a phone, an order code, a combo name and an
 * authorization number, with a getter and setter for each. Nothing is validated or derived, and
 * each setter stores the given value or reference as is. The class is final and Serializable, so
 * its serialized form follows these fields.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class Authorization implements Serializable {
    private String phone;
    private int status;
    /**
     * Typed as Object, so any value can be stored here, and callers must check its runtime type
     * before using it.
     */
    private Object usePhone;
    /**
     * Like status, this int reads as 0 until it is set. The code attaches no meaning to any value.
     */
    private int passkeyFlag;
    private String orderCode;
    private String updateDt;
    private String comboName;
    private String authorizationNum;

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final Object getUsePhone() {
        return this.usePhone;
    }

    public final void setUsePhone(Object usePhone) {
        this.usePhone = usePhone;
    }

    public final int getPasskeyFlag() {
        return this.passkeyFlag;
    }

    public final void setPasskeyFlag(int passkeyFlag) {
        this.passkeyFlag = passkeyFlag;
    }

    public final String getOrderCode() {
        return this.orderCode;
    }

    public final void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public final String getUpdateDt() {
        return this.updateDt;
    }

    public final void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public final String getComboName() {
        return this.comboName;
    }

    public final void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public final String getAuthorizationNum() {
        return this.authorizationNum;
    }

    public final void setAuthorizationNum(String authorizationNum) {
        this.authorizationNum = authorizationNum;
    }
}
