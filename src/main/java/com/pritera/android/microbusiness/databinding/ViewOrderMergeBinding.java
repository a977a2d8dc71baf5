package com.pritera.android.microbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

/**
 * Binding of the order merge choice (view_order_merge). Only the close button is a field; the two
 * merge buttons call the activity's onClickMerge/onClickMergeMulti through android:onClick, so the
 * binding has no variable.
 */
public abstract class ViewOrderMergeBinding extends ViewDataBinding {
    /**
     * Found by id so code can attach the close click. The merge buttons have no fields.
     */
    public final Button btnClose;

    /**
     * No variables, so subclasses pass no observable fields.
     */
    protected ViewOrderMergeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnClose) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
    }
}
