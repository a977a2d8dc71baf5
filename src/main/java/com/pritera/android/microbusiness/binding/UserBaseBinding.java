/*
 * Defines the abstract data binding for user info views. It keeps final references to two text
 * views and an avatar, which a subclass constructor passes in, plus a protected user that concrete
 * bindings read when binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.User;

public abstract class UserBaseBinding extends ViewDataBinding {
    public final android.widget.TextView earnCreditText;
    public final android.widget.TextView levelText;
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    // variables
    protected User user;

    /**
     * Stores the three views in the order the subclass casts them from its bindings array.
     */
    protected UserBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView earnCreditText
        , android.widget.TextView levelText
        , com.facebook.drawee.view.SimpleDraweeView avatar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.earnCreditText = earnCreditText;
        this.levelText = levelText;
        this.avatar = avatar;
    }
}
