/*
 * Renders an Order.OrderProduct into an image and three texts: the product name, a quantity line
 * and a formatted total-price line. setOrderProduct sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and reads the product fields when a
 * product is set. It then builds the two label strings and passes the image URL to
 * SiBuBindingAdapter.showCircleViewUrl. A null product still produces the quantity and price
 * labels, built from 0 and 0.0.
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
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderProductBindingImpl extends OrderProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all five slots from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layout;
    private final TextView productName;
    private final TextView quantity;
    private final TextView totalPrice;

    /**
     * 0x1 marks a new product and 0x2 a full invalidation; the mask 0x3 covers both.
     */
    private long dirtyFlags = -1;
    public OrderProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root at 0, productImg at 1, productName at 2, quantity at 3 and
        // totalPrice at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1]);
        // productImg is bound to data, so its tag is cleared like those of the private views.
        this.productImg.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.quantity = (TextView) bindings[3];
        this.quantity.setTag(null);
        this.totalPrice = (TextView) bindings[4];
        this.totalPrice.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the line shows the empty-product labels until setOrderProduct
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrderProduct(Order.OrderProduct OrderProduct) {
        this.orderProduct = OrderProduct;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so an update arriving
            // during a pass schedules another pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then zeroing keeps bits set mid-pass for the next pass rather than
            // dropping them.
            this.dirtyFlags = 0;
        }
        java.lang.String quantityText = null;
        java.lang.String totalPriceText = null;
        java.lang.String orderProductProductImg = null;
        double orderProductTotalPrice = 0.0;
        int orderProductQuantity = 0;
        java.lang.String orderProductProductName = null;
        Order.OrderProduct orderProduct = this.orderProduct;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null product, the name and image URL stay null while quantity and total price
            // stay 0 and 0.0.
            if (orderProduct != null) {
                // read orderProduct.productName
                orderProductProductName = orderProduct.productName;
                // read orderProduct.productImg
                orderProductProductImg = orderProduct.productImg;
                // read orderProduct.totalPrice
                orderProductTotalPrice = orderProduct.totalPrice;
                // read orderProduct.quantity
                orderProductQuantity = orderProduct.quantity;
            }


            // For example, totalPrice 12.5 with quantity 3 gives a quantity line of the fixed
            // prefix followed by 3, and a price line of its prefix, formatDecimalMoney(12.5) and
            // the closing suffix.
            java.lang.String totalPriceFormatted = MoneyFormatter.formatDecimalMoney(orderProductTotalPrice);
            // read ("数量：") + (orderProduct.quantity)
            quantityText = ("数量：") + (orderProductQuantity);
            // read ("成交总价：") + (formatted orderProduct.totalPrice) + ("元")
            java.lang.String totalPriceLabel = ("成交总价：") + (totalPriceFormatted);
            totalPriceText = totalPriceLabel + ("元");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL passes through SiBuBindingAdapter and may be null when no product is
            // set.
            SiBuBindingAdapter.showCircleViewUrl(this.productImg, orderProductProductImg);
            // All four views are written together on the same mask, so a product change refreshes
            // the image and every text at once.
            TextViewBindingAdapter.setText(this.productName, orderProductProductName);
            TextViewBindingAdapter.setText(this.quantity, quantityText);
            TextViewBindingAdapter.setText(this.totalPrice, totalPriceText);
        }
    }
}
