package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.ComplainProductActivity;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the product complaint form: the category, product and question pickers, the
 * complaint text, and the variables the form is bound to.
 */
public abstract class ComplainProductBindingBase extends ViewDataBinding {
    /**
     * Views arrive from the constructor and never change afterwards. The three pickers are the
     * complaint's category, product and question.
     */
    public final EditText editText;
    public final AppCompatSpinner productCategory;
    public final AppCompatSpinner productName;
    public final AppCompatSpinner productQuestion;
    public final TextView textView9;

    /**
     * Bound variables live in these fields and are set through the abstract setters below.
     */
    protected ComplainProductActivity.ComplainProductViewModel viewModel;
    protected ComplainProductActivity activity;
    protected String title;

    /**
     * Arguments are positional, and several share a type. Swapping two spinners in a call compiles
     * and silently binds the wrong picker. localFieldCount is the number of observable fields the
     * binding watches.
     */
    protected ComplainProductBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         EditText editText, AppCompatSpinner productCategory,
                                         AppCompatSpinner productName, AppCompatSpinner productQuestion,
                                         TextView textView9) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.productCategory = productCategory;
        this.productName = productName;
        this.productQuestion = productQuestion;
        this.textView9 = textView9;
    }

    /**
     * The images picked so far and the other form state.
     */
    public abstract void setViewModel(ComplainProductActivity.ComplainProductViewModel viewModel);

    /**
     * The screen whose methods the image slots and the submit button call.
     */
    public abstract void setActivity(ComplainProductActivity activity);

    /**
     * The title shown in the included toolbar.
     */
    public abstract void setTitle(String title);
}
