/*
 * Base for bindings that show a Questionnaire. It keeps the bound item in mQuestionnaire, which
 * subclasses assign in setQuestionnaire and read during binding, and it exposes seven views as
 * public final fields for callers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.que.Questionnaire;

public abstract class QuestionnaireBinding2 extends ViewDataBinding {

    // variables
    protected Questionnaire mQuestionnaire;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView recyclingText;
    public final android.widget.TextView todayUseText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView labelSubText;
    public final android.widget.TextView titleText;
    public final android.view.View dividerView;

    /**
     * Receives the views by position from the subclass's bindings array; keep this order in step
     * with the subclass casts.
     */
    protected QuestionnaireBinding2(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , android.widget.ImageView imageView
            , android.widget.TextView recyclingText
            , android.widget.TextView todayUseText
            , android.widget.TextView labelText
            , android.widget.TextView labelSubText
            , android.widget.TextView titleText
            , android.view.View dividerView) {
        super(e, root, localFieldCount);
        this.imageView = imageView;
        this.recyclingText = recyclingText;
        this.todayUseText = todayUseText;
        this.labelText = labelText;
        this.labelSubText = labelSubText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }
    public abstract void setQuestionnaire(Questionnaire Questionnaire);

}
