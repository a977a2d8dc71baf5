/*
 * Bridge handler registered as vCallWxAppPay that turns the page's JSON payment order into a
 * PayReq and sends it through the API that WeChatHelper creates.
 */
package com.pritera.android.microbusiness.ui.webview

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.pritera.android.microbusiness.data.model.vb.FlowSn
import com.pritera.android.microbusiness.data.net.ApiServices
import com.pritera.android.microbusiness.util.ClickThrottle
import com.pritera.android.microbusiness.util.WeChatHelper
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 调起微信支付
 */
object WxPayHandler : BridgeHandler {
    override fun handler(data: String, function: CallBackFunction?) {
        if (ClickThrottle.isWithinInterval(1500))
            return

        // A throttled call is dropped without a reply. Otherwise the page is answered at once,
        // before parsing, and each FlowSn field is copied into its PayReq counterpart.
        function!!.onCallBack("必须返回任意字符串才行")

        val api = WeChatHelper.createWxApi()
        val sn = ApiServices.gson.fromJson(data, FlowSn::class.java)
        val request = PayReq()
        request.appId = sn.appid
        request.partnerId = sn.partnerid
        request.prepayId = sn.prepayid
        request.packageValue = sn.packageX
        request.nonceStr = sn.noncestr
        request.timeStamp = sn.timestamp
        request.sign = sn.paySign
        api.sendReq(request)
    }
}
