/*
 * Holds final references to a RecyclerView, a Button and a SwipeRefreshLayout that a subclass
 * resolves from its layout and passes up once through the protected constructor. There are no
 * bindable variables, so the subclass decides everything else it binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final Button sure;
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Button sure, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

}
