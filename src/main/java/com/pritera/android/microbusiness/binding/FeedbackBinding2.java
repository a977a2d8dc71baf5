/*
 * Exposes a layout's text input, list view and submit view as public final fields, set once in the
 * constructor after ViewDataBinding is initialised; it declares no bindable variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class FeedbackBinding2 extends ViewDataBinding {
    public final EditText contentInput;
    public final RecyclerView recyclerView;
    public final TextView submitButton;

    /**
     * Arguments are matched by position; FeedbackBindingImpl passes mapped slots 4, 5 and 3 for
     * them.
     */
    protected FeedbackBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText contentInput
        , RecyclerView recyclerView
        , TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentInput = contentInput;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }
}
