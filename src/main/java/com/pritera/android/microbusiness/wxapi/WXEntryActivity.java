/*
 * Receives WeChat SDK callbacks when a share or a login authorization returns to this app. A
 * successful auth response starts a chain of steps: the auth code is traded for a Token, the token
 * fetches the WeChat user info, and the unionid logs in on the app's own server. Server code
 * 400400 opens PhoneActivity with the user info attached. Share responses go out as WXShareResult
 * events on RxBus. A failure in the token, user-info or server-login step shows a toast through
 * showLoginFailed and finishes the activity.
 */
package com.pritera.android.microbusiness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.wx.Token;
import com.pritera.android.microbusiness.data.model.wx.WXUserInfo;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.WXShareResult;
import com.pritera.android.microbusiness.ui.login.PhoneActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import retrofit2.Call;
import retrofit2.Callback;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Built by WeChatHelper when the object is constructed; onCreate replaces it with an instance
     * made from this activity and the app id before it handles the intent.
     */
    private IWXAPI api = WeChatHelper.createWxApi();

    /**
     * Runs for every share-type response whatever its errCode, so subscribers also receive cancels
     * and errors and must check the code.
     */
    private void postShareResult(BaseResp resp) {
        //分享完成，发送rxbus事件
        RxBus.getInstance().post(new WXShareResult(resp.errCode));
        finish();
    }

    /**
     * Common exit for the login chain: a toast, then finish. The auth-denied and cancel paths in
     * onResp finish without this toast.
     */
    protected void showLoginFailed() {
        ToastUtils.showAppToast("微信登录失败，请稍后重试");
        finish();
    }

    /**
     * Second login step. It runs the user-info request on io and delivers it on the main thread.
     * errcode 0 moves on to loginByUnionId; any other errcode or a stream error ends in
     * showLoginFailed.
     */
    public void fetchUserInfo(Token token) {

        ApiServices.getWxService().userinfo(token.access_token, token.openid).onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber() {
                    public void handleUserInfo(WXUserInfo userInfo) {
                        if (userInfo.errcode == 0) {
                            loginByUnionId(userInfo);
                        } else {
                            showLoginFailed();
                        }
                        // loginByUnionId only enqueues its request, so this finish runs before the
                        // server's answer arrives, on both branches.
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw and receives Object, so this cast assumes the
                        // stream emits WXUserInfo.
                        handleUserInfo((WXUserInfo) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showLoginFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Third step, on the app server. A Retrofit Call can be executed only once, so clone() yields
     * a fresh copy to enqueue.
     */
    public void loginByUnionId(final WXUserInfo userInfo) {
        ApiServices.getMainService().unionIdLogin(userInfo.unionid).clone()
                .enqueue(new Callback<Response<User>>() {
                    @Override
                    public void onResponse(Call<Response<User>> call, retrofit2.Response<Response<User>> response) {
                        // Retrofit leaves body() null for a non-2xx status, so such replies fall
                        // through to the failure toast.
                        if (response != null && response.body() != null) {
                            if (response.body().errorCode == 0) {
                                // This success branch hands the whole Retrofit response to
                                // DataManager and does not itself call finish.
                                DataManager.getInstance().onLoginSuccess(WXEntryActivity.this, response);
                            } else {
                                // For code 400400 the user info goes to PhoneActivity under
                                // EXTRA_KEY_LOGIN_BY_WX. putExtra has overloads only for
                                // Serializable or Parcelable objects, so WXUserInfo must be one of
                                // them.
                                if(response.body().errorCode == 400400) {
                                    Intent intent = new Intent(WXEntryActivity.this, PhoneActivity.class);
                                    intent.putExtra("EXTRA_KEY_LOGIN_BY_WX", userInfo);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    showLoginFailed();
                                }
                            }
                        } else {
                            showLoginFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<User>> call, Throwable t) {
                        showLoginFailed();
                    }
                });
    }

    /**
     * First step: exchanges the one-time auth code for a Token, using grant type
     * authorization_code.
     */
    public void requestAccessToken(String code) {

        String secret = "YOUR_WX_APP_SECRET";
        // An empty secret ends the chain before any network call is made.
        if (TextUtils.isEmpty(secret)) {
            showLoginFailed();
            return;
        }

        ApiServices.getWxService().access_token("YOUR_WX_APP_ID", secret, code, "authorization_code").onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResourceSubscriber() {
                    public void handleToken(Token token) {
                        if (token.errcode == 0) {
                            fetchUserInfo(token);
                        } else {
                            showLoginFailed();
                        }
                        // This finish runs on both branches, while the fetchUserInfo request it
                        // may have started is still in flight.
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleToken((Token) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        showLoginFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Share responses are posted here and then still go through the switch below. A share with
        // ERR_OK therefore also reaches the COMMAND_SENDMESSAGE_TO_WX finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            postShareResult(baseResp);
        }
        // Denied and cancelled responses just finish. Any other non-zero code falls to default, so
        // nothing else happens here.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //认证被否决
            case BaseResp.ErrCode.ERR_USER_CANCEL://发送取消
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    // Trace: SendAuth with ERR_OK calls requestAccessToken(code), then
                    // fetchUserInfo(token), then loginByUnionId(userInfo).
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // 用户换取 access_token 的 code，仅在ErrCode为0时有效
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        requestAccessToken(authResp.code);
                        break;

                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        break;
                }
                break;
            default:
                break;
        }
    }
}
