/*
 * Declares the views of a child-user row: avatar, rank icon, top divider line, level text and rank
 * text, all final and assigned once by the constructor; the protected ChildUser holds what
 * subclass setChildUser stored, so the next executeBindings pass can read it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.member.ChildUser;

public abstract class BaseChildUserBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarImage;
    public final ImageView rankImage;
    public final View topLine;
    public final TextView levelText;
    public final TextView rankText;
    /**
     * Null until setChildUser is first called; the subclass bindings shown then bind null values
     * instead of reading fields from it.
     */
    protected ChildUser childUser;

    protected BaseChildUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatarImage
        , ImageView rankImage
        , View topLine
        , TextView levelText
        , TextView rankText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.rankImage = rankImage;
        this.topLine = topLine;
        this.levelText = levelText;
        this.rankText = rankText;
    }
    public abstract void setChildUser(ChildUser childUser);
}
