/*
 * Base type for a binding that shows a ProductByCode, exposing the SimpleDraweeView for its image
 * and the name TextView; setProduct stores the product for the subclass's executeBindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.crm.ProductByCode;

public abstract class AbstractProductByCodeBinding extends ViewDataBinding {
    public final SimpleDraweeView image;
    public final TextView name;

    protected ProductByCode product;

    /**
     * In ProductByCodeBinding the image and name views come from binding slots 1 and 2.
     */
    protected AbstractProductByCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SimpleDraweeView image
            , TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.name = name;
    }
    public abstract void setProduct(ProductByCode product);

}
