/*
 * Drives an SMS-code sign-in screen, which also binds a phone number when a WXUserInfo arrives in
 * the launch intent. onCreate reads the intent extras into a PhoneFormViewModel bound to the
 * layout, then builds the countdown timer, the click listeners and the keyboard animation, in that
 * order. Sending a code first fetches a token for the phone, then calls the login or the bind SMS
 * endpoint depending on wxUserInfo, and starts the countdown when a reply arrives. Login checks
 * the country, the phone and the code in that order and passes the chosen request to the inherited
 * login method.
 */
package com.pritera.android.microbusiness.ui.me;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.model.wx.WXUserInfo;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.databinding.ActivityPhoneBinding;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.util.KeyboardHelper;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.g_2;
import io.reactivex.p;

public class PhoneActivity extends MeBaseActivity {

    private ActivityPhoneBinding binding;
    private PhoneFormViewModel formModel;
    /**
     * Created in onCreate and started after each code request that gets a reply. onDestroy cancels
     * it and sets it to null, so no later tick writes to btnSendCode.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each keyboard handler clears the other handler's field, so only the animator for the last
     * keyboard state stays non-null. Repeated shown events, or repeated hidden events, therefore
     * don't restart the same animation.
     */
    private ObjectAnimator raiseAnimator;
    private ObjectAnimator resetAnimator;
    /**
     * Non-null only when the intent carried the WX extra. When set, it switches the screen title,
     * the SMS endpoint and the login endpoint to their bind variants.
     */
    protected WXUserInfo wxUserInfo = null;

    /**
     * Checks the country before the phone, so with neither set the user sees only the
     * choose-country toast. The first failing check returns before any network call.
     */
    private void requestSmsCode(final String phone, String verifyCode) {
        if (country == null) {
            ToastUtils.show(this, getString(R.string.please_choose_country));
            return;
        }

        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, getString(R.string.please_input_current_phone));
            return;
        }

        // The token in response.result is sent together with the phone and country.code. The
        // callback reads wxUserInfo and country when it is applied, not when the chain is built.
        g_2<Response<Object>> observable = ApiClient.getAccountService()
                .getToken(phone)
                .b(new Function<Response<String>, g_2<Response<Object>>>() {
                    @Override
                    public g_2<Response<Object>> apply(Response<String> response) throws Exception {
                        if (wxUserInfo == null) {
                            return ApiClient.getAccountService().loginSmsWithToken(phone, response.result, country.code);
                        }
                        return ApiClient.getAccountService().authSmsWithToken(phone, response.result, country.code);
                    }
                }).a(new Function<g_2<Response<Object>>, g_2<Response<Object>>>() {
                    @Override
                    public g_2<Response<Object>> apply(g_2<Response<Object>> responseObservable) throws Exception {
                        return responseObservable;
                    }
                });

        mCompositeDisposable.add(RxUtils.subscribe(this, observable, new CloudWarehouseSubscriber<Response<Object>>() {
            @Override
            public void handleResponse(Response<Object> response) {

            }

            @Override
            public void onNext(Response<Object> response) {
                // The timer starts only once a reply reaches onNext, so the send button stays
                // enabled while the request is in flight. The first onTick then disables it.
                countDownTimer.start();
                ToastUtils.show(PhoneActivity.this, response.errorMsg);
            }

            @Override
            public void handleErrorMsg(Throwable e) {
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initData runs, because initData focuses binding views and sets
        // the view model on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone);

        // The order matters: initData creates formModel and sets country before the listeners can
        // read them. The timer is created before bindClickListeners, so a click always finds a
        // countDownTimer to start.
        initData();
        createCountDownTimer();
        bindClickListeners();
        setupKeyboardAnimation();
    }

    /**
     * When the intent carries a non-empty phone, that phone fills the field and focus goes to the
     * code field. Otherwise both fields start as empty strings and focus goes to the phone field.
     */
    private void initData() {
        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        // getSerializableExtra returns null when the extra is absent. wxUserInfo then stays null
        // and the screen runs in plain SMS-login mode.
        wxUserInfo = (WXUserInfo) getIntent().getSerializableExtra("EXTRA_KEY_LOGIN_BY_WX");

        binding.setTitle((wxUserInfo != null) ? "手机号绑定" : "短信登录");

        formModel = new PhoneFormViewModel();

        EditText editText;
        if (!TextUtils.isEmpty(phone)) {
            formModel.phone.set(phone);
            formModel.verifyCode.set("");
            editText = binding.etVerifyCode;
        } else {
            formModel.phone.set("");
            formModel.verifyCode.set("");
            editText = binding.etPhone;
        }
        editText.requestFocus();

        // If this extra is absent, country stays null, and both requestSmsCode and onClickLogin
        // stop at the choose-country toast.
        country = (Country) getIntent().getSerializableExtra("EXTRA_KEY_COUNTRY_CODE");

        binding.setViewModel(formModel);
    }

    private void bindClickListeners() {
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsCode(formModel.phone.get(), "");
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLogin();
            }
        });
    }

    // Disables the send button for 60 seconds, showing the remaining seconds
    private void createCountDownTimer() {
        // The timer runs 60000 ms with 1000 ms ticks, and onTick shows millisUntilFinished / 1000.
        // For example, with 59400 ms left, integer division shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                PhoneActivity.this.binding.btnSendCode.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                PhoneActivity.this.binding.btnSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                PhoneActivity.this.binding.btnSendCode.setText("发送验证码");
                PhoneActivity.this.binding.btnSendCode.setEnabled(true);
            }
        };
    }

    /**
     * Builds one toast message from the first failing check: country, then phone, then an empty
     * code, which shows the code field's hint. Only when all checks pass does it pick
     * bindUnionIdLogin (with the unionid) for WX users or smsLogin otherwise, hand the request to
     * login and return before the toast.
     */
    public void onClickLogin() {
        String text = null;
        if (country == null) {
            text = getString(R.string.please_choose_country);
        } else {
            final String phone = formModel.phone.get();
            if (!ValidateUtils.isPhoneNumber(phone)) {
                text = getString(R.string.please_input_current_phone);
            } else {
                String verifyCode = formModel.verifyCode.get();
                if (!TextUtils.isEmpty(verifyCode)) {
                    g_2<Response<Object>> observable;
                    if (wxUserInfo != null) {
                        observable = ApiClient.getAccountService().bindUnionIdLogin(wxUserInfo.unionid, phone, verifyCode, country.code);
                    } else {
                        observable = ApiClient.getAccountService().smsLogin(phone, verifyCode, country.code);
                    }
                    login(observable);
                    return;
                } else {
                    text = binding.etVerifyCode.getHint().toString();
                }
            }
        }
        ToastUtils.show(this, text);
    }

    /**
     * An inner, non-static class, because its callback reads binding from the enclosing activity.
     * Its public Observable fields are what the layout binds to.
     */
    public class PhoneFormViewModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> verifyCode = new ObservableField<>();
        public ObservableBoolean sendCodeEnabled = new ObservableBoolean(true);
        public ObservableBoolean loginEnabled = new ObservableBoolean(false);

        public PhoneFormViewModel() {
            p.a(
                    RxUtils.fromField(phone),
                    RxUtils.fromField(verifyCode),
                    new BiFunction<String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String verifyCode) throws Exception {
                            // Only touch the send button state while it is not counting down
                            String tag = binding.btnSendCode.getText().toString();
                            if (tag.contains("验证码")) {
                                // Sending needs only a valid phone. The idle label set in onFinish
                                // contains this text, while the onTick label does not.
                                sendCodeEnabled.set(ValidateUtils.isPhoneNumber(phone));
                            }
                            // Login needs a valid phone and a non-empty code. For example, a valid
                            // phone with an empty code returns false, and the Consumer below then
                            // sets loginEnabled to false.
                            return ValidateUtils.isPhoneNumber(phone) && !TextUtils.isEmpty(verifyCode);
                        }
                    }
            ).a(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isValid) throws Exception {
                    loginEnabled.set(isValid);
                }
            });
        }
    }

    // Moves the form up while the soft keyboard is shown
    private void setupKeyboardAnimation() {

        // The helper watches layoutRoot for the soft keyboard. The shift below is a fixed -100 px
        // of translationY, whatever keyboardHeight is reported.
        final KeyboardHelper helper = new KeyboardHelper(binding.layoutRoot, this);
        helper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
            @Override

            public void onKeyboardHidden() {
                // A second hidden event in a row does nothing, because resetAnimator is still set.
                // Only a shown event clears it.
                if (resetAnimator == null) {
                    resetAnimator = ObjectAnimator.ofFloat(binding.layoutContent, "translationY", 0);
                    resetAnimator.setDuration(200);
                    resetAnimator.start();
                    raiseAnimator = null;
                }

            }

            @Override

            public void onKeyboardShown(int keyboardHeight) {
                if (raiseAnimator == null) {
                    raiseAnimator = ObjectAnimator.ofFloat(binding.layoutContent, "translationY", -100);
                    raiseAnimator.setDuration(200);
                    raiseAnimator.start();
                    resetAnimator = null;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick from touching the button after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
