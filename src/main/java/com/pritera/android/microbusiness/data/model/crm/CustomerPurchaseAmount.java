/*
 * Serializable purchase amounts for customers and old customers, with percent strings, a total and
 * a top five list using CustomerPurchaseNum's entry type.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class CustomerPurchaseAmount implements Serializable {

    public double customerAmount;
    public String customerPercent;
    public double oldCustomerAmount;
    public String oldCustomerPercent;
    public double totalAmount;
    public List<CustomerPurchaseNum.Top5CustomerList> top5CustomerList;
}
