/*
 * Abstract binding for a brand story list item. It exposes the item's card, two text views, image,
 * line view and top and bottom spacers as public final fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

public abstract class BrandStoryListBaseBinding extends ViewDataBinding {

    public final CardView mCard;
    public final TextView mTitleText;
    public final ImageView mImage;
    public final View mLine;
    public final TextView mDescText;
    public final Space mSpaceTop;
    public final Space mSpaceBottom;

    /**
     * Arguments are stored in order, so callers must pass the title view before the image and the
     * description after the line view. Both text views share a type, so a swap would still
     * compile.
     */
    protected BrandStoryListBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            CardView cardView, TextView pinpaiTv, ImageView imageView, View view2, TextView descTv,
            Space space, Space space2) {
        super(bindingComponent, view, localFieldCount);
        this.mCard = cardView;
        this.mTitleText = pinpaiTv;
        this.mImage = imageView;
        this.mLine = view2;
        this.mDescText = descTv;
        this.mSpaceTop = space;
        this.mSpaceBottom = space2;
    }
}
