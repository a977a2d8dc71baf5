/*
 * Shows a two-column product grid for one category, given as a HomeBean, with an optional
 * auto-scrolling advert banner as the grid header and add/remove cart buttons on each item.
 * onCreate reads the HomeBean, creates the presenters, refreshes the cart count and requests the
 * category's advert config. That response, or its copy cached in preferences, goes to showBanner,
 * which builds the list helper with or without the header and starts the first refresh.
 * onLoadMore, the listener handed to the helper, fetches products and falls back to locally stored
 * ones. Every cart change goes through local data, then updates the cart count and posts an
 * EmptyEventD on RxBus.
 */
package com.pritera.android.microbusiness.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.IndicatorPagerBaseBinding;
import com.pritera.android.microbusiness.binding.ProductSquareBinding;
import com.pritera.android.microbusiness.binding.ShopCartBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.AdvertConfig;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.presenter.RetryView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductCategoryActivity extends StatusBarActivity implements RetryView, ItemBinder<Product>, LoadMoreListener {

    /**
     * Category passed in the intent. Its actionParams is both the advert config id and the
     * product-list filter, and its name is bound to the layout through setUrl.
     */
    private HomeBean action;
    /**
     * Stays null until the advert config request finishes, either way; onResume checks for that
     * before touching the list.
     */
    private RefreshListBuilder listHelper;
    private ShopCartPresenter shopCartPresenter;
    private HomeActionPresenter presenter;
    /**
     * Hold only the latest add/remove animation pair; each animate call replaces both fields.
     */
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;
    /**
     * Banner auto-scroll subscription; it is also added to mCompositeDisposable alongside the
     * network calls.
     */
    private Disposable timerDisposable;
    private BannerAdapter bannerAdapter;
    /**
     * Replaced by setBannerItems. The adapter and the page listener index into it with a modulo,
     * so it must be non-empty once a banner adapter is set.
     */
    private List<HomeBean> bannerItems = new ArrayList<>();
    /**
     * Preferences key under which the serialized advert config response is cached for use when the
     * request fails.
     */
    private String tag = ProductCategoryActivity.class.getSimpleName();

    /**
     * Builds each banner page on demand as a full-size image. Positions map to bannerItems
     * cyclically, so the same images repeat as the user pages on.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Endless paging; positions wrap around the banner list
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself as the key, which is why
            // isViewFromObject compares identity and this cast to View holds.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return createBannerView(container, position);
        }

        public View createBannerView(ViewGroup container, int position) {
            SimpleDraweeView view = (SimpleDraweeView) View.inflate(container.getContext(), R.layout.view_product_ad, null);
            // Wraps the pager position onto the list, e.g. with 3 banner items position 7 gives
            // index 1.
            int index = position % bannerItems.size();
            view.setLayoutParams(new ViewPager.LayoutParams());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageURI(bannerItems.get(index).imgUrl);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is captured when the page is built; the click reads whatever
                    // bannerItems holds at that slot when it is tapped.
                    HomeBean imageConfig = bannerItems.get(index);
                    onBannerClick(imageConfig);
                }
            });
            return view;
        }
    }

    public static Intent newIntent(Context context, HomeBean action) {
        Intent intent = new Intent(context, ProductCategoryActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", action);
        return intent;
    }

    private IndicatorPagerBaseBinding headerBinding;

    /**
     * Runs when a product first enters the cart. Over 300 ms the decrease button slides in from
     * the increase button's position while spinning twice, and titleText slides from the same
     * offset spinning once. Both buttons stay disabled until the left animation ends, so taps are
     * ignored during the motion.
     */
    private void animateAddToCart(ProductSquareBinding binding) {
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);
        PropertyValuesHolder pvhLeftX = PropertyValuesHolder.ofFloat(
                "translationX", binding.increaseButton.getX() - binding.decreaseButton.getX(), 0);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 2);
        leftAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, pvhLeftX, pvhRotation);
        leftAnimator.setDuration(300);

        pvhLeftX = PropertyValuesHolder.ofFloat(
                "translationX", binding.increaseButton.getX() - binding.titleText.getX(), 0);
        pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0, 360);
        rightAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.titleText, pvhLeftX, pvhRotation);
        rightAnimator.setDuration(300);

        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
                binding.decreaseButton.setTranslationX(0);
            }
        });
        leftAnimator.start();
        rightAnimator.start();
    }

    /**
     * Mirror of animateAddToCart for when a product leaves the cart: both views slide from their
     * own place towards the increase button and spin, with buttons disabled for the 300 ms run.
     */
    private void animateRemoveFromCart(ProductSquareBinding binding) {
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);
        PropertyValuesHolder pvhLeftX = PropertyValuesHolder.ofFloat(
                "translationX", 0, binding.increaseButton.getX() - binding.decreaseButton.getX());
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 2);
        leftAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, pvhLeftX, pvhRotation);
        leftAnimator.setDuration(300);

        pvhLeftX = PropertyValuesHolder.ofFloat(
                "translationX", 0, binding.increaseButton.getX() - binding.titleText.getX());
        pvhRotation = PropertyValuesHolder.ofFloat("rotation", 0, 360);
        rightAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.titleText, pvhLeftX, pvhRotation);
        rightAnimator.setDuration(300);

        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // titleText is reset here too, since the right animator has no listener of its
                // own; both views then return to their layout positions.
                binding.titleText.setTranslationX(0);
                binding.decreaseButton.setTranslationX(0);
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
            }
        });
        leftAnimator.start();
        rightAnimator.start();
    }

    private ShopCartBaseBinding binding;

    private void refreshCart() {
        shopCartPresenter.refreshCartCount();
    }

    /**
     * With banner entries it fills the pager, resets the indicator to the first of N dots, starts
     * auto-scroll, links page changes to the indicator and builds the grid with the banner header.
     * With none it drops the header and builds a plain grid. Both paths end in listHelper.refresh.
     */
    private void showBanner(AdvertConfig config) {
        List<HomeBean> list = config.models;
        if (list != null && list.size() > 0) {
            setBannerItems(list);
            headerBinding.indicator.setSelected(0);
            headerBinding.indicator.setCount(list.size());
            startBannerAutoScroll();
            headerBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Maps the endless pager position to a dot, e.g. position 5 with 2 banners
                    // selects dot 1.
                    headerBinding.indicator.setSelected(position % bannerItems.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Two-column grid; this activity serves as both the item binder and the load-more
            // listener.
            listHelper = RefreshListBuilder.create(this, this)
                    .setupGrid(binding.refreshLayout, binding.recyclerView, 2)
                    .setRefreshLoadEnabled(true, false)
                    .setHeaderView(headerBinding.getRoot())
                    .build();
        } else {
            headerBinding = null;
            listHelper = RefreshListBuilder.create(this, this)
                    .setupGrid(binding.refreshLayout, binding.recyclerView, 2)
                    .setRefreshLoadEnabled(true, false)
                    .build();
        }
        // Starts the initial product load through the helper for whichever layout was just built.
        listHelper.refresh();

    }

    /**
     * A fresh adapter is set each time, so the pager rebuilds its pages from the new list before
     * refresh is called.
     */
    private void setBannerItems(List<HomeBean> list) {
        if (list != null) {
            bannerItems = list;
            bannerAdapter = new BannerAdapter();
            headerBinding.viewPager.setAdapter(bannerAdapter);
        }
        headerBinding.viewPager.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_category);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_product_category_banner, null, false);
        // The extra is the HomeBean that newIntent stores. If it is missing, setup stops and only
        // the content view and header are inflated.
        this.action = (HomeBean) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (action == null) {
            return;
        }
        presenter = new HomeActionPresenter(this);
        binding.setUrl(action.name);
        shopCartPresenter = new ShopCartPresenter(this, this, binding.shopCartBinding);
        // Updates the cart count at once, before the product list exists.
        refreshCart();
        loadAdvertConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cart amounts may have changed on another screen; each rebind makes bindItem read the
        // quantity again from local cart data.
        if (listHelper != null) {
            refreshCart();
            List<Product> list = (List<Product>) listHelper.getList();
            for (int i = 0; i < list.size(); i++) {
                listHelper.refreshItemAt(i);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Only one item layout is used for every position.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_category, parent, false);
    }

    /**
     * RetryView callback; here it opens the shopping cart screen.
     */
    @Override
    public void onRetry() {
        startActivity(ShopCartActivity.newIntent(this));
    }

    /**
     * addToCart returns the cart entry after the increment. An amount of 1 means the product has
     * just entered the cart, so only that case plays the add animation.
     */
    public void increaseCartAmount(final ProductSquareBinding binding, Product model) {
        if (DataManager.getInstance().getLocalData().addToCart(model).realmGet$amount() == 1) {
            animateAddToCart(binding);
        }
        notifyCartChanged();
    }

    /**
     * Null banner entries are ignored; others are routed by HomeActionPresenter as a home action.
     */
    public void onBannerClick(HomeBean imageConfig) {
        if (imageConfig == null) return;
        presenter.handleHomeAction(imageConfig);
    }

    /**
     * Quantity comes from the local cart, 0 when the product has no entry. One listener serves the
     * increase button, the decrease button and the item root, and it tells them apart by view id.
     */
    @Override
    public void bindItem(final Product product, ViewDataBinding item, int position) {
        final ProductSquareBinding binding = (ProductSquareBinding) item;
        ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        binding.setQuantity(shopCartProduct == null ? 0 : shopCartProduct.realmGet$amount());
        binding.setProduct(product);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnIncrease:
                        // The shown quantity changes before local data is written;
                        // increaseCartAmount then updates the stored entry.
                        binding.setQuantity(binding.getQuantity() + 1);
                        increaseCartAmount(binding, product);
                        break;
                    case R.id.btnDecrease:
                        // Lowers the shown quantity by one, e.g. 3 becomes 2 and 1 becomes 0.
                        binding.setQuantity(binding.getQuantity() == 1 ? 0 : binding.getQuantity() - 1);
                        decreaseCartAmount(binding, product);
                        break;
                    default:
                        // Any other id, meaning the item root, opens the product detail screen.
                        ProductActivity.start(ProductCategoryActivity.this, product.name, product.id);
                }
            }

        };
        binding.increaseButton.setOnClickListener(onClickListener);
        binding.decreaseButton.setOnClickListener(onClickListener);
        binding.getRoot().setOnClickListener(onClickListener);
    }

    /**
     * Does nothing when the product has no cart entry. An amount of 1 gives 1-1=0, so the entry is
     * removed with the remove animation; an amount of 3 is decremented to 2.
     */
    public void decreaseCartAmount(ProductSquareBinding binding, Product model) {
        ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(model
                .id);
        if (shopCartProduct == null) {
            return;
        }
        if (shopCartProduct.realmGet$amount() - 1 <= 0) {
            animateRemoveFromCart(binding);
            DataManager.getInstance().getLocalData().removeCartProduct(shopCartProduct);
        } else {
            DataManager.getInstance().getLocalData().decrementCartProduct(model);
        }
        notifyCartChanged();
    }

    @Override
    public void onLoadMore() {
        // Category filter: actionParams, or an empty string when the action or its params are
        // absent. It also keys the locally stored product list.
        String params = MoneyFormatter.nullToEmpty(action != null ? (Object) action.actionParams : null);
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService()
                .productList(listHelper.nextPage(), 100, params), new ErrorCallback<Response<Page<Product>>>() {

            @Override
            public void onNext(Response<Page<Product>> response) {
                // Replaces the stored products for this category with the fetched page so the
                // error path can show them later.
                DataManager.getInstance().getLocalData().replaceMBProducts(params, response.result.data);
                listHelper.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the page index goes back to 0 and the last stored products for this
                // category are shown instead.
                listHelper.setPageIndex(0);
                listHelper.setData(DataManager.getInstance().getLocalData().getMBProductsByCategory(params));
            }
        }));
    }

    /**
     * Updates the cart badge and broadcasts an EmptyEventD so RxBus subscribers elsewhere can
     * react to the cart change.
     */
    private void notifyCartChanged() {
        refreshCart();
        RxBus.getInstance().post(new EmptyEventD());
    }

    private void loadAdvertConfig() {
        // Empty advert id when the action has no params.
        String adId = action.actionParams == null ? "" : action.actionParams;
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService()
                .getCategoryAdvertConfig(adId), new ErrorCallback<Response<AdvertConfig>>() {

            @Override
            public void onNext(Response<AdvertConfig> response) {
                if (response != null) {
                    // The whole response is cached as JSON under tag; onError reads it back.
                    String result = ApiServices.gson.toJson(response);
                    PreferenceUtils.putString(ProductCategoryActivity.this, tag, result);
                    showBanner(response.result);
                }
            }

            @Override
            public void onError(Throwable e) {

                String json = PreferenceUtils.getString(ProductCategoryActivity.this, tag);
                // If the request fails and nothing is cached, the grid is built without a header.
                if (!TextUtils.isEmpty(json)) {
                    // The TypeToken keeps the generic Response<AdvertConfig> type so Gson fills
                    // result with an AdvertConfig.
                    Response<AdvertConfig> result = ApiServices.gson.fromJson(json, new TypeToken<Response<AdvertConfig>>() {
                    }.getType());
                    showBanner(result.result);
                } else {
                    headerBinding = null;
                    listHelper = RefreshListBuilder.create(ProductCategoryActivity.this, ProductCategoryActivity.this)
                            .setupGrid(binding.refreshLayout, binding.recyclerView, 2)
                            .setRefreshLoadEnabled(true, false)
                            .build();
                    listHelper.refresh();
                }
            }
        }));
    }

    /**
     * Starts a timer only when none is running, so repeated showBanner calls do not stack timers.
     * Each tick moves the pager forward one page with smooth scrolling and jumps to 0 only when
     * the next index equals getCount.
     */
    private void startBannerAutoScroll() {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            // First tick after 5 s, then every 5 s, observed on the main thread because it drives
            // the ViewPager.
            timerDisposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            int index = headerBinding.viewPager.getCurrentItem() + 1;
                            if (index == bannerAdapter.getCount()) {
                                headerBinding.viewPager.setCurrentItem(0);
                            } else {
                                headerBinding.viewPager.setCurrentItem(index, true);
                            }
                        }
                    });
            mCompositeDisposable.add(timerDisposable);
        }
    }

}
