/*
 * Holds the friend-circle layout's list container and title text as final references set once in
 * the constructor. It also holds the PraiseViewModel that the subclass's setViewModel stores and
 * its binding pass reads.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

abstract public class FriendCircleBindingBase extends ViewDataBinding {
    public final LinearLayout listContainer;
    public final TextView titleText;
    protected PraiseViewModel viewModel;

    protected FriendCircleBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout listContainer
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.titleText = titleText;
    }
    public abstract void setViewModel(PraiseViewModel viewModel);
}
