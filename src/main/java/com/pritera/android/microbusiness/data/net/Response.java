/*
 * Generic reply envelope that implements ApiResult, so handleResult can check it.
 */
package com.pritera.android.microbusiness.data.net;

import java.io.Serializable;

public class Response<T> implements ApiResult, Serializable {

    public boolean success;
    /**
     * Starts at -1, so handleResult treats a reply without errorCode as an error.
     */
    public int errorCode = -1;
    public String errorMsg;
    public T result;

    @Override
    public int errorCode() {
        return errorCode;
    }

    @Override
    public String errorMsg() {
        return errorMsg;
    }

    /**
     * Returns result typed as Object, so callers lose T unless they read the field directly.
     */
    public Object result() {
        return result;
    }
}
