/*
 * Base binding for a layout with an avatar image, a title text, rich text and two nested praise
 * bindings. A subclass passes in all of these views and implements setViewModel to push a
 * PraiseViewModel into them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.view.richtext.RichText;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public abstract class FriendCircleContentBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarView;
    public final BaseArticlePariseBinding headerPraise;
    public final TextView titleView;
    public final FriendCircleBindingBase plusOnePanel;
    public final RichText richText;

    protected PraiseViewModel viewModel;

    protected FriendCircleContentBinding(DataBindingComponent e, View v, int i, SimpleDraweeView view, TextView textView, BaseArticlePariseBinding praiseHeader, FriendCircleBindingBase plusOne, RichText rt) {
        super(e, v, i);
        this.avatarView = view;
        this.titleView = textView;
        this.headerPraise = praiseHeader;
        // Marks each nested binding as contained in this one, so its rebind requests are routed
        // through this binding instead of scheduling a pass of its own.
        setContainedBinding(this.headerPraise);
        this.plusOnePanel = plusOne;
        setContainedBinding(this.plusOnePanel);
        this.richText = rt;
    }

    public abstract void setViewModel(PraiseViewModel viewModel);
}
