/*
 * Stand-in for Meiqia's OnInitCallback (com.meiqia.core.callback, meiqia-sdk), which no registry
 * serves: the outcome of MQManager.init.
 */
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
