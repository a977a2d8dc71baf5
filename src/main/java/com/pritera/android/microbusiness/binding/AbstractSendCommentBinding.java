/*
 * Base for a comment-entry binding: it exposes the comment text field and send button a subclass
 * provides, and the click handler its setter stores.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class AbstractSendCommentBinding extends ViewDataBinding {

    public final EditText commentEditText;

    public final Button sendButton;

    protected View.OnClickListener clickHandler;

    /**
     * The argument order, send button before edit text, differs from the field order.
     */
    protected AbstractSendCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button sendButton, EditText commentEditText) {
        super(bindingComponent, root, localFieldCount);
        this.commentEditText = commentEditText;
        this.sendButton = sendButton;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
