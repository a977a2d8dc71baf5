/*
 * Binds video cells for a refreshable grid: the VideoDetail goes into the cell's data binding, and
 * a tap opens the video through MessageNavigator with a DetailCallback. When the detail loads, its
 * view count is copied into the same VideoDetail, and the binding is set again so the cell shows
 * the new count.
 */
package com.pritera.android.microbusiness.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractVideoDetailBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;

/**
 * Cells of a video grid (a category's videos, search results): cover, view count, title and date.
 * A tap opens the video and takes the view count the detail brings back.
 */
public class SearchVideoAdapter implements ListContract.ItemBinder<VideoDetail> {

    private final BaseLoadingActivity activity;

    public SearchVideoAdapter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_search_video, parent, false);
    }

    @Override
    public void bindItem(final VideoDetail video, ViewDataBinding binding, int position) {
        final AbstractVideoDetailBinding videoBinding = (AbstractVideoDetailBinding) binding;
        videoBinding.setVideoDetail(video);
        // Set on each bind, so a recycled cell opens the video it now shows; the numeric id is
        // passed as a string.
        videoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageNavigator.openVideoDetail(activity, video.id + "", new MessageNavigator.DetailCallback() {
                    @Override
                    public void onDetailLoaded(CMSBase detail) {
                        video.viewCount = detail.viewCount;
                        // The binding is set again with the changed object, so the cell reads the
                        // new count.
                        videoBinding.setVideoDetail(video);
                    }
                }, null);
            }
        });
    }
}
