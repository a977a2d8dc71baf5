/*
 * Receives the page's reply to a vWxShareResult call and only logs it.
 */
package com.pritera.android.microbusiness.ui.webview

import android.util.Log
import com.github.lzyzsd.jsbridge.CallBackFunction

/**
 * 微信分享 js 回调
 */
object WxShareReportCallback : CallBackFunction {
    override fun onCallBack(result: String?) {
        Log.e("8", "---------上报微信分享结果")
    }
}
