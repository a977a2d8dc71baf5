/*
 * Runs the first half of the password reset with two requests and a view model. The view model
 * enables the next button only when the phone and code inputs pass their checks, and a 60-second
 * CountDownTimer drives the resend countdown. onClickVerifyCode chains a token request into the
 * SMS request, and the timer starts only once that chain succeeds. onClickNext has the server
 * check the code and passes phone, code and the inherited country code to ResetPasswordActivity,
 * leaving this screen in the back stack.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractForgetPasswordBinding;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Forgotten password, first step: the phone (with its country) gets an SMS code through the token
 * step; once the server accepts the code, ResetPasswordActivity takes the new password.
 */
public class ForgetPasswordActivity extends LoginFlowActivity {

    /**
     * The phone and code inputs, the countdown and the next button's state, all observable so the
     * layout tracks them.
     */
    public static class ForgetPasswordViewModel extends BaseViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> verifyCode = new ObservableField<>();
        /**
         * Seconds left before another code may be asked for; 0 shows the plain label.
         */
        public ObservableInt countDownSec = new ObservableInt(0);
        public ObservableBoolean nextButtonEnabled = new ObservableBoolean(false);

        public ForgetPasswordViewModel() {
            // The enabled state is recomputed from the latest values of both fields: a valid phone
            // and a non-empty code are both required.
            Observable.combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(verifyCode),
                    new BiFunction<String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String verifyCode) throws Exception {
                            return ValidateUtils.isValidPhone(phone) && !TextUtils.isEmpty(verifyCode);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean enabled) throws Exception {
                            nextButtonEnabled.set(enabled);
                        }
                    });
        }
    }

    private ForgetPasswordViewModel viewModel;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractForgetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        viewModel = new ForgetPasswordViewModel();
        // Both fields start as empty strings; a phone passed in the extras then replaces the empty
        // one.
        viewModel.phone.set("");
        viewModel.verifyCode.set("");
        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        if (!TextUtils.isEmpty(phone)) {
            viewModel.phone.set(phone);
        }
        binding.setTitle(getIntent().getStringExtra("EXTRA_KEY_TITLE"));
        binding.setViewModel(viewModel);

        // Counts 60 seconds in 1-second ticks. Each tick stores the whole seconds left, for
        // example 42,300 ms gives 42, and the end resets the count to 0.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.countDownSec.set((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                viewModel.countDownSec.set(0);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it stops ticking into the view model of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Asks a token for the phone, then the password-reset SMS with it.
     */
    public void onClickVerifyCode(View view) {
        final String phone = viewModel.phone.get();
        // An invalid phone stops here with a toast, before any request.
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtils.showToast(this, getString(R.string.please_input_current_phone));
            return;
        }
        // The SMS request waits for the token: the token request's result is passed as its second
        // argument, together with the phone and the country code.
        Flowable<Response<Object>> observable = ApiServices.getMainService().getToken(phone)
                .flatMap(new Function<Response<String>, Flowable<Response<Object>>>() {
                    @Override
                    public Flowable<Response<Object>> apply(Response<String> response) throws Exception {
                        return ApiServices.getMainService().resetPasswordSms(phone, response.result, country.code);
                    }
                });
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, observable,
                new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The countdown starts only after the SMS request succeeds, and the toast
                        // shows the server's own message.
                        countDownTimer.start();
                        ToastUtils.showToast(ForgetPasswordActivity.this, response.errorMsg);
                    }
                }));
    }

    /**
     * The server checks the code; the reset screen gets phone, code and country.
     */
    public void onClickNext(View view) {
        final String phone = viewModel.phone.get();
        final String verifyCode = viewModel.verifyCode.get();
        // No local check is made here; the layout's enabled state of the button stands in for one.
        // The values are read once, so the reset screen gets exactly what was checked.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                ApiServices.getMainService().checkResetPasswordSms(phone, verifyCode, country.code),
                new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        Intent intent = new Intent(ForgetPasswordActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("EXTRA_KEY_PHONE", phone);
                        intent.putExtra("EXTRA_KEY_VERIFY_CODE", verifyCode);
                        intent.putExtra("EXTRA_KEY_COUNTRY_CODE", country.code);
                        startActivity(intent);
                    }
                }));
    }
}
