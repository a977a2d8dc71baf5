/*
 * Serializable CRM order with customer, address, price, status and payment fields, where each code
 * is paired with a display text, plus product lines. getCustomerNameText shortens the customer
 * name for display, and isCloudWareOrder checks the order type code.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    public String area;
    public String city;
    public String createDt;
    //性别
    public int customerGender;
    public String customerGenderText;
    public int customerId;
    //客户名称
    public String customerName;
    //客户状态
    public int customerStatus;
    public String customerStatusText;
    public String detailAddress;
    public double freight;
    public String orderCode;

    public int orderId;

    public double orderPrice;
    //订单产品列表
    public List<OrderProduct> orderProductList;
    //订单状态
    public int orderStatus;
    //订单状态描述
    public String orderStatusText;
    //订单类型，2 为云仓订单
    public Integer orderType;
    public String orderTypeImg;
    //支付时间
    public String payDt;
    //支付方式
    public int payType;

    public String payTypeText;
    public int productNum;
    public String province;
    public String remark;
    public int userId;

    /**
     * Returns "" for a null name and leaves names of up to five characters unchanged; longer ones
     * become five characters plus "...", the same rule as Customer.getCustomerNameText.
     */
    public String getCustomerNameText() {
        if (customerName == null) {
            return "";
        }
        return customerName.length() <= 5 ? customerName : customerName.substring(0, 5) + "...";
    }

    /**
     * orderType is a boxed Integer that may be null, and the null check comes first so a null is
     * never unboxed. Only the value 2 marks a cloud warehouse order.
     */
    public boolean isCloudWareOrder() {
        return orderType != null && orderType == 2;
    }

    public static class OrderProduct implements Serializable {

        public String erpCode;
        public int productId;
        public String productImg;
        public String productName;
        public double productPrice;
        public int quantity;
        public double totalPrice;
        public double productPriceTotal;
        //云仓库产品ID
        public String idCloudWarehouse;
    }
}
