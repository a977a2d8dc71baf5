/*
 * Monthly summary with neighbouring months, a month total and contact fields. getMonth returns the
 * fixed value 201603 whenever month is 0, while setMonth stores any value as given.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class Data2 implements Serializable {
    public String head;
    public int prevMonth;
    public int nextMonth;
    public int month;
    public double monthTotalMoney;
    public String nickName;
    public String phone;
    public String wechat;
    public Boolean siBu;

    public int getMonth() {
        if (month != 0)
            return month;
        else return 201603;

    }

    public void setMonth(int month) {
        this.month = month;
    }
}
