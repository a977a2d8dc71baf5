/*
 * Shows a two-column grid of products for the host activity's category under a header with the
 * brand image and description, and lets the user change each product's quantity in the local cart
 * straight from its card. onAttach stores the host as a BrandInfoActivity, and onCreateView reads
 * its imgUrl, description and categoryId, so attachment has to come first. onLoadMore calls
 * loadProducts, which asks the network for the helper's next page; success replaces the locally
 * cached products for the category, and failure shows that cache instead. Every cart change goes
 * through onAddToCart or onRemoveFromCart, which update the local cart, animate the card when an
 * item first enters or leaves the cart, and post an event on RxBus.
 */
package com.pritera.android.microbusiness.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProductItemBaseBinding;
import com.pritera.android.microbusiness.binding.BrandInfoHeaderBaseBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding3;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;
import com.tencent.stat.StatService;

import java.util.List;

/**
 * 品牌详情
 */

public class BrandInfoFragment extends BaseFragment implements LoadMoreListener {

    private BrandInfoActivity activity;
    private RecyclerRefreshBinding3 binding;
    private RefreshListBuilder recyclerHelper;
    private BrandInfoHeaderBaseBinding headerBinding;

    /**
     * Converts density-independent pixels to whole pixels, adding 0.5 before the int cast so that
     * positive results round to the nearest pixel; for example, at density 2.0, 28dp gives 28 * 2
     * + 0.5 = 56.5, which becomes 56.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The arguments bundle is empty, so the fragment takes all its inputs from the host activity
     * in onAttach.
     */
    public static BrandInfoFragment newInstance() {
        BrandInfoFragment fragment = new BrandInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by both animation methods and overwritten on each call, so only the most recently
     * started pair of animators is held here.
     */
    private ObjectAnimator primaryAnimator;
    private ObjectAnimator secondaryAnimator;

    /**
     * Both buttons are disabled for the 300 ms run so the quantity cannot change mid-animation,
     * and the end listener on primaryAnimator re-enables them. Both animators have the same
     * duration, so listening to one of them covers the pair.
     */
    private void playAddAnimation(final ProductItemBaseBinding itemBinding) {
        itemBinding.mMinusButton.setEnabled(false);
        itemBinding.mPlusButton.setEnabled(false);

        // Starts the minus button at the plus button's x and slides it back to its own place; for
        // example, with plus at x=300 and minus at x=100, translationX runs from 200 down to 0
        // while the button turns two full circles.
        PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("translationX",
                itemBinding.mPlusButton.getX() - itemBinding.mMinusButton.getX(), 0);
        PropertyValuesHolder pvhR1 = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 2);

        primaryAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.mMinusButton, pvhX1, pvhR1);
        primaryAnimator.setDuration(300);


        // The name text slides in from the plus button's x in the same way, but turns only once.
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("translationX",
                itemBinding.mPlusButton.getX() - itemBinding.mNameText.getX(), 0);
        PropertyValuesHolder pvhR2 = PropertyValuesHolder.ofFloat("rotation", 0, 360);

        secondaryAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.mNameText, pvhX2, pvhR2);
        secondaryAnimator.setDuration(300);

        primaryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemBinding.mMinusButton.setEnabled(true);
                itemBinding.mPlusButton.setEnabled(true);
                itemBinding.mMinusButton.setTranslationX(0);
            }
        });

        primaryAnimator.start();
        secondaryAnimator.start();
    }

    /**
     * Mirror of playAddAnimation: the minus button and the name text slide from their own places
     * onto the plus button.
     */
    private void playRemoveAnimation(final ProductItemBaseBinding itemBinding) {
        itemBinding.mMinusButton.setEnabled(false);
        itemBinding.mPlusButton.setEnabled(false);

        PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("translationX",
                0, itemBinding.mPlusButton.getX() - itemBinding.mMinusButton.getX());
        PropertyValuesHolder pvhR1 = PropertyValuesHolder.ofFloat("rotation", 0, 360 * 2);

        primaryAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.mMinusButton, pvhX1, pvhR1);
        primaryAnimator.setDuration(300);

        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("translationX",
                0, itemBinding.mPlusButton.getX() - itemBinding.mNameText.getX());
        PropertyValuesHolder pvhR2 = PropertyValuesHolder.ofFloat("rotation", 0, 360);

        secondaryAnimator = ObjectAnimator.ofPropertyValuesHolder(itemBinding.mNameText, pvhX2, pvhR2);
        secondaryAnimator.setDuration(300);

        // Both translations are set back to 0 when the run ends, so the next bind or add animation
        // starts from the views' laid-out positions.
        primaryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                itemBinding.mNameText.setTranslationX(0);
                itemBinding.mMinusButton.setTranslationX(0);
                itemBinding.mMinusButton.setEnabled(true);
                itemBinding.mPlusButton.setEnabled(true);
            }
        });

        primaryAnimator.start();
        secondaryAnimator.start();
    }

    /**
     * All products use one view type (0) and the item_brand_info layout.
     */
    private ItemBinder createProductAdapter() {
        return new ItemBinder<Product>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int position) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_brand_info, parent, false);
            }

            @Override
            public void bindItem(final Product product, ViewDataBinding binding, int position) {
                final ProductItemBaseBinding itemBinding = (ProductItemBaseBinding) binding;

                ViewGroup.LayoutParams params = itemBinding.mThumbImage.getLayoutParams();
                // Makes the thumbnail a square half the screen wide minus 28dp; for example, on a
                // 1080 px screen at density 3.0 the side is 540 - 84 = 456 px.
                int width = getResources().getDisplayMetrics().widthPixels / 2 - dpToPx(getActivity(), 28f);
                params.width = width;
                params.height = width;
                itemBinding.mThumbImage.setLayoutParams(params);

                // The quantity shown on the card comes from the local cart entry for the product,
                // or 0 when the product is not in the cart.
                ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
                itemBinding.setQuantity(shopCartProduct != null ? shopCartProduct.realmGet$amount() : 0);

                itemBinding.setProduct(product);

                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnIncrease:
                                // The quantity on the binding is set before the cart is updated,
                                // so the card shows the new count straight away.
                                itemBinding.setQuantity(itemBinding.getQuantity() + 1);
                                onAddToCart(itemBinding, product);
                                break;
                            case R.id.btnDecrease:
                                // A quantity of 1 drops to 0; any other value is decreased by one.
                                itemBinding.setQuantity(itemBinding.getQuantity() == 1 ? 0 : itemBinding.getQuantity() - 1);
                                onRemoveFromCart(itemBinding, product);
                                break;
                            case R.id.btnShoppingCart:
                                // A click on the view with id btnShoppingCart is passed to the
                                // plus button, so it follows the same increase path.
                                itemBinding.mPlusButton.performClick();
                                break;
                            // Any other click, which in practice means the card's root view,
                            // records a statistics event and opens the product page.
                            default:
                                StatService.trackCustomEvent(getContext(), "mallclickproduct", "ok");
                                ProductActivity.start(getActivity(), product.name, product.id);
                                break;
                        }
                    }
                };
                itemBinding.mDeleteButton.setOnClickListener(clickListener);
                itemBinding.mPlusButton.setOnClickListener(clickListener);
                itemBinding.mMinusButton.setOnClickListener(clickListener);
                itemBinding.getRoot().setOnClickListener(clickListener);
            }
        };
    }

    /**
     * Tells other RxBus subscribers that the cart contents have changed.
     */
    private void postCartEvent() {
        RxBus.getInstance().post(new EmptyEventD());
    }

    /**
     * addToCart returns the product's cart entry, and an amount of exactly 1 means the product has
     * just entered the cart, so only that first add plays the animation.
     */
    public void onAddToCart(final ProductItemBaseBinding itemBinding, final Product product) {
        ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().addToCart(product);
        if (shopCartProduct.realmGet$amount() == 1) {
            // add to cart first time
            playAddAnimation(itemBinding);
        }
        postCartEvent();
    }

    /**
     * When the product has no cart entry, nothing is changed and no event is posted.
     */
    public void onRemoveFromCart(final ProductItemBaseBinding itemBinding, final Product product) {
        ShopCartProduct shopCartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        if (shopCartProduct == null) {
            return;
        }

        // On the last unit (for example, amount 1 gives 1 - 1 = 0), the entry is removed and the
        // remove animation is played; with a larger amount, such as 3, the product is only
        // decremented.
        if (shopCartProduct.realmGet$amount() - 1 <= 0) {
            playRemoveAnimation(itemBinding);
            DataManager.getInstance().getLocalData().removeCartProduct(shopCartProduct);
        } else {
            DataManager.getInstance().getLocalData().decrementCartProduct(product);
        }
        postCartEvent();
    }

    /**
     * Requests up to 100 products for the host's category, with the page number supplied by the
     * helper. The subscription is held in mCompositeDisposable.
     */
    public void loadProducts() {
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService().productList(recyclerHelper.nextPage(), 100, activity.categoryId),

                new ErrorCallback<Response<Page<Product>>>() {
                    @Override
                    public void onNext(Response<Page<Product>> response) {
                        // Each successful page replaces the whole local cache for the category
                        // before being handed to the helper.
                        DataManager.getInstance().getLocalData().replaceMBProducts(activity.categoryId, response.result.data);
                        recyclerHelper.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // fall back to the locally cached products
                        recyclerHelper.setPageIndex(0);
                        List<Product> cached = DataManager.getInstance().getLocalData().getMBProductsByCategory(activity.categoryId);
                        recyclerHelper.setData(cached);
                    }
                }

        ));
    }

    @Override
    public void onLoadMore() {
        loadProducts();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException if the host is not a BrandInfoActivity.
        activity = (BrandInfoActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_info, container, false);

        // The header is inflated without a parent because the refresh helper attaches it through
        // setHeaderView.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_brand_info_header, null, false);
        ImageLoader.loadImageWithPlaceholder(headerBinding.mImage, activity.imgUrl, R.drawable.img_placeholder_home_product_2);
        // A null or empty description is shown as an empty string.
        headerBinding.mTitleText.setText(TextUtils.isEmpty(activity.description) ? "" : activity.description);

        // Builds a two-column grid with pull-to-refresh and load-more both enabled, and uses this
        // fragment as the load-more listener.
        recyclerHelper = RefreshListBuilder.create(BrandInfoFragment.this, createProductAdapter())
                .setupGrid(binding.refreshLayout, binding.recyclerView, 2)
                .setHeaderView(headerBinding.getRoot())
                .setRefreshLoadEnabled(true, true)
                .build();

        recyclerHelper.refresh();
        return binding.getRoot();
    }

}
