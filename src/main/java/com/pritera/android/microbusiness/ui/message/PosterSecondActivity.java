/*
 * Shows posters in a three-column grid, either for one second-level category or, when no id is
 * passed, for the hot poster list. onCreate reads the title and category id from the intent,
 * builds the grid with BehalfPosterAdapter and starts the first load. Each onLoadMore call
 * requests the helper's next page with its page size and passes the result to setData.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.BehalfPosterAdapter;
import com.pritera.android.microbusiness.binding.SearchListBindingBase;
import com.pritera.android.microbusiness.data.model.message.PosterSecondCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.Flowable;

/**
 * 代发海报 二级页面
 */

public class PosterSecondActivity extends StatusBarActivity implements ListContract.LoadMoreListener {

    private SearchListBindingBase binding;
    private RefreshListBuilder listHelper;
    private String title;
    /**
     * Read with a default of 0, which onLoadMore treats as "no category" and uses to pick the hot
     * top list.
     */
    private long categoryId;

    @Override
    public void onLoadMore() {
        Flowable<Response<PosterSecondCategory>> observable;
        // Example: opened without "EXTRA_KEY_ID" gives categoryId 0, so hotPosterTopList(nextPage,
        // pageSize) is used. An id of 12 calls posterSecondCategoryDetail(nextPage, pageSize, 12)
        // instead.
        if (categoryId == 0) {
            observable = ApiServices.getChannelService().hotPosterTopList(listHelper.nextPage(), listHelper.getPageSize());
        } else {
            observable = ApiServices.getChannelService()
                    .posterSecondCategoryDetail(listHelper.nextPage(), listHelper.getPageSize(), categoryId);
        }

        mCompositeDisposable.add(RxUtils.subscribeCallback(observable, new ErrorCallback<Response<PosterSecondCategory>>() {
            @Override
            public void onError(Throwable e) {
                    // Only errors stop the refresh indicator here; there is no success handler.
                    listHelper.stopRefreshing();
            }

            @Override
            public void onNext(Response<PosterSecondCategory> response) {
                // Items come from response.result.data; the helper gets them through setData.
                listHelper.setData(response.result.data);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view_search);
        title =getIntent().getStringExtra("EXTRA_KEY_TITLE");
        categoryId = getIntent().getLongExtra("EXTRA_KEY_ID",0);
        binding.setText(title);
        // The adapter renders the items, so this activity is only the load listener; 3 is the
        // grid's column count.
        listHelper = RefreshListBuilder.create(this, new BehalfPosterAdapter(this))
                .setupGrid(binding.refreshLayout, binding.recyclerView,3)
                .build();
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
