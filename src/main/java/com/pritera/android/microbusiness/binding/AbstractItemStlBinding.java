/*
 * Base binding for a list row with one image view and five text views. It stores the views exactly
 * as a subclass hands them in, and the subclass does any rebinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractItemStlBinding extends ViewDataBinding {

    public final TextView mDecText;
    public final TextView mTopText;
    public final ImageView mImage;
    public final TextView mTv1;
    public final TextView mTv2;
    public final TextView mTv3;

    /**
     * The six views arrive in a fixed argument order. ItemStlBinding takes them from fixed slots
     * of its bindings array, so reordering these parameters needs the same change there.
     */
    protected AbstractItemStlBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView decText, TextView topText, ImageView image, TextView
            tv1, TextView tv2, TextView tv3) {
        super(bindingComponent, root, localFieldCount);
        this.mDecText = decText;
        this.mTopText = topText;
        this.mImage = image;
        this.mTv1 = tv1;
        this.mTv2 = tv2;
        this.mTv3 = tv3;
    }

}
