/*
 * Lists the products that match a keyword search, one row per product, and lets the user change
 * each product's shopping-cart amount from the row itself. Rows read and write amounts through the
 * ShopCartDao taken from PagingHelper. After each change they ask the presenter to refresh the
 * list, so the shown amount follows the stored one. Search requests take their paging from the
 * presenter's page index and size. Pausing the screen posts a cart-update event on RxBus.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.b.ViewItemProductBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.Product;
import com.pritera.android.microbusiness.model.daohelper.PagingHelper;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartProduct;
import com.pritera.android.microbusiness.ui.BaseListActivity;

public class ProductListActivity extends BaseListActivity<Product> {

    /**
     * Each call to slideButtonsIn replaces both animators, so they only ever hold the most recent
     * pair.
     */
    private ObjectAnimator primaryAnimator;
    private ObjectAnimator secondaryAnimator;

    // Rolls the decrease button and the amount out from under the increase button.
    private void slideButtonsIn(final ViewItemProductBinding binding) {

        // Both buttons stay disabled for the 300 ms run so that taps cannot change the amount
        // mid-animation. The primary animator's end listener turns them back on.
        binding.btnDecrease.setEnabled(false);
        binding.btnIncrease.setEnabled(false);

        // The start offset puts the decrease button on top of the increase button, and it then
        // slides to its own place. For example, with increase at x=200 and decrease at x=100, it
        // starts at +100 and ends at 0, turning twice on the way.
        PropertyValuesHolder pvhButton1 = PropertyValuesHolder.ofFloat("translationX", binding.btnIncrease.getX() - binding.btnDecrease.getX(), 0);
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofFloat("rotation", 0.0f, 720.0f);
        primaryAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.btnDecrease, pvhButton1, pvhRotate);
        primaryAnimator.setDuration(300);

        // The amount text uses the same slide from the increase button's position but turns only
        // once.
        PropertyValuesHolder pvhButton2 = PropertyValuesHolder.ofFloat("translationX", binding.btnIncrease.getX() - binding.tvAmount.getX(), 0);
        PropertyValuesHolder pvhRotate2 = PropertyValuesHolder.ofFloat("rotation", 0.0f, 360.0f);
        secondaryAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.tvAmount, pvhButton2, pvhRotate2);
        secondaryAnimator.setDuration(300);

        // Only the primary animator re-enables the buttons. Both animators last 300 ms and start
        // together, so they end together.
        primaryAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.btnDecrease.setEnabled(true);
                binding.btnIncrease.setEnabled(true);
            }
        });
        primaryAnimator.start();
        secondaryAnimator.start();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_product, parent, false);
    }

    @Override
    public void bindViewHolder(final Product product, ViewDataBinding holder, int position) {
        final ViewItemProductBinding binding = (ViewItemProductBinding) holder;
        binding.setProduct(product);

        final ShopCartDao shopCartDao = PagingHelper.getInstance().getShopCartDao();
        if(shopCartDao != null) {
            final ShopCartProduct shopCartProduct = shopCartDao.query(product);
            // A product with no cart entry shows an amount of 0. When no dao is available, the
            // amount is not set here.
            binding.setAmount(shopCartProduct != null ? shopCartProduct.getAmount() : 0);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View viewGroup) {
                // One listener serves three views, chosen by id. The two buttons change the
                // amount, and any other id (the row root) opens the detail screen with the product
                // attached as a serializable extra.
                switch (viewGroup.getId()) {

                    case R.id.btnDecrease:

                        decreaseAmount(product, binding);

                        break;

                    case R.id.btnIncrease:

                        increaseAmount(product, binding);

                        break;

                    default:

                        Intent intent = new Intent(ProductListActivity.this, ProductDetailActivity.class);
                        intent.putExtra("EXTRA_KEY_SERIALIZABLE", product);
                        startActivity(intent);

                        break;
                }
            }
        };
        binding.btnIncrease.setOnClickListener(listener);
        binding.btnDecrease.setOnClickListener(listener);
        binding.getRoot().setOnClickListener(listener);
    }

    /**
     * The amount change is skipped entirely when no dao is available.
     */
    public void increaseAmount(final Product product, final ViewItemProductBinding binding) {
        final ShopCartDao shopCartDao = PagingHelper.getInstance().getShopCartDao();
        if(shopCartDao != null) {
            final ShopCartProduct shopCartProduct = shopCartDao.increase(product);
            // An amount of exactly 1 right after increasing means the product has just entered the
            // cart (0→1). Only then are the decrease button and amount animated in.
            if (shopCartProduct.getAmount() == 1) {
                slideButtonsIn(binding);
            }
            presenter.notifyItemsChanged();
        }
    }

    /**
     * This needs a session as well as a dao. A product with no cart entry leaves everything
     * unchanged.
     */
    public void decreaseAmount(final Product product,  final ViewItemProductBinding binding) {
        if (PagingHelper.getInstance().getSession() != null) {
            final ShopCartDao shopCartDao = PagingHelper.getInstance().getShopCartDao();
            if (shopCartDao != null) {
                final ShopCartProduct shopCartProduct = shopCartDao.query(product);
                if (shopCartProduct != null) {
                    // An entry about to reach zero is deleted rather than decremented, so no
                    // stored entry keeps an amount of 0. For example, amount 1 gives 1-1=0, so it
                    // is deleted, while amount 3 is decreased to 2.
                    if (shopCartProduct.getAmount() - 1 <= 0) {
                        shopCartDao.delete(shopCartProduct);
                        presenter.notifyItemsChanged();
                    } else {
                        shopCartDao.decrease(product);
                        presenter.notifyItemsChanged();
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {
        // The page index and size come from the presenter, and the search text is the inherited
        // keyword field.
        requestList(ApiClient.getApi().listProduct_search(presenter.getPageIndex(), presenter.getPageSize(), keyword));
    }

    @Override
    public String getSearchTitle() {
        return getString(R.string.product_search);
    }

    @Override
    public String getSearchHint() {
        return getString(R.string.search_product);
    }

    @Override
    protected String getEmptyMessage() {
        return "暂时没有找到[ " + keyword + " ]相关商品";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs only after super.onCreate has set up the base activity.
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The cart-update event is posted on every pause, whether or not any amount changed.
        RxBus.getInstance().post("RECEIVE_SHOPCART_UPDATE");
    }
}
