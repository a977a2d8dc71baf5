/*
 * Serializable monthly statistics record covering new customers, return visits, new-customer sales
 * amount and order count, each paired with a double percentage. It also holds type, user,
 * yearMonth and an untyped createDt.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class Sta implements Serializable {

    public Object createDt;
    public int id;
    //新客户数量
    public int customerNum;
    //新客户数量占比
    public double customerNumPercent;
    //回访数量
    public int feedBackNum;
    //回访数量占比
    public double feedBackNumPercent;
    //新客成交金额
    public double orderMoney;
    //新客成交金额占比
    public double orderMoneyPercent;
    //成交单数
    public int orderNum;
    //成交单数占比
    public double orderNumPercent;
    public int type;
    public int userId;
    public String yearMonth;
}
