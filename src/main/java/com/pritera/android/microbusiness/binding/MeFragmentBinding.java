/*
 * Holds typed references to the views of a data-bound layout, along with the fragment and view
 * model that the layout binds to. A concrete subclass must pass every view in through the
 * protected constructor. The constructor stores each view in a final field and registers the
 * included order-status binding as a child of this one. The viewModel and fragment fields are not
 * assigned in this class, so they stay null until a subclass stores values in them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.view.MyScrollView;

/**
 * The view fields are final and public, so each one points at the same view object for the whole
 * life of the binding.
 */
public abstract class MeFragmentBinding extends ViewDataBinding {
    /**
     * Both bound variables start null; nothing in this class assigns them.
     */
    protected MeFragment.RefreshUserViewModel viewModel;
    protected MeFragment fragment;
    @NonNull
    public final TextView helperText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final BaseOrderBinding orderStatusInclude;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView partnerText;
    @NonNull
    public final MyScrollView scrollContainer;
    @NonNull
    public final TextView settingText;
    @NonNull
    public final TextView consignmentText;
    @NonNull
    public final TextView dataCenterText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView upgradeLevelText;
    @NonNull
    public final TextView lineServiceText;

    @NonNull
    public final TextView nickNameText;

    /**
     * Arguments are positional and eight of them are TextViews, so swapping two of them still
     * compiles but ties a field to the wrong view. The parameter order also differs from the field
     * order above.
     */
    protected MeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            ,TextView helperText, Button actionButton, TextView lineServiceText, SimpleDraweeView avatarImage, BaseOrderBinding orderStatusInclude
        , @NonNull RelativeLayout rootLayout, MyScrollView scrollContainer, FrameLayout frameContainer, TextView partnerText, TextView nickNameText, TextView settingText,
                                TextView consignmentText, TextView dataCenterText,TextView upgradeLevelText ) {
        // localFieldCount tells the base class how many observable local fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.helperText = helperText;
        this.actionButton = actionButton;
        this.lineServiceText = lineServiceText;
        this.avatarImage = avatarImage;
        this.orderStatusInclude = orderStatusInclude;
        // Makes this binding the container of the included binding, so pending changes in the
        // included layout are routed through this binding.
        setContainedBinding(this.orderStatusInclude);
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.frameContainer = frameContainer;
        this.partnerText = partnerText;
        this.nickNameText = nickNameText;
        this.settingText = settingText;
        this.consignmentText = consignmentText;
        this.dataCenterText = dataCenterText;
        this.upgradeLevelText = upgradeLevelText;
    }

}
