/*
 * Serializable request carrying a list of order ids through a getter and setter; the field stays
 * null until setOrderIds stores the list reference passed in.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public final class ReqConfirmMoney implements Serializable {
    private List<String> orderIds;

    public final List<String> getOrderIds() {
        return this.orderIds;
    }

    public final void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }
}
