/*
 * Wraps an Order with a view type for list display, plus an optional product and a seller flag,
 * and formats money for display through MoneyFormatter.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderWrapper extends BaseModel implements Serializable {

    public final Order order;

    public final int viewType;

    public Product product;

    public boolean isSeller;

    public OrderWrapper(int viewType, Order order) {
        this.viewType = viewType;
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderWrapper) {
            OrderWrapper wrapper = (OrderWrapper) o;
            // Equal only when the inherited ids match and the view types match; hashCode still
            // uses id alone, which keeps equal objects hashing alike.
            return super.equals(o) && viewType == wrapper.viewType;
        }
        return false;
    }

    public String getProductTotalPrice() {
        // Multiplies price by amount in BigDecimal before converting back to double and
        // formatting; product must be set first or this throws.
        return MoneyFormatter.formatMoney(new BigDecimal(0.0).add(new BigDecimal(product.price).multiply(new BigDecimal(product.amount))).doubleValue());
    }

    public String freight() {
        return MoneyFormatter.formatMoney(order.freight);
    }
}
