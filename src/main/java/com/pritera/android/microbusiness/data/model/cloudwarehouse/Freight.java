/*
 * Freight request body: a province plus products, each a product id with an integer amount.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;
import java.util.List;

public class Freight implements Serializable {

    public String province;
    public List<Product> products;

    public static class Product implements Serializable {

        public int amount;
        public String productId;
    }
}
