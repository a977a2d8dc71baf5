/*
 * Holds public references to a form's views: name and description inputs, an image view, title,
 * subtitle and hint texts, content and bottom layouts, and submit and close buttons. It declares
 * no bindable variables; a subclass supplies every view once through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.QueImageView;

public abstract class QueImageBindingBase extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final EditText nameEdit;
    public final Button submitButton;
    public final QueImageView imageView;
    public final EditText descriptionEdit;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final RelativeLayout bottomLayout;
    public final ImageButton closeButton;

    /**
     * Every view argument is stored unchanged, in the order listed, and localFieldCount is
     * forwarded to ViewDataBinding.
     */
    protected QueImageBindingBase(
            android.databinding.DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            RelativeLayout contentLayout,
            EditText nameEdit,
            Button submitButton,
            QueImageView imageView,
            EditText descriptionEdit,
            TextView titleView,
            TextView subtitleView,
            TextView hintView,
            RelativeLayout bottomLayout,
            ImageButton closeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.nameEdit = nameEdit;
        this.submitButton = submitButton;
        this.imageView = imageView;
        this.descriptionEdit = descriptionEdit;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
    }
}
