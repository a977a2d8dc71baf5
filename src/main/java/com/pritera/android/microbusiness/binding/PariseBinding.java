/*
 * Abstract binding base that holds a Parise variable, set through the abstract setParise. It
 * exposes a name TextView and an avatar SimpleDraweeView as public final fields, which subclasses
 * fill from their mapped views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.Parise;

public abstract class PariseBinding extends ViewDataBinding {
    protected Parise parise;
    public final TextView nameText;
    public final SimpleDraweeView avatarView;

    protected PariseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameText, SimpleDraweeView avatarView) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarView = avatarView;
    }
    public abstract void setParise(Parise parise);
}
