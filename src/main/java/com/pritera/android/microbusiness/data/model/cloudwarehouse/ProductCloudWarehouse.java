/*
 * Serializable cloud warehouse product with identity, stock, cost and retail prices, image, an
 * amount and a checked flag that starts true.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class ProductCloudWarehouse implements Serializable{
    //产品id
    public String productId;
    //产品名称
    public String productName;
    //产品编号
    public String erpCode;
    //库存数量
    public int stockNum;
//成本价
    public double price;
    //产品图片
    public String productImgUrl;
    // 零售建议价格
    public double retailPrice;
    // 数量
    public int amount;
    // 是否被选中
    public boolean checked = true;
}
