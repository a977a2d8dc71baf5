/*
 * Runs a registration form backed by a RegisterFormViewModel, whose phone, password, confirmation
 * and code fields are bound to the layout. The view model recomputes registerEnabled and
 * phoneValid from those fields. The send button fetches a token for the phone, requests a
 * registration SMS, and starts a 60-second countdown when a reply arrives. Submitting checks the
 * fields in a fixed order, encrypts the password and calls register; on success it closes the
 * existing login screen and opens a new one with the phone.
 */
package com.pritera.android.microbusiness.ui.me;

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
import com.pritera.android.microbusiness.data.model.ServiceAgreement;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.databinding.ActivityRegisterBinding;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.CloudWarehouseSubscriber;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.EncryptUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.g_2;
import io.reactivex.p;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    private RegisterFormViewModel formModel;
    /**
     * Created in onCreate, started after each SMS reply, and cancelled and set to null in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * The phone is read at click time and goes to getToken without a local format check. The
     * returned token is then passed to registerSms with the same phone.
     */
    private void requestSmsCode(final String phone, String verifyCode) {
        g_2<Response<Object>> observable = ApiClient.getAccountService()
                .getToken(phone)
                .b(new Function<Response<String>, g_2<Response<Object>>>() {
                    @Override
                    public g_2<Response<Object>> apply(Response<String> response) throws Exception {
                        return ApiClient.getAccountService().registerSms(phone, response.result);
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
                // The countdown starts only after a reply, so the send button stays enabled until
                // the server answers.
                countDownTimer.start();
                ToastUtils.show(RegisterActivity.this, response.errorMsg);
            }

            @Override
            public void handleErrorMsg(Throwable e) {
            }
        }));
    }

    /**
     * phoneValid tracks the phone format separately from registerEnabled. Matching passwords and
     * the phone format are enforced only later, in validateAndRegister.
     */
    public class RegisterFormViewModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> passwordConfirm = new ObservableField<>();
        public ObservableField<String> verifyCode = new ObservableField<>();
        public ObservableBoolean registerEnabled = new ObservableBoolean(false);
        public ObservableBoolean phoneValid = new ObservableBoolean(false);

        public RegisterFormViewModel() {
            p.a(
                    RxUtils.fromField(phone),
                    RxUtils.fromField(password),
                    RxUtils.fromField(passwordConfirm),
                    RxUtils.fromField(verifyCode),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String password, String passwordConfirm, String verifyCode) throws Exception {
                            phoneValid.set(ValidateUtils.isPhoneNumber(phone));
                            // For example, phone "123", password "a", confirmation "b" and code
                            // "1" make registerEnabled true while phoneValid is false.
                            // validateAndRegister then rejects that input with the phone message.
                            return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordConfirm) && !TextUtils.isEmpty(verifyCode);
                        }
                    }
            ).a(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isValid) throws Exception {
                    registerEnabled.set(isValid);
                }
            });
        }
    }

    private void bindClickListeners() {
        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsCode(formModel.phone.get(), "");
            }
        });
    }

    // Disables the send button for 60 seconds, showing the remaining seconds
    private void createCountDownTimer() {
        // The timer runs 60000 ms with 1000 ms ticks, showing the whole seconds left
        // (millisUntilFinished / 1000).
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                RegisterActivity.this.binding.btnSendCode.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                RegisterActivity.this.binding.btnSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // onFinish also resets the text colour to black, then restores the label and
                // re-enables the button.
                RegisterActivity.this.binding.btnSendCode.setTextColor(Color.rgb(0, 0, 0));
                RegisterActivity.this.binding.btnSendCode.setText("获取验证码");
                RegisterActivity.this.binding.btnSendCode.setEnabled(true);
            }
        };
    }

    /**
     * Returns true once the request is submitted, not when registration succeeds. It returns false
     * after toasting the first failing check, in this order: phone format, empty password, empty
     * confirmation, mismatch, empty code.
     */
    public boolean validateAndRegister() {
        String toastMessage = null;
        if (!ValidateUtils.isPhoneNumber(formModel.phone.get())) {
            toastMessage = "请输入正确的手机号码";
        } else if (TextUtils.isEmpty(formModel.password.get())) {
            toastMessage = "请输入密码";
        } else if (TextUtils.isEmpty(formModel.passwordConfirm.get())) {
            toastMessage = "请确认密码";
        } else if (!formModel.password.get().equals(formModel.passwordConfirm.get())) {
            toastMessage = "两次输入密码不一致";
        } else if (TextUtils.isEmpty(formModel.verifyCode.get())) {
            toastMessage = "请输入短信验证码";
        } else {
            String phone = formModel.phone.get();
            String password = formModel.password.get();
            String verifyCode = formModel.verifyCode.get();
            // Only the password is encrypted; the phone and the code are sent as typed.
            String encodePassword = EncryptUtils.encrypt(password);
            g_2<Response<Object>> subject = ApiClient.getAccountService().register(phone, encodePassword, verifyCode);

            mCompositeDisposable.add(RxUtils.subscribe(this, subject, new ResponseSubscriber<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {
                    ToastUtils.show(RegisterActivity.this, response.errorMsg);
                    // Closes the existing LoginActivity through the application first. It then
                    // opens a new one with the registered phone and a null country code.
                    SiBuApplication.getInstance().finishActivity(LoginActivity.class);
                    LoginActivity.start(RegisterActivity.this, formModel.phone.get(), null);
                }
            }));
            return true;
        }

        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        return false;
    }

    public void onClickLogin(View view) {
        // Uses the BaseActivity helper that starts an activity from its class.
        startActivity(LoginActivity.class);
    }

    public void onClickRegister(View view) {
        validateAndRegister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        // Every field is set to an empty string before binding, so the first checks never call
        // get() on a null value.
        formModel = new RegisterFormViewModel();
        formModel.phone.set("");
        formModel.password.set("");
        formModel.passwordConfirm.set("");
        formModel.verifyCode.set("");
        binding.setViewModel(formModel);
        // The activity is given to the binding alongside the form model.
        binding.setActivity(this);

        createCountDownTimer();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Fetches the service agreement and opens its title and content in KTWebViewActivity.
     */
    public void xwsServiceAgreement(View view) {

        g_2<Response<ServiceAgreement>> observable = ApiClient.getXwsService().xwsServiceAgreement();
        mCompositeDisposable.add(RxUtils.subscribe(this, observable, new ResponseSubscriber<Response<ServiceAgreement>>() {
            @Override
            public void onNext(Response<ServiceAgreement> response) {
                ServiceAgreement model = response.result;
                KTWebViewActivity.startWithContent(RegisterActivity.this, model.title, model.content);
            }
        }));

    }
}
