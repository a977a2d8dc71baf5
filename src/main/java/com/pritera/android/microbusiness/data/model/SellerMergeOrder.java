/*
 * Serializable holder of an ids string and an int type; the constructor always replaces the
 * default type of 1.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class SellerMergeOrder implements Serializable{
    public int type = 1;
    public String ids;
    public SellerMergeOrder(String ids, int type) {
        this.ids = ids;
        this.type = type;
    }
}
