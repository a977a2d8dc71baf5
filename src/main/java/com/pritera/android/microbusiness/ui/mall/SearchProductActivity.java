/*
 * Searches products by keyword and shows the result pages in a list, on top of SearchListActivity.
 * Each row shows the product's quantity from the local cart. The increase and decrease buttons
 * change the cart through DataManager and refresh the cart badge held by ShopCartPresenter, with
 * an animation when a product is first added. An EmptyEventD on RxBus refreshes the badge and
 * redraws every row, and onPause posts that event so that open screens re-read the cart.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;

import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchProductActivity extends SearchListActivity<Product> implements RetryView, ItemBinder<Product> {

    /**
     * Rebuilt on each first add; the fields hold the most recent pair.
     */
    private ObjectAnimator addAnimator;
    private ObjectAnimator cartAnimator;

    /**
     * Drives the cart badge inside searchBinding.shopCartInclude.
     */
    private ShopCartPresenter shopCartPresenter;

    private void animateAdd(final ProductItemBinding4 binding) {
        // Both buttons stay disabled until the decrease animation ends, so taps can't land
        // mid-animation.
        binding.decreaseButton.setEnabled(false);
        binding.increaseButton.setEnabled(false);

        // The decrease button starts where the increase button sits and slides back to its own
        // place while turning twice; e.g. increase at x 600 and decrease at x 400 start it at
        // translationX 200.
        PropertyValuesHolder transX = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.decreaseButton.getX(), 0f);
        PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation", 0f, 720f);
        addAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.decreaseButton, transX, rotate);
        addAnimator.setDuration(300);

        // tagText makes the same slide from the increase button's position but turns once; both
        // animations last 300 ms and start together.
        transX = PropertyValuesHolder.ofFloat("translationX", binding.increaseButton.getX() - binding.tagText.getX(), 0f);
        rotate = PropertyValuesHolder.ofFloat("rotation", 0f, 360f);
        cartAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tagText, transX, rotate);
        cartAnimator.setDuration(300);

        addAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.decreaseButton.setEnabled(true);
                binding.increaseButton.setEnabled(true);
            }
        });
        addAnimator.start();
        cartAnimator.start();
    }

    private void observeCartChanges() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEventD.class, new Consumer<EmptyEventD>() {
            @Override
            public void accept(EmptyEventD o) throws Exception {
                // Each row is redrawn so that its quantity is read again from the local cart.
                refreshCartPresenter();
                List<Product> products = pageList.getList();
                for (int i = 0; i < products.size(); i++) {
                    pageList.refreshItemAt(i);
                }
            }
        }));
    }

    private void refreshCartPresenter() {
        shopCartPresenter.refreshCartCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopCartPresenter = new ShopCartPresenter(this, this, searchBinding.shopCartInclude);
        observeCartChanges();
        refreshCartPresenter();
        observeCartChanges();
        // Makes the cart badge area visible on this screen.
        searchBinding.shopCartInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscribers of EmptyEventD, this screen included while still subscribed, re-read the
        // cart.
        RxBus.getInstance().post(new EmptyEventD());
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same item_product layout.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product, parent, false);
    }

    @Override
    public void onRetry() {
       // The retry action opens the cart screen.
       startActivity(ShopCartActivity.class);
    }

    @Override
    public void bindItem(final Product product, final ViewDataBinding binding, int position) {
        final ProductItemBinding4 itemBinding = (ProductItemBinding4) binding;
        itemBinding.setProduct(product);
        ShopCartProduct item = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        // The quantity shown is the stored cart amount, or 0 for a product not in the cart.
        itemBinding.setQuantity(item != null ? item.realmGet$amount() : 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnIncrease:
                        // The row's quantity changes on screen before the cart is written.
                        itemBinding.setQuantity(itemBinding.getQuantity() + 1);
                        onAddClicked(product, itemBinding);
                        break;
                    case R.id.btnDecrease:
                        // A quantity of 1 drops to 0; higher quantities drop by one.
                        itemBinding.setQuantity(itemBinding.getQuantity() == 1 ? 0 : itemBinding.getQuantity() - 1);
                        onDecreaseClicked(product, itemBinding);
                        break;
                    case R.id.btnShoppingCart:
                        // The cart button behaves like a tap on the increase button.
                        itemBinding.increaseButton.performClick();
                        break;
                    default:
                        // Any other click, such as one on the row itself, opens the product screen
                        // with the product's name and id.
                        ProductActivity.start(SearchProductActivity.this, product.name, product.id);
                        break;
                }
            }
        };

        itemBinding.addButton.setOnClickListener(listener);
        itemBinding.increaseButton.setOnClickListener(listener);
        itemBinding.decreaseButton.setOnClickListener(listener);
        itemBinding.getRoot().setOnClickListener(listener);
    }

    public void onAddClicked(Product product, ProductItemBinding4 binding) {
        ShopCartProduct cartItem = DataManager.getInstance().getLocalData().addToCart(product);
        // The animation plays only when the cart amount reaches 1, which means the product was
        // just added for the first time.
        if (cartItem.realmGet$amount() == 1) {
            animateAdd(binding);
        }

        refreshCartPresenter();
    }

    public void onDecreaseClicked(Product product, ProductItemBinding4 binding) {
        ShopCartProduct item = DataManager.getInstance().getLocalData().getCartProduct(product.id);
        // A product that is not in the cart has nothing to decrease.
        if (item == null) return;
        // Deleting the last unit redraws just that row and refreshes the cart badge.
        if (item.realmGet$amount() - 1 <= 0) {
            DataManager.getInstance().getLocalData().removeCartProduct(item);
            pageList.refreshItemAt(pageList.indexOf(product));
            refreshCartPresenter();
            return;
        }
        // The row is not redrawn here, because the click handler has already set its new quantity.
        DataManager.getInstance().getLocalData().decrementCartProduct(product);
        refreshCartPresenter();
    }

    @Override
    public RefreshListBuilder createPageList() {
        // Builds a vertical list with an empty view, a divider below each row, and loading of
        // further pages.
        return RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .addDecoration(new BottomDividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1))
                .build();
    }

    @Override
    public void onLoadMore() {
        // With an empty keyword the current rows are cleared, and the request is still made with
        // the current page index and page size.
        if (TextUtils.isEmpty(keyword)) {
            pageList.clear();
        }
        subscribePage(ApiServices.getMainService().productSearch(pageList.getPageIndex(), pageList.getPageSize(), keyword));
    }

    @Override
    public String getHint() {
        return getString(R.string.product_search);
    }

    @Override
    protected String getEmptyText() {
        // The text shown in the empty view when a search finds nothing.
        return "小主，您搜索的商品不存在";
    }
}
