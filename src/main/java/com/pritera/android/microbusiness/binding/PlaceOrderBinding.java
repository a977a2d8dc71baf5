/*
 * Abstract binding for the place-order layout. It exposes final references to the list, the
 * gift-to-cloud-warehouse row and switch, the next button and three text views. It declares no
 * variables or setters, so a subclass only has to supply the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class PlaceOrderBinding extends ViewDataBinding {

  public final ListView listView;

  public final LinearLayout llGiftEnterCloudWarehouse;

  public final Button placeOrderNext;

  public final TextView placeOrderSum;

  public final TextView placeOrderY;

  public final SwitchCompat switchGiftEnterCloudWarehouse;

  public final TextView tvTotalMoney;

  /**
   * Stores the views the subclass takes from its mapped bindings array. _localFieldCount is passed
   * to ViewDataBinding as the number of observable slots.
   */
  protected PlaceOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ListView listView, LinearLayout llGiftEnterCloudWarehouse, Button placeOrderNext,
      TextView placeOrderSum, TextView placeOrderY, SwitchCompat switchGiftEnterCloudWarehouse,
      TextView tvTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.llGiftEnterCloudWarehouse = llGiftEnterCloudWarehouse;
    this.placeOrderNext = placeOrderNext;
    this.placeOrderSum = placeOrderSum;
    this.placeOrderY = placeOrderY;
    this.switchGiftEnterCloudWarehouse = switchGiftEnterCloudWarehouse;
    this.tvTotalMoney = tvTotalMoney;
  }
}
