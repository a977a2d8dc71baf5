/*
 * Event payload holding a list of id strings, started empty or with one id.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyeConfirmUploadPay implements Serializable {
    public List<String> ids = new ArrayList<>();

    public BuyeConfirmUploadPay() {

    }

    public BuyeConfirmUploadPay(String id) {
        ids.add(id);
    }

    /**
     * Appends every entry of list and returns this, so calls can chain.
     */
    public BuyeConfirmUploadPay add(List<String> list) {
        ids.addAll(list);
        return this;
    }
}
