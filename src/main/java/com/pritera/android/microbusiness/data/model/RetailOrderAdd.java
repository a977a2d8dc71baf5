/*
 * Serializable payload for adding a retail order: buyer and express details, pay and freight
 * totals, and a list of product items, each with a price, an amount and qrcode strings. Items
 * compare equal by productId alone, so list lookups find an item for a product regardless of its
 * amount or price.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RetailOrderAdd implements Serializable {
    public ArrayList<ProductItem> products = new ArrayList<>();
    public String orderDate;
    public String contact;
    public String phone;
    public String address;
    public String zipCode;
    public String expressName;
    public String expressStart;
    public String expressEnd;
    public double payMoney;
    public double freight;

    public static class ProductItem implements Serializable {
        public String productId;
        public double price;
        public int amount;
        public ArrayList<String> qrcode = new ArrayList<>();

        public ProductItem() {

        }

        /**
         * Copies id and price from the product and starts amount at 1; the product must not be
         * null.
         */
        public ProductItem(Product product) {
            this.productId = product.id;
            this.price = product.price;
            this.amount = 1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ProductItem that = (ProductItem) o;

            // Two items with the same productId are equal even if their price, amount or qrcode
            // differ, and two null ids count as equal.
            return productId != null ? productId.equals(that.productId) : that.productId == null;

        }

        @Override
        public int hashCode() {
            // Uses only productId so it stays consistent with equals; a null id hashes to 0.
            return productId != null ? productId.hashCode() : 0;
        }
    }

}
