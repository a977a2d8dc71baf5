/*
 * Base for a binding that keeps a ComplainProduct in mComplainProduct. setComplainProduct and all
 * view handling are left to a subclass, and this class declares no view fields.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;

public abstract class ComplainProductBinding2 extends android.databinding.ViewDataBinding {
    protected ComplainProduct mComplainProduct;

    protected ComplainProductBinding2(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setComplainProduct(ComplainProduct complainProduct);
}
