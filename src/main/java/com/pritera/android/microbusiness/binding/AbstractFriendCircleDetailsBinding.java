/*
 * Holds the views of a layout built around a RecyclerView inside a SwipeRefreshLayout, with an
 * included comment-input binding, a share button and two bound variables, the title and the
 * hosting activity. The concrete subclass implements the setters and the rebind logic that hands
 * the activity to the comment include and to the share button's click listener.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.ui.message.FriendCircleDetailsActivity;

public abstract class AbstractFriendCircleDetailsBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final SwipeRefreshLayout friendCircleRefreshLayout;
    public final AbstractSendCommentBinding inputComment;
    protected FriendCircleDetailsActivity mActivity;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final ImageView shareButton;
    protected String title;

    /**
     * An implementation stores the activity, marks it dirty and requests a rebind, as the concrete
     * binding does.
     */
    public abstract void setActivity(FriendCircleDetailsActivity activity);

    public abstract void setTitle(String title);

    protected AbstractFriendCircleDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, AbstractSendCommentBinding inputComment, RecyclerView recyclerView, RelativeLayout rootLayout, ImageView shareButton, SwipeRefreshLayout friendCircleRefreshLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputComment = inputComment;
        // Registering the comment include as contained routes its rebind requests through this
        // binding, so both update in the same pass.
        setContainedBinding(this.inputComment);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.shareButton = shareButton;
        this.friendCircleRefreshLayout = friendCircleRefreshLayout;
        this.contentLayout = contentLayout;
    }
}
