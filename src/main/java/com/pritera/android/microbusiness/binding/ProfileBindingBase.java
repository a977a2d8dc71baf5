/*
 * Abstract base for a profile screen binding: the root layout, avatar view and label are public
 * final views set in the constructor, and the activity, title and view-model variables are left
 * for a subclass to assign through the three abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.me.ProfileActivity;

public abstract class ProfileBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final TextView tvLabel;
    // variables
    protected ProfileActivity activity;
    /**
     * Protected so a subclass's setters can assign them directly; nothing in this class reads
     * them.
     */
    protected String title;
    protected ProfileActivity.ProfileViewModel viewModel;

    protected ProfileBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout llRoot
            , SimpleDraweeView ivAvatar
            , TextView tvLabel
    ) {
        // localFieldCount goes straight to ViewDataBinding as the subclass's number of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.ivAvatar = ivAvatar;
        this.tvLabel = tvLabel;
    }
    public abstract void setViewModel(@Nullable ProfileActivity.ProfileViewModel viewModel);
    public abstract void setActivity(@Nullable ProfileActivity activity);
    public abstract void setTitle(@Nullable String title);
}
