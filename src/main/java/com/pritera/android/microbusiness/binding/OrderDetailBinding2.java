/*
 * Binds an Order to an order detail header. The constructor finds seven views: the items and
 * footer layouts go to AbstractOrderBinding, and the root, date, status, product count and price
 * views are kept here. setOrder stores the order and sets bit 0x1, and invalidateAll sets 0x2.
 * When either bit is set, executeBindings clears them and rewrites the date, status text, colour
 * and background, product count line and price line in one pass. The two layouts are not filled
 * here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderDetailBinding2 extends AbstractOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two layouts are found by id, in slots 5 and 6; slots 0 to 4 come from views the
        // layout marks for binding.
        sViewsWithIds.put(R.id.itemProductsLayout, 5);
        sViewsWithIds.put(R.id.layoutFoot, 6);
    }
    private final LinearLayout rootLayout;
    private final TextView createDtText;
    private final TextView statusText;
    private final TextView productNumText;
    private final TextView priceText;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // The count of 7 sizes the view array: root, date, status, product count, price, items
        // layout and footer, in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (LinearLayout) bindings[5],

                (LinearLayout) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createDtText = (TextView) bindings[1];
        this.createDtText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.productNumText = (TextView) bindings[3];
        this.productNumText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so a header shown before setOrder gets the status-0 styling,
        // "共0个产品" and a price built from formatMoney(0.0).
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overrides any pending 0x1, which is harmless because both lead to
                // the same full refresh.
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
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 24 are notified and a rebind is scheduled; the views update
        // only when executeBindings runs.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setOrder and invalidateAll make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double orderPrice = 0.0;
        synchronized(this) {
            // Copying and clearing together keeps a setOrder that arrives mid-pass pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Order order = this.order;
        String productNumString = null;
        String orderCreateDt = null;
        int statusColor = 0;
        String priceString = null;
        Drawable statusBackground = null;
        String orderOrderStatusText = null;
        boolean orderStatusZero = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    int orderStatus = 0;
                    int productNum = 0;

                    // With a null order the defaults stand: status 0, product count 0, price 0.0,
                    // and null date and status text.
                    if (order != null) {
                        // read order.orderStatusText
                        orderOrderStatusText = order.orderStatusText;
                        // read order.orderPrice
                        orderPrice = order.orderPrice;
                        // read order.orderStatus
                        orderStatus = order.orderStatus;
                        // read order.productNum
                        productNum = order.productNum;
                        // read order.createDt
                        orderCreateDt = order.createDt;
                    }
                    // read MoneyFormatter.format(order.orderPrice)
                    priceString = MoneyFormatter.formatMoney(orderPrice);

                    // status 0 gets the second status color and background
                    orderStatusZero = orderStatus == 0;
                    // read "共" + order.productNum
                    productNumString = "共" + productNum;
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderStatusZero) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read "成交总价：" + MoneyFormatter.format(order.orderPrice)
                    priceString = "成交总价：" + priceString;
                    // Status 0 selects order_status_2 and layer_list_order_status_2; any other
                    // status, negative ones included, selects the _1 pair. Both resources are
                    // loaded from statusText's resources on each pass.
                    statusColor = getColorFromResource(this.statusText, orderStatusZero ? R.color.order_status_2 : R.color.order_status_1);
                    statusBackground = getDrawableFromResource(this.statusText, orderStatusZero ? R.drawable.layer_list_order_status_2 : R.drawable.layer_list_order_status_1);
                    // read "共" + order.productNum + "个产品"
                    productNumString = productNumString + "个产品";
                    // read "成交总价：" + MoneyFormatter.format(order.orderPrice) + "元"
                    priceString = priceString + "元";
        }
        // Example: productNum 3 gives "共3个产品", and if formatMoney returns "99.00" the price line
        // reads "成交总价：99.00元".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.createDtText, orderCreateDt);
            ViewBindingAdapter.setBackground(this.statusText, statusBackground);
            TextViewBindingAdapter.setText(this.statusText, orderOrderStatusText);
            // The colour is set on every pass, so an order leaving status 0 gets the _1 colour
            // back along with its background.
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.productNumText, productNumString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
    }
}
