package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * One buyer of the seller, as listBuyerMembers returns it. A new Buyer has no phone, which the
 * seller's order lists read as "all buyers".
 */
public final class Buyer implements Serializable {
    private String name;
    private String phone;

    /**
     * There are no setters, so name and phone stay null unless the object is filled from outside.
     */
    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }
}
