/*
 * Abstract data-binding base for a titled list. It keeps final references to a RecyclerView and a
 * title TextView, which the subclass constructor supplies once, and it declares no bound
 * variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView titleText;


  protected RecyclerBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView recyclerView
    , TextView titleText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
