/*
 * Describes a product, with prices and freight kept as strings and the points cost as an int.
 */
package com.pritera.android.microbusiness.data.model.vb;

import java.io.Serializable;

public class Goods2 implements Serializable {

    public String imProductId;
    public String name;
    public String thumbImg;
    public int exchangeIntegral;
    public String shortName;
    public String freight;
    public int stockNum;
    public String retailPrice;
    public String marketPrice;
    public String details;

    /**
     * Sets only imProductId; every other field keeps its default until assigned.
     */
    public Goods2(String imProductId) {
        this.imProductId = imProductId;
    }

    /**
     * Returns exchangeIntegral as text, e.g. 150 becomes "150".
     */
    public String getExchangeIntegral() {
        return "" + exchangeIntegral;
    }
}
