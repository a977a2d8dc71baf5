/*
 * Holds the question-edit layout's title text, container and back button as final references set
 * once in the constructor. No model field or setter is declared, so callers work on these views
 * directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

abstract public class QuestionEditBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout containerLayout;
    public final ImageButton backButton;

    protected QuestionEditBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , RelativeLayout containerLayout
        , ImageButton backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.backButton = backButton;
    }
}
