/*
 * Adds a success hook that subscribers call when ApiServices.handleResult returns true.
 */
package com.pritera.android.microbusiness.subscribers;

public interface SuccessCallback<T> extends ErrorCallback<T> {
    void onSuccess(T t);
}
