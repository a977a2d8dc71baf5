/*
 * Gift rule data made of prompt texts, prices, product ids and other-product entries with price,
 * id, name, thumbnail and count. The four lists are independent fields, and nothing here links
 * entries at the same index.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class GiftRules implements Serializable {


    public List<String> giftPromptList;
    public List<Double> prices;
    public List<String> productIds;
    public List<OtherProductListBean> otherProductList;

    public static class OtherProductListBean implements Serializable {

        public double price;
        public String productId;
        public String name;
        public String thumbImg;
        public int num;
    }
}
