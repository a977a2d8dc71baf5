/*
 * Writes a ComplainProduct's code, status, content and date into four text views under a root
 * layout. The constructor takes all five views from mapBindings by tag, since no id map is given,
 * clears their tags and schedules a first bind. setComplainProduct and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings snapshots and clears the bits under the lock.
 * When bit 0x1 or 0x2 is set, it reads the model and pushes the values, adding a fixed label in
 * front of the code and of the date.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;

public class ComplainProductBindingImpl extends ComplainProductBinding2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView date;
    /**
     * -1 marks everything as pending until the constructor's invalidateAll sets it to 2. Bit 0x1
     * later means a new model.
     */
    private long dirtyFlags = -1;
    private final TextView code;
    private final TextView status;
    private final TextView content;

    static {
        sIncludes = null;
        // Null because every view here is located by its layout tag rather than by id.
        sViewsWithIds = null;
    }

    public ComplainProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComplainProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.code = (android.widget.TextView) bindings[1];
        this.code.setTag(null);
        this.status = (android.widget.TextView) bindings[2];
        this.status.setTag(null);
        this.content = (android.widget.TextView) bindings[3];
        this.content.setTag(null);
        this.date = (android.widget.TextView) bindings[4];
        this.date.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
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
    public void setComplainProduct(final com.pritera.android.microbusiness.data.model.feedback.ComplainProduct ComplainProduct) {
        this.mComplainProduct = ComplainProduct;
        synchronized(this) {
            // The bit is ORed in so a pending full-refresh bit survives: flags of 2 become 3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // The flags are cleared inside the lock, so changes made during the write pass set new
            // bits and schedule another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String complainProductContent = null;
        java.lang.String complainProductActiveStatus = null;
        java.lang.String complainProductDate = null;
        java.lang.String complainProductCode = null;
        java.lang.String complainCodeText = null;
        java.lang.String complainDateText = null;
        ComplainProduct mComplainProduct = this.mComplainProduct;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves all four values null, so the status and content views are
                // cleared.
                if (mComplainProduct != null) {
                    // read complainProduct.content
                    complainProductContent = mComplainProduct.content;
                    // read complainProduct.activeStatus
                    complainProductActiveStatus = mComplainProduct.activeStatus;
                    // read complainProduct.code
                    complainProductCode = mComplainProduct.code;
                    // read complainProduct.date
                    complainProductDate = mComplainProduct.date;
                }


                // Concatenating a null field adds the text "null" after the label. A missing code
                // therefore shows the label followed by "null", not an empty view.
                complainCodeText = "\u6295\u8bc9\u7f16\u53f7: " + complainProductCode;
                complainDateText = "\u6295\u8bc9\u65f6\u95f4: " + complainProductDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This block runs for either dirty bit, so invalidateAll alone refreshes all four
            // views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.code, complainCodeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, complainProductActiveStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, complainProductContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, complainDateText);
        }
    }
}
