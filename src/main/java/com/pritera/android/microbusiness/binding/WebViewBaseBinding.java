/*
 * Holds the views of a web page screen, namely a container, back and share buttons and a web view,
 * plus a protected url field. The URL setter is abstract. In WebViewBinding it stores the value,
 * marks it dirty and triggers a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageButton backButton;
    public final ImageButton shareButton;
    protected String url;

    public final WebView webView;

    public abstract void setUrl(String url);

    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , ImageButton backButton
        , ImageButton shareButton
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.webView = webView;
    }

}
