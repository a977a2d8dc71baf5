/*
 * Structured payload of a Notice holding both system and order fields; each builder in Notice
 * reads only its own subset.
 */
package com.pritera.android.microbusiness.model;

public class NoticeMsg extends BaseModel {

    public String msgTitle;

    public String trueName;

    public String phone;

    public String nickName;

    public String wechat;

    public String orderId;

    public String date;

    public String orderCode;

    public double money;

    public String status;

    public String customerName;

    public String userId;
}
