/*
 * Abstract data binding that holds four layout views and a title text, plus the click listener and
 * four order counts that a subclass binds to them. The constructor only stores the views, and the
 * listener setter is the one abstract hook. The count fields have no setter here, so a subclass
 * decides how they change.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class OrderCountBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final View firstLayout;
    public final View secondLayout;
    public final View thirdLayout;
    public final View fourthLayout;
    // variables
    protected View.OnClickListener clickListener;
    protected int pendingCount;
    protected int deliverCount;
    protected int deliveredCount;
    protected int receivedCount;

    protected OrderCountBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View firstLayout
            , View secondLayout
            , View thirdLayout
            , View fourthLayout
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.titleText = titleText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
