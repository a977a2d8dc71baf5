/*
 * Serializable payload carrying one id string, stored as passed in.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

public class SellerOrderOperate implements Serializable {
    public String id;

    public SellerOrderOperate(String id) {
        this.id = id;
    }
}
