/*
 * Lists video categories, each card showing a header image and a row of video thumbnails. The
 * activity serves both as the list's item binder and as its load listener. All categories come
 * from a single unpaged request, with pull-to-refresh on and load-more off. Tapping a card's
 * header image opens VideoListActivity with the category id and name. Tapping a thumbnail opens
 * the video detail and rebinds the card once the detail reports its view count.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchListBindingBase;
import com.pritera.android.microbusiness.binding.VideoCategoryBindingBase;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.VideoCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;

/**
 * 视频分类列表
 */
public class VideoCategoryActivity extends StatusBarActivity implements ListContract.ItemBinder<VideoCategory>, ListContract.LoadMoreListener {

    /**
     * Layout shared with the search-style list screens; its text field is the title and its search
     * image opens SearchVideoActivity.
     */
    private SearchListBindingBase binding;
    private RefreshListBuilder refreshHelper;

    /**
     * Opens the video detail. When the detail loads, it copies the returned
     * viewCount into the list item and rebinds the whole category card.
     */
    private void openVideo(final VideoCategoryBindingBase binding, final VideoCategory category, final VideoCategory.VideoList video) {
        // The video id is passed as a string; the callback writes the loaded viewCount into the
        // same VideoList object held by the category, so rebinding the category shows the new
        // count.
        MessageNavigator.openVideoDetail(this, video.id + "", new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase base) {
                video.viewCount = base.viewCount;
                binding.setVideo(category);
            }
        }, null);
    }

    @Override
    public int getItemType(int position) {
        // Every card uses the same layout, so one view type is enough.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_video_category, parent, false);
    }

    @Override
    public void bindItem(final VideoCategory category, ViewDataBinding viewDataBinding, int position) {
        final VideoCategoryBindingBase binding = (VideoCategoryBindingBase) viewDataBinding;
        binding.setVideo(category);
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoCategoryActivity.this, VideoListActivity.class);
                intent.putExtra("EXTRA_KEY_ID", category.categoryId);
                intent.putExtra("EXTRA_KEY_TITLE", category.categoryName);
                startActivity(intent);
            }
        });
        // The loop runs to the smaller of the slot count and the video count: with 4 thumbnail
        // slots and 3 videos, only the first 3 slots get a click listener here.
        for (int i = 0; i < binding.rootLayout.getChildCount() && i < category.videoList.size(); i++) {
            FrameLayout layout = (FrameLayout) binding.rootLayout.getChildAt(i);
            // The index is kept in the view tag and read back on click to pick the matching entry
            // in category.videoList.
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    openVideo(binding, category, category.videoList.get(index));
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // One request returns every category; setData receives the whole list, and an error only
        // stops the refresh indicator.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService()
                .videoCategoryList(), new ErrorCallback() {
            public void onSuccess(Response<ArrayList<VideoCategory>> response) {
                refreshHelper.setData(response.result);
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
        binding.setText(getString(R.string.micro_business_video));
        // Refresh is enabled and load-more disabled, matching the single unpaged request.
        refreshHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, false)
                .build();
        refreshHelper.refresh();
        binding.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchVideoActivity.class);
            }
        });
    }
}
