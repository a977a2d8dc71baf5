/*
 * Binds a Credit to a list row. The constructor locates the row's views. setCredit stores the
 * credit and marks it dirty, so that executeBindings later copies the checked state, credit text,
 * message, order code and date onto those views. The setters raise bits in mDirtyFlags under a
 * lock, and executeBindings takes and clears them under the same lock. Bit 0x1 means the credit
 * changed and 0x2 means everything was invalidated; either one triggers the same full refresh.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Credit;

public class CreditItemBinding2 extends CreditItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the item layout is looked up by id, into slot 5; the other slots come from views
        // the layout marks for binding.
        sViewsWithIds.put(R.id.view_product_item_all_layout, 5);
    }
    private final LinearLayout rootLayout;
    private final TextView MessageText;
    private final TextView OrderCodeText;
    private final TextView dateText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreditItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The count of 6 sizes the view array: slot 0 is the root, 1 the message, 2 the order
        // code, 3 the check, 4 the date and 5 the item layout, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreditItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (CheckedTextView) bindings[3],

                (LinearLayout) bindings[5]
        );
        // Clears the tag that mapBindings used to find each view once the view has been picked up.
        this.check.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.MessageText = (TextView) bindings[1];
        this.MessageText.setTag(null);
        this.OrderCodeText = (TextView) bindings[2];
        this.OrderCodeText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces a first bind even before setCredit, so a row shown without a credit gets an
        // unchecked box and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into 0x2;
                // executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after every setCredit or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCredit(Credit Credit) {
        this.mCredit = Credit;
        synchronized(this) {
            // The bit is raised under the lock, so a concurrent executeBindings either sees it or
            // runs after it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 6 are told first and the rebind is scheduled next; the views
        // change only when executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter call that arrives mid-bind
            // stays pending for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Credit credit = this.mCredit;

        boolean creditChecked = false;
        String creditMessage = null;
        String creditText = null;
        String creditOrderCode = null;
        String creditDate = null;

        // With a null credit the defaults above stay, so the check is unchecked and all four texts
        // are set to null.
        if ((dirtyFlags & 0x3L) != 0 && credit != null) {
            // read credit.orderCode
            creditOrderCode = credit.getOrderCode();
            // read credit.date()
            creditDate = credit.date();
            // read credit.checked
            creditChecked = credit.isChecked();
            // read credit.message
            creditMessage = credit.message;
            // read credit.getCredit()
            creditText = credit.getCredit();
        }
        // All five views are written together whenever either bit is set; no single field is
        // tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            this.check.setChecked(creditChecked);
            TextViewBindingAdapter.setText(this.check, creditText);
            TextViewBindingAdapter.setText(this.MessageText, creditMessage);
            TextViewBindingAdapter.setText(this.OrderCodeText, creditOrderCode);
            TextViewBindingAdapter.setText(this.dateText, creditDate);
        }
    }
}
