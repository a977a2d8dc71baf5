/*
 * Base for a video item binding. It keeps the VideoCategory.VideoList variable in a protected
 * field and declares setVideoList, which VideoItemBinding implements by storing the item and
 * requesting a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.message.VideoCategory;

public abstract class VideoItemBindingBase extends ViewDataBinding {
    protected VideoCategory.VideoList videoList;

    protected VideoItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVideoList(VideoCategory.VideoList VideoList);
}
