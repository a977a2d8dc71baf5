/*
 * Base binding for the typeface layout, whose only view is a RecyclerView; it stores that view in
 * a public final field and passes the rest to ViewDataBinding.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewTypefaceBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    
    protected ViewTypefaceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
