/*
 * Base binding for a short-video list item: a cover image, a comment-count text, an item layout
 * and a ShorVideoListPlayer. A subclass supplies the views and renders the counts of mShortVideo
 * into text when it rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.mediaplayer.ShorVideoListPlayer;

public abstract class AbstractShortVideoBinding2 extends ViewDataBinding {

    public final ImageView mCover;
    public final TextView mCommentText;
    public final LinearLayout mItemLayout;
    public final ShorVideoListPlayer mPlayer;

    /**
     * The video whose counts are shown. setVideo sets it, and it is read only during rebinding.
     */
    protected ShortVideo mShortVideo;

    protected AbstractShortVideoBinding2(DataBindingComponent bindingComponent, View root, int
            localFieldCount, ImageView cover, TextView commentText, LinearLayout itemLayout,
            ShorVideoListPlayer player) {
        super(bindingComponent, root, localFieldCount);
        this.mCover = cover;
        this.mCommentText = commentText;
        this.mItemLayout = itemLayout;
        this.mPlayer = player;
    }

    /**
     * Storing the video only marks it dirty and schedules a rebind. The texts update on the next
     * binding pass.
     */
    public abstract void setVideo(ShortVideo video);

}
