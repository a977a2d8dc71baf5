/*
 * Base binding for a web page screen. It exposes a swipe-refresh container and a WebView, and
 * keeps the toolbar text in a protected field so that WebBinding can read it when binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class AbstractWebBinding extends ViewDataBinding {
    /**
     * WebBinding reads this in executeBindings and writes it to its included toolbar.
     */
    protected String mUrl;

    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    public final WebView webView;

    protected AbstractWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v4.widget.SwipeRefreshLayout swipeRefresh, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    /**
     * The text the toolbar shows (kept in mUrl).
     */
    public abstract void setTitle(String title);

}
