/*
 * Abstract data-binding base for a cloud-warehouse address item. It keeps final references to the
 * check image, the name text, the default button and the default text. It also keeps the bound
 * CloudWarehouseAddress, which subclasses set and getAddress returns as is.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public abstract class CloudWarehouseAddressBaseBinding extends ViewDataBinding {

  public final ImageView checkImage;

  public final TextView nameText;

  public final LinearLayout defaultButton;

  public final TextView defaultText;

  /**
   * Written only by a subclass's setAddress; it is null until then, and getAddress then returns
   * null.
   */
  protected CloudWarehouseAddress address;

  protected CloudWarehouseAddressBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView checkImage
    , TextView nameText
    , LinearLayout defaultButton
    , TextView defaultText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.checkImage = checkImage;
    this.nameText = nameText;
    this.defaultButton = defaultButton;
    this.defaultText = defaultText;
  }
  /**
   * CloudWarehouseAddressItemBinding stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setAddress(CloudWarehouseAddress address);
  public CloudWarehouseAddress getAddress() {
    return address;
  }
}
