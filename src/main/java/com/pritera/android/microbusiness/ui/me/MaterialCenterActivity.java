/*
 * Browses promotional posters by product category. A horizontal list shows the categories and a
 * vertical list shows the posters of the selected one. Loading the categories also loads the
 * posters for selectedCategoryIndex, which starts at 0. Tapping another category moves the
 * highlight and loads that category's posters. The activity binds the category rows and loads the
 * categories, while createPosterCallback binds the poster rows, each of which opens
 * MaterialDownloadActivity with its poster.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseImageBinding;
import com.pritera.android.microbusiness.binding.NameItemBinding2;
import com.pritera.android.microbusiness.binding.RecyclerBaseBinding;
import com.pritera.android.microbusiness.data.model.ListProductPosterForPage;
import com.pritera.android.microbusiness.data.model.ProductCategoryList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.util.ArrayList;

public class MaterialCenterActivity extends BaseLoadingActivity implements ListContract
        .ItemBinder<ProductCategoryList>, ListContract.LoadMoreListener {

    /**
     * initAdapters builds both adapters, and it needs binding to be set first.
     */
    private ListBuilder<ProductCategoryList> categoryAdapter;
    private ListBuilder<ListProductPosterForPage> materialAdapter;

    private RecyclerBaseBinding binding;
    /**
     * Position of the highlighted category; the int default 0 selects the first one until the user
     * taps another.
     */
    private int selectedCategoryIndex;

    /**
     * Replaces the poster list only when the result has items; an empty or null list keeps what is
     * already shown.
     */
    private void loadPosters(int categoryId) {
        mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(MaterialCenterActivity.this,
                ApiServices.getChannelService().listProductPosterForPage(categoryId, 0, 1000), new ErrorCallback<Response<Page<ListProductPosterForPage>>>() {
                    @Override
                    public void onNext(Response<Page<ListProductPosterForPage>> response) {
                        if (response.result.data != null && response.result.data.size() > 0) {
                            materialAdapter.setList(response.result.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void initAdapters() {
        categoryAdapter = ListBuilder.create(MaterialCenterActivity
                .this, this).setHorizontalRecycler(binding.categoryRecyclerView).build();
        materialAdapter = ListBuilder.create(createPosterLoader(), createPosterCallback()).setVerticalRecycler(binding.recyclerView).build();

        // Starts the category load through onLoadMore; the poster list is filled from there, not
        // here.
        categoryAdapter.triggerLoadMore();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_category_material_center, null, false);
    }

    public ListContract.LoadMoreListener createPosterLoader() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        };
    }

    @Override
    public void bindItem(final ProductCategoryList category, ViewDataBinding binding, final int position) {
        BaseImageBinding itemBinding = (BaseImageBinding) binding;
        // The background marks the selected category, and INVISIBLE keeps the row's size
        // unchanged.
        itemBinding.categoryBackground.setVisibility(position == selectedCategoryIndex ? View.VISIBLE : View.INVISIBLE);
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(itemBinding.categoryImage, category.imageUrl);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected category does nothing. Otherwise both the new and the old
                // row are redrawn so that only one background shows, then posters for the new
                // category are requested; moving from 0 to 2 refreshes rows 2 and 0.
                if (selectedCategoryIndex != position) {
                    int lastSelectedCategoryIndex = selectedCategoryIndex;
                    selectedCategoryIndex = position;
                    categoryAdapter.refreshItemAt(selectedCategoryIndex);
                    categoryAdapter.refreshItemAt(lastSelectedCategoryIndex);

                    loadPosters(category.categoryId);
                }
            }
        });
    }

    public ListContract.ItemBinder createPosterCallback() {
        return new ListContract.ItemBinder<ListProductPosterForPage>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_material_center, null, false);
            }

            @Override
            public void bindItem(final ListProductPosterForPage poster, ViewDataBinding binding, int position) {
                NameItemBinding2 itemBinding = (NameItemBinding2) binding;
                // A poster without product images shows no image.
                if (poster.productImageList != null && !poster.productImageList.isEmpty()) {
                    WeChatHelper.getInstance().loadWithDefaultPlaceholder(itemBinding.image, poster.productImageList.get(0).imgUrl);
                } else {
                    // Clears any image left over from a recycled row.
                    itemBinding.image.setImageDrawable(null);
                }
                itemBinding.name.setText(poster.name);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MaterialCenterActivity.this, MaterialDownloadActivity.class);
                        // MaterialDownloadActivity receives the whole poster under
                        // EXTRA_KEY_OBJECT.
                        intent.putExtra("EXTRA_KEY_OBJECT", poster);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService()
                .productCategoryList(), new ErrorCallback<Response<ArrayList<ProductCategoryList>>>() {
            @Override
            public void onNext(Response<ArrayList<ProductCategoryList>> response) {
                // On a non-empty result the categories are shown and the posters for the current
                // selectedCategoryIndex load at once, so the poster list fills without a tap.
                if (response.result != null && response.result.size() > 0) {
                    categoryAdapter.setList(response.result);
                    loadPosters(response.result.get(selectedCategoryIndex).categoryId);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies QMUI's translucent status bar and its dark status-bar mode before the content
        // view is set.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_material_center);
        // Must follow setContentView, because initAdapters attaches to the binding's recycler
        // views.
        initAdapters();
    }
}
