/*
 * Order summary row with dates and status as text, a numeric status code, money amounts as doubles
 * and pay images in a raw ArrayList.
 */
package com.pritera.android.microbusiness.model;

import java.util.ArrayList;

public class OrderReport extends BaseModel {

    public String orderDate;
    public String orderId;
    public String orderCode;
    public String status;
    public int statusCode;
    public double payMoney;
    public double freight;
    public double orderMoney;
    public String payDT;

    public ArrayList payImages;

    public String payRemark;

    public double totalMoney;
}
