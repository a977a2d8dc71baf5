/*
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge), which no registry serves:
 * Java code the page's JavaScript calls by name; function answers the page.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
