/*
 * Shows the credit mall home screen: a paging banner header above a list of categories, each with
 * a grid of product thumbnails. onCreate inflates the header, then setupList wires the banner,
 * builds a ListPresenter2 with that header and pulling disabled, and loads the categories through
 * loadData. Banner data and category data come from two separate requests that may finish in
 * either order. Tapping a banner or a grid cell opens GoodsDetailsViewPager with a Goods under
 * EXTRA_KEY_OBJECT. Tapping a category header opens GoodsActivity for that category, and
 * userCenter opens CreditUserActivity.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ItemAdapter;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.databinding.CreditMallBinding;
import com.pritera.android.microbusiness.databinding.CreditMallCategoryBinding;
import com.pritera.android.microbusiness.databinding.CreditMallHeaderBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.creditmall.Banner;
import com.pritera.android.microbusiness.model.creditmall.CreditMall;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.util.List;

/**
 * 积分商城的主界面
 */
public class CreditMallActivity extends BaseActivity implements ListViewCallback<CreditMall> {

    CreditMallBinding binding;
    /**
     * Inflated without a parent in onCreate and handed to ListPresenter2 as the list header, so it
     * must exist before setupList runs.
     */
    CreditMallHeaderBinding headerBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_mall);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_credit_mall_header, null, false);
        binding.setHandler(this);
        setupList();
    }

    private void setupList() {
        // The banner is set up before the presenter is built; its request fills the header
        // asynchronously.
        setupBanner();
        listPresenter = ListPresenter2.with(this, this)
                .setListView(binding.listView)
                .setHeader(headerBinding.getRoot())
                .setPullEnabled(false, false)
                .build();
        loadData();
    }

    private void setupBanner() {
        headerBinding.bannerPager.setInterval(5000);
        // setOffscreenPageLimit(5) keeps up to five pages on each side of the shown one loaded, so
        // a small banner set is not rebuilt while paging.
        headerBinding.bannerPager.setOffscreenPageLimit(5);
        subscriptions.add(ApiClient.subscribe(ApiClient.getService().listBanner(),
                new ApiSubscriber<RequestListResult<Banner>>() {
                    @Override
                    public void onNext(RequestListResult<Banner> result) {
                        final List<Banner> banners = result.data;
                        // The indicator gets one position per banner and starts on the first; the
                        // page listener added below keeps it in step.
                        headerBinding.indicator.setCount(banners.size());
                        headerBinding.indicator.setSelected(0);
                        headerBinding.bannerPager.setAdapter(new ItemAdapter<Banner>(CreditMallActivity.this, banners) {
                            @Override
                            public void bindView(ImageView view, final Banner banner, int position) {
                                ImageLoader.getInstance().display(view,
                                        banner.imageUrl,
                                        R.drawable.img_default_activity,
                                        R.drawable.img_default_activity, null);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A banner carries only a product id, a name and an image,
                                        // so a minimal Goods is built from them for the detail
                                        // screen.
                                        Intent intent = new Intent(CreditMallActivity.this, GoodsDetailsViewPager.class);
                                        Goods goods = new Goods(banner.imProductId);
                                        goods.name = banner.name;
                                        goods.thumbImg = banner.imageUrl;
                                        intent.putExtra("EXTRA_KEY_OBJECT", goods);
                                        CreditMallActivity.this.startActivity(intent);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                }));
        // The listener is added straight away, before any adapter exists; it only mirrors the
        // selected page onto the indicator.
        headerBinding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                headerBinding.indicator.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    ListPresenter2 listPresenter;

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the list's parent without being attached, so the list can
        // attach them itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_credit_mall_category, parent, false);
    }

    @Override
    public void loadData() {
        subscriptions.add(ApiClient.subscribe(this,
                ApiClient.getService().listCreditMall(),
                new ApiSubscriber<RequestListResult<CreditMall>>() {
                    @Override
                    public void onNext(RequestListResult<CreditMall> result) {
                        // Hands the categories to the presenter, which then calls bindViewHolder
                        // for each row.
                        listPresenter.setData(result.data);
                    }
                    @Override
                    public void onError(Throwable error) { }
                }));
    }

    @Override
    public void bindViewHolder(final CreditMall category, ViewDataBinding viewBinding, int position) {
        // Row bindings are reused, so every grid cell is reset on each bind; hiding unused cells
        // and removing their click listeners clears what an earlier, larger category left behind.
        CreditMallCategoryBinding binding = (CreditMallCategoryBinding) viewBinding;
        binding.setCategory(category);
        binding.categoryHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoods(category);
            }
        });
        // Goods are shown only up to whichever is smaller, the grid's cell count or the product
        // count. With 6 cells and 4 products, cells 4 and 5 are hidden and not clickable.
        for (int i = category.products.size(); i < binding.goodsGrid.getChildCount(); i++) {
            binding.goodsGrid.getChildAt(i).setVisibility(View.INVISIBLE);
            binding.goodsGrid.getChildAt(i).setOnClickListener(null);
        }
        for (int i = 0; i < binding.goodsGrid.getChildCount() && i < category.products.size(); i++) {
            FrameLayout gridView = (FrameLayout) binding.goodsGrid.getChildAt(i);
            gridView.setVisibility(View.VISIBLE);
            // The tag holds the cell index, which the shared click handler turns back into a
            // product, so tapping the cell tagged 2 opens category.products.get(2).
            gridView.setTag(i);
            // Each cell must be a FrameLayout holding an image view with id SquareImageView, or
            // this cast and lookup fail.
            ImageView imageView = (ImageView) gridView.findViewById(R.id.SquareImageView);
            ImageLoader.getInstance().display(imageView, category.products.get(i).thumbImg);
            binding.goodsGrid.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int gridPosition = (Integer) v.getTag();
                    Goods goods = category.products.get(gridPosition);
                    Intent intent = new Intent(CreditMallActivity.this, GoodsDetailsViewPager.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", goods);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * GoodsActivity receives the category's id, title and type under three separate keys.
     */
    private void openGoods(CreditMall category) {
        Intent intent = new Intent(CreditMallActivity.this, GoodsActivity.class);
        intent.putExtra("EXTRA_KEY_ID", category.imCategoryId);
        intent.putExtra("EXTRA_KEY_TITLE", category.name);
        intent.putExtra("EXTRA_KEY_GOODS_TYPE", category.categoryType);
        startActivity(intent);
    }

    public void userCenter(View view) {
        openActivity(CreditUserActivity.class);
    }

}
