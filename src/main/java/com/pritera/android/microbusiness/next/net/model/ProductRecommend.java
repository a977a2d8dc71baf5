/*
 * Links one product to one recommended product, carrying the recommended item's id, name,
 * thumbnail image and price alongside the record's own id. All fields are plain values set and
 * read through matching accessors, with no checks.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class ProductRecommend implements Serializable {
    private String id;
    /**
     * productId and recommendProductId are independent strings, and nothing stops both from
     * holding the same id.
     */
    private String productId;
    private String recommendProductId;
    /**
     * A double, so decimal amounts such as 0.1 are held only approximately. Sums of several prices
     * can gain small rounding errors, so formatting for display has to round.
     */
    private double recommendProductMoney;
    private String recommendProductName;
    private String recommendProductThumbImg;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getRecommendProductId() {
        return this.recommendProductId;
    }

    public final void setRecommendProductId(String recommendProductId) {
        this.recommendProductId = recommendProductId;
    }

    public final String getRecommendProductName() {
        return this.recommendProductName;
    }

    public final void setRecommendProductName(String recommendProductName) {
        this.recommendProductName = recommendProductName;
    }

    public final double getRecommendProductMoney() {
        return this.recommendProductMoney;
    }

    public final void setRecommendProductMoney(double recommendProductMoney) {
        this.recommendProductMoney = recommendProductMoney;
    }

    public final String getRecommendProductThumbImg() {
        return this.recommendProductThumbImg;
    }

    public final void setRecommendProductThumbImg(String recommendProductThumbImg) {
        this.recommendProductThumbImg = recommendProductThumbImg;
    }
}
