package com.pritera.android.microbusiness.api;

/**
 * Status of a legacy reply: code 0 means success, message says why not.
 */
public interface ApiResult {

    /**
     * Zero means success; any other value is a failure that message() describes.
     */
    int code();

    String message();
}
