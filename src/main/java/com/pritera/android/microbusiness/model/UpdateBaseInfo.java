/*
 * Serializable holder for the editable basic profile fields, nickname, QQ number and an int gender
 * flag, with plain getters and setters.
 */
package com.pritera.android.microbusiness.model;

import java.io.Serializable;

public class UpdateBaseInfo implements Serializable {
    private String nickName;
    private String qq;
    private int male;

    /**
     * Sets all three fields at once and makes no checks on them.
     */
    public UpdateBaseInfo(String nickName, String qq, int male) {
        this.nickName = nickName;
        this.qq = qq;
        this.male = male;
    }

    public int getMale() {
        return male;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQq() {
        return qq;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
