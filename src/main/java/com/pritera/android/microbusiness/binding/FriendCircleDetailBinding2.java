/*
 * Base binding for a detail layout with a RecyclerView, an avatar image, title and subtitle texts
 * and two nested praise bindings. A subclass supplies all of these and implements setViewModel to
 * push a PraiseViewModel into them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public abstract class FriendCircleDetailBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SimpleDraweeView avatarView;
    public final BaseArticlePariseBinding headerPraise;
    public final TextView subtitleView;
    public final TextView titleView;
    public final FriendCircleBindingBase plusOnePanel;

    protected PraiseViewModel viewModel;

    protected FriendCircleDetailBinding2(DataBindingComponent e, View v, int i, RecyclerView recyclerView, SimpleDraweeView view, TextView textView, TextView textView2, BaseArticlePariseBinding praiseHeader, FriendCircleBindingBase plusOne) {
        super(e, v, i);
        this.recyclerView = recyclerView;
        this.avatarView = view;
        // textView becomes the subtitle and textView2 the title, so subclasses must pass them in
        // that order.
        this.subtitleView = textView;
        this.titleView = textView2;
        this.headerPraise = praiseHeader;
        // Each nested binding is marked as contained, so its rebind requests go through this
        // binding rather than scheduling passes of their own.
        setContainedBinding(this.headerPraise);
        this.plusOnePanel = plusOne;
        setContainedBinding(this.plusOnePanel);
    }

    public abstract void setViewModel(PraiseViewModel viewModel);
}
