/*
 * Base for an address-row binding. It holds the name and detail text views that a subclass
 * constructor passes in, plus an Address and a CloudWarehouseAddress. Subclasses implement both
 * setters to store the value and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public abstract class AbstractAddressBinding extends ViewDataBinding {

    public final TextView detailView;

    public final TextView nameView;

    protected Address address;

    protected CloudWarehouseAddress cloudAddress;

    protected AbstractAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.detailView = detailView;
    }

    public abstract void setAddress(Address address);

    public abstract void setCloudAddress(CloudWarehouseAddress cloudAddress);

}
