/*
 * Exposes a layout's background image as a final field and declares a bindable
 * PosterDayDayActivity.ClickHandler, whose setter PosterDayDayBindingImpl implements to wire four
 * text views to it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;

public abstract class PosterDayDayBinding extends ViewDataBinding {
    public final ImageView bgImage;
    protected PosterDayDayActivity.ClickHandler handler;

    protected PosterDayDayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bgImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
    }
    /**
     * Implemented by a subclass, which installs the click listeners.
     */
    public abstract void setHandler(PosterDayDayActivity.ClickHandler handler);

}
