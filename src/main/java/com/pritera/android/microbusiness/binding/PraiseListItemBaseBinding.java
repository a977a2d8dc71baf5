/*
 * Holds, for a praise list item, the avatar, cover, title, count and content views, the container,
 * two included praise bindings and the PraiseViewModel variable, and leaves setViewModel to a
 * subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

/**
 * The public view fields are final and set once in the constructor, so a subclass writes to them
 * but never replaces them.
 */
public abstract class PraiseListItemBaseBinding extends ViewDataBinding {
    // views
    public final SimpleDraweeView avatarView;
    public final TextView countView;
    public final RelativeLayout contentLayout;
    public final SimpleDraweeView coverView;
    public final TextView titleView;
    // variables
    protected PraiseViewModel viewModel;
    public final BaseArticlePariseBinding includePraisePlusOne;
    public final FriendCircleBindingBase includeListHeaderPraise;
    public final LinearLayout container;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each include is passed to
     * setContainedBinding right after it is stored, which makes this binding its container.
     */
    protected PraiseListItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        SimpleDraweeView avatarView, LinearLayout container,
                                        SimpleDraweeView coverView, TextView titleView,
                                        BaseArticlePariseBinding includePraisePlusOne,
                                        FriendCircleBindingBase includeListHeaderPraise,
                                        RelativeLayout contentLayout, TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.container = container;
        this.coverView = coverView;
        this.titleView = titleView;
        this.includePraisePlusOne = includePraisePlusOne;
        setContainedBinding(this.includePraisePlusOne);
        this.includeListHeaderPraise = includeListHeaderPraise;
        setContainedBinding(this.includeListHeaderPraise);
        this.contentLayout = contentLayout;
        this.countView = countView;
    }

    public abstract void setViewModel(PraiseViewModel viewModel);
}
