/*
 * Event payload carrying a crm Order reference, stored without copying.
 */
package com.pritera.android.microbusiness.rx.event;

import com.pritera.android.microbusiness.data.model.crm.Order;

public class OrderEvent {

    public Order order;

    public OrderEvent(Order order) {
        this.order = order;
    }

}
