/*
 * Serializable payload holding a List of ProductByCode. The constructor stores the given
 * reference, so a null or shared list passes through unchanged.
 */
package com.pritera.android.microbusiness.rx.event;

import com.pritera.android.microbusiness.data.model.crm.ProductByCode;

import java.io.Serializable;
import java.util.List;

public class ProductsEnsure implements Serializable {

    public List<ProductByCode> mProductByCodeList;

    public ProductsEnsure(final List<ProductByCode> productByCodeList){
        mProductByCodeList = productByCodeList;
    }
}
