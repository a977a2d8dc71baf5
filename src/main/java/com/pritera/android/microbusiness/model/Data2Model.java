/*
 * Summary data sent beside a list response: month total, order, freight and pay amounts, previous
 * and next month values, and a user's nickName, head, phone and WeChat id. Fields are public and
 * also reachable through getters and setters, so either path reads the same value.
 */
package com.pritera.android.microbusiness.model;

public class Data2Model extends BaseModel {
    /**
     * Amounts are doubles, so sums computed from them carry binary floating-point rounding.
     */
    public double monthTotalMoney;
    /**
     * prevMonth and nextMonth are stored as received; nothing here derives them from month.
     */
    public int prevMonth;
    public int nextMonth;
    public String wechat;
    public double orderMoney;
    public double freight;
    public String nickName;
    public String head;
    public String phone;
    public double payMoney;
    public int month;

    public int getPrevMonth() {
        return prevMonth;
    }

    public void setPrevMonth(int prevMonth) {
        this.prevMonth = prevMonth;
    }

    public int getNextMonth() {
        return nextMonth;
    }

    public void setNextMonth(int nextMonth) {
        this.nextMonth = nextMonth;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getWechat() {
        return wechat;
    }

    public double getMonthTotalMoney() {
        return monthTotalMoney;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public int getMonth() {
        // A month left at 0, including on a freshly built object, reads back as the fixed fallback
        // 201603; any other value passes through unchanged, while the field itself keeps 0.
        return month == 0 ? 201603 : month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthTotalMoney(double monthTotalMoney) {
        this.monthTotalMoney = monthTotalMoney;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
