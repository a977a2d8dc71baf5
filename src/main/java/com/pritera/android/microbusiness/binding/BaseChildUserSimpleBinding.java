/*
 * Declares the views of the compact child-user row, an avatar, a top line and one text view, plus
 * the ChildUser that subclass setChildUser stores; the subclass reads that field back in
 * executeBindings to load the avatar and set the text.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.member.ChildUser;

public abstract class BaseChildUserSimpleBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarImage;
    public final View topLine;
    public final TextView nameText;
    protected ChildUser childUser;

    protected BaseChildUserSimpleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatarImage
        , View topLine
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.topLine = topLine;
        this.nameText = nameText;
    }
    public abstract void setChildUser(ChildUser childUser);
}
