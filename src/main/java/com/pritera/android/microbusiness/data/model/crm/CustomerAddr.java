/*
 * Serializable customer address: province, city, area, detail text and owning customer id.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class CustomerAddr implements Serializable {
    public String province;
    public String city;
    public String area;
    public int customerId;
    public String detail;
}
