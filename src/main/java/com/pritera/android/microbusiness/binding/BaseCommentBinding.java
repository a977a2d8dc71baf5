/*
 * Base for a comment bar binding that exposes its text view and share image as public final
 * fields, fixed at construction from views the subclass takes out of the layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseCommentBinding extends ViewDataBinding {

    public final TextView commentsText;

    public final ImageView shareImage;

    protected BaseCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView commentsText
            , ImageView shareImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentsText = commentsText;
        this.shareImage = shareImage;
    }
}
