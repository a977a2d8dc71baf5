/*
 * Defines the abstract data binding for a child-user detail screen. It keeps final references to
 * the layout's views, which a subclass constructor passes in. It also holds two protected
 * variables that concrete subclasses fill through the abstract setters and read when they push
 * data into those views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserDetailActivity;

public abstract class ChildUserDetailBaseBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final android.widget.ImageView backImage;
    public final com.pritera.android.microbusiness.view.MyScrollView scrollView;
    public final android.widget.FrameLayout container;
    public final android.widget.ImageButton backButton;
    public final android.widget.TextView nameText;
    public final android.widget.TextView infoText;
    // variables
    protected ChildUserDetailActivity activity;
    protected ChildUser childUser;

    /**
     * Hands the binding component, root and localFieldCount to ViewDataBinding, then stores each
     * view. The caller must already have found these views in the inflated root, because the
     * fields are final and cannot be changed later.
     */
    protected ChildUserDetailBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.ImageView backImage
        , com.pritera.android.microbusiness.view.MyScrollView scrollView
        , android.widget.FrameLayout container
        , android.widget.ImageButton backButton
        , android.widget.TextView nameText
        , android.widget.TextView infoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.container = container;
        this.backButton = backButton;
        this.nameText = nameText;
        this.infoText = infoText;
    }
    /**
     * Left to the concrete binding, which decides how the stored child user and activity reach the
     * views.
     */
    public abstract void setChildUser(ChildUser ChildUser);
    public abstract void setActivity(ChildUserDetailActivity activity);
}
