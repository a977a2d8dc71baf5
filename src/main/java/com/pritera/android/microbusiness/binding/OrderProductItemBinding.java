/*
 * Binds one product of an order to a small row: its image goes through
 * SiBuBindingAdapter.showCircleViewUrl and its name and quantity go into one label.
 * setOrderProduct stores the product and flags it. executeBindings, scheduled by requestRebind,
 * reads the name, image URL and quantity and writes both views when the product changed or
 * everything was invalidated.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.crm.Order;

public class OrderProductItemBinding extends AbstractOrderProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three slots (root, image and name) come from views the layout marks
        // for binding.
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final SimpleDraweeView productImage;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 matches the casts below: root in slot 0, image in slot 1, name in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (SimpleDraweeView) bindings[1];
        this.productImage.setTag(null);
        // The name view arrives through the superclass field, so its tag is cleared through that
        // field.
        this.productNameText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so before setOrderProduct the image gets a null URL and the label
        // is built from a null name and quantity 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overrides a pending 0x1, which is harmless because both cause a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderProduct(Order.OrderProduct OrderProduct) {
        this.orderProduct = OrderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 60 are told and a rebind is scheduled; the views change only
        // when executeBindings runs.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only the setter and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together keeps a setOrderProduct that arrives mid-pass pending
            // for the next pass.
            mDirtyFlags = 0;
        }
        Order.OrderProduct orderProduct = this.orderProduct;
        String quantityString = null;
        String orderProductProductImg = null;
        String orderProductProductName = null;
        int orderProductQuantity = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null product the name and URL stay null and the quantity stays 0.
                    if (orderProduct != null) {
                        // read orderProduct.productName
                        orderProductProductName = orderProduct.productName;
                        // read orderProduct.productImg
                        orderProductProductImg = orderProduct.productImg;
                        // read orderProduct.quantity
                        orderProductQuantity = orderProduct.quantity;
                    }
                    // read orderProduct.productName + "x" + orderProduct.quantity
                    quantityString = orderProductProductName + "x";
                    // Example: name "Tea" with quantity 2 gives "Teax2", with no spaces; a null
                    // name is concatenated as the text null.
                    quantityString = quantityString + orderProductQuantity;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL is passed through even when null, leaving the outcome to
            // SiBuBindingAdapter.showCircleViewUrl.
            SiBuBindingAdapter.showCircleViewUrl(this.productImage, orderProductProductImg);
            TextViewBindingAdapter.setText(this.productNameText, quantityString);
        }
    }
}
