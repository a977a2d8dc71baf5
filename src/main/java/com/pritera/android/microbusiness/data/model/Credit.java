/*
 * Credit record with null-safe date and order-code accessors and a signed display form of its int
 * credit.
 */
package com.pritera.android.microbusiness.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Credit implements Serializable {

    public String id;
    public String date;
    public String message;
    public int credit;
    public int type;
    public String orderCode;

    public String date() {
        return TextUtils.isEmpty(date) ? "" : date;
    }

    public String getOrderCode() {
        return TextUtils.isEmpty(orderCode) ? "" : ("" + orderCode);
    }

    /**
     * Returns true for zero as well as for positive credit, and false only for negative values.
     */
    public boolean isChecked() {
        return credit >= 0;
    }

    /**
     * Positive values gain a "+" sign, so 5 gives "+5". Zero gives "0", and negative values keep
     * their own minus sign, so -3 gives "-3".
     */
    public String getCredit() {

        if (credit > 0) {
            return "+" + credit;
        }
        if (credit == 0) {
            return "0";
        }
        return "" + credit;
    }
}
