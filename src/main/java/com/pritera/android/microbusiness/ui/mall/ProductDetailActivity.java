/*
 * Shows one product and lets the user change how many of it are in the local cart. onCreate
 * fetches the product by the id in the starting intent. The response builds a view model bound to
 * the layout, renders the HTML detail in a WebView, and sets up an auto-scrolling image banner
 * with an indicator. Quantity, total unit count and cart price are always read from or written to
 * the local cart through DataManager. onResume and a "Refresh" string on RxBus re-read the cart,
 * and onPause posts EmptyEventD so other screens do the same. viewModel is null until the product
 * arrives, so the handlers that use it check it first.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ImagePagerAdapter;
import com.pritera.android.microbusiness.binding.ProductDetailBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.WebViewPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcel;

public class ProductDetailActivity extends StatusBarActivity {

    /**
     * Holds the loaded product's banner images; it is replaced with the response's list, which may
     * be null.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Handle of the banner timer; startAutoScroll checks it so that only one timer runs at a time.
     */
    private Disposable autoScrollDisposable;
    private ImagePagerAdapter adapter;
    private ProductDetailBaseBinding binding;
    /**
     * Stays null until loadProduct's response arrives.
     */
    private ProductDetailViewModel viewModel;

    private void updatePrice() {
        // The total covers every product in the local cart, not only this one.
        String price = MoneyFormatter.formatCartTotal(DataManager.getInstance().getLocalData().getCartProducts());
        viewModel.price.set(price);
    }

    private void loadProduct(String id) {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().productDetail(id), new ErrorCallback<Response<Product>>() {
            @Override
            public void onNext(Response<Product> productResponse) {
                Product product = productResponse.result;
                // A fresh view model is created and bound on each successful load, replacing any
                // earlier one.
                viewModel = new ProductDetailViewModel();
                viewModel.product.set(product);
                binding.setViewModel(viewModel);
                binding.setActivity(ProductDetailActivity.this);
                binding.setUrl(product.name);
                // Makes titleView draw its text with a strike-through line.
                binding.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewModel.product.notifyChange();
                binding.setUrl(product.name);
                // Runs after binding so that amount, cart count and price come from the local cart
                // rather than the field defaults.
                refreshCart();
                String content = product.detail;
                if (content != null) {
                    // The detail HTML is wrapped in a page whose style stretches every img to the
                    // WebView's width; when detail is null the WebView is left untouched.
                    new WebViewPresenter(null, null)
                            .setWebview(binding.webView, "<html>\n" +
                                    "<head>\n" +
                                    "    <style>\n" +
                                    "        img{\n" +
                                    "           width: 100%;\n" +
                                    "        \tmax-width: 100%;\n" +
                                    "        }\n" +
                                    "    </style>" +
                                    "</head>\n" +
                                    "<body>" +
                                    content +
                                    "</body>\n" +
                                    "</html>", false, false);
                }
                bannerImages = productResponse.result.bannelImgs;
                // With at least one image, the pager, timer and indicator are set up, starting on
                // the first dot; a null or empty list shows a placeholder background instead.
                if (bannerImages != null && bannerImages.size() > 0) {
                    setupBanner();
                    startAutoScroll();
                    binding.indicator.setSelected(0);
                    binding.indicator.setCount(productResponse.result.bannelImgs.size());
                } else {
                    binding.viewPager.setBackgroundResource(R.drawable.img_placeholder_home_banner);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    private void refreshCart() {
        if (viewModel != null && viewModel.product != null) {
            // Looks the product up in the local cart by id; a product that is not in the cart
            // shows an amount of 0.
            ShopCartProduct item = DataManager.getInstance().getLocalData().getCartProduct(viewModel.product.get().id);
            if (item != null) {
                viewModel.amount.set(item.realmGet$amount());
            } else {
                viewModel.amount.set(0);
            }
            updateShopcartCount();
            updatePrice();
            viewModel.notifyChange();
        }
    }

    private void observeRefresh() {
        // Only the string "Refresh" on the bus is acted on; any other String event is ignored.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("Refresh") && viewModel != null) {
                    // Skipped until the product loads, since updateShopcartCount needs the
                    // viewModel.
                    updateShopcartCount();
                    updatePrice();
                }
            }
        }));
    }

    @Parcel
    public static class ProductDetailViewModel  extends BaseViewModel {
        public ObservableField<Product> product = new ObservableField<>(new Product());
        public ObservableField<Integer> amount = new ObservableField<>(0);
        public ObservableField<String> price = new ObservableField<>("");
        public ObservableField<Integer> shopcartCount = new ObservableField<>(0);

        /**
         * Gives the amount as text, e.g. 3 gives "3" and 0 gives "0".
         */
        public String amount() {
            if (amount.get() == 0) {
                return "0";
            }

            return "" + String.valueOf(amount.get());
        }

        public boolean showDecreaseButton() {
            // True only when some units are in the cart and the product has stock, e.g. amount 2
            // with stock 0 gives false.
            return amount.get() > 0 && product.get().stock > 0;
        }
    }

    private void updateShopcartCount() {
        // Counts units, not distinct products: 2 of one item and 3 of another give 5, and a null
        // cart list gives 0.
        int count = 0;
        List<ShopCartProduct> products = DataManager.getInstance().getLocalData().getCartProducts();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                count += products.get(i).realmGet$amount();
            }
        }
        // viewModel must be non-null here; both callers check it before calling.
        viewModel.shopcartCount.set(count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadProduct runs, since the response handler writes to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        // The product id arrives in the EXTRA_KEY_ID extra of the starting intent.
        loadProduct(getIntent().getStringExtra("EXTRA_KEY_ID"));
        observeRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells subscribers of EmptyEventD, such as the search list, to re-read the cart after
        // changes made here.
        RxBus.getInstance().post(new EmptyEventD());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the local cart each time the screen returns, so changes made on other screens
        // show up; before the product loads this does nothing.
        refreshCart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ProductDetailViewModel.save(outState, viewModel);
    }

    private void startAutoScroll() {
        // Starts a timer only when none exists or the previous one was disposed, so repeated calls
        // don't stack timers.
        if (autoScrollDisposable == null || autoScrollDisposable.isDisposed()) {
            // advance the banner every five seconds, wrapping back to the first page
            autoScrollDisposable = Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // With 3 pages while on page 2, nextPosition is 3, which equals the
                            // count, so the pager jumps to page 0; otherwise it scrolls one page
                            // forward.
                            int nextPosition = binding.viewPager.getCurrentItem() + 1;
                            if (nextPosition == adapter.getCount()) {
                                binding.viewPager.setCurrentItem(0);
                            } else {
                                binding.viewPager.setCurrentItem(nextPosition, true);
                            }
                        }
                    });
            // Also tracked by mCompositeDisposable together with the screen's other subscriptions.
            mCompositeDisposable.add(autoScrollDisposable);
        }
    }

    private void setupBanner() {
        adapter = new ImagePagerAdapter(this, bannerImages);
        binding.viewPager.setAdapter(adapter);
        // The pager's width is known only after layout, so its height is set on the first global
        // layout pass.
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // keep the banner height proportional to its width
                ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
                // For example, a width of 1080 px gives a height of 884 px.
                params.height = (int) (binding.viewPager.getWidth() * 0.819);
                binding.viewPager.setLayoutParams(params);
                // Removing the listener makes it run once; setLayoutParams requests another
                // layout, which would otherwise call it again.
                binding.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo keeps the dot index inside the image count, e.g. position 4 with 3
                // images selects dot 1.
                binding.indicator.setSelected(position % bannerImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.finishSetup();
    }

    /**
     * Opens the cart screen; it takes a View so it can serve as a click handler.
     */
    public void goToShopCart(View v) {
        startActivity(new Intent(v.getContext(), ShopCartActivity.class));
    }

    public void onClickDecrease(View view) {
        // Clicks that come before the product has loaded are ignored.
        if (viewModel == null) {
            return;
        }
        Product product = viewModel.product.get();
        ShopCartProduct item = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        // There is nothing to decrease if the product is not in the cart.
        if (item == null) {
            return;
        }

        // Taking away the last unit deletes the cart entry and shows 0. Otherwise the stored
        // amount drops by one, and the returned item supplies the new value.
        if (item.realmGet$amount() - 1 <= 0) {
            DataManager.getInstance().getLocalData().removeCartProduct(item);
            viewModel.amount.set(0);
        } else {
            ShopCartProduct cartItem =  DataManager.getInstance().getLocalData().decrementCartProduct(product);
            viewModel.amount.set(cartItem.realmGet$amount());
        }
        // The cart count moves by one instead of being summed again, so it matches the cart only
        // if it matched before.
        viewModel.shopcartCount.set(viewModel.shopcartCount.get() - 1);
        updatePrice();
        viewModel.notifyChange();

    }

    public void onClickIncrease(View view) {

        if (viewModel == null) {
            return;
        }
        Product product = viewModel.product.get();

        // addToCart returns the cart item, whose amount becomes the displayed quantity; the cart
        // count rises by one rather than being summed again.
        ShopCartProduct item = DataManager.getInstance().getLocalData().addToCart(product);
        viewModel.amount.set(item.realmGet$amount());
        viewModel.shopcartCount.set(viewModel.shopcartCount.get() + 1);
        updatePrice();
        viewModel.notifyChange();

    }

}
