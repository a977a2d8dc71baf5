/*
 * Lists brand stories, each row showing the story image above a horizontal list of its products.
 * The activity is the item binder and load-more listener of a refreshable list that shows a
 * text-only empty view when there is nothing to show. Each load requests the whole story list
 * without page arguments and passes the first model's list to the helper. Tapping a product opens
 * BrandInfoActivity, filled from the story's action fields and the product's brand.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BrandStoryBaseBinding;
import com.pritera.android.microbusiness.binding.BrandStoryListBaseBinding;
import com.pritera.android.microbusiness.binding.RefreshListBaseBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.data.model.HomePage.ModelsBean.ActionBean;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.List;

public class BrandStoryListActivity extends StatusBarActivity implements ListContract.ItemBinder<ActionBean>, ListContract.LoadMoreListener {

    private RefreshListBaseBinding binding;
    private RefreshListBuilder recyclerHelper;
    private TitleImageBinding emptyBinding;

    public static Intent newIntent(Context context) {
        return new Intent(context, BrandStoryListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_story_list);
        binding.setTitle("\u54c1\u724c\u5217\u8868");

        // Inflated without a parent and handed to the helper together with the root layout, so the
        // helper can show it in place of an empty list.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty,
                null, false);
        emptyBinding.setText("\u4ec0\u4e48\u4e5f\u6ca1\u6709\u54e6\uff01");

        recyclerHelper = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.mRefreshLayout,
                        binding.mRecyclerView,
                        binding.mRootLayout,
                        emptyBinding.getRoot())
                .build();
        recyclerHelper.refresh();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_brand_story, parent, false);
    }

    /**
     * The request carries no page arguments, so every call fetches the same full list.
     */
    public void loadBrandStories() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().getBrandStoryList(), new ErrorCallback<Response<HomePage>>() {
            @Override
            public void onNext(Response<HomePage> response) {
                //预判只有一个model
                List<ActionBean> actionBeans = response.result.models.get(0).list;
                // The items come from models.get(0).list, so the response must carry at least one
                // model.
                recyclerHelper.setData(actionBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the refresh indicator is stopped, and the current items stay.
                recyclerHelper.stopRefreshing();
            }
        }));
    }

    /**
     * Every bind loads the story image and builds a new nested product list inside the row's own
     * RecyclerView.
     */
    @Override
    public void bindItem(final ActionBean action, ViewDataBinding item, int position) {
        final BrandStoryBaseBinding brandStoryBinding = (BrandStoryBaseBinding) item;
        ImageLoader.loadImageWithPlaceholder(brandStoryBinding.mImage, action.imgUrl, R.drawable.img_placeholder_home_product_2);

        // The nested builder gets null for its first argument and this anonymous binder for the
        // product rows.
        ListBuilder listBuilder = ListBuilder.create(null, new ListContract.ItemBinder<HomeBean.ProductBean>() {
            @Override
            public int getItemType(int i) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
                return DataBindingUtil.inflate(LayoutInflater.from(BrandStoryListActivity.this), R.layout.item_brand_story_list, viewGroup, false);
            }

            @Override
            public void bindItem(final HomeBean.ProductBean product, ViewDataBinding viewDataBinding, int i) {
                BrandStoryListBaseBinding brandStoryListBinding = (BrandStoryListBaseBinding) viewDataBinding;
                // Example with three products: row 0 shows the top space, row 2 shows the bottom
                // space and hides the divider, and row 1 hides both spaces. With a single product
                // only the first branch runs.
                if (i == 0) {
                    brandStoryListBinding.mSpaceTop.setVisibility(View.VISIBLE);
                    brandStoryListBinding.mSpaceBottom.setVisibility(View.GONE);
                } else if (i == action.productList.size() - 1) {
                    brandStoryListBinding.mSpaceTop.setVisibility(View.GONE);
                    brandStoryListBinding.mSpaceBottom.setVisibility(View.VISIBLE);
                    brandStoryListBinding.mLine.setVisibility(View.GONE);
                } else {
                    brandStoryListBinding.mSpaceTop.setVisibility(View.GONE);
                    brandStoryListBinding.mSpaceBottom.setVisibility(View.GONE);
                }
                ImageLoader.loadImageWithPlaceholder(brandStoryListBinding.mImage, product.thumbImg, R.drawable.img_placeholder_home_product_4);
                // Empty brand or name values become a single space, so the text views are never
                // set to empty text.
                brandStoryListBinding.mDescText.setText(TextUtils.isEmpty(product.brand) ? " " : product.brand);
                brandStoryListBinding.mTitleText.setText(TextUtils.isEmpty(product.name) ? " " : product.name);
                brandStoryListBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The story's actionParams and actionParams2 become categoryId and
                        // categoryId2, its summary becomes the description, and the product's
                        // brand becomes the screen title.
                        startActivity(BrandInfoActivity.newIntent(BrandStoryListActivity.this, action.actionParams, action.actionParams2, action.imgUrl, action.summary, product.brand));
                    }
                });
            }
        }).setHorizontalRecycler(brandStoryBinding.mRecyclerView).build();
        // The nested list doesn't take focus, and any fling listener left on the recycled row's
        // list is cleared.
        brandStoryBinding.mRecyclerView.setFocusable(false);
        brandStoryBinding.mRecyclerView.setOnFlingListener(null);

        // Products are handed over only after the nested recycler is configured.
        listBuilder.setList(action.productList);
    }

    @Override
    public void onLoadMore() {
        // Refetches the full story list, since the request has no paging.
        loadBrandStories();
    }
}
