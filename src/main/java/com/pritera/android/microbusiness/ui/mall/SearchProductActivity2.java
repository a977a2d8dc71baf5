/*
 * Product search screen built on SearchListActivity. The activity serves as its own item binder
 * and load-more listener, and it queries productSearch page by page with the current keyword. Rows
 * have the same plus and minus cart controls as the catalogue: they write to the local cart and
 * update a ShopCartPresenter bar that this screen makes visible. An EmptyEventD makes it re-read
 * the count and rebind every row, and it posts EmptyEventD when paused so other screens pick up
 * cart changes.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProductItemBinding4;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.presenter.RetryView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.EmptyEventD;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchProductActivity2 extends SearchListActivity<Product> implements RetryView, ItemBinder<Product> {
    private ShopCartPresenter presenter;
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchProductActivity2.class);
    }

    /**
     * Same slide-in as in the catalogue, played when an amount reaches 1. Both animations end at
     * translation 0, and only the buttons are re-enabled afterwards.
     */
    private void playCartAnimation(ProductItemBinding4 binding) {
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.decreaseButton.getX(), 0);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("rotation", 0, 720);
        leftAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, pvh1, pvh2);
        leftAnimator.setDuration(300);

        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.tagText.getX(), 0);
        PropertyValuesHolder pvh4 = PropertyValuesHolder.ofFloat("rotation", 0, 360);
        rightAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tagText, pvh3, pvh4);
        rightAnimator.setDuration(300);
        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
            }
        });
        leftAnimator.start();
        rightAnimator.start();
    }


    private void observeCartChanges() {
        // On a cart change, refresh the cart count and every listed item
        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventD.class, new Consumer<EmptyEventD>() {
            @Override
            public void accept(EmptyEventD event) throws Exception {
                reloadCart();
                List<Product> products = pageList.getList();
                // bindItem reads the quantity from the local cart, so rebinding each row shows the
                // amounts currently stored.
                for (int i = 0; i < products.size(); i++) {
                    pageList.refreshItemAt(i);
                }
            }
        }));
    }

    private void reloadCart() {
        presenter.refreshCartCount();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product, parent, false);
    }

    @Override
    public void onRetry() {
        // The cart bar's action opens the cart screen through the base class's class-based start
        // helper.
        startActivity(ShopCartActivity.class);
    }

    @Override
    public void bindItem(Product product, ViewDataBinding itemBinding, int position) {
        ProductItemBinding4 binding = (ProductItemBinding4) itemBinding;
        binding.setProduct(product);
        ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        // A product missing from the cart shows 0.
        binding.setQuantity(cartProduct != null ? cartProduct.realmGet$amount().intValue() : 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnIncrease:
                        // The displayed quantity changes before the cart is written. The cart
                        // button below reuses this path through performClick.
                        binding.setQuantity(binding.getQuantity() + 1);
                        onProductAdded(product, binding);
                        break;
                    case R.id.btnDecrease:
                        binding.setQuantity(binding.getQuantity() == 1 ? 0 : binding.getQuantity() - 1);
                        onProductRemoved(product, binding);
                        break;
                    case R.id.btnShoppingCart:
                        binding.increaseButton.performClick();
                        break;
                    default:
                        ProductActivity.start(SearchProductActivity2.this, product.name, product.id);
                }
            }
        };
        binding.addButton.setOnClickListener(listener);
        binding.increaseButton.setOnClickListener(listener);
        binding.decreaseButton.setOnClickListener(listener);
        binding.getRoot().setOnClickListener(listener);
    }

    public void onProductAdded(Product product, ProductItemBinding4 binding) {
        // The cart count is refreshed directly through the presenter here, without posting an
        // event on the bus.
        ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().addToCart(product);
        if (cartProduct.realmGet$amount().intValue() == 1) {
            playCartAnimation(binding);
        }
        reloadCart();

    }

    @Override
    public RefreshListBuilder createPageList() {
        // The activity is both the load listener and the item binder. The empty view goes into
        // frameContent, and getEmptyText supplies its message.
        return RefreshListBuilder.create(this, this).setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView,
                searchBinding.frameContent, emptyBinding.getRoot()).setRefreshLoadEnabled(false, true).build();
    }

    public void onProductRemoved(Product product, ProductItemBinding4 binding) {
        ShopCartProduct cartProduct = DataManager.getInstance().getLocalData().getCartProduct(product.id);

        if (cartProduct == null) {
            return;
        }
        // When the last unit goes, the entry is removed and only this product's row is rebound,
        // which reads a quantity of 0. No reverse animation plays.
        if (cartProduct.realmGet$amount().intValue() - 1 <= 0) {
            DataManager.getInstance().getLocalData().removeCartProduct(cartProduct);
            pageList.refreshItemAt(pageList.indexOf(product));
            // This path returns early, so the cart count is refreshed here.
            reloadCart();
            return;
        } else {
            DataManager.getInstance().getLocalData().decrementCartProduct(product);
        }
        reloadCart();
    }


    @Override
    public String getHint() {
        return getString(R.string.product_search);
    }

    @Override
    protected String getEmptyText() {
        // Text shown in the empty view when a search returns no products.
        return "小主，您搜索的商品不存在";
    }

    @Override
    public void onLoadMore() {
        // With an empty keyword the refresh indicator is stopped. The search request uses the next
        // page index, the list's page size and the keyword, and the base class's subscribePage
        // handles the result.
        if (TextUtils.isEmpty(keyword)) {
            pageList.stopRefreshing();
        }
        subscribePage(ApiServices.getMainService().productSearch(pageList.nextPage(), pageList.getPageSize(),
                keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first because searchBinding is used next. The presenter must exist
        // before the subscription or reloadCart can reach it.
        super.onCreate(savedInstanceState);
        presenter = new ShopCartPresenter(this, this, searchBinding.shopCartInclude);
        observeCartChanges();
        reloadCart();
        // observeCartChanges runs twice, so two subscriptions are added and each event
        // refreshes the list twice.
        observeCartChanges();
        // The cart include in the search layout is made visible for this screen.
        searchBinding.shopCartInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Let other screens know the cart may have changed
        RxBus.getInstance().post(new EmptyEventD());
    }
}
