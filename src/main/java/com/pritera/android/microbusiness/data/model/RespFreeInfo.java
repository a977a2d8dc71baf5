/*
 * Serializable response with a gift description, a maximum gift count and a list of gift items.
 * Each item starts with amount 0 and checked false; both are boxed types, so they can also hold
 * null.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class RespFreeInfo implements Serializable {
    public String giftDesc;
    public int giftMaxNum;
    public List<FreeBean> giftItemList;
    
    public static class FreeBean implements Serializable {
        public int groupId;
        public String productId;
        public String productName;
        public String thumbImg;
        public double price;
        public Integer amount = 0;
        public Boolean checked = false;
    }
}
