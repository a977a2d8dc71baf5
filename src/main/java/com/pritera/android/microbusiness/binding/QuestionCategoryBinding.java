/*
 * Base for bindings that show a QuestionCategory. It exposes a nested RecyclerView so callers can
 * attach an adapter, and it keeps the bound category in mCategory, which subclasses assign in
 * setCategory and read during binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.question.QuestionCategory;

public abstract class QuestionCategoryBinding extends ViewDataBinding {

    // variables
    protected QuestionCategory mCategory;
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected QuestionCategoryBinding(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , android.support.v7.widget.RecyclerView recyclerView) {
        super(e, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setCategory(QuestionCategory QuestionCategory);

}
