package com.pritera.android.microbusiness.view;

import android.webkit.WebView;

import com.pritera.android.microbusiness.presenter.PresenterView;

/**
 * The screen a WebViewJSPresenter reports to: the page finished, its title arrived, and back.
 */
public interface WebViewListener extends PresenterView {

    /**
     * url is the page that has finished loading in view.
     */
    void onPageFinished(WebView view, String url);

    void onTitleReceived(WebView view, String title);

    void goBack();
}
