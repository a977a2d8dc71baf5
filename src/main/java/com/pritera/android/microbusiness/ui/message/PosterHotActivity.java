/*
 * Shows one first-level poster category as a vertical list of its second-level categories, each
 * with a row of poster thumbnails. onCreate reads the category from the intent and wires the list
 * helper, with this activity as both item binder and load listener, then starts the first load.
 * onLoadMore fetches the whole category detail by id in one request, with no page arguments, and
 * hands the second-level list to the helper. In bindItem, tapping a row's image opens
 * PosterSecondActivity for that subcategory, and tapping a thumbnail opens the poster detail. When
 * the detail loads, the poster's view count is copied back and the row is rebound.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PosterCategoryBaseBinding;
import com.pritera.android.microbusiness.binding.SearchListBindingBase;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.Poster;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.data.model.message.PosterFirstCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/**
 * 代发海报首页
 */
public class PosterHotActivity extends StatusBarActivity implements ListContract.ItemBinder<Poster.FirstCategoryBehalfPosterList>, ListContract.LoadMoreListener {

    private SearchListBindingBase binding;
    private RefreshListBuilder listHelper;
    /**
     * Read from the "EXTRA_KEY_OBJECT" extra in onCreate; onLoadMore uses its categoryId, so the
     * list helper is only built when it is non-null.
     */
    private Poster.PosterFirstCategory category;

    /**
     * The article id goes to the navigator as a string. When the detail has loaded, its view count
     * is copied into the same PosterBean held in item.behalfPosterList, and setCategory is called
     * again so the row shows the new count.
     */
    private void openArticle(final PosterCategoryBaseBinding binding, final Poster.FirstCategoryBehalfPosterList item, final PosterBean bean) {
        MessageNavigator.openPosterDetail(this, bean.articleId + "", new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase detail) {
                bean.viewCount = detail.viewCount;
                binding.setCategory(item);
            }
        }, null);
    }

    @Override
    public int getItemType(int item) {
        // One view type, so every row is inflated by createBinding with the same layout.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_category_behalf_poster, parent, false);
    }

    @Override
    public void bindItem(final Poster.FirstCategoryBehalfPosterList item, ViewDataBinding binding, int position) {
        // The cast relies on createBinding always inflating item_category_behalf_poster.
        final PosterCategoryBaseBinding categoryBinding = (PosterCategoryBaseBinding) binding;
        categoryBinding.setCategory(item);
        // 打开二级页面
        categoryBinding.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PosterHotActivity.this,PosterSecondActivity.class);
                intent.putExtra("EXTRA_KEY_TITLE",item.name);
                intent.putExtra("EXTRA_KEY_ID",item.categoryId);
                startActivity(intent);
            }
        });

        // Both bounds are needed. If the layout has 3 frames and the category has 2 posters, only
        // frames 0 and 1 get listeners, and get(i) never goes past the list's end.
        for (int i = 0; i < categoryBinding.mRootLayout.getChildCount() && i < item.behalfPosterList.size(); i++) {
            FrameLayout child = (FrameLayout) categoryBinding.mRootLayout.getChildAt(i);
            // The index is kept as a tag so the click handler can look up the poster at click
            // time.
            child.setTag(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    openArticle(categoryBinding, item, item.behalfPosterList.get(position));
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // Added to the activity's composite so the request can be disposed together with the
        // activity's other subscriptions.
        mCompositeDisposable.add(
                RxUtils.subscribeCallback(
                        ApiServices.getChannelService()
                                .posterFirstCategoryDetail(category.categoryId)
                        , new SuccessCallback<Response<PosterFirstCategory>>() {
                            @Override
                            public void onSuccess(Response<PosterFirstCategory> response) {
                                // Both onSuccess and onError stop the refresh indicator; the data
                                // itself is applied in onNext.
                                listHelper.stopRefreshing();
                            }

                            @Override
                            public void onNext(Response<PosterFirstCategory> response) {
                                // The list shows secondCategoryBehalfPosterVoList from the
                                // response result, replacing what the helper held.
                                listHelper.setData(response.result.secondCategoryBehalfPosterVoList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                listHelper.stopRefreshing();
                            }
                        })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view_search);
        category = (Poster.PosterFirstCategory) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // With no category the screen keeps its empty layout; the helper, title and search button
        // are never set up.
        if (category == null) return;
        if (!TextUtils.isEmpty(category.name)) {
            binding.setText(category.name);
        }
        listHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .build();
        // Starts the first load right after the helper is built.
        listHelper.refresh();
        // 搜索海报
        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchPosterActivity.class);
            }
        });
    }

}
