/*
 * Callbacks a web view host gets when a page starts or finishes loading and when a URL is to be
 * loaded.
 */
package com.pritera.android.microbusiness.presenter;

import android.webkit.WebView;

public interface WebViewCallback extends PresenterView {
    void onPageFinished(WebView view, String url);

    void onLoadUrl(String url);

    void onPageStarted(WebView view, String url);
}
