/*
 * Abstract holder for the question screen's four views, which the subclass constructor passes in:
 * the new-question text, the add-question and end-of-question layouts, and the conclusion text. It
 * declares no bindable variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class QuestionBaseBinding extends ViewDataBinding {

    public final TextView newQueText;
    public final RelativeLayout addQueLayout;
    public final RelativeLayout queEndLayout;
    public final TextView conclusionText;

    protected QuestionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView newQueText, RelativeLayout addQueLayout,
            RelativeLayout queEndLayout, TextView conclusionText) {
        super(bindingComponent, root, localFieldCount);
        this.newQueText = newQueText;
        this.addQueLayout = addQueLayout;
        this.queEndLayout = queEndLayout;
        this.conclusionText = conclusionText;
    }
}
