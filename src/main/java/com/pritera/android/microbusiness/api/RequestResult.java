/*
 * Generic single-object response envelope whose code and message satisfy ApiResult and whose
 * payload is typed by T.
 */
package com.pritera.android.microbusiness.api;

import java.io.Serializable;

public class RequestResult<T> implements ApiResult, Serializable {

    public int code;
    public String message;
    public T data;

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    public Object data() {
        return data;
    }

    @Override
    public String toString() {
        return "RequestResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
