/*
 * Binds the customer order layout. It maps the inflated views into a 13-slot array, then tracks in
 * a bitmask which bound variables have changed. Each setter sets its bit under the object's lock
 * and requests a rebind. executeBindings takes a snapshot of the mask and clears it, then derives
 * click listeners, visibilities, drawables and texts from the current presenter, expanded,
 * selected, customer and order values. It applies each group to the views only when that group's
 * bits are set. invalidateAll sets the one bit that every group tests, so the constructor's call
 * forces a full first bind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public class CustomerOrderDetailBinding extends CustomerOrderBaseBinding2 {

    /**
     * No included layouts, so mapBindings has no nested binding to create.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps views that are located by resource id to the slot each one takes in the bindings array;
     * this fills slots 9 to 12.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlt_city_address, 9);
        viewsWithIds.put(R.id.tv_city, 10);
        viewsWithIds.put(R.id.imgCityArrow, 11);
        viewsWithIds.put(R.id.etDetails, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout cityLayout;
    private final android.widget.LinearLayout detailsLayout;
    private final android.widget.LinearLayout memberLayout;
    // listeners
    private ClickListenerOne clickListenerOne;
    private ClickListenerTwo clickListenerTwo;
    private ClickListenerThree clickListenerThree;
    private ClickListenerFour clickListenerFour;
    private ClickListenerFive clickListenerFive;
    /**
     * Bitmask of pending changes: 0x1 presenter, 0x2 expanded, 0x4 selected, 0x8 customer, 0x10
     * order, 0x20 full invalidation. The starting value of -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x20. Access it only under synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns 13 slots, which the private constructor casts to the
     * expected view types.
     */
    public CustomerOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    /**
     * Each index must match the slot mapBindings assigned, for example slot 1 is the name text and
     * slot 12 the details edit. If the order changes, a cast fails or views are wired to the wrong
     * fields.
     */
    private CustomerOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of each mapped view; setRootTag then ties the root view back to this
        // binding.
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityLayout = (android.widget.LinearLayout) bindings[3];
        this.cityLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[4];
        this.detailsLayout.setTag(null);
        this.memberLayout = (android.widget.LinearLayout) bindings[6];
        this.memberLayout.setTag(null);
        this.productCountText.setTag(null);
        this.payDateText.setTag(null);
        this.addressText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        
        // Schedules the first full bind; without it the views stay empty until some setter runs.
        invalidateAll();
    }

    @Override
    public void setCustomer(Customer Customer) {
        this.customer = Customer;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPresenter(CustomerOrderActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount is 0), so no field change ever marks
     * anything dirty.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside the lock. A setter that runs during this pass then
        // sets its bit on the fresh field and requests its own rebind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the variables once so the whole pass works from one consistent set of values.
        CustomerOrderActivity.ClickHandler presenter = this.presenter;
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        Customer customer = this.customer;
        Order order = this.order;
        ClickListenerOne presenterClickListenerOne;
        ClickListenerTwo presenterClickListenerTwo;
        ClickListenerThree presenterClickListenerThree;
        ClickListenerFour presenterClickListenerFour;
        ClickListenerFive presenterClickListenerFive;

        // Listeners are refreshed when the presenter bit or the invalidation bit is set. With a
        // null presenter all five stay null, and applying them clears the views' click listeners.
        if ((dirtyFlags & 0x21L) != 0 && presenter != null) {
            // listeners are created once and reused with the current presenter
            if (this.clickListenerOne == null) {
                this.clickListenerOne = new ClickListenerOne();
            }
            presenterClickListenerOne = this.clickListenerOne.setValue(presenter);
            if (this.clickListenerTwo == null) {
                this.clickListenerTwo = new ClickListenerTwo();
            }
            presenterClickListenerTwo = this.clickListenerTwo.setValue(presenter);
            if (this.clickListenerThree == null) {
                this.clickListenerThree = new ClickListenerThree();
            }
            presenterClickListenerThree = this.clickListenerThree.setValue(presenter);
            if (this.clickListenerFour == null) {
                this.clickListenerFour = new ClickListenerFour();
            }
            presenterClickListenerFour = this.clickListenerFour.setValue(presenter);
            if (this.clickListenerFive == null) {
                this.clickListenerFive = new ClickListenerFive();
            }
            presenterClickListenerFive = this.clickListenerFive.setValue(presenter);
        } else {
            presenterClickListenerFive = null;
            presenterClickListenerOne = null;
            presenterClickListenerTwo = null;
            presenterClickListenerFour = null;
            presenterClickListenerThree = null;
        }
        // Expanded group (0x2 or 0x20). The high bits ORed in here only record, in the local copy,
        // which branch was taken; no later test reads them.
        long expandedFlags = dirtyFlags & 0x22L;
        Drawable payDateDrawable;
        int expandedViewVISIBLEViewGONE;
        if (expandedFlags != 0) {
            if (expandedFlags != 0) {
                if (expanded) {
                    dirtyFlags |= 0x200L | 0x8000L | 0x20000L;
                } else {
                    dirtyFlags |= 0x100L | 0x4000L | 0x10000L;
                }
            }
            // Example: expanded true gives the gray arrow drawable, VISIBLE for memberLayout and
            // an enabled pay date. False gives no drawable, GONE and a disabled pay date.
            payDateDrawable = expanded ? getDrawableFromResource(payDateText, R.drawable.general_list_next_gray) : null;
            // read expanded ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = expanded ? View.VISIBLE : View.GONE;
        } else {
            expanded = false;
            expandedViewVISIBLEViewGONE = View.VISIBLE;
            payDateDrawable = null;
        }
        boolean nameEnabled;
        int selectedViewGONEViewVISIBLE;
        // Selected group. 0x24 covers selected or invalidation; 0x2c adds customer changes,
        // because the name arrow depends on both selected and customer.
        if ((dirtyFlags & 0x2cL) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L | 0x80000L;
                } else {
                    dirtyFlags |= 0x40L | 0x40000L;
                }
            }
            // Sets 0x800 only when selected is true; the customer check below reads that bit.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (selected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: selected true hides detailsLayout (GONE) and enables nameText, while
            // selected false shows it and disables nameText.
            if ((dirtyFlags & 0x24L) != 0) {
                nameEnabled = selected;
                // read selected ? View.GONE : View.VISIBLE
                selectedViewGONEViewVISIBLE = selected ? View.GONE : View.VISIBLE;
            } else {
                selectedViewGONEViewVISIBLE = 0;
                nameEnabled = false;
            }
        } else {
            selectedViewGONEViewVISIBLE = 0;
            nameEnabled = false;
        }
        java.lang.String orderCustomerName;
        java.lang.String orderProductCount;
        java.lang.String orderPayDt;
        // Order group (0x10 or 0x20). A null order yields null texts and a product count of 0.
        if ((dirtyFlags & 0x30L) != 0) {
            int orderProductNum;
            if (order != null) {
                // read order.customerName
                orderCustomerName = order.customerName;
                // read order.productNum
                orderProductNum = order.productNum;
                // read order.payDt
                orderPayDt = order.payDt;
            } else {
                orderProductNum = 0;
                orderPayDt = null;
                orderCustomerName = null;
            }
            // Builds the count label from a fixed prefix, the number and a fixed suffix. For
            // example, productNum 3 gives the prefix, then 3, then the suffix.
            java.lang.String orderProductNumText = "已录入" + orderProductNum;
            orderProductCount = orderProductNumText + "个产品";
        } else {
            orderProductCount = null;
            orderPayDt = null;
            orderCustomerName = null;
        }
        // The arrow on nameText appears only when selected is true and no customer is set. 0x800
        // is set only in the selected branch, and the next check also clears the flag otherwise.
        // Example: selected true with a null customer shows the gray arrow; once a customer is
        // set, it shows none.
        boolean selectedAndCustomerNull = (dirtyFlags & 0x800L) != 0 && customer == null;
        long selectedFlags = dirtyFlags & 0x2cL;
        Drawable nameDrawable;
        if (selectedFlags != 0) {
            if (!selected) {
                selectedAndCustomerNull = false;
            }
            if (selectedFlags != 0) {
                dirtyFlags |= selectedAndCustomerNull ? 0x2000L : 0x1000L;
            }
            nameDrawable = selectedAndCustomerNull ? getDrawableFromResource(nameText, R.drawable.general_list_next_gray) : null;
        } else {
            nameDrawable = null;
        }
        // Each view maps to one presenter callback: action text to scan, name to customer search,
        // pay date to address selection, address text to cloud warehouse, and the city layout to
        // the address picker.
        if ((dirtyFlags & 0x21L) != 0) {

            this.actionText.setOnClickListener(presenterClickListenerOne);
            this.cityLayout.setOnClickListener(presenterClickListenerFive);
            this.addressText.setOnClickListener(presenterClickListenerFour);
            this.payDateText.setOnClickListener(presenterClickListenerThree);
            this.nameText.setOnClickListener(presenterClickListenerTwo);
        }
        // Each block below changes views only when its group's bits are set. An order change alone
        // rewrites the three texts and leaves visibility and listeners untouched.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nameText, nameDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.detailsLayout.setVisibility(selectedViewGONEViewVISIBLE);
            this.nameText.setEnabled(nameEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.memberLayout.setVisibility(expandedViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.payDateText, payDateDrawable);
            this.payDateText.setEnabled(expanded);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, orderCustomerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productCountText, orderProductCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payDateText, orderPayDt);
        }
    }
    /**
     * Each listener forwards the click to one presenter method. setValue returns this for a
     * non-null presenter and null otherwise, so the result can go straight to setOnClickListener.
     */
    public static class ClickListenerOne implements android.view.View.OnClickListener{
        private CustomerOrderActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onScanClicked(arg0);
        }
        public ClickListenerOne setValue(CustomerOrderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ClickListenerFour implements android.view.View.OnClickListener{
        private CustomerOrderActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onCloudWarehouseClicked(arg0);
        }
        public ClickListenerFour setValue(CustomerOrderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ClickListenerThree implements android.view.View.OnClickListener{
        private CustomerOrderActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onSelectAddressClicked(arg0);
        }
        public ClickListenerThree setValue(CustomerOrderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ClickListenerTwo implements android.view.View.OnClickListener{
        private CustomerOrderActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onSearchCustomerClicked(arg0);
        }
        public ClickListenerTwo setValue(CustomerOrderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ClickListenerFive implements android.view.View.OnClickListener{
        private CustomerOrderActivity.ClickHandler value;
        @Override
        public void onClick(View arg0) {
            this.value.onAddressPickerClicked(arg0);
        }
        public ClickListenerFive setValue(CustomerOrderActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
}
