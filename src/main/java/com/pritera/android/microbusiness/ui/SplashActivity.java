/*
 * Picks the first screen after launch and hands off to the guide, the login screen or the main
 * screen. onCreate branches on a preference flag, then on the session loaded from local storage;
 * checkToken and showAdvert run as subscriptions held in mCompositeDisposable, and each path ends
 * in openMain or openLogin. Several of these paths can reach openMain, and its isFinishing guard
 * makes only the first call start MainActivity. The advert image view is also the timer that
 * delays the hand-off.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.AdvertConfig;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.VersionChecker;

import io.realm.Realm;

/**
 * Launcher: the first run shows the guide; later runs load the kept session (LocalDataStore.loadTokenAsync) and open
 * the main screen when the server still accepts it (checkTokenVer), after the start advert if one is set, else the
 * login screen.
 */
public class SplashActivity extends BaseLoadingActivity {

    /**
     * Preference set once the guide has been shown.
     */
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    /**
     * How long the start advert stays, in ms.
     */
    private static final long ADVERT_TIME = 2000;

    private ImageView advertImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        advertImage = findViewById(R.id.advertImage);

        // The flag is written before the guide starts, so the next launch skips the guide even if
        // the user leaves it before the end.
        if (!PreferenceUtils.getBoolean(this, KEY_GUIDE_SHOWN, false)) {
            PreferenceUtils.putBoolean(this, KEY_GUIDE_SHOWN, true);
            startActivity(GuideActivity.class);
            finish();
            return;
        }

        // The stored session is loaded asynchronously. Its success callback branches on whether a
        // token was found, and a failed load is treated like having no session.
        VersionChecker.checkVersion(this);
        DataManager.getInstance().getLocalData().loadTokenAsync(new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (TextUtils.isEmpty(DataManager.getInstance().getLocalData().getToken())) {
                    openLogin();
                } else {
                    checkToken();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                openLogin();
            }
        });
    }

    /**
     * errorCode 1 (the session ended) opens the login screen through ApiServices.handleResult; another refusal or no
     * network keeps the session as it is.
     */
    private void checkToken() {
        // onNext starts the advert lookup. In onSuccess, errorCode 1 only closes this screen and
        // any other code opens the main screen. onError also opens it, so a check that cannot
        // reach the server does not block the start.
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getMainService().checkTokenVer(),
                new SuccessCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        showAdvert();
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (response.errorCode == 1) {
                            finish();
                        } else {
                            openMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        openMain();
                    }
                }));
    }

    private void showAdvert() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().getBootstrapAdvertConfig(""),
                new ErrorCallback<Response<AdvertConfig>>() {
                    @Override
                    public void onNext(Response<AdvertConfig> response) {
                        AdvertConfig config = response.result;
                        // With no advert configured (null result, null list or empty list), the
                        // main screen opens at once and no timer is set.
                        if (config == null || config.models == null || config.models.isEmpty()) {
                            openMain();
                            return;
                        }
                        // Only the first advert model is shown; any further ones are ignored.
                        ImageLoader.loadImage(advertImage, config.models.get(0).imgUrl);
                        // The delay is posted on the image view itself, so the main screen opens
                        // ADVERT_TIME (2000 ms) after the load starts, whether or not the image
                        // has finished loading.
                        advertImage.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openMain();
                            }
                        }, ADVERT_TIME);
                    }

                    @Override
                    public void onError(Throwable e) {
                        openMain();
                    }
                }));
    }

    private void openMain() {
        // The advert timer, the token check and error callbacks can each call this. After the
        // first call runs finish(), isFinishing() returns true, so later calls return without
        // starting a second MainActivity.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openLogin() {
        // Same guard as openMain, so a late callback cannot open login over a screen that is
        // already leaving.
        if (isFinishing()) {
            return;
        }
        LoginActivity.launch(this);
        finish();
    }
}
