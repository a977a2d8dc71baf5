/*
 * Renders a StatisticsItem into a row: price, creation time, customer name and order status text,
 * with the status color chosen by the order status. setItem stores the item and sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings tests both bits together, so either path re-reads every
 * field of the item and rewrites all five view properties. The price and creation views are
 * private here, while customer name, status and divider come from the base class.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.StatisticsItem;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ItemStatisticsBindingImpl extends ItemStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is listed by id; the text views in slots 1 to 4 are still filled by
        // mapBindings, whose slot count of 6 spans indices 0 to 5.
        sViewsWithIds.put(R.id.v1, 5);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView createDtView;
    private long mDirtyFlags = -1L;

    public ItemStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[2];
        this.priceView.setTag(null);
        this.createDtView = (android.widget.TextView) bindings[3];
        this.createDtView.setTag(null);
        this.customerNameView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for item changes, so the two never
                // overlap.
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
    public void setItem(@Nullable StatisticsItem Item) {
        // The field is written before the flag is raised, so the rebind it schedules reads the new
        // item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.crm.StatisticsItem item = this.item;
        java.lang.String itemGetOrderStatusText = null;
        java.lang.String itemGetCustomerName = null;
        java.lang.String itemGetCreateDt = null;
        java.lang.String stringSpstatisticsPrice = null;
        double itemGetOrderPrice = 0;
        int itemGetOrderStatus = 0;
        int statusTextColor = 0;

        // 0x3 covers both the item bit and the full-rebind bit, so a pass after either setItem or
        // invalidateAll enters this block.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the strings stay null and the price and status stay 0, so the
                // price view still shows a formatted 0 plus the suffix, and the status color takes
                // the status-0 branch.
                if(item != null) {
                    // read item.orderStatusText
                    itemGetOrderStatusText = item.getOrderStatusText();
                    // read item.orderPrice
                    itemGetOrderPrice = item.getOrderPrice();
                    // read item.orderStatus
                    itemGetOrderStatus = item.getOrderStatus();
                    // read item.customerName
                    itemGetCustomerName = item.getCustomerName();
                    // read item.getCreateDt
                    itemGetCreateDt = item.getCreateDt();
                }

                java.lang.String itemGetOrderPriceFormatted = MoneyFormatter.formatMoney(itemGetOrderPrice);
                // read item.orderStatus == 0
                boolean itemGetOrderStatus0 = itemGetOrderStatus == 0;
                dirtyFlags |= itemGetOrderStatus0 ? 0x8L : 0x4L;
                // Appends a fixed suffix to the formatted amount; for example, an order price of
                // 25.5 shows as formatMoney(25.5) followed by that suffix.
                stringSpstatisticsPrice = itemGetOrderPriceFormatted + "\u5143";
                // read item.orderStatus == 0 ? @color/order_status_2 : @color/question_choice_title_color
                statusTextColor = getColorFromResource(this.statusView, itemGetOrderStatus0 ? R.color.order_status_2 : R.color.question_choice_title_color);
        }
        // Uses the same mask as the read block, so views are only written in passes where the
        // values above were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, stringSpstatisticsPrice);
            TextViewBindingAdapter.setText(this.createDtView, itemGetCreateDt);
            TextViewBindingAdapter.setText(this.customerNameView, itemGetCustomerName);
            TextViewBindingAdapter.setText(this.statusView, itemGetOrderStatusText);
            // The color is applied on every such pass, so a status change from 0 to another value
            // also resets the color.
            this.statusView.setTextColor(statusTextColor);
        }
    }
}
