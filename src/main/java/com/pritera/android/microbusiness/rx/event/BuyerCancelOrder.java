/*
 * Serializable payload pairing an id string with an Order.OrderType, both stored as given and
 * publicly mutable.
 */
package com.pritera.android.microbusiness.rx.event;

import com.pritera.android.microbusiness.data.model.Order;

import java.io.Serializable;

public class BuyerCancelOrder implements Serializable {

    public String id;
    public Order.OrderType orderType;

    public BuyerCancelOrder(String id, Order.OrderType orderType) {
        this.id = id;
        this.orderType = orderType;
    }
}
