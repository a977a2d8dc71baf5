/*
 * Concrete binding for the customer order edit layout that turns the order, the click handler and
 * the editable and canEdit flags into view state. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the same lock and
 * updates only the view groups whose inputs changed. The click handler is wrapped in four cached
 * listener objects, one per tappable row, so repeated rebinds reuse them. invalidateAll, called
 * from the constructor, sets the bit that every mask includes, so the first pass binds everything.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public class CustomerOrderEditBinding extends CustomerOrderEditBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id btnBottom is found by id rather than by binding tag, so it goes into
        // slot 11 of the bindings array; that slot becomes orderCodeText.
        sViewsWithIds.put(R.id.btnBottom, 11);
    }

    private final LinearLayout addressLayout;
    private final LinearLayout payLayout;
    private final View divider;
    /**
     * Each cached listener is created on the first rebind that has a non-null handler and is kept
     * for later passes. The callback it forwards to is fixed by its class: RemarkClickListener
     * calls onPayTypeClicked, PayClickListener calls onCustomerStatusClicked, CancelClickListener
     * calls onDeleteOrderClicked and AddressClickListener calls onOrderStatusClicked.
     */
    private RemarkClickListener mClickHandlerOnPayTypeClickedAndroidViewViewOnClickListener;
    private PayClickListener mClickHandlerOnCustomerStatusClickedAndroidViewViewOnClickListener;
    private CancelClickListener mClickHandlerOnDeleteOrderClickedAndroidViewViewOnClickListener;
    private AddressClickListener mClickHandlerOnOrderStatusClickedAndroidViewViewOnClickListener;
    /**
     * Bit layout: 1 is actions, 2 is editable, 4 is canEdit, 8 is order and 16 is everything. It
     * starts as all ones, so the binding reports pending work until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CustomerOrderEditBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns 12 slots: tagged views at indexes 0 to 10
        // and btnBottom at 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private CustomerOrderEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order decides which view each field gets; for example, slot 11 becomes
        // orderCodeText and slot 1 becomes remarkInput. These indexes must change together with
        // the layout's tag numbering.
        super(bindingComponent, view, 0, (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (EditText) bindings[1], (TextView) bindings[4],
                (EditText) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (EditText) bindings[9]);
        // Clears the binding tags that mapBindings used to find these views; orderCodeText was
        // found by id and is left alone.
        this.orderTypeText.setTag(null);
        this.remarkText.setTag(null);
        this.remarkInput.setTag(null);
        this.addressLayout = (LinearLayout) bindings[0];
        this.addressLayout.setTag(null);
        this.payLayout = (LinearLayout) bindings[3];
        this.payLayout.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.statusText.setTag(null);
        this.amountInput.setTag(null);
        this.payTypeText.setTag(null);
        this.payTypeValueText.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone matches every mask in executeBindings (17, 18, 20
            // and 24), so any individual bits still pending add nothing.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flags, and true
            // again after any setter runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setEditable(boolean editable) {
        // The field is written before the bit is set, so the rebind that reads it sees the new
        // value.
        this.editable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Each setter notifies its property id and then schedules executeBindings. Several setter
        // calls made before the pass runs accumulate their bits and are applied together in one
        // executeBindings.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setActions(CustomerOrderActivity.ClickHandler clickHandler) {
        this.actions = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so a field change never
     * marks anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable drawable = null;
        int payLayoutVisibility = 0;
        String hintText = null;
        Drawable drawableNull = null;
        Drawable payTypeText;
        Drawable drawable2 = null;
        String spVouchers = null;
        String orderStatusText = null;
        String customerStatusText = null;
        String orderCode = null;
        String customerName = null;
        CustomerOrderActivity.ClickHandler actions = null;
        boolean editable = false;
        boolean canEdit = false;
        CancelClickListener cancelClickListener = null;
        RemarkClickListener remarkClickListener = null;
        AddressClickListener addressClickListener = null;
        PayClickListener payClickListener = null;
        // The snapshot and reset happen under the lock, so a setter that runs during this pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 17 is actions (1) or invalidateAll (16). For example, setCanEdit alone leaves
        // dirtyFlags = 4, and 4 & 17 = 0, so the listeners are not touched.
        if ((dirtyFlags & 17) != 0) {
            actions = this.actions;
            // With a null handler the four listener locals stay null, and the setOnClickListener
            // calls below remove the listeners already attached.
            if (actions != null) {
                CancelClickListener oldCancelClickListener = this.mClickHandlerOnDeleteOrderClickedAndroidViewViewOnClickListener;
                if (oldCancelClickListener == null) {
                    oldCancelClickListener = new CancelClickListener();
                    this.mClickHandlerOnDeleteOrderClickedAndroidViewViewOnClickListener = oldCancelClickListener;
                }
                // setActions returns the same cached instance here, because actions is non-null.
                cancelClickListener = oldCancelClickListener.setActions(actions);
                RemarkClickListener oldRemarkClickListener = this.mClickHandlerOnPayTypeClickedAndroidViewViewOnClickListener;
                if (oldRemarkClickListener == null) {
                    oldRemarkClickListener = new RemarkClickListener();
                    this.mClickHandlerOnPayTypeClickedAndroidViewViewOnClickListener = oldRemarkClickListener;
                }
                remarkClickListener = oldRemarkClickListener.setActions(actions);
                AddressClickListener oldAddressClickListener = this.mClickHandlerOnOrderStatusClickedAndroidViewViewOnClickListener;
                if (oldAddressClickListener == null) {
                    oldAddressClickListener = new AddressClickListener();
                    this.mClickHandlerOnOrderStatusClickedAndroidViewViewOnClickListener = oldAddressClickListener;
                }
                addressClickListener = oldAddressClickListener.setActions(actions);
                PayClickListener oldPayClickListener = this.mClickHandlerOnCustomerStatusClickedAndroidViewViewOnClickListener;
                if (oldPayClickListener == null) {
                    oldPayClickListener = new PayClickListener();
                    this.mClickHandlerOnCustomerStatusClickedAndroidViewViewOnClickListener = oldPayClickListener;
                }
                payClickListener = oldPayClickListener.setActions(actions);
            }
        }
        if ((dirtyFlags & 18) != 0) {
            editable = this.editable;
            if ((dirtyFlags & 18) != 0) {
                if (editable) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            // VISIBLE (0) when editable and GONE (8) otherwise; this value is applied to both
            // payLayout and divider at the end.
            if (editable) {
                payLayoutVisibility = 0;
            } else {
                payLayoutVisibility = 8;
            }
        }
        if ((dirtyFlags & 20) != 0) {
            canEdit = this.canEdit;
            if ((dirtyFlags & 20) != 0) {
                if (canEdit) {
                    dirtyFlags = (((dirtyFlags | 64) | 256) | 1024) | 16384;
                } else {
                    dirtyFlags = (((dirtyFlags | 32) | 128) | 512) | 8192;
                }
                if (canEdit) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // When canEdit is true, the three tappable rows get the gray arrow drawable. When it
            // is false, payTypeText and remarkText get null and drawable2 stays null, so the
            // arrows are removed.
            if (canEdit) {
                payTypeText = getDrawableFromResource(this.payTypeText, R.drawable.general_list_next_gray);
            } else {
                payTypeText = null;
            }
            if (canEdit) {
                drawableNull = getDrawableFromResource(this.remarkText, R.drawable.general_list_next_gray);
            } else {
                drawableNull = null;
            }
            // The hint is the fixed prompt only while editing is allowed; otherwise nameInput gets
            // an empty hint.
            if (canEdit) {
                hintText = "请输入备注说明(限200字)";
            } else {
                hintText = "";
            }
            if (canEdit) {
                drawable2 = getDrawableFromResource(this.payTypeValueText, R.drawable.general_list_next_gray);
            }
            drawable = payTypeText;
        }
        // A null order leaves all five strings null, so the setText calls below clear those texts.
        if ((dirtyFlags & 24) != 0 && this.order != null) {
            orderStatusText = this.order.orderStatusText;
            customerStatusText = this.order.customerStatusText;
            spVouchers = this.order.payTypeText;
            orderCode = this.order.orderCode;
            customerName = this.order.remark;
        }
        // Row-to-callback wiring: orderTypeText calls onDeleteOrderClicked, remarkText calls
        // onCustomerStatusClicked, payTypeText calls onOrderStatusClicked and payTypeValueText
        // calls onPayTypeClicked.
        if ((dirtyFlags & 17) != 0) {
            this.orderTypeText.setOnClickListener(cancelClickListener);
            this.remarkText.setOnClickListener(payClickListener);
            this.payTypeText.setOnClickListener(addressClickListener);
            this.payTypeValueText.setOnClickListener(remarkClickListener);
        }
        // One flag drives enablement, arrow drawables and the hint together, so all edit controls
        // switch as a group.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.remarkText, drawableNull);
            this.remarkText.setEnabled(canEdit);
            this.remarkInput.setEnabled(canEdit);
            this.amountInput.setEnabled(canEdit);
            TextViewBindingAdapter.setDrawableRight(this.payTypeText, drawable);
            this.payTypeText.setEnabled(canEdit);
            TextViewBindingAdapter.setDrawableRight(this.payTypeValueText, drawable2);
            this.payTypeValueText.setEnabled(canEdit);
            this.nameInput.setEnabled(canEdit);
            this.nameInput.setHint(hintText);
        }
        // Text sources: remarkText shows customerStatusText, statusText shows orderCode,
        // payTypeText shows orderStatusText, payTypeValueText shows the order's payTypeText and
        // nameInput shows remark.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, customerStatusText);
            TextViewBindingAdapter.setText(this.statusText, orderCode);
            TextViewBindingAdapter.setText(this.payTypeText, orderStatusText);
            TextViewBindingAdapter.setText(this.payTypeValueText, spVouchers);
            TextViewBindingAdapter.setText(this.nameInput, customerName);
        }
        if ((dirtyFlags & 18) != 0) {
            this.payLayout.setVisibility(payLayoutVisibility);
            this.divider.setVisibility(payLayoutVisibility);
        }
    }

    /**
     * Forwards clicks to onDeleteOrderClicked on the handler it holds.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private CustomerOrderActivity.ClickHandler value;

        public CancelClickListener setActions(CustomerOrderActivity.ClickHandler clickHandler) {
            this.value = clickHandler;
            // Returns null for a null handler, so the result can go straight to setOnClickListener
            // and clear the listener.
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Expects a non-null handler; executeBindings only attaches this listener after
            // calling setActions with one.
            this.value.onDeleteOrderClicked(arg0);
        }
    }

    /**
     * Same pattern as CancelClickListener, forwarding clicks to onPayTypeClicked.
     */
    public static class RemarkClickListener implements View.OnClickListener {
        private CustomerOrderActivity.ClickHandler value;

        public RemarkClickListener setActions(CustomerOrderActivity.ClickHandler clickHandler) {
            this.value = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPayTypeClicked(arg0);
        }
    }

    /**
     * Same pattern as CancelClickListener, forwarding clicks to onOrderStatusClicked.
     */
    public static class AddressClickListener implements View.OnClickListener {
        private CustomerOrderActivity.ClickHandler value;

        public AddressClickListener setActions(CustomerOrderActivity.ClickHandler clickHandler) {
            this.value = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onOrderStatusClicked(arg0);
        }
    }

    /**
     * Same pattern as CancelClickListener, forwarding clicks to onCustomerStatusClicked.
     */
    public static class PayClickListener implements View.OnClickListener {
        private CustomerOrderActivity.ClickHandler value;

        public PayClickListener setActions(CustomerOrderActivity.ClickHandler clickHandler) {
            this.value = clickHandler;
            return clickHandler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCustomerStatusClicked(arg0);
        }
    }
}
