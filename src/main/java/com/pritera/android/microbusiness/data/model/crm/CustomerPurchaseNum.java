/*
 * Serializable purchase quantities for customers and old customers, with percent strings and a
 * total. Its nested Top5CustomerList entry type is also used by CustomerPurchaseAmount.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class CustomerPurchaseNum implements Serializable {

    public String customerPercent;
    public int customerQuantity;

    public String oldCustomerPercent;

    public int oldCustomerQuantity;
    public List<Top5CustomerList> top5CustomerList;
    public int totalQuantity;

    public static class Top5CustomerList implements Serializable {

        public String customerName;
        public String customerPhone;
        public double totalAmount;
        public int totalQuantity;
    }
}
