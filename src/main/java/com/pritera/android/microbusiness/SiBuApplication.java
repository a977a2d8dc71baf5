package com.pritera.android.microbusiness;

import android.app.Application;
import android.app.Notification;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.meiqia.core.a_2;
import com.meiqia.core.b.g;
import com.pritera.android.microbusiness.d.PrefsUtil;
import com.pritera.android.microbusiness.d.RxBus;
import com.pritera.android.microbusiness.ui.me.LoginActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscription;
import rx.functions.Action1;

public class SiBuApplication extends Application {

    /**
     * Handler bound to the main looper, so posted work runs on the UI thread whatever thread posts
     * it.
     */
    public static final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared cached pool: threads are created on demand and reused, with no upper bound on how
     * many run at once.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private static SiBuApplication instance;

    public IWXAPI wxApi;

    private Subscription busSubscription;

    public static SiBuApplication getInstance() {
        return instance;
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // From Lollipop on, the status bar draws small icons as a white silhouette, so a white
        // logo is used there.
        builder.statusBarDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.logo_white : R.mipmap.logo_48;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; //设置为点击后自动清除通知
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE; //设置为铃声、震动的集合
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private void initMeiqia() {
        a_2.a(this).f();

        a_2.a(this, "YOUR_MEIQIA_APP_KEY", new g() {

            @Override
            public void a(String s) {
                // The id received in this callback is stored under "MEIQIA_CLENT_ID" so it can be
                // read back later.
                PrefsUtil.putString(SiBuApplication.this, "MEIQIA_CLENT_ID", s);
            }

            @Override
            public void a(int i, String s) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);

        // Set before the SDKs and the bus subscriber start, because the subscriber and other
        // static code read getInstance().
        instance = this;

        initMeiqia();

        String appid = "YOUR_WX_APP_ID";

        wxApi = WXAPIFactory.createWXAPI(this, appid, true);
        wxApi.registerApp(appid);

        initJPush();

        // Any String posted on the bus reaches this subscriber; only the exact value
        // "RECEIVE_NO_LOGIN" opens the login screen, started from the application context.
        busSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s.equals("RECEIVE_NO_LOGIN")) {
                            LoginActivity.start(SiBuApplication.getInstance());
                        }
                    }
                });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        a_2.a(this).e();

        // Guard against unsubscribing twice; onTerminate assumes onCreate has already assigned the
        // subscription.
        if (!busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
    }
}
