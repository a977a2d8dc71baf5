/*
 * Serializable cloud warehouse product list entry holding product id, name and stock count.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class ListCloudWarehouseProducts implements Serializable {
    //产品编号
    public String productId;
    //产品名称
    public String productName;
    //库存数量
    public int stockNum;

}
