/*
 * Carries an ArrayList of ProductCloudWarehouse. The field refers to the list passed in, not a
 * copy, so sender and receivers share one list.
 */
package com.pritera.android.microbusiness.rx.event;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *云仓选中商品
 */
public class ProductsCloudWarehouseEnsure implements Serializable {
    public ArrayList<ProductCloudWarehouse> list;

    public ProductsCloudWarehouseEnsure(ArrayList<ProductCloudWarehouse> list) {
        this.list = list;
    }
}
