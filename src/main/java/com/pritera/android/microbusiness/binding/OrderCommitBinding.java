/*
 * Concrete commit footer binding that forwards its two variables into the included order status
 * binding rather than to views of its own. Setters mark bit 4 (order) and bit 2 (actions), and
 * invalidateAll sets 8 and also invalidates the included binding. executeBindings pushes whichever
 * variables changed into statusBinding, then runs statusBinding's own bindings at once, so the
 * included layout is current within the same pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity;

public class OrderCommitBinding extends OrderCommitBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root layout that includes list_footer_order_status_common. The included
        // binding lands in slot 1 of the 3-slot array, and the commit button is found by id into
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"list_footer_order_status_common"}, new int[]{1}, new int[]{R.layout.list_footer_order_status_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderCommitBtn, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OrderCommitBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private OrderCommitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 tracks the included binding as local field 0, which
        // onFieldChange watches.
        super(bindingComponent, view, 1, (OrderDetailActionBaseBinding) bindings[1], (Button) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the status
        // footer.
        this.statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActions(OrderDetailBaseActivity.OrderActions actions) {
        this.actions = actions;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommitBinding((OrderDetailActionBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommitBinding(OrderDetailActionBaseBinding OrderDetailActionBaseBinding, int fieldId) {
        // Field id 0 stands for a change of all properties; returning true lets the framework
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        Order order;
        OrderDetailBaseActivity.OrderActions actions;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        actions = this.actions;
        order = this.order;
        // Mask 12 is order (4) or invalidateAll (8), and mask 10 is actions (2) or invalidateAll.
        // For example, setActions alone gives 2, so only setClickHandler runs.
        if ((dirtyFlags & 12) != 0) {
            this.statusBinding.setOrder(order);
        }
        if ((dirtyFlags & 10) != 0) {
            this.statusBinding.setClickHandler(actions);
        }
        // Runs the included binding synchronously after its variables are set, instead of waiting
        // for a separate pass of its own.
        executeBindingsOn(this.statusBinding);
    }
}
