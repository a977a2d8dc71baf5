/*
 * Declares the binding contract for a received address layout. It exposes a choose address image
 * button and a tip text as public views. It keeps an address and a cloud warehouse address as
 * protected variables, set through abstract setters that a subclass implements to store the value
 * and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public abstract class ReceivedAddressBinding extends ViewDataBinding {

  protected CloudWarehouseAddress cloudWarehouseAddress;
  public final ImageButton imgChooseReceivedAddress;
  protected Address address;
  public final TextView tvTip;

  protected ReceivedAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , ImageButton imgChooseReceivedAddress
      , TextView tvTip
      ) {
    super(bindingComponent, root, localFieldCount);
        this.imgChooseReceivedAddress = imgChooseReceivedAddress;
        this.tvTip = tvTip;
  }
  public abstract void setCloudWarehouseAddress(CloudWarehouseAddress cloudWarehouseAddress);

  public abstract void setAddress(Address address);

}
