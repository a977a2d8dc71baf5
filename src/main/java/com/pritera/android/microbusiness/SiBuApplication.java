/*
 * Application entry point that sets up the shared libraries once per process: the image pipeline,
 * Meiqia chat, WeChat and JPush. It also keeps its own list of live activities through lifecycle
 * callbacks, which the finish and exit helpers walk. It holds a static main-thread handler and a
 * cached thread pool for other code to use. A bus subscription started in onCreate opens the login
 * screen when a "RECEIVE_NO_LOGIN" string is posted. getInstance only returns a value after
 * onCreate has run, so code that reads it earlier gets null.
 */
package com.pritera.android.microbusiness;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.eltania.demo2.AppContextHolder;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SiBuApplication extends Application {

    /**
     * Posts to this handler run on the UI thread, whichever thread calls post.
     */
    public static final android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: idle threads are reused and new ones are created as needed, with no upper
     * bound.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Set in onCreate; null before that.
     */
    private static SiBuApplication instance;

    public IWXAPI wxApi;

    /**
     * Cleared by DataManager on logout, set once the home page has shown its pop-up, so the pop-up
     * shows once per process.
     */
    public static boolean homePopShown;
    /**
     * Set when the scanned product codes change.
     */
    public static boolean scanCodeChanged;
    /**
     * 750 px of the design width, in dp.
     */
    public static final float px750 = 375f;

    /**
     * The activities that are created and not yet destroyed, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    private HttpProxyCacheServer proxyCache;

    private Disposable busSubscription;

    public static SiBuApplication getInstance() {
        return instance;
    }

    /**
     * Keeps the activity stack: each activity is added when created and removed when destroyed.
     */
    private void initActivityStack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Matches the exact runtime class, so a subclass of activityClass does not count.
     */
    public boolean hasActivity(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every live activity of exactly this class.
     */
    public void finishActivitiesByClass(Class<? extends Activity> activityClass) {
        // Iterates a copy, so the live list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Same as finishActivitiesByClass: every live instance of the class is finished, not just one.
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        finishActivitiesByClass(activityClass);
    }

    /**
     * Finishes all live activities, newest first.
     */
    public void exitApp() {
        // Counting down by index keeps the remaining indices valid even if entries leave the list
        // during the loop.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * One video cache proxy for the whole app, created on first use.
     */
    public synchronized HttpProxyCacheServer getProxyCache() {
        // synchronized keeps two threads from creating two proxy servers on the first call.
        if (proxyCache == null) {
            proxyCache = new HttpProxyCacheServer(this);
        }
        return proxyCache;
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // From Lollipop on, the white logo is used for the status bar icon; older versions get the
        // 48 logo.
        builder.statusBarDrawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.mipmap.logo_white : R.mipmap.logo_48;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL; //设置为点击后自动清除通知
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE; //设置为铃声、震动的集合
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private void initMeiqia() {
        // The Meiqia service is opened before init, and onTerminate closes it again.
        MQManager.getInstance(this).openMeiqiaService();

        MQManager.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {

            @Override
            public void onSuccess(String clientId) {
                // The client ID is stored under "MEIQIA_CLENT_ID"; readers must use this exact
                // key.
                PreferenceUtils.putString(SiBuApplication.this, "MEIQIA_CLENT_ID", clientId);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so every activity created after this point is tracked.
        initActivityStack();

        // SiBuBindingAdapter's static fields call getInstance when that class loads, so they
        // depend on this assignment having happened.
        instance = this;
        AppContextHolder.setContext(this);
        // SimpleDraweeViews (FrescoLoader, the bindings) need the image pipeline before any layout inflates one.
        Fresco.initialize(this);

        initMeiqia();

        String appid = "YOUR_WX_APP_ID";

        // The final true asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, appid, true);
        // The app must be registered with WeChat under the same app ID before the API is used.
        wxApi.registerApp(appid);

        initJPush();

        busSubscription = RxBus.getInstance().subscribe(String.class,
                new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Other strings posted on the bus are ignored here.
                        if (s.equals("RECEIVE_NO_LOGIN")) {
                            LoginActivity.launch(SiBuApplication.getInstance());
                        }
                    }
                });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        MQManager.getInstance(this).closeMeiqiaService();

        // Android only calls onTerminate in emulated processes, so on a real device this cleanup
        // does not run.
        if (!busSubscription.isDisposed()) {
            busSubscription.dispose();
        }
    }
}
