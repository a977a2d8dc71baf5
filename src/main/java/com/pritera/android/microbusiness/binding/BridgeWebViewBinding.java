/*
 * Declares the binding for a layout that holds a progress bar and a bridge web view. It exposes
 * both views as final fields and leaves an abstract URL setter for a subclass to implement.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class BridgeWebViewBinding extends ViewDataBinding {

    // views
    public final ProgressBar pbLoading;
    public final BridgeWebView webView;

    // variables
    protected String mUrl;

    protected BridgeWebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ProgressBar pbLoading
        , BridgeWebView webView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.pbLoading = pbLoading;
        this.webView = webView;
    }
    public abstract void setUrl(String Url);
}
