/*
 * Base binding for one product line of an order: it holds the Order.OrderProduct being shown and
 * exposes productImg, a SimpleDraweeView, for direct use. Subclasses implement setOrderProduct to
 * store the value and rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.crm.Order;

public abstract class OrderProductBinding extends ViewDataBinding {

    protected Order.OrderProduct orderProduct;
    public final SimpleDraweeView productImg;

    protected OrderProductBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, SimpleDraweeView productImg) {
        super(bindingComponent, _root, localFieldCount);
        this.productImg = productImg;
    }

    public abstract void setOrderProduct(Order.OrderProduct orderProduct);
}
