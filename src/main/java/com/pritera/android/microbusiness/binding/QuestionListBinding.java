/*
 * Holds a RecyclerView and the binding of an included title layout, and registers that inner
 * binding as a child of this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class QuestionListBinding extends ViewDataBinding {

    public final QuestionEditBindingBase questionTitle;
	public final RecyclerView recyclerView;

    protected QuestionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , QuestionEditBindingBase questionTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.questionTitle = questionTitle;
        // Registering the included binding makes this binding its container, so rebind requests
        // from the title binding are routed through this one.
        setContainedBinding(this.questionTitle);
    }

}
