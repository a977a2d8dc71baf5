/*
 * Binds the order detail layout to an Order and a title. The order's status, courier name and
 * either its start or end express time go into three text views. The title goes to an included
 * toolbar layout whose binding is ShopCartTitleBinding. executeBindings resolves the start/end
 * choice with two internal dirty bits and always runs the toolbar's pending bindings after its
 * own. invalidateAll and hasPendingBindings both pass through to the toolbar.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SquareImageView;

public class OrderDetailBinding extends OrderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all. The root, at index 0, includes include_toolbar, whose binding takes
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}
            , new int[] {4}
            , new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are views with ids only. Slots 1 to 3 are the tagged text views that carry
        // expressions.
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.logisticsStatusText, 6);
        sViewsWithIds.put(R.id.expressDeliveryText, 7);
        sViewsWithIds.put(R.id.deliveryNumberText, 8);
        sViewsWithIds.put(R.id.copy, 9);
        sViewsWithIds.put(2131297551, 10);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 11);
    }
    
    /**
     * Bits: 0x1 title set, 0x2 order set, 0x4 full invalidate, 0x8 choose the end time, 0x10
     * choose the start time. The last two are set only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding toolbar;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (SquareImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[10]
            );
        this.expressTimeText.setTag(null);
        this.expressText.setTag(null);
        this.statusText.setTag(null);
        // Keeps the included binding. setContainedBinding links it to this one, so it is run
        // through executeBindingsOn and invalidated together with this binding.
        this.toolbar = (ShopCartTitleBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 and 50 are the property ids passed to this binding's observers for order and title.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expressTime = null;
        java.lang.String expressStart = null;
        java.lang.String expressEnd = null;
        boolean isStart = false;
        java.lang.String expressName = null;
        java.lang.String status = null;
        com.pritera.android.microbusiness.data.model.Order Order = this.order;
        java.lang.String titleGet = this.title;

        // 0x6 = order | invalidate. Either one re-reads isStart, express and status from the
        // order.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null order leaves isStart false, and the express name and status null.
                if (Order != null) {
                    // read Order.isStart
                    isStart = Order.isStart;
                    // read Order.express
                    expressName = Order.express;
                    // read Order.status
                    status = Order.status;
                }
            // Adds exactly one branch bit so that only the needed time is read. For example,
            // isStart true adds 0x10, which reads expressStart. isStart false adds 0x8, which
            // reads expressEnd.
            if((dirtyFlags & 0x6L) != 0) {
                if(isStart) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // With a null order the end time stays null, so all three texts are set to null.
                if (Order != null) {
                    // read Order.expressEnd
                    expressEnd = Order.expressEnd;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                if (Order != null) {
                    // read Order.expressStart
                    expressStart = Order.expressStart;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // read Order.isStart ? Order.expressStart : Order.expressEnd
                expressTime = ((isStart) ? (expressStart) : (expressEnd));

            // These three views are updated only under 0x6. A title-only change, 0x1, does not
            // touch them.
            TextViewBindingAdapter.setText(this.expressTimeText, expressTime);
            TextViewBindingAdapter.setText(this.expressText, expressName);
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        // 0x5 = title | invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            toolbar.setText(titleGet);
        }
        // Runs outside every mask so that the toolbar's own pending changes are applied on each
        // pass.
        executeBindingsOn(this.toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which is in both masks, then invalidates the toolbar so that it
                // rebinds fully too.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending for this binding as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
