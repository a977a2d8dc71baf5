/*
 * Stores seven view references for a list layout with a pull-to-refresh container, a title text
 * and a back button, set once by a subclass constructor from its resolved binding array. Having no
 * variables or setters, it leaves all rebinding logic, such as any fixed title text, to the
 * subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final RecyclerView recyclerView;
  public final TextView recycling;
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView tvTitle;
  public final RelativeLayout toolbarRelative;
  public final ImageButton tvBack;

  /**
   * The view types are fixed by these parameters; a subclass passing an array slot of another
   * class fails with a ClassCastException at its own cast, before this body runs.
   */
  protected AbstractRefreshListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, TextView recycling,
      SwipeRefreshLayout swipeRefresh, TextView tvTitle, RelativeLayout toolbarRelative,
      ImageButton tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.recycling = recycling;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
    this.toolbarRelative = toolbarRelative;
    this.tvBack = tvBack;
  }

}
