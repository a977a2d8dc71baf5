/*
 * Serializable order statistics line kept in private fields behind plain getters and setters, with
 * a toString for logging.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class StatisticsItem implements Serializable {
    private String createDt;
    private int customerId;
    private String customerName;
    /**
     * Order amount as a double, stored and returned unchanged; toString prints it inside quotes.
     */
    private double orderPrice;
    /**
     * The status code sits beside orderStatusText, and their setters are independent, so changing
     * one leaves the other as it was.
     */
    private int orderStatus;
    private String orderStatusText;

    public String getCreateDt() {
        return createDt;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    /**
     * Prints fields in an order that differs from their declaration: name, price, time, status,
     * status text, then customer id. The double price appears in quotes.
     */
    @Override
    public String toString() {
        return "StatisticsItem{" +
                "customerName='" + customerName + '\'' +
                ", orderPrice='" + orderPrice + '\'' +
                ", createDt='" + createDt + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderStatusText='" + orderStatusText + '\'' +
                ", customerId=" + customerId +
                '}';
    }
}
