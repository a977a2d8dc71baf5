/*
 * SMS code login screen that switches to binding a phone number when a WXUserInfo arrives in the
 * EXTRA_KEY_LOGIN_BY_WX extra. initData reads the phone, country and WeChat extras and builds
 * PhoneViewModel, whose combined stream decides whether a code may be sent and whether login may
 * be submitted. Tapping titleText runs sendSmsCode, which fetches a token and then asks for an SMS
 * through the login or bind endpoint. Its response starts a 60-second countdown that keeps the
 * text disabled. submitLogin checks the form and gives performLogin either smsLogin or
 * bindUnionIdLogin.
 */
package com.pritera.android.microbusiness.ui.login;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PhoneLoginBinding;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.model.wx.WXUserInfo;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.util.KeyboardHeightObserver;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Observable;

public class PhoneActivity extends LoginFlowActivity {

    private PhoneLoginBinding binding;
    private ObjectAnimator shiftUpAnimator;
    private ObjectAnimator shiftDownAnimator;
    private PhoneViewModel viewModel;
    /**
     * Created in onCreate before any tap can reach sendSmsCode, started from that request's
     * onNext, and cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Non-null selects bind mode: authSmsWithToken when sending codes, and bindUnionIdLogin with
     * its unionid when submitting.
     */
    protected WXUserInfo wxUserInfo = null;

    public static Intent createIntent(Context context) {
        return new Intent(context, PhoneActivity.class);
    }

    private void sendSmsCode(final String phone, final String code) {
        // Repeats the first two checks of submitLogin, so a missing country or a bad phone ends
        // with a toast and no request.
        if (country == null) {
            ToastUtils.showToast(PhoneActivity.this, getString(R.string.please_choose_country));
            return;
        }
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtils.showToast(PhoneActivity.this, getString(R.string.please_input_current_phone));
            return;
        }


        // getToken's result string is fed into the second request. map produces a Flowable of
        // Flowables, and the identity flatMap subscribes to the inner one, so the subscriber only
        // receives the SMS request's response.
        Flowable<Response<Object>> tokenobservable = ApiServices.getMainService()
                .getToken(phone)
                .map(new Function<Response<String>, Flowable<Response<Object>>>() {
                    @Override
                    public Flowable<Response<Object>> apply(Response<String> stringResponse) throws
                            Exception {

                        if (null == wxUserInfo) {
                            return ApiServices.getMainService().loginSmsWithToken(phone, stringResponse.result, country.code);
                        } else {
                            return  ApiServices.getMainService().authSmsWithToken(phone, stringResponse.result, country.code);
                        }

                    }
                })
                .flatMap(new Function<Flowable<Response<Object>>, Flowable<Response<Object>>>() {
                    @Override
                    public Flowable<Response<Object>> apply(Flowable<Response<Object>> responseObservable) throws
                            Exception {

                        return responseObservable;
                    }
                });


        SuccessCallback<Response<Object>> callback = new SuccessCallback<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> result) {
            }

            @Override
            public void onError(Throwable e) {
            }

            // Any emitted response starts the countdown and shows its errorMsg as a toast.
            @Override
            public void onNext(Response<Object> result) {

                countDownTimer.start();
                ToastUtils.showToast(PhoneActivity.this, result.errorMsg);
            }
        };

        // The inherited composite disposable holds the subscription with the activity's other
        // requests.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, tokenobservable, callback));
    }

    private void setupAnimations() {
        // Same keyboard pattern as the password screen, but it observes toolbarContainer and
        // shifts loginLayout by only 100 px.
        new KeyboardHeightObserver(binding.toolbarContainer, this)
                .addListener(new KeyboardHeightObserver.KeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        if (shiftDownAnimator == null) {
                            shiftDownAnimator = ObjectAnimator
                                    .ofFloat(binding.loginLayout, "translationY", 0.0f);
                            shiftDownAnimator.setDuration(200);
                            shiftDownAnimator.start();
                            shiftUpAnimator = null;
                        }
                    }

                    @Override
                    public void onKeyboardShown(int height) {
                        if (shiftUpAnimator == null) {
                            shiftUpAnimator = ObjectAnimator
                                    .ofFloat(binding.loginLayout, "translationY", -100.0f);
                            shiftUpAnimator.setDuration(200);
                            shiftUpAnimator.start();
                            shiftDownAnimator = null;

                        }
                    }
                });
    }

    private void initData() {
        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        // Null when the extra is absent, which keeps the screen in login mode, and the title is
        // chosen from that.
        wxUserInfo = (WXUserInfo) getIntent().getSerializableExtra("EXTRA_KEY_LOGIN_BY_WX");
        binding.setTitle(null == wxUserInfo ? "短信登录" : "手机号绑定");
        viewModel = new PhoneViewModel();
        EditText target;
        // A prefilled phone puts focus on the phone field, and an empty one on the code field. The
        // code always starts empty.
        if (!TextUtils.isEmpty(phone)) {
            viewModel.phone.set(phone);
            viewModel.code.set("");
            target = binding.phoneEdit;
        } else {
            viewModel.phone.set("");
            viewModel.code.set("");
            target = binding.codeEdit;
        }
        target.requestFocus();
        // LoginActivity.loginByMsg stores a Country object here. A missing extra leaves country
        // null, and then both send and submit stop at the country check.
        country = (Country) getIntent().getSerializableExtra("EXTRA_KEY_COUNTRY_CODE");
        binding.setViewModel(viewModel);

    }

    private void bindListeners() {
        // titleText doubles as the send-code button and as the countdown display.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode(viewModel.phone.get(), "");
            }
        });
        // The login button runs submitLogin, which validates the form and submits it.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitLogin();
            }
        });
    }

    /**
     * Ticks every second for 60 s, and the first tick arrives at start, so the button disables at
     * once. The label shows whole seconds left: for example, 42,300 ms gives 42 by integer
     * division. onFinish restores the label and re-enables the button.
     */
    private void createCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.titleText.setText(
                        String.format("重新发送(%d)", (millisUntilFinished / 1000)));
                binding.titleText.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.titleText.setText("发送验证码");
                binding.titleText.setEnabled(true);
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone);
        // initData must run first: it sets the view model, and PhoneViewModel's combiner reads
        // binding.titleText.
        initData();
        createCountDownTimer();
        bindListeners();
        setupAnimations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public class PhoneViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> code = new ObservableField<>();
        /**
         * Updated only while titleText contains the same substring as the label set in onFinish,
         * so the countdown text leaves its value alone.
         */
        public ObservableBoolean canSendCode = new ObservableBoolean(true);
        public ObservableBoolean canSubmit = new ObservableBoolean(false);

        public PhoneViewModel() {
            Observable
                    .combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(code),
                            new BiFunction<String, String, Boolean>() {
                                @Override
                                public Boolean apply(String phone, String code) throws Exception {
                                    if (binding.titleText.getText().toString().contains("验证码")) {
                                        canSendCode.set(ValidateUtils.isValidPhone(phone));
                                    }
                                    // Unlike the password screen, submitting also needs the phone
                                    // to pass ValidateUtils, not just a non-empty value.
                                    return ValidateUtils.isValidPhone(phone) && !TextUtils.isEmpty(code);
                                }
                            })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            canSubmit.set(aBoolean);
                        }
                    });
        }

    }

    /**
     * Picks the first failure (country, then phone, then empty code) as the toast message. An
     * empty code shows the phone field's hint text.
     */
    public void submitLogin() {
        String msg = null;
        if (country == null) {
            msg = getString(R.string.please_choose_country);
        } else {
            final String phone = viewModel.phone.get();
            if (!ValidateUtils.isValidPhone(phone)) {
                msg = getString(R.string.please_input_current_phone);
            } else {
                final String code = viewModel.code.get();
                if (TextUtils.isEmpty(code)) {
                    msg = binding.phoneEdit.getHint().toString();
                } else {
                    // Bind mode sends the WeChat unionid along with the phone and code. Login mode
                    // sends only the phone, code and country code.
                    performLogin( null != wxUserInfo ?
                            ApiServices.getMainService().bindUnionIdLogin(wxUserInfo.unionid, phone, code, country.code) :
                            ApiServices.getMainService().smsLogin(phone, code, country.code));
                    // Returning here skips the toast. Every other path has set msg to a non-null
                    // message.
                    return;
                }

            }
        }
        ToastUtils.showToast(PhoneActivity.this, msg);
    }

}
