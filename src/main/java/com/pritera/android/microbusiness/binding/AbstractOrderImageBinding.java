/*
 * Base for an order row binding. It exposes an order type image and two layouts as public fields
 * and keeps the Order being shown. Subclasses implement setOrder to refresh their views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.crm.Order;

public abstract class AbstractOrderImageBinding extends ViewDataBinding {

    /**
     * OrderImageItemBinding fills this field from view slot 9 but sets no image on it in its
     * executeBindings, so callers must load it.
     */
    public final SimpleDraweeView orderTypeImage;
    public final LinearLayout itemProductsLayout;
    public final LinearLayout layoutFootLayout;
    protected Order order;

    protected AbstractOrderImageBinding(DataBindingComponent bindingComponent, View root,
                                        int localFieldCount, SimpleDraweeView orderTypeImage,
                                        LinearLayout itemProductsLayout, LinearLayout layoutFootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.orderTypeImage = orderTypeImage;
        this.itemProductsLayout = itemProductsLayout;
        this.layoutFootLayout = layoutFootLayout;
    }

    /**
     * In OrderImageItemBinding this stores the order, sets a dirty bit and schedules a rebind.
     */
    public abstract void setOrder(Order order);
}
