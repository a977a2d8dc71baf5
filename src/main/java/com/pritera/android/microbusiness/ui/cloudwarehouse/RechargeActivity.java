/*
 * Recharge screen. The user picks an amount (default 50) from views whose tags hold the number. On
 * recharge, the amount is saved to preferences under "EXTRA_KEY_RECHARGE", where
 * RechargeResultActivity reads it, and createAddMoneyFlow is requested. The returned string goes
 * to addMoney, which calls addMoneyForApp with that key and the local member id. The FlowSn it
 * returns is turned into a WeChat PayReq and sent on a new thread. A failure at either network
 * step is shown as a toast with the error message.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.RechargeBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.FlowSn;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class RechargeActivity extends QmuiBaseActivity {
    private RechargeBinding binding;
    /**
     * Shown at onCreate and replaced only by onAmountSelected.
     */
    private int selectedAmount = 50;
    private IWXAPI wxApi;

    private void startWeChatPay(final FlowSn flowSn) {
        // A new IWXAPI is created for each payment and kept in the field the runnable reads.
        wxApi = WeChatHelper.createWxApi();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                // Each PayReq field is copied from the FlowSn field of the same role, with
                // packageX going to packageValue.
                req.appId = flowSn.appid;
                req.partnerId = flowSn.partnerid;
                req.prepayId = flowSn.prepayid;
                req.packageValue = flowSn.packageX;
                req.nonceStr = flowSn.noncestr;
                req.timeStamp = flowSn.timestamp;
                req.sign = flowSn.sign;
                wxApi.sendReq(req);
            }
        };
        // sendReq runs on a new background thread, not on the UI thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void addMoney(String key) {
        // A null key from createAddMoneyFlow ends the chain without any request or message.
        if (key == null) {
            return;
        }
        String memberId = DataManager.getInstance().getLocalData().getUser().id;
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().addMoneyForApp(key, memberId), new ErrorCallback<Response<FlowSn>>() {
            @Override
            public void onError(Throwable error) {
                Toast.makeText(RechargeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<FlowSn> response) {
                startWeChatPay(response.result);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        binding.setPresenter(new RechargeHandler());
        binding.setAmount(selectedAmount);
    }

    public class RechargeHandler {
        public void onAmountSelected(View v) {
            // Example: a tag of "100" sets selectedAmount to 100. A view with no tag is ignored. A
            // non-numeric tag makes Integer.parseInt throw NumberFormatException.
            String tag = (String) v.getTag();
            if (tag == null) {
                return;
            }
            int amount = Integer.parseInt(tag);
            // Choosing the amount already selected skips the rebind.
            if (amount == selectedAmount) {
                return;
            }
            selectedAmount = amount;
            binding.setAmount(selectedAmount);
        }

        public void onRechargeClick(View v) {
            // Saved as text before the request, so the result screen can show it; for example, 50
            // is stored as "50".
            PreferenceUtils.putString(RechargeActivity.this, "EXTRA_KEY_RECHARGE", selectedAmount + "");
            // The amount is sent multiplied by 100, so 50 becomes 5000.
            mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().createAddMoneyFlow(selectedAmount * 100), new ErrorCallback<Response<String>>() {
                @Override
                public void onError(Throwable error) {
                    Toast.makeText(RechargeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Response<String> response) {
                    // The flow's result string is the key that addMoney needs.
                    addMoney(response.result);
                }
            }));
        }


    }
}
