/*
 * Receives the page's reply to a vWxPayResult call and only logs it.
 */
package com.pritera.android.microbusiness.ui.webview

import android.util.Log
import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * 微信支付 js 回调
 */
object WxPayReportCallback : CallBackFunction {

    override fun onCallBack(result: String?) {
        Log.e("8", "---------上报结果结果")
    }
}
