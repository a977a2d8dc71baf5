/*
 * Serializable stock movement entry: product name, quantity, operation type, order code, operator
 * nickname and creation time string.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class StockDetail implements Serializable {
    //商品名字
    public String productName;
    //商品数量
    public int num;
    //操作类型
    public String opType;
    //订单号
    public String orderCode;
    //操作人
    public String memberNickName;
    //时间
    public String createDt;
}
