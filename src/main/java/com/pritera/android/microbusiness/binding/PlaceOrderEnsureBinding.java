/*
 * Abstract binding for the order-confirmation layout. It holds the list, the confirm button and
 * the root layout, and keeps a PlaceOrderEnsureActivity that subclasses bind through setActivity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritera.android.microbusiness.ui.shopcart.PlaceOrderEnsureActivity;

public abstract class PlaceOrderEnsureBinding extends ViewDataBinding {

  public final ListView listView;

  public final Button placeOrderEnsureButton;

  public final LinearLayout rootLayout;

  protected PlaceOrderEnsureActivity mActivity;

  protected PlaceOrderEnsureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ListView listView, Button placeOrderEnsureButton, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.placeOrderEnsureButton = placeOrderEnsureButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setActivity(PlaceOrderEnsureActivity activity);

}
