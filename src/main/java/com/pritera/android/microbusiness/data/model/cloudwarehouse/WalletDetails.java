/*
 * Serializable wallet transaction entry whose money amount is a string. It also holds flow serial,
 * member, order code, phone, refund name, state with its description, title and type.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class WalletDetails implements Serializable {
    //金额
    public String actionMoney;

    public String createDt;
    public String flowSn;
    public String memberId;
    public String note;
    public String orderCode;
    public String phone;
    public String refundName;

    public int state;
    public String stateDesc;
    public String stringCreateDt;
    //标题
    public String title;
    public int type;

}
