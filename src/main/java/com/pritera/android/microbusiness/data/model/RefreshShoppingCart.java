/*
 * Serializable request holding a needGift int and two lists, product ids and purchase quantities;
 * the constructor makes both lists empty rather than null.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefreshShoppingCart implements Serializable {
    public int needGift;
    public List<String> productIds;
    public List<Integer> purchaseQuantityList;

    public RefreshShoppingCart() {
        productIds = new ArrayList<>() ;
        purchaseQuantityList = new ArrayList<>() ;
    }
}
