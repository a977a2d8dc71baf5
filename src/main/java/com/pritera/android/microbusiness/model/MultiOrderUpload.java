package com.pritera.android.microbusiness.model;

import java.util.List;

public class MultiOrderUpload extends BaseModel {

    // Array order ids(id).
    public List<String> orderIds;
    // Real pay money.
    public float payMoney;
    // Pay info.(image)
    public List<String> payImages;
    // pay remark.
    public String payRemark;

    /**
     * Same fields as MultiOrderUpload, kept as a separate type.
     */
    public static class OrderPaySubmit extends MultiOrderUpload {
    }
}
