/*
 * Shows a StatusCode's text in a private text view inside a frame layout. The icon, found by id at
 * slot 2, is exposed through the base class, while the root and the text view at slots 0 and 1
 * come from layout tags. setStatusCode and invalidateAll set dirty bits and request a rebind.
 * executeBindings writes the text when either bit is set.
 */
package com.pritera.android.microbusiness.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;

public class StatusCodeBindingImpl extends StatusCodeBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final TextView text;
    /**
     * Starts at -1 so the binding is pending until invalidateAll sets it to 2. setStatusCode then
     * adds 0x1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseBlue, 2);
    }

    public StatusCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StatusCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        this.text.setTag(null);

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
    public void setStatusCode(final com.pritera.android.microbusiness.data.model.crm.StatusCode StatusCode) {
        this.mStatusCode = StatusCode;
        synchronized(this) {
            // The bit is ORed in so a pending refresh bit survives: 2 becomes 3, and one pass
            // covers both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
            // The flags are taken and cleared under the lock, so a model set during the pass
            // schedules another one.
            this.dirtyFlags = 0;
        }
        java.lang.String statusCodeText = null;
        StatusCode mStatusCode = this.mStatusCode;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null StatusCode the text stays null and the view is cleared.
                if (mStatusCode != null) {
                    // read statusCode.text
                    statusCodeText = mStatusCode.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the text view is written here; the icon is not bound.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, statusCodeText);
        }
    }
}
