/*
 * Hosts five bottom tabs: a ViewPager of fragments kept in step with a TabLayoutView, along with
 * the PlayService binding and bus events. onCreate sets up the binding, RxBus subscriptions and
 * pages, then binds the service. onResume reloads the selected tab and posts a mall red-dot event
 * when the stored timestamp is more than a day old. Tab bar data comes from a server call that
 * sends the cached icon version and caches any non-empty reply. Back must be pressed twice within
 * two seconds to exit, which also unbinds the service and saves the red-dot timestamp.
 */
package com.pritera.android.microbusiness.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.reflect.TypeToken;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter2;
import com.pritera.android.microbusiness.binding.TabBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.HomeIcon;
import com.pritera.android.microbusiness.model.Push;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.music.PlayService;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventB;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.home.HomeFragment;
import com.pritera.android.microbusiness.ui.mall.MallFragment;
import com.pritera.android.microbusiness.ui.me.MeContainerFragment;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.ui.message.MessageFragment;
import com.pritera.android.microbusiness.ui.sell.SellFragment;
import com.pritera.android.microbusiness.util.AppInitializer;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.StatusBarUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.TabLayoutView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.eltania.demo2.AppContextHolder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseLoadingActivity implements TabLayoutView.OnClickTabListener {

    /**
     * Millisecond timestamp shared by all instances: onResume reloads it from the
     * "vb_mall_red_dot" preference and unbindPlayService writes it back, so whatever value it
     * holds at unbind time is what gets saved.
     */
    public static long lastMallRedDotTime = 0;
    public TabBaseBinding binding;
    /**
     * Set by the first back press and cleared 2000 ms later on a Timer thread; because it is
     * static, every MainActivity instance shares it.
     */
    private static Boolean backPressedOnce = false;
    /**
     * List position equals tab index (0 home, 1 mall, 2 message, 3 sell, 4 me); onClickTab,
     * onResume and the Push handler all index into it.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private PlayService playService;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * setupViewPager reads the extra keyed by the positon_from_shopcart string to open that page;
     * CLEAR_TOP with NEW_TASK closes the activities above an existing MainActivity in the task.
     */
    public static Intent createIntentWithTab(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(context.getString(R.string.positon_from_shopcart), position);
        return intent;
    }

    private void setupViewPager() {
        User user = DataManager.getInstance().getLocalData().getUser();
        fragments.add(new HomeFragment());
        fragments.add(new MallFragment());
        fragments.add(new MessageFragment());
        fragments.add(new SellFragment());
        // The fifth page depends on activateStatus: 4 gives MeFragment, and any other value gives
        // MeContainerFragment.
        if (user.activateStatus == 4) {
            fragments.add(new MeFragment());
        } else {
            fragments.add(new MeContainerFragment());
        }

        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setAdapter(new ImagePagerAdapter2(fragments, getSupportFragmentManager()));
        // Starts on the page passed by createIntentWithTab, or on page 0 when the extra is absent.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(getString(R.string.positon_from_shopcart), 0));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets QMUI dark status-bar mode and every other page gets light mode.
                if (position == 0) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(MainActivity.this);
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void subscribeEvents() {
        mCompositeDisposable.add(
                RxBus.getInstance().subscribe(Push.class, new Consumer<Push>() {
                    @Override
                    public void accept(Push content) throws Exception {
                        // Push events reload only the sell (3) and me (4) tabs, and only while one
                        // of them is selected.
                        Integer i = binding.tabLayout.getTabSelected();
                        if (i == 3 || i == 4) {
                            fragments.get(i).reLoadData();
                        }
                    }
                })
        );

        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventB.class, new Consumer<EmptyEventB>() {
            @Override
            public void accept(EmptyEventB emptyEvent) throws Exception {
                // Each EmptyEventB triggers a fresh tab-icon request.
                loadHomeButtonIcon();
            }
        }));
    }

    private void loadHomeButtonIcon() {
        // The cached reply's version is sent to the server; with no cache, or no parsed result,
        // the version stays "".
        Response<HomeIcon> json = null;
        String version = "";
        String jsonHomeIcon = PreferenceUtils.getString(AppContextHolder.getContext(), "home_button_icon");
        if (!TextUtils.isEmpty(jsonHomeIcon)) {
            json = ApiServices.gson.fromJson(jsonHomeIcon,
                    new TypeToken<Response<HomeIcon>>() {
                    }.getType());
            if (null != json) {
                if (null != json.result) {
                    version = json.result.version;
                }
            }
        }

        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .getBottomButtonIcon(version), new ErrorCallback<Response<HomeIcon>>() {
            @Override
            public void onNext(Response<HomeIcon> t) {
                onIconResponse(t);
            }

            // Failures are ignored, so the tab bar keeps whatever data it already has.
            @Override
            public void onError(Throwable e) {
            }

            public void onIconResponse(Response<HomeIcon> response) {
                // Only a reply with at least one model replaces the cache and the tab bar data; an
                // empty or missing list leaves both untouched.
                if (null != response.result && null != response.result.models && response.result.models.size() != 0) {
                    String json = ApiServices.gson.toJson(response.result);
                    PreferenceUtils.putString(MainActivity.this, "home_button_icon", json);
                    binding.tabLayout.setData(response);
                    // Reselects the current page's tab after the new data is applied.
                    binding.tabLayout.selectTab(binding.viewPager.getCurrentItem());
                }
            }
        }));
    }

    private void handleBackPress() {
        // Two presses within 2000 ms exit. A press at t sets the flag and a press at t+1500 exits,
        // but a press at t+2500 finds the flag cleared and starts over.
        if (backPressedOnce == false) {
            backPressedOnce = true;
            ToastUtils.showToast(this, getString(R.string.click_back_again) + getString(R.string.app_name));
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);

        } else {
            // Unbinding first also saves the red-dot timestamp before the app exits.
            unbindPlayService();
            SiBuApplication.getInstance().exitApp();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the bound service so unbindPlayService can shut it down later.
            playService = ((PlayService.PlayBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void unbindPlayService() {
        // The timestamp is saved on every call, even when no service is bound.
        PreferenceUtils.putLong(this, "vb_mall_red_dot", lastMallRedDotTime);
        if (playService != null) {
            playService.shutdown();
            unbindService(serviceConnection);
            // Cleared so that a repeated call skips the shutdown and unbind.
            playService = null;
        }
    }

    private void bindPlayService() {
        // Skips binding while a service reference is held; BIND_AUTO_CREATE creates the service if
        // it is not running.
        if (playService == null) {
            Intent intent = new Intent();
            intent.setClass(this, PlayService.class);
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onClickTab(int index) {
        // Every tab except home reloads its fragment on click, and then a per-tab statistics event
        // is logged.
        if (index != 0) {
            fragments.get(index).reLoadData();
        }

        switch (index) {
            case 0:
                StatService.trackCustomEvent(AppContextHolder.getContext(), "bottombarhome", "ok");
                break;
            case 1:
                StatService.trackCustomEvent(AppContextHolder.getContext(), "bottombarmall", "ok");
                break;
            case 2:
                StatService.trackCustomEvent(AppContextHolder.getContext(), "bottombarmessage", "ok");
                break;
            case 3:
                StatService.trackCustomEvent(AppContextHolder.getContext(), "bottombarsale", "ok");
                break;
            case 4:
                StatService.trackCustomEvent(AppContextHolder.getContext(), "bottombarmy", "ok");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a sticky UpdateMessage posted earlier reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The binding must exist before subscribeEvents and setupViewPager, because both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.tabLayout.setOnClickTabListenter(this);
        binding.tabLayout.selectTab(0);

        subscribeEvents();
        setupViewPager();

        // 创建播放服务
        bindPlayService();

        // Tags statistics with the locally stored user id.
        String userId = DataManager.getInstance().getLocalData().getUser().id;
        StatConfig.setCustomUserId(SiBuApplication.getInstance(), userId);

        StatusBarUtils.applyStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPlayService();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and delivered on the main thread, so an update notice posted before this activity
     * existed is still handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UpdateMessage updateMessage) {
        AppInitializer.showUpdateIfNeeded(this, updateMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed for the double-press exit; other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Integer index = binding.tabLayout.getTabSelected();

        User user = DataManager.getInstance().getLocalData().getUser();
        // Reloads the selected tab on every resume, except home when activateStatus is 4.
        if (user.activateStatus != 4 || index != 0) {
            fragments.get(index).reLoadData();
        }

        lastMallRedDotTime = PreferenceUtils.getLong(this, "vb_mall_red_dot");
        // 一天更新一次
        long nowTime = System.currentTimeMillis();
        // One day is 24*60*60*1000 = 86,400,000 ms, so a timestamp 90,000,000 ms old posts the
        // event and one 3,600,000 ms old does not.
        if (nowTime - lastMallRedDotTime > 24 * 60 * 60 * 1000) {
            // The stored timestamp is not updated here, so the event is posted on each resume
            // until the stored value changes.
            RxBus.getInstance().post("vb_mall_red_dot");
        }
    }
}
