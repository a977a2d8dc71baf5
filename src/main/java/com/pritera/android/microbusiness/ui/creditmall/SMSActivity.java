/*
 * Drives the SMS confirmation step for a credit-exchange order. onCreate reads the code type and
 * order id from the Intent and binds a DataHandler whose two observable fields hold the typed code
 * and the seconds left on the resend countdown. Requesting a code calls sendSMS and, on success,
 * starts a CountDownTimer that writes the remaining seconds into that handler. onStop cancels the
 * timer and onStart restarts it from the stored seconds. onClickNext checks the code and shows a
 * VerifyCodePopup, while exchangeOrder submits the order only when the string
 * CREDIT_EXCHANGE_GOODS arrives on RxBus.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.databinding.SmsBinding;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.SimpleTextWatcher;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.popup.VerifyCodePopup;

import org.parceler.Parcel;

import rx.functions.Action1;

/**
 * SMS verification.
 */
public class SMSActivity extends BaseActivity {

    SmsBinding binding;
    private DataHandler dataHandler;
    VerifyCodePopup verifyPopup;

    /**
     * Non-null only while a countdown runs. cancelCountDown resets it to null, and onStart relies
     * on that null to decide whether to restart.
     */
    private CountDownTimer countDownTimer;

    /**
     * Trimmed copy of the typed code, taken in onClickNext. exchangeOrder sends this value, not
     * the live field.
     */
    private String verifyCode;
    //订单id
    String orderId;
    //验证类型
    int codeType;

    /**
     * 信用兑换
     */
    private void exchangeOrder() {
        //提交确认订单兑换
        subscriptions.add(ApiClient.request(this, ApiClient.getService().orderExchange(orderId, verifyCode, "8888"),
                new RequestCallback<RequestResult<Object>>() {

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(RequestResult<Object> result) {
                        //兑换成功
                        Intent intent = new Intent(SMSActivity.this, DealTipActivity.class);
                        // Success and failure both open DealTipActivity with the whole result
                        // under EXTRA_KEY_OBJECT, so that screen receives the outcome either way.
                        intent.putExtra("EXTRA_KEY_OBJECT", result);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(RequestResult<Object> result) {
                        //兑换失败
                        Intent intent = new Intent(SMSActivity.this, DealTipActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", result);
                        startActivity(intent);
                    }
                }
        ));
    }

    /**
     * 取消倒计时。
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 开始倒计时.
     */
    private void startCountDown() {
        long countDownSec = dataHandler.countDownSec.get();
        // Zero means no countdown is pending, so a fresh one starts at 60 seconds. A non-zero
        // value left by onStop resumes from there; for example, 25 gives a 25000 ms timer ticking
        // every 1000 ms.
        if (countDownSec == 0) {
            countDownSec = 60;
        }
        // After the zero check, this only catches negative stored values, which are reset to 0
        // instead of starting a timer.
        if (countDownSec <= 0) {
            dataHandler.countDownSec.set(0);
            return;
        }
        // Cancels any running timer first so two timers never write to countDownSec at once.
        cancelCountDown();

        countDownTimer = new CountDownTimer(countDownSec * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows as 59.
                dataHandler.countDownSec.set((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Setting 0 makes isCountingDown false, so a later startCountDown begins at 60
                // again. cancelCountDown clears the timer field.
                dataHandler.countDownSec.set(0);
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    /**
     * 返回是否正在倒计时。
     *
     * @return 是否正在倒计时。
     */
    private boolean isCountingDown() {
        return dataHandler.countDownSec.get() != 0;
    }

    /**
     * 点击下一步
     */
    public void onClickNext(View view) {
        // Reads the code from the observable field that the text watcher in onCreate keeps
        // replacing, and trims spaces before the empty check.
        verifyCode = this.dataHandler.verifyCode.get().trim();
        if (verifyCode.length() == 0) {
            ToastUtils.show(this, "请输入验证码");
        } else {
            // The popup is created once and then reused, and codeType is applied to it only at
            // creation.
            if (verifyPopup == null) {
                verifyPopup = new VerifyCodePopup(this);
                verifyPopup.setCodeType(codeType);
            }
            verifyPopup.show(view);
        }
    }

    /**
     * 点击获取验证码
     */
    public void onClickVerifyCode(View view) {

        // The code type goes to sendSMS as its decimal string; for example, 100 becomes "100".
        subscriptions.add(ApiClient.request(this, ApiClient.getService().sendSMS(codeType + ""), new ResultCallback<RequestResult<Object>>() {
            @Override
            public void onSuccess(RequestResult<Object> result) {
                //开始倒计时
                startCountDown();
                //提示验证码已发送到的手机号
                String phone = ShopCartHelperFactory.getInstance().getUser().phone;
                // The masked number keeps the first 3 and last 5 characters, so 12345678901 shows
                // as 123****78901. phone needs at least 5 characters, or substring throws
                // StringIndexOutOfBoundsException.
                String startStr = phone.substring(0, 3);
                String endStr = phone.substring(phone.length() - 5, phone.length());
                binding.tvTip.setText("为了保证您的资金安全,该笔交易需要短信确认,验证码已经下发至你的手机:" + startStr + "****" + endStr);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms);
        //验证类型
        codeType = getIntent().getIntExtra("EXTRA_KEY_OBJECT", 100);
        //订单id
        orderId = getIntent().getStringExtra("EXTRA_KEY_ORDER_ID");
        dataHandler = new DataHandler();
        binding.setDataHandler(dataHandler);
        binding.setActivity(this);
        binding.tvTip.setText("为了保证您的资金安全,该笔交易需要短信确认,请点击获取验证码!");
        binding.etVerifyCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // String.valueOf turns a null field value into the text "null" rather than
                // failing, so the comparison always has a string.
                String oldValue = String.valueOf(SMSActivity.this.dataHandler.verifyCode.get());
                String newValue = s.toString();
                if (!oldValue.equals(newValue)) {
                    // A new ObservableField replaces the old one instead of calling set, so
                    // dataHandler.verifyCode holds the text typed so far for onClickNext to read.
                    SMSActivity.this.dataHandler.verifyCode = new ObservableField<>(newValue);
                }
            }
        });
        //监听信用兑换订单
        subscriptions.add(RxBus.getInstance().toObservable(String.class).subscribe((Action1<String>) event -> {
                    // Any other string posted on the shared RxBus is ignored here.
                    if (event.equals("CREDIT_EXCHANGE_GOODS")) {
                        exchangeOrder();
                    }
                }

        ));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep ticking into the handler after the activity is gone.
        cancelCountDown();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes a countdown that was cancelled when the screen left view.
        if (isCountingDown() && countDownTimer == null) {
            startCountDown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the timer is cancelled. countDownSec keeps its value, so onStart restarts from it
        // without counting the seconds spent stopped.
        if (isCountingDown()) {
            cancelCountDown();
        }
    }

    @Parcel
    public static class DataHandler extends SiBuDataHandler {
        public ObservableField<String> verifyCode = new ObservableField<>("");
        /**
         * 0 means no countdown is running; isCountingDown and startCountDown both read this value.
         */
        public ObservableInt countDownSec = new ObservableInt(0);
    }
}
