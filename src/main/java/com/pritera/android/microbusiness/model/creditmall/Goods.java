/*
 * Serializable mall product record, as listed in GoodsList and CreditMall: images, names, prices
 * and points cost, stock, flags and comment totals.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class Goods implements Serializable {
    public String thumbImg;
    public String name;
    public String shortName;
    public String imProductId;
    public String details;
    public String imCategoryId;
    /**
     * Up to five banner image URLs, held in separate fields rather than a list.
     */
    public String bannelImg1;
    public String bannelImg2;
    public String bannelImg3;
    public String bannelImg4;
    public String bannelImg5;
    public int exchangeIntegral;
    /**
     * The promotional points price is a String, while the regular exchangeIntegral is an int.
     */
    public String promExchangeIntegral;
    public String marketPrice;
    public String freight;
    public String isProm;
    public int isNew;
    public int isHot;
    public int isReco;
    public int stockNum;
    public int totalCommentScore;
    public int productType;
    public String sortIndex;
    public String retailPrice;
    public int totalCommentNumber;



    /**
     * Sets only the product id; every other field keeps its default.
     */
    public Goods(String imProductId) {
        this.imProductId = imProductId;
    }

    /**
     * Returns the int points cost as text, so 300 becomes "300".
     */
    public String getExchangeIntegral() {
        return "" + exchangeIntegral;
    }
}
