/*
 * Abstract binding base that holds a RecyclerView and the poster list variable; subclasses
 * implement setPosterList to store the list and schedule their own rebind, as the hot-item binding
 * does through its dirty flags.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.android.microbusiness.data.model.message.Poster;

public abstract class PosterListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    // variables
    protected Poster.FirstCategoryBehalfPosterList posterList;


    protected PosterListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView rv) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rv;
    }
    public abstract void setPosterList(Poster.FirstCategoryBehalfPosterList posterList);



}
