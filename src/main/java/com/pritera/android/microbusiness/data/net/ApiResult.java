/*
 * Exposes an error code and message so ApiServices.handleResult can check any reply type.
 */
package com.pritera.android.microbusiness.data.net;

public interface ApiResult {

    /**
     * 返回错误码. 0 = 没有错误
     */
    int errorCode();

    String errorMsg();
}
