/*
 * Base type for a binding whose only variable is a Feedback; subclasses store it in feedback
 * through setFeedback and render it when bindings execute.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.feedback.Feedback;

public abstract class AbstractFeedbackBinding2 extends ViewDataBinding {
    protected Feedback feedback;

    protected AbstractFeedbackBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFeedback(Feedback feedback);

}
