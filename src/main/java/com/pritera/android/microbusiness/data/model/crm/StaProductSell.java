/*
 * Serializable product sales statistics with counts and float amounts, plus two top-five lists
 * that share the Top5SellNum entry type, one for sell amount and one for sell count.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class StaProductSell implements Serializable {

    public int forSellNum;
    public int hasSellNum;
    public int noSellNum;
    public float otherAmount;
    public int sellTotalNum;
    public float top5Amount;
    public float totalAmount;
    public List<Top5SellNum> top5SellAmountList;
    public List<Top5SellNum> top5SellNumList;

    public static class Top5SellNum implements Serializable {

        public int productId;
        public String productImg;
        public String productName;
        public float sellAmount;
        public int sellNum;

    }
}
