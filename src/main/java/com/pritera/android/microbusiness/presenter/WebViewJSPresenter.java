/*
 * Sets up a supplied WebView and loads either a web address or raw HTML into it, then reports page
 * progress and titles back to the host screen. load stores the view and the content string before
 * it calls setupWebView, which reads both fields. setupWebView installs PageClient and
 * ChromeClient. PageClient keeps link navigation inside the same WebView and swaps in errorHtml
 * after a load error when it is set. ChromeClient toggles the activity's loading indicator from
 * the progress value and passes page titles to the listener held in view.
 */
package com.pritera.android.microbusiness.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritera.android.microbusiness.util.Logger;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.WebViewListener;

public class WebViewJSPresenter extends BasePresenter<WebViewListener> {

    /**
     * Holds either an http(s) address or a whole HTML document; setupWebView tells them apart by
     * prefix.
     */
    String url;
    WebView webView;
    /**
     * Package-visible; while it is null, a load error only resets the text size and loads nothing
     * else.
     */
    String errorHtml;

    public WebViewJSPresenter(BaseActivity activity, WebViewListener listener) {
        super(activity, listener);
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setSaveEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode make pages open zoomed out to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        webView.requestFocus();

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        // Text starts at LARGER; onReceivedError drops it back to NORMAL before showing the error
        // page.
        settings.setTextSize(WebSettings.TextSize.LARGER);


        // The window flag is applied only from API 14 up.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            context.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setSupportMultipleWindows(false);

        settings.setDefaultTextEncodingName("UTF-8");

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        webView.setBackgroundColor(0x00000000);
        // Anything that is not an http(s) address is treated as raw HTML content
        if (url.startsWith("htt")) {
            webView.loadUrl(url);
        } else {
            // Only inline HTML gets the bridge, registered under the name demo before the content
            // loads so that page scripts can reach it.
            webView.addJavascriptInterface(new JsBridge(context), "demo");
            // Empty base and history URLs; the url field itself is the HTML body, decoded as
            // UTF-8.
            webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
        }
    }

    /**
     * Calling this again with another WebView also repoints both clients, since they act on the
     * webView field rather than their parameter.
     */
    public void load(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
        setupWebView();
    }

    /**
     * Holds the context it is built with; an instance is exposed to inline pages as demo.
     */
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested URL loads in this same WebView, and returning true stops the system
            // from handing it to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Error pages use normal text size; the size is not raised again when a later page
            // loads.
            webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            if (errorHtml != null)
                webView.loadDataWithBaseURL("", errorHtml, "text/html", "UTF-8", "");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug("webview", url);
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Below 100 the loading indicator shows and at 100 it hides, so 35 shows it and 100
            // hides it.
            if (context != null)
                if (newProgress >= 100) {
                    context.hideLoading();
                }   else {
                    context.showLoading();
                }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // view here is the presenter's listener field, which the WebView parameter of the same
            // name shadows, hence the qualified access.
            if (WebViewJSPresenter.this.view != null)
                WebViewJSPresenter.this.view.onTitleReceived(view, title);
        }
    }
}
