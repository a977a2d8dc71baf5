/*
 * Shows a refreshable list of video categories, where each row is a header image plus a fixed set
 * of video thumbnails. The fragment is both the item binder and the load listener for its
 * RefreshListBuilder, so row creation, binding and loading all happen here. The full category list
 * comes from one videoCategoryList call with no paging. Tapping a header opens VideoListActivity
 * for that category; tapping a thumbnail opens that video's detail and rebinds the row with the
 * returned view count.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.TitledFrameRecyclerAltBinding;
import com.pritera.android.microbusiness.binding.VideoCategoryBindingBase;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.VideoCategory;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.message.VideoListActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * 视频分类列表
 */
public class VideoCategoryFragment extends BaseFragment implements ListContract.ItemBinder<VideoCategory>,
        ListContract.LoadMoreListener {
    private TitledFrameRecyclerAltBinding binding;
    private RefreshListBuilder recyclerHelper;
    /**
     * Inflater from onCreateView, kept for createBinding; it is null until onCreateView runs.
     */
    private LayoutInflater layoutInflater;

    private void setupRecycler() {
        // Passing this twice makes the fragment both the load listener and the item binder, and
        // refresh() fills the list on first display.
        recyclerHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, false)
                .build();
        recyclerHelper.refresh();
    }

    private void openVideo(final VideoCategoryBindingBase videoBinding, final VideoCategory category,
                           final VideoCategory.VideoList video) {
        // Casts the context to BaseLoadingActivity, so the host must be one. When the detail
        // loads, its viewCount is written into the tapped video and the whole category is set on
        // the binding again, so the row shows the new count.
        MessageNavigator.openVideoDetail((BaseLoadingActivity) getContext(), video.id + "", new MessageNavigator.DetailCallback() {
            @Override
            public void onDetailLoaded(CMSBase cms) {
                video.viewCount = cms.viewCount;
                videoBinding.setVideo(category);
            }
        }, null);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_video_category, parent, false);
    }

    @Override
    public void bindItem(final VideoCategory item, ViewDataBinding binding, int position) {
        final VideoCategoryBindingBase videoBinding = (VideoCategoryBindingBase) binding;
        videoBinding.setVideo(item);
        videoBinding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), VideoListActivity.class);
                intent.putExtra("EXTRA_KEY_ID", item.categoryId);
                intent.putExtra("EXTRA_KEY_TITLE", item.categoryName);
                startActivity(intent);
            }
        });
        // The loop stops at the smaller of the child-frame count and the video count. With 3
        // frames and 2 videos, only the first two frames get listeners, so get(tag) never reads
        // past videoList. Each child of rootLayout is cast to FrameLayout.
        for (int i = 0; i < videoBinding.rootLayout.getChildCount() && i < item.videoList.size(); i++) {
            FrameLayout videoView = (FrameLayout) videoBinding.rootLayout.getChildAt(i);
            // The index travels in the view's tag because the loop variable i changes on every
            // pass, and an anonymous listener may capture only effectively final locals.
            videoView.setTag(Integer.valueOf(i));
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (Integer) v.getTag();
                    openVideo(videoBinding, item, item.videoList.get(tag));
                }
            });

        }

    }

    @Override
    public void onLoadMore() {
        // Fetches every category in one request. onNext forwards the response to
        // onCategoriesLoaded, which hands response.result to the helper, and onError only stops
        // the refresh.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().videoCategoryList(),
                new ErrorCallback() {
                    @Override
                    public void onError(Throwable e) {
                        recyclerHelper.stopRefreshing();
                    }

                    public void onCategoriesLoaded(Response<ArrayList<VideoCategory>> response) {
                        recyclerHelper.setData(response.result);
                    }

                    @Override
                    public void onNext(Object o) {
                        onCategoriesLoaded((Response) o);
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view_search, container, false);
        // Stored before setupRecycler so that createBinding has an inflater when the first rows
        // are created.
        this.layoutInflater = inflater;
        setupRecycler();
        return binding.getRoot();
    }
}
