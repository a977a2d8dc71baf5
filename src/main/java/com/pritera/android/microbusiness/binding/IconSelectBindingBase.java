/*
 * Holds the icon image and the selection marker of an icon-choice item as public final fields, set
 * once by the binding subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class IconSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView selectImage;

    /**
     * Both views arrive already cast by the subclass from its mapped view array.
     */
    protected IconSelectBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon
        , ImageView selectImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.selectImage = selectImage;
    }

}
