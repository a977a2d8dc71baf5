/*
 * Serializable payload that carries a single id string, stored as given.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

public class BuyerConfirmReceived implements Serializable {
    public String id;

    public BuyerConfirmReceived(String id) {
        this.id = id;
    }
}
