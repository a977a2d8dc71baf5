/*
 * Serializable payload that keeps the caller's ArrayList of ProductCloudWarehouse by reference, so
 * later changes to that list show through this event.
 */
package com.pritera.android.microbusiness.rx.event;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductsCloudWarehouseChanged implements Serializable{
    public ArrayList<ProductCloudWarehouse> list;

    public ProductsCloudWarehouseChanged(ArrayList<ProductCloudWarehouse> list) {
        this.list = list;
    }
}
