/*
 * Configures a caller-supplied WebView, loads either a web address or a raw HTML string into it,
 * and passes page events on to a WebViewCallback. Everything starts from one of the setWebview
 * overloads, which store the view, content and flags and then run init; the shorter overloads
 * default needJS and needLayerType to true. WebClient and ChromeClient forward followed links and
 * received titles to the callback, and ImageJsInterface lets page script pass an image address
 * back.
 */
package com.pritera.android.microbusiness.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

public class WebViewPresenter extends BasePresenter<WebViewCallback> {
    WebView webview;
    String url;
    boolean needJS=true;
    boolean needLayerType=true;

    public WebViewPresenter(BaseLoadingActivity context, WebViewCallback view) {
        super(context, view);
    }

    @SuppressLint("JavascriptInterface")
    private void init(){
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);
        webview.setSaveEnabled(false);
        WebSettings ws = webview.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportZoom(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);
        webview.requestFocus();
        // When enabled, turns on hardware acceleration for the whole host window on API 14 and up,
        // and renders the WebView on a hardware layer.
        if(needLayerType) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Zero is a fully transparent colour, so whatever lies behind the WebView shows through.
        webview.setBackgroundColor(0);
        webview.setWebViewClient(new WebClient());
        webview.setWebChromeClient(new ChromeClient());

        // Content beginning with "htt", such as an http or https address, is loaded as a page.
        // Anything else, for example "<p>Hi</p>", is treated as HTML markup and rendered with an
        // empty base URL.
        if (url.startsWith("htt"))
            webview.loadUrl(url);
        else {
            // The "demo" bridge is attached here only for inline HTML, not for content loaded by
            // address.
            if(needJS)
                webview.addJavascriptInterface(new ImageJsInterface(), "demo");
            webview.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each followed link is reported to the callback as a page start and then loaded in
            // this same WebView; returning true stops the system from handling it. For tel links,
            // loading is skipped and the current page stays.
            if(WebViewPresenter.this.view!=null)WebViewPresenter.this.view.onPageStarted(view, url);
            if(url.startsWith("tel"))
                return true;
            webview.loadUrl(url);
            return true;
        }
    }
    private class ChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The callback's onPageFinished receives the page title in place of a URL and fires
            // when the title arrives.
            if(WebViewPresenter.this.view!=null)WebViewPresenter.this.view.onPageFinished(view, title);
        }
    }

    public class ImageJsInterface
    {
        /**
         * Runs when page script calls demo.openImage(url) and passes the address to the callback's
         * onLoadUrl; it is invoked on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void openImage(String url) {
            if(view!=null)view.onLoadUrl(url);
        }
    }

    public WebViewPresenter setWebview(WebView webview,String url){
        setWebview(webview,url,true);
        return this;
    }
    public WebViewPresenter setWebview(WebView webview,String url,boolean needJS){
        setWebview(webview,url,needJS,true);
        return this;
    }
    public WebViewPresenter setWebview(WebView webview,String url,boolean needJS,boolean needLayerType){
        this.webview=webview;
        this.url=url;
        this.needJS=needJS;
        this.needLayerType=needLayerType;
        init();
        return this;
    }
}
