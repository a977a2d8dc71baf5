/*
 * Binds a Customer to a customer list row. The constructor gathers twelve views. Seven go to
 * AbstractCustomerBinding as public fields, and the root, name, trace status, remark and amount
 * views are kept here. setCustomer stores the customer and flags it. executeBindings, scheduled by
 * requestRebind, reads the customer's fields, picks a gender icon and builds the amount line, then
 * writes the status, icon, name, trace status, remark and amount. The buttons, phone and layouts
 * found by id are never written here, so callers set them up.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class CustomerItemBinding extends AbstractCustomerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 are found by these ids; slots 0 to 6 come from views the layout marks for
        // binding.
        sViewsWithIds.put(R.id.itemProductsLayout, 7);
        sViewsWithIds.put(R.id.layoutFoot, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.addReturnVisit, 10);
        sViewsWithIds.put(R.id.newOrder, 11);
    }
    private final LinearLayout rootLayout;
    private final TextView customerNameText;
    private final TextView traceStatusText;
    private final TextView remarkText;
    private final TextView amountText;
    /**
     * Bit 0x1 marks a new customer and 0x2 a full invalidation; both lead to the same complete
     * refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 12 sizes the view array that the casts below index into, from slot 0 (the
        // root) up to slot 11 (the new order button).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CustomerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (TextView) bindings[10],

                (TextView) bindings[3],

                (ImageView) bindings[1],

                (LinearLayout) bindings[7],

                (LinearLayout) bindings[8],

                (TextView) bindings[11],

                (TextView) bindings[9]
        );
        // customerStatusText and genderImage are bound from the customer, so their tags are
        // cleared like the private views; the id-mapped buttons, phone and layouts are left alone.
        this.customerStatusText.setTag(null);
        this.genderImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerNameText = (TextView) bindings[2];
        this.customerNameText.setTag(null);
        this.traceStatusText = (TextView) bindings[4];
        this.traceStatusText.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so a row shown before setCustomer gets null texts, the female
        // icon and an amount built from formatMoney(0.0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing a pending 0x1 loses nothing, since 0x2 causes the same full refresh.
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
    public void setCustomer(Customer Customer) {
        this.customer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 6 are told, then the rebind is scheduled; the views are not
        // touched during this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This stays 0.0 when the customer is null, so the amount line still shows a formatted
        // zero.
        double customerTotalMoney = 0.0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setCustomer that races with this pass
            // pending rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customer customer = this.customer;
        boolean customerGenderMale = false;
        String customerGender = null;
        Drawable genderDrawable = null;
        String customerCustomerStatusText = null;
        String customerRemark = null;
        String customerTraceStatusText = null;
        String customerNameText1 = null;
        String amountString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null customer leaves every value at its default: null strings, 0.0 money
                    // and a null gender.
                    if (customer != null) {
                        // read customer.gender
                        customerGender = customer.gender;
                        // read customer.customerStatusText
                        customerCustomerStatusText = customer.customerStatusText;
                        // read customer.remark
                        customerRemark = customer.remark;
                        // read customer.totalMoney
                        customerTotalMoney = customer.totalMoney;
                        // read customer.getCustomerNameText()
                        customerNameText1 = customer.getCustomerNameText();
                        // read customer.traceStatusText
                        customerTraceStatusText = customer.traceStatusText;
                    }
                    // gender "1" shows the male icon
                    if (customerGender != null) {
                        // equals runs on the gender string, which is why null is checked first; a
                        // null gender or any value other than "1", such as "0" or "2", ends up
                        // with the female icon.
                        customerGenderMale = customerGender.equals("1");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(customerGenderMale) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read MoneyFormatter.format(customer.totalMoney)
                    amountString = MoneyFormatter.formatMoney(customerTotalMoney);
                    // The drawable is resolved against genderImage each time the bits are set, and
                    // it is later applied even when it is the same as before.
                    genderDrawable = getDrawableFromResource(this.genderImage, customerGenderMale ? R.drawable.man_blue : R.drawable.women_red);
                    // read "成交总额: " + MoneyFormatter.format(customer.totalMoney)
                    amountString = "成交总额: " + amountString;
                    // read "成交总额: " + MoneyFormatter.format(customer.totalMoney) + "元"
                    amountString = amountString + "元";
        }
        // Example: if formatMoney(totalMoney) returns "1,200.00", amountText reads "成交总额:
        // 1,200.00元". All six views are written together whenever either dirty bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customerStatusText, customerCustomerStatusText);
            ImageViewBindingAdapter.setImageDrawable(this.genderImage, genderDrawable);
            TextViewBindingAdapter.setText(this.customerNameText, customerNameText1);
            TextViewBindingAdapter.setText(this.traceStatusText, customerTraceStatusText);
            TextViewBindingAdapter.setText(this.remarkText, customerRemark);
            TextViewBindingAdapter.setText(this.amountText, amountString);
        }
    }
}
