/*
 * Binds each PosterBean into one inflated cell of a list. createBinding inflates the cell and
 * bindItem sets the poster on it. bindItem also attaches a tap handler that opens the poster
 * detail from the activity.
 */
package com.pritera.android.microbusiness.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PosterItemBaseBinding;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;

/**
 * Cells of a grid of posters to send on the members' behalf (代发海报): image and title; a tap
 * opens the poster.
 */
public class BehalfPosterAdapter implements ListContract.ItemBinder<PosterBean> {

    /**
     * Used both to inflate cells and as the context for MessageNavigator, so a cell never outlives
     * it.
     */
    private final BaseLoadingActivity activity;

    public BehalfPosterAdapter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Every cell has the same layout, so there is a single view type.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the cell itself.
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_behalf_poster, parent, false);
    }

    @Override
    public void bindItem(final PosterBean poster, ViewDataBinding binding, int position) {
        ((PosterItemBaseBinding) binding).setPoster(poster);
        // The listener is replaced on every bind, so a reused cell opens the poster it now shows,
        // not the one it showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns the numeric articleId into the String
                // the navigator takes, for example 42 becomes "42".
                MessageNavigator.openPosterDetail(activity, poster.articleId + "", null, null);
            }
        });
    }
}
