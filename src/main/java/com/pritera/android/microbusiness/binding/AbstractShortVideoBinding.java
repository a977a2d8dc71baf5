/*
 * Base binding for the short-video screen. It exposes the list, the root layout, the player, the
 * swipe-refresh container and the included comment-input binding. ShortVideoBinding finds these
 * views in the inflated layout and passes them to this constructor. It then drives the included
 * binding through the framework's invalidate and execute calls.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractShortVideoBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final RelativeLayout rootLayout;

    public final BaseCommentBinding inputSmallVideo;

    public final com.pritera.mediaplayer.ShorVideoDetailsPlayer standardVideoPlayer;

    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    protected AbstractShortVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout rootLayout, BaseCommentBinding inputSmallVideo, com.pritera.mediaplayer.ShorVideoDetailsPlayer standardVideoPlayer, android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.inputSmallVideo = inputSmallVideo;
        // Registers the included comment binding as a child of this one, so ShortVideoBinding can
        // forward invalidation, pending checks and execution to it.
        setContainedBinding(this.inputSmallVideo);
        this.standardVideoPlayer = standardVideoPlayer;
        this.swipeRefresh = swipeRefresh;
    }

}
