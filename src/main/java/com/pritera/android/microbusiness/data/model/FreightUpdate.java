/*
 * Holder for two double amounts, payMoney and totalMoney, each 0.0 until set.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class FreightUpdate implements Serializable {
    public double payMoney;
    public double totalMoney;
}
