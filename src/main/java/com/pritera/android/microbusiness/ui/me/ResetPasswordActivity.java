/*
 * Lets a user set a new password for a phone number; the phone, a verify code and a country code
 * arrive in the launch intent. A ResetPasswordViewModel bound to the layout keeps
 * resetButtonEnabled true only while all four of its fields are non-empty. onClickSubmit checks
 * the phone format and that both passwords match, encrypts the password and calls resetPassword.
 * On a reply it closes the existing login screen and starts a new one with the phone and the
 * country code.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.databinding.ActivityResetPasswordBinding;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.EncryptUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.g_2;
import io.reactivex.p;

import org.parceler.Parcel;

public class ResetPasswordActivity extends BaseActivity {

    private ResetPasswordViewModel viewModel;
    /**
     * Taken from the intent in onCreate, and null if the extra is absent. It is passed to both
     * resetPassword and LoginActivity.start.
     */
    private String countryCode;

    /**
     * Reads the fields at click time. It checks the phone format first and then that the passwords
     * match; either failure toasts and returns without a request. The verify code is sent as it
     * is.
     */
    public void onClickSubmit(View view) {
        String phone = viewModel.phone.get();
        String verifyCode = viewModel.verifyCode.get();
        String password = viewModel.password.get();

        if (!ValidateUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        } else if (!password.equals(viewModel.passwordConfirm.get())) {
            ToastUtils.show(this, "两次输入的密码不一致");
            return;
        }

        // Only the password is encrypted before it is sent.
        String encodePassword = EncryptUtils.encrypt(password);
        g_2<Response<Object>> observable = ApiClient.getAccountService().resetPassword(phone, encodePassword, verifyCode, countryCode);

        mCompositeDisposable.add(RxUtils.subscribe(this, observable, new ResponseSubscriber<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                ToastUtils.show(ResetPasswordActivity.this, response.errorMsg);
                SiBuApplication.getInstance().finishActivity(LoginActivity.class);
                LoginActivity.start(ResetPasswordActivity.this, viewModel.phone.get(), countryCode);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is only needed here, so it stays a local variable.
        ActivityResetPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        viewModel = new ResetPasswordViewModel();

        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        String verifyCode = getIntent().getStringExtra("EXTRA_KEY_VERIFY_CODE");
        countryCode = getIntent().getStringExtra("EXTRA_KEY_COUNTRY_CODE");
        // The intent values prefill the phone and code fields, while both password fields keep
        // their initial state.
        viewModel.phone.set(phone);
        viewModel.verifyCode.set(verifyCode);
        binding.setViewModel(viewModel);
    }

    /**
     * Static, so it can be created without an activity; the Parcelable wrapper builds it with new
     * and reads and writes its public fields directly.
     */
    @Parcel
    public static class ResetPasswordViewModel extends BaseViewModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> verifyCode = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> passwordConfirm = new ObservableField<>();
        public ObservableBoolean resetButtonEnabled = new ObservableBoolean(false);

        public ResetPasswordViewModel() {
            p.a(
                    RxUtils.fromField(phone),
                    RxUtils.fromField(verifyCode),
                    RxUtils.fromField(password),
                    RxUtils.fromField(passwordConfirm),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String verifyCode, String password, String passwordConfirm) throws Exception {
                            // For example, if every field is filled except passwordConfirm, this
                            // returns false and the button stays disabled. The format and match
                            // checks happen only in onClickSubmit.
                            return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordConfirm);
                        }
                    }
            ).a(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean enabled) throws Exception {
                    resetButtonEnabled.set(enabled);
                }
            });
        }
    }

}
