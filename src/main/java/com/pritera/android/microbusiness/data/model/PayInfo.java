/*
 * Serializable holder of payment figures: a premium with its seller remark, the amount to pay and
 * a discount amount, each reached only through its getter and setter. Doubles read as 0.0 and the
 * remark as null until set.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public final class PayInfo implements Serializable {
    private double premium;
    /**
     * Read and written independently of premium; setting one never changes the other.
     */
    private String sellerRemarkWithPremium;
    private double payMoney;
    private double discountAmount;

    public final double getPremium() {
        return this.premium;
    }

    public final void setPremium(double premium) {
        this.premium = premium;
    }

    public final String getSellerRemarkWithPremium() {
        return this.sellerRemarkWithPremium;
    }

    public final void setSellerRemarkWithPremium(String sellerRemarkWithPremium) {
        this.sellerRemarkWithPremium = sellerRemarkWithPremium;
    }

    public final double getPayMoney() {
        return this.payMoney;
    }

    public final void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public final double getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }
}
