/*
 * Holds the views of a layout with a RecyclerView inside a SwipeRefreshLayout, an included
 * comment-input binding, a share button and two bound variables, the title and the hosting
 * activity. The setters are abstract, and the constructor only stores the views and links the
 * comment include.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.ui.message.FriendCircleVideoDetailsActivity;

public abstract class AbstractFriendCircleVideoDetailsBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final SwipeRefreshLayout friendCircleRefreshLayout;
    public final AbstractSendCommentBinding inputComment;
    protected FriendCircleVideoDetailsActivity mActivity;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final ImageView shareButton;
    protected String title;

    /**
     * The setters are abstract, so storing the activity and title and scheduling a rebind is left
     * to the concrete subclass.
     */
    public abstract void setActivity(FriendCircleVideoDetailsActivity activity);

    public abstract void setTitle(String title);

    protected AbstractFriendCircleVideoDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AbstractSendCommentBinding inputComment, RecyclerView recyclerView, RelativeLayout rootLayout, ImageView shareButton, SwipeRefreshLayout friendCircleRefreshLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputComment = inputComment;
        // As a contained binding, the comment include sends its rebind requests through this
        // binding rather than scheduling its own.
        setContainedBinding(this.inputComment);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.shareButton = shareButton;
        this.friendCircleRefreshLayout = friendCircleRefreshLayout;
        this.contentLayout = contentLayout;
    }
}
