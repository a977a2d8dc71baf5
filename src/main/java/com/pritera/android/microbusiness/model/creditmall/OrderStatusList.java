/*
 * Response wrapper that holds a list of Order records on top of BaseModel.
 */
package com.pritera.android.microbusiness.model.creditmall;

import com.pritera.android.microbusiness.model.BaseModel;

import java.util.List;

public class OrderStatusList extends BaseModel {
    public List<Order> datas;
}
