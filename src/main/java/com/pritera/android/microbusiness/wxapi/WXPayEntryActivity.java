/*
 * Receives WeChat payment results and forwards each one to whichever payment screen is open.
 * onCreate and onNewIntent both pass their intent to the SDK, so results are handled in a new
 * instance and in a reused one. The target is chosen by checking the app's open activities in a
 * fixed order. VBWebActivity gets a VBPayResult event, RechargeActivity leads to
 * RechargeResultActivity, and KTWebViewActivity gets a FutureMarketPayResult event.
 */
package com.pritera.android.microbusiness.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.FutureMarketPayResult;
import com.pritera.android.microbusiness.rx.event.VBPayResult;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeActivity;
import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeResultActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.ui.webview.VBWebActivity;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends StatusBarActivity implements IWXAPIEventHandler {

    /**
     * Unlike the login entry activity, this instance is not replaced in onCreate.
     */
    private IWXAPI api = WeChatHelper.createWxApi();

    private void postVbPayResult(BaseResp resp) {
        //微信支付结果，发送rxbus事件
        RxBus.getInstance().post(new VBPayResult(resp.errCode));
        finish();
    }

    private void postFutureMarketPayResult(BaseResp resp) {
        //微信支付结果，发送rxbus事件
        RxBus.getInstance().post(new FutureMarketPayResult(resp.errCode));
        finish();
    }

    private void openRechargeResult(BaseResp resp) {
        Intent intent = new Intent();
        intent.setClass(this, RechargeResultActivity.class);
        // Only ERR_OK (true) and ERR_COMM (false) open the result screen under EXTRA_KEY_BOOLEAN.
        // Other codes, such as a user cancel, skip it and just finish.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                intent.putExtra("EXTRA_KEY_BOOLEAN", true);
                startActivity(intent);
                break;
            case BaseResp.ErrCode.ERR_COMM:
                intent.putExtra("EXTRA_KEY_BOOLEAN", false);
                startActivity(intent);
                break;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() matched to the latest intent delivered to this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //1. 返回手机购物券支付结果 2. 返回云仓拿货支付结果 3. 返回期货市场支付结果
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The order decides the target: if VBWebActivity and RechargeActivity are both open,
            // only the VB event is posted. If none of the three is open, or the response is not a
            // payment, nothing calls finish.
            if (SiBuApplication.getInstance().hasActivity(VBWebActivity.class)) {
                postVbPayResult(resp);
            } else if (SiBuApplication.getInstance().hasActivity(RechargeActivity.class)) {
                openRechargeResult(resp);
            } else if (SiBuApplication.getInstance().hasActivity(KTWebViewActivity.class)) {
                postFutureMarketPayResult(resp);
            }
        }
    }
}
