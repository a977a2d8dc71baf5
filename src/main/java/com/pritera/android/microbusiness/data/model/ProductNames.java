/*
 * Serializable list of product id and name pairs, tagged with a long version number.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class ProductNames implements Serializable {
    public List<ProductNamesBean> productNames;
    public long version;

    public static class ProductNamesBean implements Serializable {
        public String productId;
        public String productName;
    }

}
