/*
 * Two-level category tree: each category name holds product names, and each product name holds its
 * own list of strings.
 */
package com.pritera.android.microbusiness.data.model.feedback;

import java.io.Serializable;
import java.util.List;

public class ComplainProductCategory implements Serializable {

    public String name;

    public List<ProductName> list;

    public static class ProductName implements Serializable {

        public String name;

        public List<String> list;
    }

}
