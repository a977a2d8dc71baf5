/*
 * Smaller product record carried by Order1sBean, with names, images, details, prices, freight,
 * stock and points cost.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class Goods2 implements Serializable {
    public String thumbImg;
    public String name;
    public String shortName;
    public String imProductId;
    public String details;
    public int exchangeIntegral;
    public String marketPrice;
    public String freight;
    public int stockNum;
    public String retailPrice;

    public Goods2(String imProductId) {
        this.imProductId = imProductId;
    }

    /**
     * Returns the int points cost as a String, so 0 gives "0".
     */
    public String getExchangeIntegral() {
        return "" + exchangeIntegral;
    }
}
