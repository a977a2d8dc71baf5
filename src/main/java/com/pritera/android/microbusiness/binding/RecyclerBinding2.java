/*
 * Declares a binding that exposes only a RecyclerView as a public final field and holds no data
 * variables, so nothing in the binding writes to that view.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.NonNull;

public abstract class RecyclerBinding2 extends android.databinding.ViewDataBinding {

    protected RecyclerBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
        @NonNull
        public final android.support.v7.widget.RecyclerView recyclerView;
}
