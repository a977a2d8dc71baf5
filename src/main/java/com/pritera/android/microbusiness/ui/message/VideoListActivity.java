/*
 * Shows the videos of one category in a three-column grid, using the category id and title passed
 * as intent extras. Each page is requested in onLoadMore with the helper's nextPage() and
 * getPageSize() plus the category id. Results go to setData, and a failed request only stops the
 * refresh indicator.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.SearchVideoAdapter;
import com.pritera.android.microbusiness.binding.SearchListBindingBase;
import com.pritera.android.microbusiness.data.model.message.VideoList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class VideoListActivity extends StatusBarActivity implements ListContract.LoadMoreListener {

    private SearchListBindingBase binding;
    private RefreshListBuilder refreshHelper;
    private String categoryTitle;
    /**
     * Sent with every page request; it stays 0 when the EXTRA_KEY_ID extra is missing.
     */
    private long categoryId;

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService()
                .videoList(refreshHelper.nextPage(), refreshHelper.getPageSize(),categoryId), new ErrorCallback() {
            public void onSuccess(Response<VideoList> response) {
                refreshHelper.setData(response.result.data);
            }

            @Override
            public void onError(Throwable throwable) {
                refreshHelper.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                onSuccess((Response) o);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view_search);
        // Both extras are the ones VideoCategoryActivity puts in when a category header is tapped.
        categoryTitle= getIntent().getStringExtra("EXTRA_KEY_TITLE");
        categoryId = getIntent().getLongExtra("EXTRA_KEY_ID", 0);
        binding.setText(categoryTitle);
        refreshHelper = RefreshListBuilder.create(this, new SearchVideoAdapter(this))
                .setupGrid(binding.refreshLayout, binding.recyclerView, 3)
                .build();
        refreshHelper.refresh();
        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon opens the same SearchVideoActivity as the category screen.
                startActivity(SearchVideoActivity.class);
            }
        });
    }

}
