/*
 * Abstract binding that holds a header layout's title text view and image view as public final
 * fields, set once by the subclass constructor after view mapping.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BrandInfoHeaderBaseBinding extends ViewDataBinding {

    public final TextView mTitleText;
    public final ImageView mImage;

    /**
     * Subclasses pass the views taken from their mapped layout, and the final fields keep them for
     * the binding's lifetime.
     */
    protected BrandInfoHeaderBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            TextView textView, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.mTitleText = textView;
        this.mImage = imageView;
    }
}
