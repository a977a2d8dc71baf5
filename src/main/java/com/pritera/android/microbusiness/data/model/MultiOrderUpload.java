/*
 * Payment submission covering several order ids, with the paid amount, a remark and image URLs.
 * OrderPaySubmit adds nothing and carries these same fields.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class MultiOrderUpload implements Serializable {

    public List<String> orderIds;

    public double payMoney;
    public String payRemark;
    public List<String> payImages;


    public static class OrderPaySubmit extends MultiOrderUpload {

    }
}
