/*
 * Serializable bundle of nickname, qq value and integer gender, set by the constructor and
 * changeable through setters; no method checks the values.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class UpdateBaseInfo implements Serializable {
    private String nickName;
    private String qq;
    /**
     * Stored as an int; this class gives its values no meaning.
     */
    private int gender;

    public UpdateBaseInfo(String nickName, String qq, int gender) {
        this.nickName = nickName;
        this.qq = qq;
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQq() {
        return qq;
    }

    public void setGender(int gender) {

        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
