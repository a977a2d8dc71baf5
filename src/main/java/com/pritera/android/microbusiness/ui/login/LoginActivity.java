/*
 * Password login screen that also offers SMS login, WeChat login and a hidden switch for test
 * server settings. The launch helpers start it as the root of a fresh task, with optional phone
 * and country-code extras that setupViewModel copies into the view model and the inherited country
 * field. LoginViewModel turns canSubmit on once phone and password are both non-empty.
 * onClickLogin checks the country and phone, hashes the password with md5 and passes the request
 * to performLogin. The dialog from showMoreDialog calls back into cancel, loginByMsg or
 * loginByWeChat through the LoginMoreListener interface.
 */
package com.pritera.android.microbusiness.ui.login;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.LoginBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Help;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.KeyboardHeightObserver;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.view.LoginMoreDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.stat.StatService;
import com.eltania.demo2.AppContextHolder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class LoginActivity extends LoginFlowActivity implements LoginMoreDialog.LoginMoreListener {

    private LoginViewModel viewModel;
    private LoginBinding binding;
    /**
     * Together with shiftDownAnimator this acts as a position flag: at most one of the two is
     * non-null, and a keyboard callback runs only when its own animator is null, so repeated
     * "shown" events do not restart the upward shift.
     */
    private ObjectAnimator shiftUpAnimator;
    private ObjectAnimator shiftDownAnimator;
    /**
     * Created lazily and reused by showMoreDialog; cancel, loginByMsg and loginByWeChat
     * dereference it, so they depend on the dialog having been shown first.
     */
    private LoginMoreDialog loginDialog;
    /**
     * Built at field initialization, before onCreate runs, so it is ready for loginByWeChat.
     */
    private IWXAPI wxApi = WeChatHelper.createWxApi();

    public static void launch(Context context) {
        User user = DataManager.getInstance().getLocalData().getUser();
        String phone = "";
        if (user != null) {
            phone = user.phone;
        }
        // Both values are null, so launchWithPhone adds no extras and the screen opens with empty
        // fields and focus on the password input.
        launchWithPhone(context, null, null);
    }

    /**
     * Null or empty values are skipped by TextUtils.isEmpty, so setupViewModel sees missing extras
     * rather than empty strings. NEW_TASK with CLEAR_TASK removes every other activity of the
     * task, which leaves this screen as the only one.
     */
    public static void launchWithPhone(Context context, String phone, String countryCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("EXTRA_KEY_PHONE", phone);
        }
        if (!TextUtils.isEmpty(countryCode)) {
            intent.putExtra("EXTRA_KEY_COUNTRY_CODE", countryCode);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void openJoinSiBu(View view) {
        startActivity(JoinSiBuActivity.class);
    }

    /**
     * Needs binding to be set already, which is why onCreate inflates the layout before calling
     * it.
     */
    private void setupViewModel() {
        viewModel = new LoginViewModel();
        binding.setListener(viewModel);
        String phone = getIntent().getStringExtra("EXTRA_KEY_PHONE");
        String countryCode = getIntent().getStringExtra("EXTRA_KEY_COUNTRY_CODE");
        EditText target;
        // With a phone passed in, focus goes to the phone input. Otherwise it goes to the password
        // input. The password always starts empty.
        if (!TextUtils.isEmpty(phone)) {
            viewModel.phone.set(phone);
            viewModel.password.set("");
            target = binding.phoneInput;
        } else {
            viewModel.phone.set("");
            viewModel.password.set("");
            target = binding.passwordInput;
        }
        target.requestFocus();
        // Only the code is filled in on the new Country. Without the extra the inherited country
        // is left as it was, and onClickLogin refuses to submit while it is null.
        if (!TextUtils.isEmpty(countryCode)) {
            country = new Country();
            country.code = countryCode;
        }
        bindListeners();
    }

    private void bindListeners() {
       // The forgot text opens the more-options dialog rather than calling onClickForgot.
       binding.forgotText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               showMoreDialog();
           }
       });
        binding.bannerImage.setOnClickListener(this::openJoinSiBu);
        // Tapping the logo more than ten times with a "13800" number toggles the test server switch
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps only count while the password field's text contains "13800".
                if (!binding.passwordInput.getText().toString().contains("13800")) return;
                testClickCount++;
                // The 11th counted tap (count > 10) flips the preference. Turning it off also
                // writes UAT 101 and exits the app, so the count is not reset. Turning it on
                // resets the count, clears user data and shows the radio group right away.
                if (testClickCount > 10) {
                    if (PreferenceUtils.getBoolean(LoginActivity.this, "OPEN_TEST_URL")) {
                        PreferenceUtils.putBoolean(LoginActivity.this, "OPEN_TEST_URL", false);
                        PreferenceUtils.putInt(SiBuApplication.getInstance(), "UAT", 101);
                        SiBuApplication.getInstance().exitApp();
                    } else {
                        PreferenceUtils.putBoolean(LoginActivity.this, "OPEN_TEST_URL", true);
                        testClickCount = 0;
                        ToastUtils.showAppToast("你已进入开发者模式！");
                        DataManager.getInstance().clearUserData();
                        setupUatRadio();
                    }

                }
            }
        });
    }

    /**
     * Reset in onPause, so all taps must happen while the screen stays in the foreground.
     */
    int testClickCount = 0;


    /**
     * Watches the keyboard through passwordLayout. On show it moves formLayout up by 200 px, and
     * on hide it moves it back to 0, each over 200 ms.
     */
    private void setupAnimations() {
        new KeyboardHeightObserver(binding.passwordLayout, this)
                .addListener(new KeyboardHeightObserver.KeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        if (shiftDownAnimator == null) {
                            shiftDownAnimator = ObjectAnimator
                                    .ofFloat(binding.formLayout, "translationY", 0.0f);
                            shiftDownAnimator.setDuration(200);
                            shiftDownAnimator.start();
                            // Clearing the opposite animator re-arms the other direction for the
                            // next keyboard event.
                            shiftUpAnimator = null;
                        }
                    }

                    @Override
                    public void onKeyboardShown(int height) {
                        if (shiftUpAnimator == null) {
                            shiftUpAnimator = ObjectAnimator
                                    .ofFloat(binding.formLayout, "translationY", -200.0f);
                            shiftUpAnimator.setDuration(200);
                            shiftUpAnimator.start();
                            shiftDownAnimator = null;
                        }
                    }
                });
    }

    /**
     * Runs last in onCreate. The radio group stays hidden unless the test preference was saved as
     * true.
     */
    private void checkTestMode() {
        if (PreferenceUtils.getBoolean(this, "OPEN_TEST_URL")) {
            setupUatRadio();
            return;
        }
        binding.roleGroup.setVisibility(View.GONE);
    }

    private void setupUatRadio() {
        binding.roleGroup.setVisibility(View.VISIBLE);
        int uat = PreferenceUtils.getInt(SiBuApplication.getInstance(), "UAT");
        RadioButton radio = null;
        // Maps the stored value to a button: 102 to roleRadioOne, 103 to roleRadioTwo, and
        // anything else, including an unset value, to rememberRadio.
        if (uat == 102) {
            radio = binding.roleRadioOne;
        } else if (uat == 103) {
            radio = binding.roleRadioTwo;
        } else {
            radio = binding.rememberRadio;
        }
        // The initial check happens before the listener is attached, so restoring the saved choice
        // does not rewrite the preference or exit the app.
        radio.setChecked(true);
        binding.roleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change stores the matching value and exits the app, so the new setting only
                // takes effect on the next start.
                if (group.getCheckedRadioButtonId() == binding.rememberRadio.getId()) {
                    PreferenceUtils.putInt(SiBuApplication.getInstance(), "UAT", 101);
                } else if (group.getCheckedRadioButtonId() == binding.roleRadioTwo.getId()) {
                    PreferenceUtils.putInt(SiBuApplication.getInstance(), "UAT", 103);
                } else if (group.getCheckedRadioButtonId() == binding.roleRadioOne.getId()) {
                    PreferenceUtils.putInt(SiBuApplication.getInstance(), "UAT", 102);
                }
                ToastUtils.showAppToast("需要重启app");
                SiBuApplication.getInstance().exitApp();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupViewModel();
        setupAnimations();
        checkTestMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed here, so its window
        // is not left attached to a dead activity.
        if (null != loginDialog && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        testClickCount = 0;
    }

    /**
     * Inner class whose public observable fields are read and written through the binding, which
     * setupViewModel sets as its listener.
     */
    public class LoginViewModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableBoolean canSubmit = new ObservableBoolean(false);

        public LoginViewModel() {
            // combineLatest emits only after both fields have emitted at least once, then again on
            // every change. For example, phone "138..." with an empty password gives false, so the
            // submit state is off.
            Observable
                    .combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(password),
                            new BiFunction<String, String, Boolean>() {
                                @Override
                                public Boolean apply(String phone, String password) throws Exception {
                                    return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password);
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


    public void onClickForgot(View view) {
        StatService.trackCustomEvent(this, "loginfogetpassword", "ok");
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", getString(R.string.forget_password));
        // Carries the current phone along so the next screen can prefill it.
        intent.putExtra("EXTRA_KEY_PHONE", viewModel.phone.get());
        startActivity(intent);
    }

    public void onClickHelp(View view) {
        StatService.trackCustomEvent(this, "loginclickhelp", "ok");
        // The request is tied to this activity through subscribeWithContext and the inherited
        // composite disposable. On success, the help content from the response is opened in a web
        // view titled with the help string.
        mCompositeDisposable.add(
                RxUtils.subscribeWithContext(this,
                        ApiServices.getChannelService().useHelp(),
                        new NextCallback<Response<Help>>() {
                            @Override
                            public void onNext(Response<Help> response) {
                                KTWebViewActivity.launch(LoginActivity.this,
                                        getString(R.string.help),
                                        response.result.content);
                            }
                        }));
    }

    /**
     * Checks run in order (country, then phone) and stop at the first failure with a toast. The
     * password itself is not checked here, only hashed.
     */
    public void onClickLogin(View view) {
        StatService.trackCustomEvent(this, "loginclicklogin", "ok");
        if (country == null) {
            ToastUtils.showToast(LoginActivity.this, getString(R.string.please_choose_country));
            return;
        }
        String phone = viewModel.phone.get();
        if (!ValidateUtils.isValidPhone(phone)) {
            ToastUtils.showToast(LoginActivity.this, getString(R.string.please_input_current_phone));
            return;
        }
        String password = CommonUtils.md5(viewModel.password.get());

        // The country code comes from the inherited country, which the first check has proven
        // non-null. performLogin handles the response.
        performLogin(ApiServices.getMainService()
                .login(phone, password, "1", "1", country.code));
    }

    public void onClickRegister(View view) {
        startActivity(RegisterActivity.class);
    }

    /**
     * Builds the dialog only once, as an anonymous subclass that returns this activity as its
     * listener.
     */
    public void showMoreDialog() {
        if (null == loginDialog) {
            loginDialog = new LoginMoreDialog(this) {
                @Override
                public LoginMoreListener getListener() {
                    return LoginActivity.this;
                }
            };
        }


        // Calling show again on a dialog that is already visible is avoided.
        if (!loginDialog.isShowing()) {
            loginDialog.show();
        }

    }


    @Override
    public void cancel(View v) {
        loginDialog.dismiss();
    }

    @Override
    public void loginByMsg(View v) {
        loginDialog.dismiss();
        Intent intent = PhoneActivity.createIntent(this);
        intent.putExtra("EXTRA_KEY_PHONE", viewModel.phone.get());
        // Stores the whole Country object under this key, which PhoneActivity.initData casts back
        // to Country. It may be null if no country was chosen.
        intent.putExtra("EXTRA_KEY_COUNTRY_CODE", country);
        startActivity(intent);
    }

    @Override
    public void loginByWeChat(View v) {
        loginDialog.dismiss();
        // The dialog is already dismissed, so a missing WeChat app only leaves a toast.
        if (!wxApi.isWXAppInstalled()) {
            AppContextHolder.showToast("您还未安装微信客户端");
            return;
        }
        // Asks WeChat for user-info authorization. The state string travels with the request, and
        // the SDK returns it with the auth response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "mb_wx_login";
        wxApi.sendReq(req);
    }
}
