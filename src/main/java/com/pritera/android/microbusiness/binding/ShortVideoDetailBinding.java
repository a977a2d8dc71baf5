/*
 * Base binding for a short-video detail layout. It holds five text views passed in by a subclass,
 * along with the ShortVideo and ShortVideoDetailActivity that the subclass assigns through the two
 * abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.ui.message.ShortVideoDetailActivity;

public abstract class ShortVideoDetailBinding extends ViewDataBinding {

    public final TextView allCommentsCountView;
    public final TextView praiseView;
    public final TextView downloadView;
    public final TextView commentCountView;
    public final TextView plusOneView;

    protected ShortVideo shortVideo;
    protected ShortVideoDetailActivity detailActivity;

    /**
     * Arguments are assigned by position, so a subclass must pass the all-comments count, praise,
     * download, comment count and plus-one views in that order.
     */
    protected ShortVideoDetailBinding(DataBindingComponent e, View v, int i, TextView allCommentsCount, TextView textView, TextView textView2, TextView textView3, TextView view) {
        super(e, v, i);
        this.allCommentsCountView = allCommentsCount;
        this.praiseView = textView;
        this.downloadView = textView2;
        this.commentCountView = textView3;
        this.plusOneView = view;
    }

    public abstract void setShortVideo(ShortVideo shortVideo);

    public abstract void setDetailActivity(ShortVideoDetailActivity activity);
}
