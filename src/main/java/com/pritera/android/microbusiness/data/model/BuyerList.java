/*
 * Final holder of a Buyer list and a long version, reached only through final accessors. getData
 * returns the stored list itself, so changes made through it change this object.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public final class BuyerList implements Serializable {
    private List<Buyer> data;
    private long version;

    public final List<Buyer> getData() {
        return this.data;
    }

    public final void setData(List<Buyer> data) {
        this.data = data;
    }

    public final long getVersion() {
        return this.version;
    }

    public final void setVersion(long version) {
        this.version = version;
    }
}
