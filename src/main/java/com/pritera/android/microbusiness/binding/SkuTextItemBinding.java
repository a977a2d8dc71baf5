/*
 * Exposes the single TextView of a SKU text item as a public field. There is no data variable, so
 * callers set the text themselves.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SkuTextItemBinding extends ViewDataBinding {
    public final TextView itemSkuText;

    protected SkuTextItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView itemSkuText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSkuText = itemSkuText;
    }
}
