/*
 * Base binding for a free-item row: a thumbnail, a name and a price text, an amount field with
 * decrease and increase buttons, a radio button, a frame and one more text. A subclass finds these
 * views and passes them in through the constructor. setFreeInfo stores the bean in mFreeInfo, and
 * the subclass fills the views from it when it rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;

public abstract class AbstractFreeInfoBinding extends ViewDataBinding {

    public final ImageButton mDecreaseButton;
    public final ImageButton mIncreaseButton;
    public final RadioButton mCheckBox;
    public final EditText mAmountEdit;
    public final FrameLayout mFrameLayout;
    public final TextView mProductNameText;
    public final SimpleDraweeView mThumbImage;
    public final TextView mTv1;
    public final TextView mPriceText;

    /**
     * The bean the row currently shows. It may be null, and it is read during rebinding, not when
     * it is set.
     */
    protected RespFreeInfo.FreeBean mFreeInfo;

    protected AbstractFreeInfoBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageButton decreaseButton, ImageButton increaseButton,
            RadioButton checkBox, EditText amountEdit, FrameLayout frameLayout, TextView
            productNameText, SimpleDraweeView thumbImage, TextView tv1, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.mDecreaseButton = decreaseButton;
        this.mIncreaseButton = increaseButton;
        this.mCheckBox = checkBox;
        this.mAmountEdit = amountEdit;
        this.mFrameLayout = frameLayout;
        this.mProductNameText = productNameText;
        this.mThumbImage = thumbImage;
        this.mTv1 = tv1;
        this.mPriceText = priceText;
    }

    /**
     * In FreeInfoBinding this stores the bean and schedules a rebind, so the views change on the
     * next binding pass and not inside this call.
     */
    public abstract void setFreeInfo(RespFreeInfo.FreeBean freeInfo);

}
