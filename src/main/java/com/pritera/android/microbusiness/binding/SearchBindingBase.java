/*
 * Abstract binding base for the search bar: it exposes the four mapped views as public final
 * fields. It also keeps the keyword in a protected field that the subclass's setKeyword fills and
 * its executeBindings reads.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SearchBindingBase extends ViewDataBinding {
    protected String keyword;
    public final android.widget.ImageView clearButton;
    public final EditText keywordInput;
    public final LinearLayout searchLayout;
    public final TextView searchButton;

    protected SearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView clearButton, EditText keywordInput, LinearLayout searchLayout, TextView searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.keywordInput = keywordInput;
        this.searchLayout = searchLayout;
        this.searchButton = searchButton;
    }

    /**
     * SearchBinding's implementation stores the value, sets bit 0x1 and requests a rebind, after
     * which the value appears as the input's hint.
     */
    public abstract void setKeyword(String keyword);

}
