/*
 * Holds a CheckedTextView and a LinearLayout passed in by a subclass, plus the Credit model that
 * the subclass's setCredit stores. Nothing is bound or looked up here; the class only assigns
 * fields.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.model.Credit;

public abstract class CreditItemBinding extends android.databinding.ViewDataBinding {
    public final CheckedTextView check;
    public final LinearLayout layout;
    protected Credit mCredit;

    protected CreditItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView check, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.layout = layout;
    }

    public abstract void setCredit(Credit credit);
}
