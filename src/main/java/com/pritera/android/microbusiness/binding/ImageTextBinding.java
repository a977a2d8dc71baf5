/*
 * Stores an image view, a layout and a text view for a binding that has no model field and no
 * setter. The subclass supplies the views already located, and ViewDataBinding receives the local
 * field count.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageTextBinding extends android.databinding.ViewDataBinding {
    public final ImageView image;
    public final LinearLayout layout;
    public final TextView text;

    protected ImageTextBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image, LinearLayout layout, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.layout = layout;
        this.text = text;
    }

}
