/*
 * Keeps the share container and the two share texts as public final views, set once from what a
 * subclass passes in. In ShareBinding2, the container is the layout root itself.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ShareBindingBase extends ViewDataBinding {
    public final LinearLayout shareLayout;
    public final TextView share1Text;
    public final TextView share2Text;

    protected ShareBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout shareLayout
        , TextView share1Text
        , TextView share2Text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareLayout = shareLayout;
        this.share1Text = share1Text;
        this.share2Text = share2Text;
    }
}
