/*
 * Holds typed references to five views of a conclusion-editing screen, taken once in the
 * constructor and exposed as public final fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.QueEndEditText;

public abstract class EditConclusionBinding extends ViewDataBinding {

	public final ImageButton backButton;
	public final TextView titleView;
	public final RelativeLayout toolbarLayout;
	public final QueEndEditText editConclusion;
	public final TextView enterView;

    /**
     * Arguments follow the slot order chosen by the subclass, not field order. The local field
     * count goes straight to ViewDataBinding, and this class declares no binding variables.
     */
    protected EditConclusionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , QueEndEditText editConclusion
        , TextView titleView
        , RelativeLayout toolbarLayout
        , ImageButton backButton
        , TextView enterView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editConclusion = editConclusion;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.backButton = backButton;
        this.enterView = enterView;
    }

}
