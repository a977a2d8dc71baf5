/*
 * Feeds a gallery of poster templates: setPosters swaps in the list, and each page shows a
 * template's preview image. A tap first fetches that template's full PosterDetails from the
 * server, then opens PosterDetailsActivity with it. The request is added to the activity's
 * mCompositeDisposable, so it is disposed with the rest of the activity's work.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.DraweeImageBinding;
import com.pritera.android.microbusiness.data.model.PosterDetails;
import com.pritera.android.microbusiness.data.model.PosterList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.me.PosterDetailsActivity;
import com.pritera.android.microbusiness.util.WeChatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the poster gallery: each recommended template's preview, most of the screen wide;
 * a tap opens the template for editing.
 */
public class PosterGalleryAdapter extends RecyclerView.Adapter<PosterGalleryAdapter.PosterHolder> {

    private final BaseLoadingActivity activity;
    /**
     * Starts empty, so getItemCount is 0 before the first setPosters.
     */
    private List<PosterList> posters = new ArrayList<>();

    public PosterGalleryAdapter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    public void setPosters(List<PosterList> posters) {
        // Takes the caller's list by reference and redraws every page; a null list would break
        // getItemCount.
        this.posters = posters;
        notifyDataSetChanged();
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The width is read from the parent when a holder is created: a pager 1000 px wide gives
        // pages (int)(1000 × 0.8) = 800 px wide, while the height fills the parent.
        DraweeImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_poster_list, parent, false);
        // Pages are 80% of the pager wide, so the neighbours show at the sides.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams((int) (parent.getWidth() * 0.8f),
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PosterHolder(binding);
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        final PosterList poster = posters.get(position);
        // The ratio is set only when both sizes are positive, so a zero height is never divided
        // by.
        if (poster.width > 0 && poster.height > 0) {
            holder.binding.image.setAspectRatio((float) (poster.width / poster.height));
        }
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(holder.binding.image, poster.previewImgUrl);
        // Set on each bind, so a recycled page opens the template it now shows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(poster.id);
            }
        });
    }

    private void openDetails(String posterTplId) {
        activity.mCompositeDisposable.add(RxUtils.subscribeWithContext(activity,
                ApiServices.getChannelService().posterTplDetail(posterTplId), new NextCallback<Response<PosterDetails>>() {
                    @Override
                    public void onNext(Response<PosterDetails> response) {
                        // A reply without a result shows a short failure toast and opens nothing.
                        if (response.result == null) {
                            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(activity, PosterDetailsActivity.class);
                        // The detail screen receives the fetched PosterDetails, not the PosterList
                        // entry shown in the gallery.
                        intent.putExtra("EXTRA_KEY_OBJECT", response.result);
                        activity.startActivity(intent);
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        final DraweeImageBinding binding;

        PosterHolder(DraweeImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
