package com.pritera.android.microbusiness.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.VBPayResult;
import com.pritera.android.microbusiness.ui.ToolbarActivity;

import io.reactivex.functions.Consumer;

/**
 * The VB mall (shopping vouchers) page, ApiUrls.shopUrl: the page starts WeChat pay through the
 * bridge (vCallWxAppPay) and gets its result back (vWxPayResult), which WXPayEntryActivity posts
 * as a VBPayResult while this screen is open.
 */
public class VBWebActivity extends ToolbarActivity {

    private BridgeWebView webView;

    public static Intent newIntent(Context context) {
        return new Intent(context, VBWebActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_kt);
        setToolbarTitle(getString(R.string.vb_mall));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new BridgeWebViewClient(webView));
        webView.registerHandler("vCallWxAppPay", WxPayHandler.INSTANCE);
        mCompositeDisposable.add(RxBus.getInstance().subscribe(VBPayResult.class, new Consumer<VBPayResult>() {
            @Override
            public void accept(VBPayResult result) throws Exception {
                webView.callHandler("vWxPayResult", "{\"errCode\":" + result.errCode + "}", WxPayReportCallback.INSTANCE);
            }
        }));
        webView.loadUrl(ApiUrls.shopUrl);
    }

    @Override
    protected void clickToolbarBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
