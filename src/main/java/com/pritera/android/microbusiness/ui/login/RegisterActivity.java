/*
 * Registration screen built on data binding: RegisterViewModel holds the phone, password,
 * confirmation and SMS-code fields and derives the submit-enabled and phone-valid flags from them.
 * A send-code click first fetches a token for the phone, then requests an SMS with that token, and
 * on a response starts a 60-second countdown that keeps the button disabled. submitRegistration
 * checks the fields in a fixed order, sends the MD5 of the password, and on a response closes any
 * open LoginActivity and opens a new one prefilled with the phone. The countdown timer is created
 * in onCreate, reused for every send, and cancelled in onDestroy.
 */
package com.pritera.android.microbusiness.ui.login;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.RegisterBindingBase;
import com.pritera.android.microbusiness.data.model.ServiceAgreement;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.Flowable;
import io.reactivex.Observable;

public class RegisterActivity extends StatusBarActivity {

    private RegisterBindingBase binding;
    private RegisterViewModel viewModel;

    /**
     * Created once in onCreate and restarted on each successful send; it is set to null in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    public class RegisterViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> passwordConfirm = new ObservableField<>();
        public ObservableField<String> smsCode = new ObservableField<>();
        public ObservableBoolean submitEnabled = new ObservableBoolean(false);
        public ObservableBoolean phoneValid = new ObservableBoolean(false);

        public RegisterViewModel() {
            // combineLatest recomputes whenever any field changes, using the latest values of the
            // other three, and emits nothing until all four sources have emitted at least once.
            Observable.combineLatest(
                    RxUtils.toObservable(phone),
                    RxUtils.toObservable(password),
                    RxUtils.toObservable(passwordConfirm),
                    RxUtils.toObservable(smsCode),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String password, String passwordConfirm, String smsCode) throws Exception {
                            // phoneValid is updated as a side effect on every emission and does
                            // not depend on the other fields being filled.
                            phoneValid.set(ValidateUtils.isValidPhone(phone));
                            // Only non-emptiness gates the submit button; format and match checks
                            // run in submitRegistration. For example, phone "123" with the other
                            // three fields filled enables submit while phoneValid is false.
                            return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) &&
                                    !TextUtils.isEmpty(passwordConfirm) && !TextUtils.isEmpty(smsCode);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            submitEnabled.set(aBoolean);
                        }
                    });
        }
    }

    private void sendSmsCode(final String phone, final String captcha) {
        // Turns the token response into the registerSms request, using response.result as the
        // token for the same phone.
        Function<Response<String>, Flowable<Response<Object>>> createRegisterSmsObservable = new Function<Response<String>, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(Response<String> response) throws Exception {
                return ApiServices.getMainService().registerSms(phone, response.result);
            }
        };

        Function<Flowable<Response<Object>>, Flowable<Response<Object>>> identity = new Function<Flowable<Response<Object>>, Flowable<Response<Object>>>() {
            @Override
            public Flowable<Response<Object>> apply(Flowable<Response<Object>> source) throws Exception {
                return source;
            }
        };

        // map yields a Flowable of Flowables, and flatMap with the identity function flattens it,
        // so the SMS request starts only after getToken emits.
        Flowable<Response<Object>> observable = ApiServices.getMainService().getToken(phone)
                .map(createRegisterSmsObservable).flatMap(identity);

        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, observable,
                new SuccessCallback<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> objectResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // The countdown starts only once the SMS request emits a response, and the
                    // server's errorMsg is shown whatever its content.
                    @Override
                    public void onNext(Response<Object> response) {
                        countDownTimer.start();
                        ToastUtils.showToast(RegisterActivity.this, response.errorMsg);
                    }
                }
        ));
    }

    private void bindSendCodeButton() {
        binding.agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is read at click time, not when the button was bound, and an empty
                // captcha is sent.
                sendSmsCode(viewModel.phone.get(), "");
            }
        });
    }

    private void createCountDownTimer() {
        // Runs for 60,000 ms with a tick every 1,000 ms. The label shows whole seconds left by
        // integer division, so 45,300 ms remaining shows 45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.agreementText.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                // Disabling on every tick keeps the button unclickable for the whole countdown,
                // which blocks repeat sends.
                binding.agreementText.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the text colour, label and clickability are reset so
                // another code can be requested.
                binding.agreementText.setTextColor(Color.rgb(0, 0, 0));
                binding.agreementText.setText("获取验证码");
                binding.agreementText.setEnabled(true);
            }
        };
    }

    public boolean submitRegistration() {
        // Stays null only if every check passes; the first failing check in the chain sets the
        // message and the rest are skipped.
        String text = null;

        if (!ValidateUtils.isValidPhone(viewModel.phone.get())) {
            text = "请输入正确的手机号码";
        } else if (TextUtils.isEmpty(viewModel.password.get())) {
            text = "请输入密码";
        } else if (TextUtils.isEmpty(viewModel.passwordConfirm.get())) {
            text = "请确认密码";
        } else if (!viewModel.password.get().equals(viewModel.passwordConfirm.get())) {
            text = "两次输入密码不一致";
        } else if (TextUtils.isEmpty(viewModel.smsCode.get())) {
            text = "请输入短信验证码";
        }

        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            return false;
        }

        final String phone = viewModel.phone.get();
        final String password = viewModel.password.get();
        String smsCode = viewModel.smsCode.get();

        // Only the MD5 hash of the password goes to the server, never the plain text.
        String hashedPassword = CommonUtils.md5(password);

        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().register(phone, hashedPassword, smsCode),
                new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        ToastUtils.showToast(RegisterActivity.this, objectResponse.errorMsg);
                        // Existing LoginActivity instances are finished before a new one is
                        // launched, so login is not stacked twice. The country code is passed as
                        // null.
                        SiBuApplication.getInstance().finishActivitiesByClass(LoginActivity.class);
                        LoginActivity.launchWithPhone(RegisterActivity.this, viewModel.phone.get(), null);
                    }
                }));

        // true means the request was started, not that registration succeeded; false means a check
        // failed and a toast was shown.
        return true;
    }

    public void onClickLogin(View v) {
        startActivity(LoginActivity.class);
    }

    public void onClickRegister(View view) {
        // The result is ignored; failures are already reported by toast inside submitRegistration.
        submitRegistration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        viewModel = new RegisterViewModel();

        // All fields start as empty strings rather than null, so validation and equals see strings
        // from the first check on.
        viewModel.phone.set("");
        viewModel.password.set("");
        viewModel.passwordConfirm.set("");
        viewModel.smsCode.set("");

        // The layout gets both the view model and the activity, so it can bind fields and call
        // handlers such as onClickRegister.
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        createCountDownTimer();
        bindSendCodeButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending ticks so they no longer touch the binding after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Fetches the service agreement and opens its title and content in a web view; the request is
     * tied to this screen's disposables.
     */
    public void xwsServiceAgreement(View view) {
        mCompositeDisposable.add(
                RxUtils.subscribeWithContext(this, ApiServices.getChannelService().xwsServiceAgreement(),
                new NextCallback<Response<ServiceAgreement>>() {
                    @Override
                    public void onNext(Response<ServiceAgreement> response) {
                        ServiceAgreement serviceAgreement = response.result;
                        KTWebViewActivity.launch(RegisterActivity.this, serviceAgreement.title, serviceAgreement.content);
                    }
                }));

    }
}
