/*
 * Base for bindings that show a QuestionDetail. It exposes no views and only keeps the bound item
 * in mQuestionDetail, which subclasses assign in setQuestionDetail and read during binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.question.QuestionDetail;

public abstract class QuestionDetailBinding extends ViewDataBinding {

    // variables
    protected QuestionDetail mQuestionDetail;

    protected QuestionDetailBinding(android.databinding.DataBindingComponent e, View root, int localFieldCount
    ) {
        super(e, root, localFieldCount);
    }
    public abstract void setQuestionDetail(QuestionDetail QuestionDetail);

}
