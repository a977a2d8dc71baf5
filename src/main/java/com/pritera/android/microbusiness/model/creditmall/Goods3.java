/*
 * Product record nested in AddCommentsGoods; unlike Goods, many of its flags and counters are
 * Strings, while marketPrice and retailPrice are ints.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class Goods3 implements Serializable {
    public String productType;
    public String formatStr;
    public String thumbImg;
    public String name;
    public String shortName;
    public String imProductId;
    public String details;
    public String imCategoryId;
    public String bannelImg1;
    public String bannelImg2;
    public String bannelImg3;
    public String bannelImg4;
    public String bannelImg5;
    public int cost;
    public String isProm;
    public String promExchangeIntegral;
    public int stockNum;
    public String freight;
    public String exchangeIntegral;
    public int marketPrice;
    public int retailPrice;
    public String spec;
    public String isNew;
    public String isHot;
    public String isReco;
    public String totalCommentNumber;
    public String totalCommentScore;

    public Goods3(String imProductId) {
        this.imProductId = imProductId;
    }

    /**
     * Because exchangeIntegral is a String here, concatenating it with "" turns a null value into
     * "null" instead of throwing.
     */
    public String getExchangeIntegral() {
        return "" + exchangeIntegral;
    }
}
