/*
 * Serializable base type carrying a product id, with three row subclasses: a header with a name,
 * description, done counts and a BoxBagNum, a row holding a BoxOrBag flag, and an item row with a
 * code, index and the same flag. Each subclass constructor passes the product id up to ScanBean.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ScanBean implements Serializable {

    public String productId;

    public ScanBean(String productId) {
        this.productId = productId;
    }

    public static class RowScanHeader extends ScanBean {
        public String name;
        public String desc;
        public int boxNumDone;
        public int bagNumDone;
        public BoxBagNum mBagNum;

        public RowScanHeader(String productId, String name) {
            super(productId);
            this.name = name;
        }
    }

    public static class RowScanBB extends ScanBean {
        public boolean BoxOrBag = false;

        public RowScanBB(String productId, boolean BoxOrBag) {
            super(productId);
            this.BoxOrBag = BoxOrBag;
        }
    }

    public static class RowScanItem extends ScanBean {
        /**
         * code starts as an empty string rather than null, so it can be read before any value is
         * set.
         */
        public String code = "";
        public boolean BoxOrBag = false;
        /**
         * index is held as a String, not an int.
         */
        public String index;

        public RowScanItem(String productId, String index, boolean BoxOrBag) {
            super(productId);
            this.index = index;
            this.BoxOrBag = BoxOrBag;
        }
    }
}
