/*
 * Generic paged-list response envelope: code and message satisfy ApiResult, while paging counters,
 * a float total amount and an extra Data2Model summary travel alongside the typed list.
 */
package com.pritera.android.microbusiness.api;

import com.pritera.android.microbusiness.model.Data2Model;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestListResult<T> implements ApiResult, Serializable {

    /**
     * code
     */
    public int code;
    /**
     * message
     */
    public String message;
    public int pageTime;
    public int pageSize;
    public int totalCount;
    /**
     * results
     */
    public ArrayList<T> data;

    public int page;

    public float totalMoney;

    public Data2Model data2;

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    /**
     * Returns the list typed as Object, so callers must cast it back to ArrayList.
     */
    public Object data() {
        return data;
    }

}
