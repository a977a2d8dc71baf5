/*
 * Base for a video category binding. It holds the root LinearLayout and imgTop as public final
 * fields and keeps a protected VideoCategory field, and leaves setVideo for subclasses to
 * implement.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.model.message.VideoCategory;

public abstract class VideoCategoryBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgTop;
    protected VideoCategory video;

    protected VideoCategoryBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , ImageView imgTop
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imgTop = imgTop;
    }
    public abstract void setVideo(VideoCategory Video);
}
