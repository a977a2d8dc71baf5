/*
 * Password-reset screen: takes the phone, verification code and country code from Intent extras,
 * binds the first two into ResetPasswordViewModel, and lets the user enter and confirm a new
 * password. On submit it checks the phone format and that the two passwords match, then sends the
 * MD5 hash of the new password along with the code and country code. On a response it shows the
 * server message, closes open LoginActivity instances, and relaunches login with the phone and
 * country code filled in. The view model turns on resetButtonEnabled only while all four fields
 * are non-empty.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ResetPasswordBaseBinding;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.Observable;

import org.parceler.Parcel;

public class ResetPasswordActivity extends StatusBarActivity {

    /**
     * Static and with a no-argument constructor, so the Parcelable wrapper can build it without an
     * activity instance.
     */
    @Parcel
    public static class ResetPasswordViewModel extends BaseViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> verifyCode = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> passwordConfirm = new ObservableField<>();
        public ObservableBoolean resetButtonEnabled = new ObservableBoolean(false);

        public ResetPasswordViewModel() {
            // Emits only after each of the four fields has produced a value, then again on every
            // change, using the latest value of each field.
            Observable<Boolean> fieldsValidation = Observable.combineLatest(
                    RxUtils.toObservable(phone),
                    RxUtils.toObservable(verifyCode),
                    RxUtils.toObservable(password),
                    RxUtils.toObservable(passwordConfirm),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phone, String verifyCode, String password, String passwordConfirm) throws Exception {
                            // Checks only that each field is non-empty; the phone format and
                            // password match are checked in onClickSubmit.
                            return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)
                                    && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordConfirm);
                        }
                    });

            fieldsValidation.subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    resetButtonEnabled.set(aBoolean);
                }
            });
        }

    }


    private ResetPasswordViewModel viewModel;
    /**
     * Taken from the Intent once and reused for both the reset request and the login relaunch;
     * null if the extra is missing.
     */
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetPasswordBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        viewModel = new ResetPasswordViewModel();

        Intent intent = getIntent();

        // Missing extras come back as null and are set into the view model as they are.
        String phone = intent.getStringExtra("EXTRA_KEY_PHONE");
        String verifyCode = intent.getStringExtra("EXTRA_KEY_VERIFY_CODE");
        countryCode = intent.getStringExtra("EXTRA_KEY_COUNTRY_CODE");

        // Only phone and verifyCode are prefilled; both password fields start empty for the user
        // to type.
        viewModel.phone.set(phone);
        viewModel.verifyCode.set(verifyCode);

        binding.setViewModel(viewModel);

    }

    public void onClickSubmit(View v) {
        String phone = viewModel.phone.get();
        String verifyCode = viewModel.verifyCode.get();
        String password = viewModel.password.get();

        // The phone is checked first, so a bad phone number is reported even when the passwords
        // also differ.
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtils.showToast(ResetPasswordActivity.this, "请输入正确的手机号码");
            return;
        }

        String passwordConfirm = viewModel.passwordConfirm.get();

        // An exact string comparison, so any difference such as trailing spaces stops the request
        // with a toast.
        if (!password.equals(passwordConfirm)) {
            ToastUtils.showToast(ResetPasswordActivity.this, "两次输入的密码不一致");
            return;
        }

        // Only the MD5 hash of the new password is sent.
        String hp = CommonUtils.md5(password);

        mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                ApiServices.getMainService().resetPassword(phone, hp, verifyCode, countryCode),
                new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> objectResponse) {
                        // The server's errorMsg is shown as a toast on any emitted response.
                        ToastUtils.showToast(ResetPasswordActivity.this, objectResponse.errorMsg);
                        SiBuApplication.getInstance().finishActivitiesByClass(LoginActivity.class);
                        // The country code from the incoming Intent is passed on, unlike
                        // RegisterActivity, which passes null.
                        LoginActivity.launchWithPhone(ResetPasswordActivity.this, viewModel.phone.get(), countryCode);
                    }
                }
        ));
    }
}
