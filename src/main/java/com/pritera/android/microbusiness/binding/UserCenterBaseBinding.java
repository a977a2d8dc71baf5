/*
 * Abstract base for a user-center binding: it stores thirteen views, one of them a nested binding
 * for an included order-status layout, and declares handler and view-model setters for a subclass
 * to implement.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.view.MyScrollView;
import com.pritera.android.microbusiness.viewmodel.MineClickListener;

public abstract class UserCenterBaseBinding extends ViewDataBinding {
    
    // views
    public final TextView creditText;
    public final Button activateButton;
    public final TextView dealerLevelText;
    public final SimpleDraweeView avatar;
    /**
     * A binding, not a view; the subclass runs and invalidates it together with this binding.
     */
    public final BaseOrderBinding orderStatusView;
    public final MyScrollView scrollView;
    public final FrameLayout toolbar;
    public final TextView nickNameText;
    public final TextView accumulateText;
    public final TextView feedbackText;
    public final TextView lineServiceText;
    public final TextView nameText;
    public final TextView phoneText;
    
    // variables
    protected MineClickListener handler;
    protected RefreshUserFragment.RefreshUserViewModel viewModel;

    /**
     * Two parameters are stored under other names: accumulateIntegral becomes accumulateText and
     * orderStatusBuyerView becomes orderStatusView.
     */
    protected UserCenterBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
        , final TextView creditText
        , final Button activateButton
        , final TextView dealerLevelText
        , final SimpleDraweeView avatar
        , final BaseOrderBinding orderStatusBuyerView
        , final MyScrollView scrollView
        , final FrameLayout toolbar
        , final TextView nickNameText
        , final TextView accumulateIntegral
        , final TextView feedbackText
        , final TextView lineServiceText
        , final TextView nameText
        , final TextView phoneText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.creditText = creditText;
        this.activateButton = activateButton;
        this.dealerLevelText = dealerLevelText;
        this.avatar = avatar;
        this.orderStatusView = orderStatusBuyerView;
        // Must follow the assignment above because it reads the field; it registers the child as
        // contained in this binding, so the child's rebinds are driven through this parent.
        setContainedBinding(orderStatusView);
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.nickNameText = nickNameText;
        this.accumulateText = accumulateIntegral;
        this.feedbackText = feedbackText;
        this.lineServiceText = lineServiceText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
    /**
     * No dirty state lives here, so each implementation records its own bit and requests the
     * rebind.
     */
    public abstract void setHandler(final MineClickListener clickHandler);
    public abstract void setViewModel(final RefreshUserFragment.RefreshUserViewModel viewModel);

}
