/*
 * Declares the abstract binding for an order report layout. It exposes nine views as public final
 * fields and keeps three bound variables: a view model, the activity and a title. The constructor
 * takes the views in a fixed parameter order, and the three setters are left for a concrete
 * subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity;

public abstract class OrderReportBinding2 extends ViewDataBinding {
  /**
   * Holds the view model, the activity and the title; they are protected so a subclass can read
   * them during binding.
   */
  protected OrderReportActivity.OrderReportViewModel mViewModel;
  public final android.widget.Button btnSearch;
  public final android.widget.Button btnExport;
  public final android.widget.FrameLayout flContainer;
  public final android.widget.ImageButton ibBack;
  public final android.support.v7.widget.RecyclerView rvOrders;
  public final android.support.v4.widget.SwipeRefreshLayout srlRefresh;
  public final android.widget.TextView tvTotal;
  public final android.widget.TextView tvCount;
  public final android.widget.TextView tvEmpty;
  protected OrderReportActivity mActivity;
  protected String mTitle;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * each view in the field of the same name. A subclass must supply the views in exactly this
   * order.
   */
  protected OrderReportBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.Button btnSearch
    , android.widget.Button btnExport
    , android.widget.FrameLayout flContainer
    , android.widget.ImageButton ibBack
    , android.support.v7.widget.RecyclerView rvOrders
    , android.support.v4.widget.SwipeRefreshLayout srlRefresh
    , android.widget.TextView tvTotal
    , android.widget.TextView tvCount
    , android.widget.TextView tvEmpty
  ) {
    super(bindingComponent, root, localFieldCount);
    this.btnSearch = btnSearch;
    this.btnExport = btnExport;
    this.flContainer = flContainer;
    this.ibBack = ibBack;
    this.rvOrders = rvOrders;
    this.srlRefresh = srlRefresh;
    this.tvTotal = tvTotal;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
  }
  /**
   * All three setters are abstract, so any concrete binding must implement each one. Nothing in
   * this class stores the values.
   */
  public abstract void setViewModel(OrderReportActivity.OrderReportViewModel viewModel);
  public abstract void setActivity(OrderReportActivity activity);
  public abstract void setTitle(String title);
}
