/*
 * Abstract data-binding base for an address list item. It holds final references to the item's
 * views, which a subclass constructor supplies once. It also holds the bound Address, which
 * subclasses store from setAddress and read when rebinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;

public abstract class AddressBaseBinding extends ViewDataBinding {

  public final LinearLayout editAddressButton;

  public final ImageView defaultIcon;

  public final TextView phoneText;

  public final TextView contactText;

  public final TextView addressText;

  public final LinearLayout setDefaultButton;

  public final TextView defaultLabel;

  /**
   * Written only through a subclass's setAddress and null until then; AddressItemBinding2 renders
   * a null address as an item with empty texts that is not the default.
   */
  protected Address address;

  /**
   * localFieldCount goes straight to ViewDataBinding; AddressItemBinding2 passes 0 because it
   * observes no fields.
   */
  protected AddressBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , LinearLayout editAddressButton
    , ImageView defaultIcon
    , TextView phoneText
    , TextView contactText
    , TextView addressText
    , LinearLayout setDefaultButton
    , TextView defaultLabel
    ) {
    super(bindingComponent, root, localFieldCount);
    this.editAddressButton = editAddressButton;
    this.defaultIcon = defaultIcon;
    this.phoneText = phoneText;
    this.contactText = contactText;
    this.addressText = addressText;
    this.setDefaultButton = setDefaultButton;
    this.defaultLabel = defaultLabel;
  }
  /**
   * AddressItemBinding2 stores the value, marks it dirty and requests a rebind instead of writing
   * to the views directly.
   */
  public abstract void setAddress(Address address);
}
