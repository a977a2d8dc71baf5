/*
 * Row types for a flat scan list: a base row keyed by productId, a per-product header that keeps
 * done counts, an item row that holds one scanned code, and a box/bag row. ScanProducts walks a
 * mixed list of these. It steps over header and BB rows and fills item rows in order.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.data.model.BoxBagNum;

import java.io.Serializable;

public class ScanBean implements Serializable {
    public String productId;

    public ScanBean(String productId) {
        this.productId = productId;
    }

    public static class RowScanHeader extends ScanBean {
        public BoxBagNum mBagNum;
        public String name;
        public String desc;
        /**
         * Counts of this product's box and bag item rows that hold a code; ScanProducts.allBoxes
         * rebuilds them and setCode raises them.
         */
        public int boxNumDone;
        public int bagNumDone;

        public RowScanHeader(String productId, String name) {
            super(productId);
            this.name = name;
        }
    }

    public static class RowScanItem extends ScanBean {
        public String index;
        /**
         * Starts empty so the row counts as unfilled until ScanProducts.setCode writes a code into
         * it.
         */
        public String code = "";
        /**
         * True sends this row to the header's boxNumDone, false to bagNumDone.
         */
        public boolean BoxOrBag = false;

        public RowScanItem(String productId, String index, boolean BoxOrBag) {
            super(productId);
            this.index = index;
            this.BoxOrBag = BoxOrBag;
        }
    }

    public static class RowScanBB extends ScanBean {
        public boolean BoxOrBag = false;

        public RowScanBB(String productId, boolean BoxOrBag) {
            super(productId);
            this.BoxOrBag = BoxOrBag;
        }
    }
}
