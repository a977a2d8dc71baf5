/*
 * Payload attached to a Notice. The system layout reads its person fields, the order layout reads
 * its order fields, and msgTitle and date are read outside those layouts as well.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class NoticeMsg implements Serializable{
    public String orderId;
    public String userId;
    public String nickName;
    public String phone;
    public String wechat;
    public String trueName;
    public String referrerName;

    public String customerName;
    public double money;
    public String date;
    public String status;
    public String orderCode;
    public String msgTitle;
}
