/*
 * Exposes the CheckBox of a feedback type item and holds the FeedbackType whose checked flag and
 * type text a subclass renders. The subclass must implement setFeedbackType.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.pritera.android.microbusiness.data.model.feedback.FeedbackType;

public abstract class FeedbackTypeItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    protected FeedbackType feedbackType;

    protected FeedbackTypeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setFeedbackType(FeedbackType feedbackType);
}
