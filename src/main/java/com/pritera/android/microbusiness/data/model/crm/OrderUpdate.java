/*
 * OrderAdd payload extended with the code and id of an existing order.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class OrderUpdate extends OrderAdd implements Serializable {

    public String orderCode;
    public int orderId;
}
