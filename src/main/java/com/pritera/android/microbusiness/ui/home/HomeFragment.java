/*
 * Builds the home screen from a server-supplied list of typed modules and keeps it in step with
 * the local shopping cart. onCreateView wires the click handler and the scroll and refresh
 * listeners, then run() fetches the page configuration. A successful, non-empty response is cached
 * in preferences and passed to renderModels, while failures and empty responses re-render the
 * cached JSON instead. renderModels sends each module, by its type code, to a render method that
 * fills one region of the data-bound layout, and most tappable items end in
 * HomeClickHandler.onAction, which hands them to HomeActionPresenter. Cart buttons change local
 * cart data and post EmptyEventD on the RxBus; this fragment subscribes to that event itself, so
 * every cart change refreshes the badge and re-renders from cache.
 */
package com.pritera.android.microbusiness.ui.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ActionBinding;
import com.pritera.android.microbusiness.binding.ActionBindingBase;
import com.pritera.android.microbusiness.binding.ActionItemBinding;
import com.pritera.android.microbusiness.binding.BrandStoryItemBinding;
import com.pritera.android.microbusiness.binding.HomeFragmentBinding;
import com.pritera.android.microbusiness.binding.JingxuanItemBinding;
import com.pritera.android.microbusiness.binding.ProductItemBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.data.model.PopBean;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.WeChatUrl;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventB;
import com.pritera.android.microbusiness.rx.event.EmptyEventC;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.ui.mall.SearchProductActivity2;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.order.ScanCodeActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.AppInitializer;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.view.VerticalTextview;
import com.tencent.stat.StatService;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshBuilder;
import com.garvario.recyclerrefresh.RefreshContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements run(), the refresh-callback method used for pull-to-refresh and reloads. It also
 * receives the EasyPermissions results for the camera request made by the scan button.
 */
public class HomeFragment extends BaseFragment implements RefreshContract.RefreshCallback,
        EasyPermissions.PermissionCallbacks {

    /**
     * Data-bound root layout. Every render method writes into it, so it must be set before any
     * load or bus callback runs.
     */
    private HomeFragmentBinding binding;
    private HomeClickHandler clickHandler;
    /**
     * Read once at view creation. bindTextNotice checks its activateStatus, so a change of user is
     * only seen after the view is recreated.
     */
    private User user;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Banners currently bound. The banner adapter, the page listener and toRealPosition all reduce
     * pager positions modulo its size, so it must be non-empty whenever the banner pager is in
     * use.
     */
    private List<HomePage.ModelsBean.ActionBean> bannerList = new ArrayList<>();
    /**
     * Views that renderProductAreas added to homeSearchContainer. They are kept so the next render
     * can remove exactly those views before adding fresh ones.
     */
    private List<View> productViews = new ArrayList<>();
    /**
     * Auto-scroll timer for the banner. startAutoScroll only creates a new one when this is null
     * or disposed, so repeated renders keep a single timer.
     */
    private Disposable disposable;
    /**
     * Set on the first bindTextNotice call. Once it is non-null, the text style, timings and click
     * listener are treated as already configured.
     */
    private VerticalTextview noticeView;
    /**
     * Notices last bound. The notice click listener indexes into this field at click time, so a
     * later rebind changes what each position opens.
     */
    private List<HomePage.ModelsBean.ActionBean> noticeList;
    /**
     * Created in initScrollListeners and passed as host to the home-page request. reLoadData
     * treats null as "view not built yet".
     */
    private RefreshBuilder requestManager;

    /**
     * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before the int cast.
     * At density 3.0, 50 dp gives 150.5 and so 150, and 16.3 dp gives 49.4 and so 49.
     */
    public static int dp2px(Context context, float dpVale) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }

    /**
     * Order matters here. The click handler must exist before binding.setHandler, and the refresh
     * builder made in initScrollListeners must exist before run() passes it to the request. The
     * user is loaded before any render can read it. The cart badge is filled from local data at
     * once, without waiting for the network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home3, container, false);
        clickHandler = new HomeClickHandler((BaseLoadingActivity) getActivity());
        binding.setHandler(clickHandler);
        user = DataManager.getInstance().getLocalData().getUser();
        initScrollListeners();
        run();
        subscribeEvents();
        reloadCartCount();
        return binding.getRoot();
    }

    private void initScrollListeners() {
        binding.searchIcon.setTag(0);
        // Binds the swipe-to-refresh layout to this fragment as its RefreshCallback. The same
        // builder is later the host of the home-page request.
        requestManager = RefreshBuilder.create(this).setRefreshLayout(binding.swipeRefreshLayout).init();
        binding.scrollView.setOnScrollListener(scrollListener);
        // Pull-to-refresh is allowed only while the scroll view's own Y position in its parent is
        // 0, not its scroll offset. The check runs on every scroll change of the view tree.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (binding.swipeRefreshLayout != null) {
                    binding.swipeRefreshLayout.setEnabled(binding.scrollView.getY() == 0);
                }
            }
        });
    }

    /**
     * Both events re-render the page from the cached JSON without a network call. EmptyEventD also
     * refreshes the cart badge, and this fragment posts that event itself after every add or
     * remove.
     */
    private void subscribeEvents() {
        //首页数据重新加载
        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventC.class, new Consumer<EmptyEventC>() {
            @Override
            public void accept(EmptyEventC event) throws Exception {
                loadHomePageFromCache();
            }
        }));

        //购物车更新数量
        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventD.class, new Consumer<EmptyEventD>() {
            @Override
            public void accept(EmptyEventD event) throws Exception {
                reloadCartCount();
                loadHomePageFromCache();
            }
        }));
    }

    /**
     * The total quantity of all cart entries is stored in the binding's position variable.
     */
    private void reloadCartCount() {
        binding.setPosition(DataManager.getInstance().getLocalData().getCartAmountTotal());
    }

    /**
     * requestManager is null until onCreateView has run initScrollListeners, so a reload requested
     * before the view exists does nothing.
     */
    @Override
    public void reLoadData() {
        if (requestManager != null) {
            run();
        }
    }

    /**
     * Full reload: the page configuration, the share URLs, and an EmptyEventB broadcast to other
     * subscribers. onCreateView also calls it directly for the first load.
     */
    @Override
    public void run() {
        loadHomePage();
        loadShareUrl();
        RxBus.getInstance().post(new EmptyEventB());
    }

    /**
     * Styles the toolbar and status bar by scroll offset, with h equal to 50 dp in pixels. At 0 or
     * less the toolbar is transparent, and from 6 up to h it is opaque white; offsets 1 to 5 and
     * above h leave the background as it was. From h upward the search button is gray and the
     * status bar is in light mode; below h the button is white and the status bar is dark. The
     * scan and cart icons are the same in both branches.
     */
    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollY) {
            int h = CommonUtil.dpToPx(getActivity(), 50);
            if (scrollY <= 0) {
                binding.toolbarLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
            if (scrollY > 5 && scrollY <= h) {
                binding.toolbarLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
            if (scrollY >= h) {
                binding.searchIcon.setImageResource(R.drawable.ic_home_scan);
                binding.scanButton.setBackgroundResource(R.drawable.ic_home_shopcart);
                binding.searchButton.setBackgroundResource(R.drawable.search_gray);
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            } else {
                binding.searchIcon.setImageResource(R.drawable.ic_home_scan);
                binding.scanButton.setBackgroundResource(R.drawable.ic_home_shopcart);
                binding.searchButton.setBackgroundResource(R.drawable.search_white);
                com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            }
        }
    };

    /**
     * Errors are dropped, so this call leaves ApiUrls untouched. A result is passed whole to
     * ApiUrls.updateUrls.
     */
    private void loadShareUrl() {
        RxUtils.subscribe(ApiServices.getMainService().getShareUrl(), new ErrorCallback() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleShareUrl((Response) o);
            }

            private void handleShareUrl(Response<WeChatUrl> response) {
                ApiUrls.updateUrls(response.result);
            }
        });
    }

    /**
     * Sends the version field of the cached configuration as the request parameter. The value is
     * an empty string when nothing is cached or the cached JSON parses to null.
     */
    private void loadHomePage() {
        String configVersion = "";
        String json = PreferenceUtils.getString(getContext(), "home_page_string_2");
        if (!TextUtils.isEmpty(json)) {
            HomePage homePage = ApiServices.gson.fromJson(json, new TypeToken<HomePage>() {
            }.getType());
            if (homePage != null) {
                configVersion = homePage.version;
            }
        }
        // Runs through subscribeWithHost with the refresh builder, and the disposable joins the
        // event subscriptions in mCompositeDisposable.
        mCompositeDisposable.add(RxUtils.subscribeWithHost(requestManager, ApiServices.getMainService().homepage(configVersion),
                new ErrorCallback() {
                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure the last cached configuration is rendered
                        // again, so the page keeps its previous content.
                        loadHomePageFromCache();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleHomepage((Response) o);
                    }

                    private void handleHomepage(Response<Object> response) {
                        // response.result arrives as a generic object, so it is serialized back to
                        // JSON and parsed again as HomePage. The same string is what gets cached,
                        // so the cache holds exactly what was rendered.
                        String originalJson = ApiServices.gson.toJson(response.result);

                        HomePage homePage = ApiServices.gson.fromJson(originalJson, new TypeToken<HomePage>() {
                        }.getType());

                        // Only responses with at least one module replace the cache, so the cache
                        // never holds an empty page. Any other response falls back to the previous
                        // cache.
                        if (homePage == null || homePage.models == null || homePage.models.size() == 0) {
                            loadHomePageFromCache();
                        } else {
                            PreferenceUtils.putString(getContext(), "home_page_string_2", originalJson);
                            Log.e("8", "首页配置接口返回新数据 json=" + originalJson);
                            renderModels(homePage);
                        }
                    }
                }));
    }

    /**
     * Shared fallback for errors, empty responses and the C and D bus events. It does nothing when
     * no configuration has ever been cached.
     */
    private void loadHomePageFromCache() {
        String json = PreferenceUtils.getString(getContext(), "home_page_string_2");
        if (!TextUtils.isEmpty(json)) {
            HomePage homePage = ApiServices.gson.fromJson(json, new TypeToken<HomePage>() {
            }.getType());
            if (homePage != null) {
                renderModels(homePage);
            }
        }
    }

    /**
     * Modules are applied in list order, each type code sent to one render method; codes not
     * listed are ignored. A type missing from the list leaves its region as the previous render
     * left it, since only the methods that are called show or hide views.
     */
    private void renderModels(HomePage homePage) {
        for (HomePage.ModelsBean models : homePage.models) {
            switch (models.type) {
                case 0:
                    renderBanner(models);
                    break;
                case 1:
                    renderChannels(models);
                    break;
                case 2:
                    renderProductAreas(models);
                    break;
                case 9:
                    renderBrandInfo(models);
                    break;
                case 3:
                    bindTextNotice(models);
                    break;
                case 4:
                    renderHeaderBanner(models);
                    break;
                case 10://品牌故事
                    renderBrandStory(models);
                    break;
                case 11://精选
                    renderJingxuan(models);
                    break;
                case 12://2个独立
                    renderTwoItemSlot(models);
                    break;
                case 13:
                    showPopup(models);
                    break;
                case 14:
                    renderTopBanner(models);
                    break;
            }
        }
    }

    /**
     * Popup rules, read from the first item's config JSON. pop == 1 means at most once per
     * process, through the SiBuApplication.homePopShown flag. pop == 0 means once per new version, or once per
     * day for an already-seen version. A null pop or any other value shows nothing.
     */
    private void showPopup(HomePage.ModelsBean models) {
        // The popup is skipped while either update dialog from AppInitializer is on screen. The
        // check happens only when this method runs and is not repeated when those dialogs close.
        if (AppInitializer.updateDialog != null && AppInitializer.updateDialog.isShowing()) {
            return;
        }
        if (AppInitializer.ignoreUpdateDialog != null && AppInitializer.ignoreUpdateDialog.isShowing()) {
            return;
        }

        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (models.show && list != null && list.size() >= 1) {
            HomePage.ModelsBean.ActionBean bean = models.list.get(0);
            // Only the first item counts. Its config field is a separate JSON string, parsed here
            // into PopBean.
            String configJson = bean.config;
            if (!TextUtils.isEmpty(configJson)) {
                PopBean popBean = ApiServices.gson.fromJson(configJson, PopBean.class);
                Integer pop = popBean.pop;
                String version = popBean.version;
                if (pop == null) {
                    return;
                }
                // The process flag is set after showPopupAd returns even when no dialog appears,
                // for example with an empty image URL or a failed image load. Such an attempt
                // still uses up the single showing.
                if (pop == 1) {
                    if (SiBuApplication.homePopShown) {//只显示一次
                        return;
                    }
                    showPopupAd(bean);
                    SiBuApplication.homePopShown = true;
                    return;
                }
                if (pop == 0) {//如果版本不一样，显示，如果版本一样，且是同一天，就不显示
                    if (TextUtils.isEmpty(version)) {
                        return;
                    }
                    // Example: if version "A" was stored with today's date, a config of version
                    // "A" shows nothing. The next day it shows again and stores the new date. A
                    // config of version "B" shows at once and stores "B" with today's date. Dates
                    // are compared as yyyy-MM-dd strings in the device's default time zone.
                    boolean hasVersionShown = isPopShownForVersion(version);
                    if (hasVersionShown) {
                        if (isPopShownToday()) {
                            return;
                        } else {
                            showPopupAd(bean);
                            PreferenceUtils.putString(getContext(), "home_pop_date", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                            PreferenceUtils.putString(getContext(), "home_pop_version", version);
                            return;
                        }
                    } else {
                        showPopupAd(bean);
                        PreferenceUtils.putString(getContext(), "home_pop_date", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                        PreferenceUtils.putString(getContext(), "home_pop_version", version);
                        return;
                    }
                }
            }
        }
    }

    /**
     * A null bean or empty image URL returns before any view is inflated. The dialog is not
     * cancelable, so only the image or the close button dismisses it. It is shown only from the
     * bitmap callback when a non-null bitmap arrives, so a failed load never shows it.
     */
    private void showPopupAd(final HomePage.ModelsBean.ActionBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.imgUrl)) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_pop, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBackGroundDialog);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();

        ImageView popIcon = (ImageView) view.findViewById(R.id.dialog_homePop_popIconIv);
        ImageView cancelButton = (ImageView) view.findViewById(R.id.dialog_homePop_cancelIvBtn);

        ImageLoader.loadBitmap(getActivity(), bean.imgUrl, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    popIcon.setImageBitmap(bitmap);
                    dialog.show();
                }
            }
        });

        popIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clickHandler.onAction(bean);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses only the first item. It never hides the icon when the module is missing or empty. An
     * item without an image returns early, keeping the previous image and click listener.
     */
    private void renderTopBanner(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            return;
        }
        final HomePage.ModelsBean.ActionBean bean = models.list.get(0);
        if (!TextUtils.isEmpty(bean.imgUrl)) {
            ImageLoader.loadImage(binding.channelTwoIcon, bean.imgUrl);
        } else {
            return;
        }
        binding.channelTwoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onAction(bean);
            }
        });
    }

    /**
     * Compares the date stored by showPopup, as text, with today formatted the same yyyy-MM-dd
     * way.
     */
    private boolean isPopShownToday() {
        String popDate = PreferenceUtils.getString(getContext(), "home_pop_date");
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        if (popDate.equals(todayDate)) {
            return true;
        }
        return false;
    }

    /**
     * equals is called on the non-empty version checked in showPopup, so a missing stored version
     * simply compares unequal.
     */
    private boolean isPopShownForVersion(String version) {
        String popVersion = PreferenceUtils.getString(getContext(), "home_pop_version");
        if (version.equals(popVersion)) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeList != null && noticeList.size() == 0) {
            binding.verticalTextView.startScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeList != null && noticeList.size() == 0) {
            binding.verticalTextView.stopScroll();
        }
    }

    /**
     * Replaces the channel pager's adapter on every render. ChannelPagerAdapter splits the items
     * into pages of eight.
     */
    private void renderChannels(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            binding.wrapPager.setVisibility(View.GONE);
            return;
        }
        binding.wrapPager.setVisibility(View.VISIBLE);
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(list);
        binding.wrapPager.setAdapter(adapter);
    }

    /**
     * The header card shows only the first item, through the binding's actionThree variable. A
     * null first item leaves the card visible with its previous data.
     */
    private void renderHeaderBanner(HomePage.ModelsBean models) {
        if (!models.show || models.list == null || models.list.size() < 1) {
            binding.shopCard.setVisibility(View.GONE);
            return;
        }

        binding.shopCard.setVisibility(View.VISIBLE);
        HomePage.ModelsBean.ActionBean bean = models.list.get(0);
        if (bean != null) {
            binding.setActionThree(bean);
        }
    }

    /**
     * Horizontal brand-story strip whose header text comes from typeDesc. Tapping an item opens
     * BrandInfoActivity with that item's fields; tapping the container opens the full brand-story
     * list.
     */
    private void renderBrandStory(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            binding.channelOneContainer.setVisibility(View.GONE);
            return;
        }
        binding.channelOneContainer.setVisibility(View.VISIBLE);
        binding.channelTwoName.setText(TextUtils.isEmpty(models.typeDesc) ? "" : models.typeDesc);
        ListBuilder listBuilder = ListBuilder.create(null, new ListContract.ItemBinder<HomePage.ModelsBean.ActionBean>() {

            @Override
            public int getItemType(int itemPosition) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_home_brand_story, parent, false);
            }

            @Override
            public void bindItem(final HomePage.ModelsBean.ActionBean item, ViewDataBinding viewDataBinding, int itemPosition) {
                if (item == null) {
                    return;
                }
                BrandStoryItemBinding binding = (BrandStoryItemBinding) viewDataBinding;

                ViewGroup.LayoutParams params = binding.image.getLayoutParams();
                // Width is a third of the screen minus 65 dp, and height is 0.9 of that. On a 1080
                // px screen at density 3.0 that is 360 − 195 = 165 px wide and 148 px high after
                // truncation.
                int width = getResources().getDisplayMetrics().widthPixels / 3 - dp2px(getActivity(), 65);
                params.width = width;
                params.height = (int) (width * 0.9);
                binding.image.setLayoutParams(params);

                if (!TextUtils.isEmpty(item.imgUrl)) {
                    WeChatHelper.getInstance().loadWithDrawable(binding.image, item.imgUrl, ContextCompat.getDrawable(getContext(), R.drawable.img_placeholder_home_product_4));
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(BrandInfoActivity.newIntent(getActivity(), item.actionParams, item.actionParams2, item.imgUrl, item.summary, item.name));
                    }
                });
            }
        }).setHorizontalRecycler(binding.channelOneList).build();

        // Focus is disabled so the nested list does not take focus inside the outer scroll view.
        // Clearing the fling listener drops any snap or fling handler attached to the list.
        binding.channelOneList.setFocusable(false);
        binding.channelOneList.setOnFlingListener(null);
        listBuilder.setList(models.list);

        binding.channelOneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BrandStoryListActivity.newIntent(getActivity()));
            }
        });
    }

    /**
     * Two-column product grid built from each item's embedded product. Tapping the header
     * container switches MainActivity's view pager to page 1, so the host activity must be
     * MainActivity or the cast fails.
     */
    private void renderBrandInfo(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            binding.channelFourContainer.setVisibility(View.GONE);
            return;
        }
        binding.channelFourContainer.setVisibility(View.VISIBLE);
        binding.channelFiveName.setText(TextUtils.isEmpty(models.typeDesc) ? "" : models.typeDesc);
        ListBuilder listBuilder = ListBuilder.create(null, new ListContract.ItemBinder<HomePage.ModelsBean.ActionBean>() {
            @Override
            public int getItemType(int itemPosition) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.item_brand_info, parent, false);
            }

            @Override
            public void bindItem(HomePage.ModelsBean.ActionBean item, ViewDataBinding v, int itemPosition) {
                if (item == null) {
                    return;
                }
                // A fresh Product is copied from item.product on every bind. It is what the cart
                // calls and the product screen receive. categoryId becomes a String by
                // concatenation with an empty string.
                final HomeBean.ProductBean productBean = item.product;
                final Product product = new Product();

                product.id = productBean.productId;
                product.categoryId = productBean.categoryId + "";
                product.name = productBean.name;
                product.brand = productBean.brand;
                product.price = productBean.price;
                product.marketPrice = productBean.marketPrice;
                product.stock = productBean.stockNum;
                product.thumbImg = productBean.thumbImg;

                final ProductItemBaseBinding binding = (ProductItemBaseBinding) v;
                ViewGroup.LayoutParams params = binding.mThumbImage.getLayoutParams();
                // The thumbnail is square: half the screen minus 28 dp. The marker is a third of
                // that: at 1080 px and density 3.0 this gives 540 − 84 = 456 px, and a 152 px
                // marker.
                int width = getResources().getDisplayMetrics().widthPixels / 2 - dp2px(getActivity(), 28);
                params.width = width;
                params.height = width;
                binding.mThumbImage.setLayoutParams(params);

                ViewGroup.LayoutParams markerParams = binding.mMarkerImage.getLayoutParams();
                markerParams.width = width / 3;
                markerParams.height = width / 3;
                binding.mMarkerImage.setLayoutParams(markerParams);

                if (TextUtils.isEmpty(productBean.markerImg)) {
                    binding.mMarkerImage.setVisibility(View.GONE);
                } else {
                    binding.mMarkerImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(binding.mMarkerImage, productBean.markerImg);
                }

                // The starting quantity comes from the local cart entry, or 0 when the product is
                // not in the cart.
                ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
                binding.setQuantity(shopCartProduct == null ? 0 : shopCartProduct.realmGet$amount());
                binding.setProduct(product);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // One listener serves all four views, routed by view id. Any id not
                        // listed, including the root card, counts as a product tap.
                        switch (view.getId()) {
                            case R.id.btnShoppingCart:
                                // Forwarding the click to the plus button sends it through the
                                // increase path below.
                                binding.mPlusButton.performClick();
                                break;
                            case R.id.btnIncrease:
                                // The shown quantity changes before the cart is written, so the UI
                                // reacts at once. The EmptyEventD posted afterwards re-renders the
                                // grid from cache with the stored amount.
                                binding.setQuantity(binding.getQuantity() + 1);
                                onAddToCart(binding, product);
                                break;
                            case R.id.btnDecrease:
                                // Lowers the shown quantity by one. onRemoveFromCart then removes
                                // or decrements the stored entry, depending on its own amount.
                                binding.setQuantity(binding.getQuantity() == 1 ? 0 : binding.getQuantity() - 1);
                                onRemoveFromCart(binding, product);
                                break;
                            default:
                                StatService.trackCustomEvent(getContext(), "mallclickproduct", "ok");
                                ProductActivity.start(getActivity(), product.name, product.id);
                                break;
                        }
                    }
                };
                binding.mDeleteButton.setOnClickListener(listener);
                binding.mPlusButton.setOnClickListener(listener);
                binding.mMinusButton.setOnClickListener(listener);
                binding.getRoot().setOnClickListener(listener);
            }
        }).setGridRecycler(binding.channelFourList, 2).build();

        binding.channelFourList.setNestedScrollingEnabled(false);
        binding.channelFourList.setFocusable(false);
        binding.channelFourList.setOnFlingListener(null);
        listBuilder.setList(models.list);

        binding.channelFourContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomEvent(getActivity(), "homeclickpc", "ok");
                MainActivity activity = ((MainActivity) getActivity());
                activity.binding.viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * The first item supplies the header image, title and description. It is then removed from
     * models.list and the remaining items fill the horizontal strip, so a module with one item
     * shows the header and an empty strip.
     */
    private void renderJingxuan(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            binding.channelSixContainer.setVisibility(View.GONE);
            return;
        }
        binding.channelSixContainer.setVisibility(View.VISIBLE);
        final HomePage.ModelsBean.ActionBean actionBean = list.get(0);
        if (actionBean != null) {
            WeChatHelper.getInstance().loadWithDrawable(binding.channelFiveImage, actionBean.imgUrl, ContextCompat.getDrawable(getActivity(), R.drawable.img_placeholder_home_product_2));
            binding.channelSixName.setText(TextUtils.isEmpty(actionBean.name) ? "" : actionBean.name);
            binding.publicNoticeText.setText(TextUtils.isEmpty(actionBean.actionTypeDesc) ? "" : actionBean.actionTypeDesc);

            binding.channelFiveImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSpecialTopic(actionBean);
                }
            });
        }

        ListBuilder listBuilder = ListBuilder.create(null, new ListContract.ItemBinder<HomePage.ModelsBean.ActionBean>() {
            @Override
            public int getItemType(int itemPosition) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_home_jingxuan, parent, false);
            }

            @Override
            public void bindItem(final HomePage.ModelsBean.ActionBean item, ViewDataBinding viewDataBinding, int itemPosition) {
                if (item == null) {
                    return;
                }
                JingxuanItemBinding itemBinding = (JingxuanItemBinding) viewDataBinding;
                ViewGroup.LayoutParams params = itemBinding.image.getLayoutParams();
                // 14 × 2 dp is subtracted from half the screen, and height is width / 1.7. At 1080
                // px and density 3.0 this gives 540 − 84 = 456 px wide and 268 px high.
                int width = getResources().getDisplayMetrics().widthPixels / 2 - dp2px(getActivity(), 14 * 2);
                params.width = width;
                params.height = (int) (width / 1.7);
                itemBinding.image.setLayoutParams(params);

                if (!TextUtils.isEmpty(item.imgUrl)) {
                    WeChatHelper.getInstance().loadWithDrawable(itemBinding.image, item.imgUrl, ContextCompat.getDrawable(getContext(), R.drawable.img_placeholder_home_product_2));
                }
                String summary = TextUtils.isEmpty(item.name) ? "" : item.name;
                itemBinding.title.setText(summary);

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSpecialTopic(item);
                    }
                });
            }
        }).setHorizontalRecycler(binding.channelThreeList).build();
        binding.channelThreeList.setFocusable(false);
        binding.channelThreeList.setOnFlingListener(null);

        // list1 is the same list object as models.list, so the removal changes the parsed HomePage
        // itself, after the header was bound from its first element. Each render parses a fresh
        // HomePage from JSON, so the cached string is not affected.
        List<HomePage.ModelsBean.ActionBean> list1 = models.list;
        list1.remove(0);
        listBuilder.setList(list1);

        binding.channelSixContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SelectedTopicsActivity.newIntent(getActivity()));
            }
        });
    }

    /**
     * Binds the first two items to the binding's action and actionTwo variables; a missing second
     * item keeps whatever actionTwo held before. Tapping the container sends a new HomeBean
     * carrying only actionType 19 to the presenter.
     */
    private void renderTwoItemSlot(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (!models.show || list == null || list.size() < 1) {
            binding.channelEightContainer.setVisibility(View.GONE);
            return;
        }
        binding.channelEightContainer.setVisibility(View.VISIBLE);
        HomePage.ModelsBean.ActionBean bean = models.list.size() > 0 ? models.list.get(0) : null;
        HomePage.ModelsBean.ActionBean bean2 = models.list.size() > 1 ? models.list.get(1) : null;
        if (bean != null) {
            binding.setAction(bean);
        }
        if (bean2 != null) {
            binding.setActionTwo(bean2);
        }

        binding.shopCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeBean bean = new HomeBean();
                bean.actionType = 19;
                clickHandler.onAction(bean);
            }
        });
    }

    /**
     * A null list keeps the current adapter and only refreshes the pager; otherwise a new adapter
     * replaces the old one. The offscreen limit is one less than the banner count, so on each side
     * enough pages stay attached to cover every distinct banner.
     */
    private void setupBanner(List<HomePage.ModelsBean.ActionBean> list) {
        if (list != null) {
            this.bannerList = list;
            bannerAdapter = new BannerPagerAdapter();
            DepthPageTransformer transformer = new DepthPageTransformer();
            binding.bannerPager.setPageTransformer(true, transformer);
            binding.bannerPager.setAdapter(bannerAdapter);
            binding.bannerPager.setOffscreenPageLimit(bannerList.size() - 1);
        }
        binding.bannerPager.refresh();
    }

    /**
     * An empty or missing banner list leaves the pager untouched; the show flag is not checked
     * here. The indicator starts at 0 with one dot per banner.
     */
    private void renderBanner(HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> list = models.list;
        if (list == null || list.size() <= 0) {
            return;
        }
        setupBanner(list);
        binding.indicatorView.setSelected(0);
        binding.indicatorView.setCount(list.size());
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions run far past the banner count, so the indicator and the "n /
                // total" title both use the position modulo the size. With 3 banners, position 7
                // selects dot 1 and shows "2 / 3".
                binding.indicatorView.setSelected(position % bannerList.size());
                binding.titleText.setText((toRealPosition(position) + 1) + " / " + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single banner locks the pager and starts no timer. Two or more unlock it and start
        // auto-scroll.
        if (list.size() == 1) {
            binding.bannerPager.setLocked(true);
        } else {
            binding.bannerPager.setLocked(false);
            startAutoScroll();
        }
    }

    /**
     * Every 5 seconds, on the main thread, the pager moves one page forward with animation.
     * Reaching the adapter's count, Integer.MAX_VALUE, jumps back to 0 without animation. The
     * null-or-disposed check keeps a second call from starting another timer.
     */
    private void startAutoScroll() {
        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long i) throws Exception {
                    int index = binding.bannerPager.getCurrentItem() + 1;
                    if (index == bannerAdapter.getCount()) {
                        binding.bannerPager.setCurrentItem(0);
                    } else {
                        binding.bannerPager.setCurrentItem(index, true);
                    }
                }
            });

            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Maps a pager position to a bannerList index. An empty bannerList would divide by zero, which
     * renderBanner prevents by returning early.
     */
    public int toRealPosition(int position) {
        return position % bannerList.size();
    }

    /**
     * Plays when a product first enters the cart. Over 300 ms the minus button slides from the
     * plus button's X to its own place while turning 720°, and the name text slides from the same
     * X while turning 360°. Both buttons stay disabled until the minus button's animator ends, so
     * taps during the animation are ignored.
     */
    private void playAddToCartAnimation(final ProductItemBaseBinding binding) {
        binding.mMinusButton.setEnabled(false);
        binding.mPlusButton.setEnabled(false);

        PropertyValuesHolder pvhTranslationOne =
                PropertyValuesHolder.ofFloat("translationX", binding.mPlusButton.getX() - binding.mMinusButton.getX(), 0f);
        PropertyValuesHolder pvhRotationOne = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);

        cartAnimatorOne = ObjectAnimator.ofPropertyValuesHolder(binding.mMinusButton, pvhTranslationOne, pvhRotationOne);
        cartAnimatorOne.setDuration(300);

        PropertyValuesHolder pvhTranslationTwo =
                PropertyValuesHolder.ofFloat("translationX", binding.mPlusButton.getX() - binding.mNameText.getX(), 0f);
        PropertyValuesHolder pvhRotationTwo = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);

        cartAnimatorTwo = ObjectAnimator.ofPropertyValuesHolder(binding.mNameText, pvhTranslationTwo, pvhRotationTwo);
        cartAnimatorTwo.setDuration(300);

        cartAnimatorOne.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.mMinusButton.setEnabled(true);
                binding.mPlusButton.setEnabled(true);
                binding.mMinusButton.setTranslationX(0);
            }
        });
        cartAnimatorOne.start();
        cartAnimatorTwo.start();
    }

    /**
     * The last animators started. Each add or remove animation replaces them without cancelling
     * the earlier pair.
     */
    private ObjectAnimator cartAnimatorOne;
    private ObjectAnimator cartAnimatorTwo;

    /**
     * addToCart returns the stored entry; an amount of 1 means the product was not in the cart
     * before, and only then does the animation play. The EmptyEventD post follows in every case.
     */
    public void onAddToCart(ProductItemBaseBinding binding, Product product) {
        ShopCartProduct found = DataManager.getInstance().getLocalData().addToCart(product);
        if (found.realmGet$amount() == 1) {
            playAddToCartAnimation(binding);
        }
        postCartRefresh();
    }

    private void postCartRefresh() {
        RxBus.getInstance().post(new EmptyEventD());
    }

    /**
     * A product not in the cart returns without posting an event. With a stored amount of 1 or
     * less, the entry is deleted and the exit animation plays; with a larger amount,
     * decrementCartProduct is called instead.
     */
    public void onRemoveFromCart(ProductItemBaseBinding binding, Product product) {
        ShopCartProduct found = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        if (found == null) {
            return;
        }

        if (found.realmGet$amount() - 1 <= 0) {
            playRemoveFromCartAnimation(binding);
            DataManager.getInstance().getLocalData().removeCartProduct(found);
        } else {
            DataManager.getInstance().getLocalData().decrementCartProduct(product);
        }
        postCartRefresh();
    }

    /**
     * Reverse of the add animation: the minus button and name text move from their places toward
     * the plus button's X while spinning. When the minus animator ends, both translations are
     * reset and the buttons re-enabled.
     */
    private void playRemoveFromCartAnimation(final ProductItemBaseBinding binding) {

        binding.mMinusButton.setEnabled(false);
        binding.mPlusButton.setEnabled(false);

        PropertyValuesHolder pvhTranslationOne =
                PropertyValuesHolder.ofFloat("translationX", 0f, binding.mPlusButton.getX() - binding.mMinusButton.getX());
        PropertyValuesHolder pvhRotationOne = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);

        cartAnimatorOne = ObjectAnimator.ofPropertyValuesHolder(binding.mMinusButton, pvhTranslationOne, pvhRotationOne);
        cartAnimatorOne.setDuration(300);

        PropertyValuesHolder pvhTranslationTwo =
                PropertyValuesHolder.ofFloat("translationX", 0f, binding.mPlusButton.getX() - binding.mNameText.getX());
        PropertyValuesHolder pvhRotationTwo = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
        cartAnimatorTwo = ObjectAnimator.ofPropertyValuesHolder(binding.mNameText, pvhTranslationTwo, pvhRotationTwo);
        cartAnimatorTwo.setDuration(300);

        cartAnimatorOne.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.mNameText.setTranslationX(0);
                binding.mMinusButton.setTranslationX(0);
                binding.mMinusButton.setEnabled(true);
                binding.mPlusButton.setEnabled(true);

            }
        });
        cartAnimatorOne.start();
        cartAnimatorTwo.start();
    }

    /**
     * Reports an effectively endless page count so swiping can continue in one direction, and each
     * position wraps onto bannerList by modulo. Pages are inflated fresh on every instantiate and
     * removed on destroy, with the view itself as the page key.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        public View createBannerPage(ViewGroup container, final int _position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_product_ad_2, null, false);
            final SimpleDraweeView adImage = (SimpleDraweeView) view.findViewById(R.id.ivAD);
            final SimpleDraweeView backgroundImage = (SimpleDraweeView) view.findViewById(R.id.ivBG);

            int position = _position % bannerList.size();
            // The foreground image uses imgUrl with a banner placeholder; the background view
            // loads imgUrl2.
            WeChatHelper.getInstance().loadWithDrawable(adImage, bannerList.get(position).imgUrl, ContextCompat.getDrawable(getContext(), R.drawable.img_placeholder_home_banner));
            WeChatHelper.getInstance().loadNetworkImage(backgroundImage, bannerList.get(position).imgUrl2);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.trackCustomEvent(getContext(), "homeclickbanner", "ok");
                    // The click reads the pager's current item rather than this page's position.
                    // For the visible page both give the same banner.
                    clickHandler.onAction(bannerList.get(binding.bannerPager.getCurrentItem() % bannerList.size()));
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int _position) {
            return createBannerPage(container, _position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Stops the notice scroller and drops the reference, so a later bindTextNotice would configure
     * it again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (noticeView != null) {
            noticeView.stopScroll();
            noticeView = null;
        }
    }

    /**
     * Click target for the data-bound layout and the product-area row bindings. It is the path by
     * which home items reach HomeActionPresenter.
     */
    public class HomeClickHandler {
        HomeActionPresenter presenter;
        BaseLoadingActivity activity;

        public HomeClickHandler(BaseLoadingActivity activity) {
            this.activity = activity;
            this.presenter = new HomeActionPresenter(activity);
        }

        /**
         * With camera permission the scanner starts for a result. Otherwise a request is made with
         * the rationale text, and onPermissionsGranted starts the scanner if the user allows it.
         */
        public void onScanClick(View v) {
            StatService.trackCustomEvent(getContext(), "homeclickqrcode", "ok");
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
                startActivityForResult(intent, EXTRA_QR_CODE);
            } else {
                EasyPermissions.requestPermissions(HomeFragment.this,
                        "图片选择需要以下权限:\n\n1.调用摄像头",
                        RC_QR_CODE, perms);
            }
        }

        public void onSearchClick(View v) {
            StatService.trackCustomEvent(getContext(), "homeclicksearch", "ok");
            startActivity(SearchProductActivity2.newIntent(getActivity()));
        }

        public void onShopCartClick(View v) {
            StatService.trackCustomEvent(getContext(), "homeclickshopcar", "ok");
            startActivity(ShopCartActivity.class);
        }

        /**
         * Two separate stat events are recorded for one tap.
         */
        public void onMessageClick(View v) {
            StatService.trackCustomEvent(getContext(), "msgclicknotice", "ok");
            StatService.trackCustomEvent(getContext(), "msgclicksysnotice", "ok");
            Intent intent = MessageNotiyActivity.createIntent(getActivity());
            startActivity(intent);
        }

        /**
         * A non-empty actionParams2 is treated as a URL and opened through MessageNavigator;
         * otherwise the bean goes to the presenter.
         */
        public void onItemClick(HomeBean bean) {
            if (TextUtils.isEmpty(bean.actionParams2)) {
                onAction(bean);
            } else {
                openUrl(bean.actionParams2);
            }
        }

        /**
         * Null is ignored. Any other object must be a HomeBean, which the ActionBean items are, or
         * the cast throws ClassCastException.
         */
        public void onAction(Object object) {
            if (object == null) {
                return;
            }
            presenter.handleHomeAction((HomeBean) object);
        }

    }

    /**
     * Rewrites the bean in place into a web action: actionType 0, and an actionParams URL carrying
     * actionParams2 as the special ID. The ${token} text is left literal in the string. Only
     * actionParams2 is read, so repeated taps build the same URL.
     */
    public void openSpecialTopic(HomeBean action) {
        action.actionType = 0;
        action.actionParams = "http://h5.shop.example/index.html#/shop/specialDetails?specialId="
                + action.actionParams2 + "&token=${token}";
        clickHandler.onAction(action);
    }

    /**
     * Needs MainActivity as host. The url + "" concatenation would turn null into "null", though
     * onItemClick only passes non-empty values.
     */
    private void openUrl(String url) {
        MessageNavigator.openVideoDetail((MainActivity) getActivity(), url + "", null, null);
    }

    /**
     * Hidden unless the module is shown and the user's activateStatus is exactly 4. The scroller
     * is configured on the first call only; later calls replace its text list, one line per notice
     * name, and start it if it is stopped. A null or empty list leaves the previous texts
     * displayed.
     */
    public void bindTextNotice(HomePage.ModelsBean model) {

        if (!model.show || user.activateStatus != 4) {
            binding.homeLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.homeLayout.setVisibility(View.VISIBLE);
        }

        noticeList = model.list;

        if (noticeView == null) {
            noticeView = binding.verticalTextView;
            noticeView.setTextStyle(14, 6, Color.BLACK);
            noticeView.setTextStillTime(4000);
            noticeView.setAnimTime(500);
            noticeView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    clickHandler.onAction(noticeList.get(position));
                }
            });
        }

        if (noticeView != null && noticeList != null && noticeList.size() != 0) {
            ArrayList<String> notices = new ArrayList<>();
            for (final HomePage.ModelsBean.ActionBean action : noticeList) {
                notices.add(action.name);
            }
            noticeView.setTextList(notices);
            if (!noticeView.isScrolling()) {
                noticeView.startScroll();
            }
        }
    }

    /**
     * Rebuilds the product-area rows: views from the previous render are removed first, then each
     * area adds rows by productAreaStyle. Style 0 adds one row per item, style 1 rows of two,
     * style 2 rows of four; other styles add nothing.
     */
    private void renderProductAreas(final HomePage.ModelsBean models) {
        List<HomePage.ModelsBean.ActionBean> modelsBeanList = models.list;
        if (!models.show || modelsBeanList == null || modelsBeanList.size() < 1) {
            binding.channelThreeContainer.setVisibility(View.GONE);
            return;
        }
        binding.channelThreeContainer.setVisibility(View.VISIBLE);

        for (View view : productViews) {
            binding.homeSearchContainer.removeView(view);
        }
        productViews.clear();

        for (int j = 0; j < modelsBeanList.size(); j++) {
            HomePage.ModelsBean.ActionBean bean = modelsBeanList.get(j);
            List<HomePage.ModelsBean.ActionBean> list = bean.list;
            switch (bean.productAreaStyle) {
                case 0://一个商品的样式，列表展示
                    for (final HomePage.ModelsBean.ActionBean item : list) {
                        // This local binding shadows the fragment's field, hence this.binding for
                        // the container.
                        ActionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.view_home_product_1, null, false);
                        binding.setListener(clickHandler);
                        binding.setActionBean(item);
                        this.binding.homeSearchContainer.addView(binding.getRoot());
                        productViews.add(binding.getRoot());
                    }
                    break;
                case 1://两个商品的样式，横向排列
                    // The row count is the ceiling of size / 2. For 5 items that is 3 rows, the
                    // last holding item 4 in its first slot with the second slot left unset.
                    int fullSize = (list.size()) % 2 == 0 ? list.size() / 2 : list.size() / 2 + 1;
                    int dataSize = list.size();
                    int itemCount = 2;
                    for (int i = 0; i < fullSize; i++) {
                        ActionBinding binding_2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.view_home_product_2, null, false);
                        if (i * itemCount < dataSize) {
                            binding_2.setFirstActionBean(list.get(i * itemCount));
                        }
                        if (i * itemCount + 1 < dataSize) {
                            binding_2.setSecondActionBean(list.get(i * itemCount + 1));
                        }
                        binding_2.setListener(clickHandler);
                        this.binding.homeSearchContainer.addView(binding_2.getRoot());
                        productViews.add(binding_2.getRoot());
                    }
                    break;
                case 2://4个商品的样式
                    // Same scheme in fours: 10 items give 3 rows. The last row holds items 8 and
                    // 9, with its third and fourth slots left unset.
                    fullSize = (list.size()) % 4 == 0 ? list.size() / 4 : list.size() / 4 + 1;
                    dataSize = list.size();
                    itemCount = 4;
                    for (int i = 0; i < fullSize; i++) {
                        ActionBindingBase binding_3 = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.view_home_product_4, null, false);
                        if (i * itemCount < dataSize) {
                            binding_3.setFirstAction(list.get(i * itemCount));
                        }
                        if (i * itemCount + 1 < dataSize) {
                            binding_3.setSecondAction(list.get(i * itemCount + 1));
                        }
                        if (i * itemCount + 2 < dataSize) {
                            binding_3.setThirdAction(list.get(i * itemCount + 2));
                        }
                        if (i * itemCount + 3 < dataSize) {
                            binding_3.setFourthAction(list.get(i * itemCount + 3));
                        }
                        binding_3.setListener(clickHandler);
                        this.binding.homeSearchContainer.addView(binding_3.getRoot());
                        productViews.add(binding_3.getRoot());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Splits channel items into pages of eight, each page a GridView. The page count is the
     * ceiling of items / 8, computed in doubles: 11 items give 2 pages, 8 give 1, and 0 give 0.
     */
    private class ChannelPagerAdapter extends PagerAdapter {
        private int pageSize = 8;
        private List<HomePage.ModelsBean.ActionBean> items = new ArrayList<>();

        public ChannelPagerAdapter(List<HomePage.ModelsBean.ActionBean> items) {
            this.items = items;
        }

        public int pageCount(double count, double pageSize) {
            return (int) Math.ceil(count / pageSize);
        }

        public View createChannelPage(ViewGroup container, int _position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(R.layout.viewpage_home_channel, container, false);
            GridView gridView = (GridView) view.findViewById(R.id.vp_home_channel_GridView);
            List<HomePage.ModelsBean.ActionBean> list = new ArrayList<>();
            switch (_position) {
                case 0:
                    // The first page takes up to eight items, and the second takes every item from
                    // index 8 on. With 11 items the pages hold 8 and 3.
                    int limit1 = items.size() < pageSize ? items.size() : pageSize;
                    for (int i = 0; i < limit1; i++) {
                        list.add(items.get(i));
                    }
                    break;
                case 1:
                    for (int i = pageSize; i < items.size(); i++) {
                        list.add(items.get(i));
                    }
                default:
                    break;
            }
            gridView.setAdapter(new ChannelAdapter(list));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount(items.size(), pageSize);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int _position) {
            return createChannelPage(container, _position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Grid adapter for one channel page. Rows are recycled through a ChannelViewHolder kept in the
     * view's tag.
     */
    private class ChannelAdapter extends BaseAdapter {

        private List<HomePage.ModelsBean.ActionBean> items = new ArrayList<>();

        public ChannelAdapter(List<HomePage.ModelsBean.ActionBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ChannelViewHolder {
            TextView title;
            SimpleDraweeView icon;
            LinearLayout container;
        }

        @Override
        public View getView(int _position, View convertView, ViewGroup parent) {
            // A recycled convertView already carries its holder, so view lookups happen only when
            // a row is first inflated.
            ChannelViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewpage_home_channel_item, parent, false);
                holder = new ChannelViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.vp_home_channel_item_tv);
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.vp_home_channel_item_Iv);
                holder.container = (LinearLayout) convertView.findViewById(R.id.vp_home_channel_item_layout);
                convertView.setTag(holder);
            } else {
                holder = (ChannelViewHolder) convertView.getTag();
            }
            final HomePage.ModelsBean.ActionBean item = items.get(_position);
            // A null item keeps whatever text, icon and listener the recycled row last had.
            if (item != null) {
                holder.title.setText(item.name);
                WeChatHelper.getInstance().loadWithDrawable(holder.icon, item.imgUrl, ContextCompat.getDrawable(HomeFragment.this.getContext(), R.drawable.img_placeholder_home_channel));
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickHandler.onAction(item);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Page transition for the banner. Net effect: the final translation of width × −position
     * cancels the pager's own slide, so the page stays in place. Alpha falls linearly with
     * distance from the center, so pages cross-fade. Position 0.25 gives alpha 0.75, and positions
     * of −1 or less and 1 or more give 0.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                if (position >= 0) {
                    view.setTranslationX(pageWidth);
                }
                view.setTranslationX(-pageWidth * position);
                view.setAlpha(Math.max(0, 1 - Math.abs(position)));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }

            view.setTranslationX(view.getWidth() * -position);

            if(position <= -1.0f || position >= 1.0f) {
                view.setAlpha(0.0f);
            } else if( position == 0.0f ) {
                view.setAlpha(1.0f);
            } else {
                // position is between -1.0F & 0.0F exclusive
                // position is between  0.0F & 1.0F exclusive
                view.setAlpha(1.0f - Math.abs(position));
            }
        }
    }

    /**
     * The permission request code and the scanner's activity request code are both 1.
     */
    private static final int RC_QR_CODE = 1;
    private static final int EXTRA_QR_CODE = 1;

    /**
     * The request code is not checked, so any OK result with data is read as a scan result. The
     * scanned text is URL-encoded, a space becoming + and & becoming %26, then appended to the web
     * index URL. Any exception while encoding or starting the activity is swallowed, and the home
     * page stays as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String qrCode = data.getStringExtra("EXTRA_KEY_CONTENT");
            if (!TextUtils.isEmpty(qrCode)) {
                try {
                    String encoded = URLEncoder.encode(qrCode, "UTF-8");
                    String url = ApiUrls.webIndexUrl + "/shop/queryfalse/" + encoded + "?_from_app_";
                    startActivity(KTWebViewActivity.createIntent(getContext(), "防伪认证", url));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Forwards to EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied on
     * this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only the camera is requested, so a granted list of size 1 means the scanner can start.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_QR_CODE:
                if (perms.size() == 1) {
                    Intent intent = new Intent(getContext(), ScanCodeActivity.class);
                    startActivityForResult(intent, EXTRA_QR_CODE);
                }
                break;
        }
    }

    /**
     * A denial only shows a toast; the scan is not requested again here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_QR_CODE:
                ToastUtils.showToast(getContext(), "您拒绝了「调用摄像头」所需要的相关权限!");
                break;
        }
    }
}
