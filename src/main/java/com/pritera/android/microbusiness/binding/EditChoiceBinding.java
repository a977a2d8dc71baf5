/*
 * Holds the three views of a choice row as public final fields, which the subclass constructor
 * passes in, so callers can reach the edit field and both labels directly; nothing is bound from
 * data.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EditChoiceBinding extends ViewDataBinding {

    public final android.widget.EditText contentEdit;
    public final android.widget.TextView choiceText;
    public final android.widget.TextView deleteText;

    protected EditChoiceBinding(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , android.widget.EditText contentEdit
            , android.widget.TextView choiceText
            , android.widget.TextView deleteText) {
        // The subclass passes 0 here, since this binding watches no observable fields.
        super(e, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.choiceText = choiceText;
        this.deleteText = deleteText;
    }

}
