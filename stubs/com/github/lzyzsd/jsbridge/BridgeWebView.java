/*
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge), which no registry serves.
 * The page gets window.WebViewJavascriptBridge (callHandler, registerHandler, init and the
 * WebViewJavascriptBridgeReady event); its calls reach Java through the JavaScript interface named
 * "WebViewJavascriptBridgeNative" and run the handler registered under that name on the main thread.
 * Java calls the page's handlers with callHandler.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + NATIVE_NAME + ",h={},cb={},seq=0,def=null;"
            + "function str(d){return (d===undefined||d===null)?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function reply(id){return function(r){n.respond(id,str(r));};}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(f){def=f;},"
            + "registerHandler:function(name,f){h[name]=f;},"
            + "callHandler:function(name,data,f){var id='';if(f){id='js_'+(++seq);cb[id]=f;}n.send(name,str(data),id);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var f=cb[m.responseId];delete cb[m.responseId];if(f)f(m.responseData);return;}"
            + "var g=h[m.handlerName]||def;if(g)g(m.data,reply(m.callbackId||''));}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callSeq;

    public BridgeWebView(Context context) {
        super(context);
        setUp();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setUp() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Handles the page's calls to name.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    /**
     * Calls the page's handler name with data; callback gets its answer.
     */
    public void callHandler(String name, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", name);
            message.put("data", data == null ? "" : data);
            if (callback != null) {
                String id = "java_" + (++callSeq);
                pendingCallbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // The message goes to the page at once, with no queue. JsBridge's BridgeWebView keeps
        // calls made before the page has finished loading and sends them once it has.
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
    }

    void injectBridge() {
        loadUrl("javascript:" + BRIDGE_JS);
    }

    private void answerPage(String callbackId, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data == null ? "" : data);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + message + ");");
    }

    /**
     * What the page's bridge calls; the calls arrive off the main thread and are handled on it.
     */
    private class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String result) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                answerPage(callbackId, result);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callback = pendingCallbacks.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}
