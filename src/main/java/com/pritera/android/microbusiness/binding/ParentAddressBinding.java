/*
 * Declares the binding contract for a layout with a parent nickname row. It exposes the row's
 * container and the nickname text as public views. It keeps an address and a cloud warehouse
 * address as protected variables, whose abstract setters a subclass implements to store the value
 * and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public abstract class ParentAddressBinding extends ViewDataBinding {

  protected CloudWarehouseAddress cloudWarehouseAddress;
  public final LinearLayout llParent;
  protected Address address;
  public final TextView tvParentNickName;

  protected ParentAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout llParent
      , TextView tvParentNickName
      ) {
    super(bindingComponent, root, localFieldCount);
        this.llParent = llParent;
        this.tvParentNickName = tvParentNickName;
  }
  public abstract void setCloudWarehouseAddress(CloudWarehouseAddress cloudWarehouseAddress);

  public abstract void setAddress(Address address);

}
