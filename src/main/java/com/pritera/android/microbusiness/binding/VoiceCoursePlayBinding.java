/*
 * Abstract base for voice-course play bindings. It keeps final references to the comment-input
 * child binding, the recycler, the empty and content layouts, an image view and a swipe-refresh
 * layout. It also declares the protected activity field, which setActivity implementations assign
 * and rebinds read.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;

public abstract class VoiceCoursePlayBinding extends ViewDataBinding {
    protected VoiceCoursePlayActivity activity;
    public final AbstractCourseDetailBinding inputComment;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final ImageView imageView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout contentLayout;

    protected VoiceCoursePlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     AbstractCourseDetailBinding inputComment, RecyclerView recyclerView,
                                     RelativeLayout emptyLayout, ImageView imageView,
                                     SwipeRefreshLayout swipeRefresh, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputComment = inputComment;
        // Registers the comment-input binding as a child, so its rebind requests go through this
        // parent. A subclass must still execute it during its own executeBindings.
        this.setContainedBinding(this.inputComment);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
    }
    public abstract void setActivity(VoiceCoursePlayActivity activity);
}
