/*
 * Binds an Order to an order list row that also shows the customer. The constructor finds ten
 * views: the order type image and the items and footer layouts go to AbstractOrderImageBinding,
 * and the rest are kept here. setOrder stores the order under bit 0x1, and invalidateAll uses bit
 * 0x2. When either bit is set, executeBindings clears them and writes the gender icon, customer
 * name, status text with its colour and background, date, product count and price. The order type
 * image and the two layouts are not written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderImageItemBinding extends AbstractOrderImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemProductsLayout, 7);
        sViewsWithIds.put(R.id.layoutFoot, 8);
        // Slots 7 to 9 are found by these ids; slots 0 to 6 come from views the layout marks for
        // binding.
        sViewsWithIds.put(R.id.imgOrderTypeImg, 9);
    }
    /**
     * The root is cast to FrameLayout in the constructor, so the layout's root view must be a
     * FrameLayout or construction throws.
     */
    private final FrameLayout rootLayout;
    private final ImageView customerGenderImage;
    private final TextView customerNameText;
    private final TextView orderStatusText;
    private final TextView createDtText;
    private final TextView productNumText;
    private final TextView priceText;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OrderImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 10 sizes the view array: the root, six bound views in slots 1 to 6, then
        // the two layouts and the order type image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (SimpleDraweeView) bindings[9],

                (LinearLayout) bindings[7],

                (LinearLayout) bindings[8]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerGenderImage = (ImageView) bindings[1];
        this.customerGenderImage.setTag(null);
        this.customerNameText = (TextView) bindings[2];
        this.customerNameText.setTag(null);
        this.orderStatusText = (TextView) bindings[3];
        this.orderStatusText.setTag(null);
        this.createDtText = (TextView) bindings[4];
        this.createDtText.setTag(null);
        this.productNumText = (TextView) bindings[5];
        this.productNumText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so a row shown before setOrder gets the female icon, the
        // status-0 styling, a null name and "共0个产品".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 is harmless, since 0x2 refreshes everything as well.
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
        // Observers of property id 24 are told and a rebind is scheduled; no view is touched
        // during this call.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setOrder and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        double orderPrice = 0.0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setOrder that arrives during this pass
            // pending for the next one.
            mDirtyFlags = 0;
        }
        Order order = this.order;
        String productNumString = null;
        String orderCreateDt = null;
        int statusColor = 0;
        String priceString = null;
        Drawable customerGenderDrawable = null;
        String orderOrderStatusText = null;
        String orderCustomerNameText = null;
        boolean customerGenderZero = false;
        Drawable statusBackground = null;
        boolean orderStatusZero = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    int orderStatus = 0;
                    int productNum = 0;
                    // Gender is an int here, unlike the string gender in CustomerItemBinding; it
                    // stays 0 when the order is null.
                    int customerGender = 0;

                    // A null order leaves the defaults: status 0, product count 0, gender 0, price
                    // 0.0, and null texts for name, status and date.
                    if (order != null) {
                        // read order.orderStatusText
                        orderOrderStatusText = order.orderStatusText;
                        // read order.orderPrice
                        orderPrice = order.orderPrice;
                        // read order.getCustomerNameText()
                        orderCustomerNameText = order.getCustomerNameText();
                        // read order.orderStatus
                        orderStatus = order.orderStatus;
                        // read order.productNum
                        productNum = order.productNum;
                        // read order.createDt
                        orderCreateDt = order.createDt;
                        // read order.customerGender
                        customerGender = order.customerGender;
                    }
                    // read MoneyFormatter.format(order.orderPrice)
                    priceString = MoneyFormatter.formatMoney(orderPrice);

                    // status 0 gets the second status color and background
                    orderStatusZero = orderStatus == 0;
                    // read "共" + order.productNum
                    productNumString = "共" + productNum;

                    // gender 0 shows the female icon
                    customerGenderZero = customerGender == 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(orderStatusZero) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(customerGenderZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read "成交总价：" + MoneyFormatter.format(order.orderPrice)
                    priceString = "成交总价：" + priceString;
                    // Status 0 selects order_status_2 and layer_list_order_status_2; every other
                    // status selects the _1 pair.
                    statusColor = getColorFromResource(this.orderStatusText, orderStatusZero ? R.color.order_status_2 : R.color.order_status_1);
                    statusBackground = getDrawableFromResource(this.orderStatusText, orderStatusZero ? R.drawable.layer_list_order_status_2 : R.drawable.layer_list_order_status_1);
                    // read "共" + order.productNum + "个产品"
                    productNumString = productNumString + "个产品";
                    // Only gender 0 gets women_red; every other value, such as 1 or 2, gets
                    // man_blue.
                    customerGenderDrawable = getDrawableFromResource(this.customerGenderImage, customerGenderZero ? R.drawable.women_red : R.drawable.man_blue);
                    // read "成交总价：" + MoneyFormatter.format(order.orderPrice) + "元"
                    priceString = priceString + "元";
        }
        // Example: if formatMoney returns "45.00" and productNum is 2, priceText reads
        // "成交总价：45.00元" and productNumText reads "共2个产品". All eight writes happen together
        // whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.customerGenderImage, customerGenderDrawable);
            TextViewBindingAdapter.setText(this.customerNameText, orderCustomerNameText);
            ViewBindingAdapter.setBackground(this.orderStatusText, statusBackground);
            TextViewBindingAdapter.setText(this.orderStatusText, orderOrderStatusText);
            // The colour is set on every pass, so leaving status 0 restores the _1 colour
            // alongside the background.
            this.orderStatusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.createDtText, orderCreateDt);
            TextViewBindingAdapter.setText(this.productNumText, productNumString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
        }
    }
}
