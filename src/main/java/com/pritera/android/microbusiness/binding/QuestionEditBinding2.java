/*
 * Holds thirteen views of a question editing form as public final fields, set once from the
 * subclass constructor, so screens can attach listeners and change the views directly. No data
 * variables are declared, and nothing is bound from data here. The concrete layout binding
 * supplies each view from its bindings array, in this constructor's parameter order.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class QuestionEditBinding2 extends ViewDataBinding {

    public final android.view.View bottomLine1;
    public final android.view.View bottomLine2;
    public final android.widget.EditText queTitleEdit;
    public final android.widget.RelativeLayout scaleScopeLayout;
    public final android.widget.RelativeLayout scopeLayout;
    public final android.widget.RelativeLayout textConfineLayout;
    public final android.widget.RelativeLayout toggleChoiceLayout;
    public final android.widget.RelativeLayout toggleConfineLayout;
    public final android.widget.TextView choiceBarText;
    public final android.widget.TextView choiceNameText;
    public final android.widget.TextView resultText;
    public final android.widget.TextView scaleNumText;
    public final android.widget.TextView toggleTitleText;

    /**
     * Arguments are matched by position only. The subclass passes array slots in this order, so
     * reordering parameters without updating its casts would swap views of the same type or throw
     * ClassCastException for views of different types.
     */
    protected QuestionEditBinding2(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , android.view.View bottomLine1
            , android.view.View bottomLine2
            , android.widget.EditText queTitleEdit
            , android.widget.RelativeLayout scaleScopeLayout
            , android.widget.RelativeLayout scopeLayout
            , android.widget.RelativeLayout textConfineLayout
            , android.widget.RelativeLayout toggleChoiceLayout
            , android.widget.RelativeLayout toggleConfineLayout
            , android.widget.TextView choiceBarText
            , android.widget.TextView choiceNameText
            , android.widget.TextView resultText
            , android.widget.TextView scaleNumText
            , android.widget.TextView toggleTitleText) {
        // The subclass passes 0 here, since no observable fields are watched.
        super(e, root, localFieldCount);
        this.bottomLine1 = bottomLine1;
        this.bottomLine2 = bottomLine2;
        this.queTitleEdit = queTitleEdit;
        this.scaleScopeLayout = scaleScopeLayout;
        this.scopeLayout = scopeLayout;
        this.textConfineLayout = textConfineLayout;
        this.toggleChoiceLayout = toggleChoiceLayout;
        this.toggleConfineLayout = toggleConfineLayout;
        this.choiceBarText = choiceBarText;
        this.choiceNameText = choiceNameText;
        this.resultText = resultText;
        this.scaleNumText = scaleNumText;
        this.toggleTitleText = toggleTitleText;
    }

}
