package com.pritera.android.microbusiness.api.old;

import com.pritera.android.microbusiness.api.RequestListResult;

/**
 * request list result for my order
 */
public class MyOrderRequestListResultOld<T> extends RequestListResult<T> {

    /**
     * Declares a String totalMoney that hides the float totalMoney inherited from
     * RequestListResult.
     */
    public String totalMoney;

}
