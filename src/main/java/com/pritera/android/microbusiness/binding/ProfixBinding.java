/*
 * Base for bindings that show a Profix. It exposes the avatar image view and keeps the bound item
 * in mProfix, which subclasses assign in setProfix and read during binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.Profix;

public abstract class ProfixBinding extends ViewDataBinding {

    // variables
    protected Profix mProfix;
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;

    protected ProfixBinding(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , com.facebook.drawee.view.SimpleDraweeView avatarImage) {
        super(e, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
    public abstract void setProfix(Profix Profix);

}
