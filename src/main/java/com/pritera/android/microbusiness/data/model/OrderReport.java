/*
 * Serializable holder for one order's report: order, freight and paid amounts, a status string,
 * creation and payment times as strings, up to six payment image strings and a payment remark.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class OrderReport implements Serializable {
    public String orderId;
    public String orderCode;
    public double orderMoney;
    public double freight;
    public double payMoney;
    public String orderStatus;
    public String createDt;
    public String payDt;
    public String payImage;
    public String payImage2;
    public String payImage3;
    public String payImage4;
    public String payImage5;
    public String payImage6;
    public String payRemark;
}
