/*
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge), which no registry serves:
 * the answer to one call between Java and the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
