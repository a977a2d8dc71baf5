/*
 * Maps the QR code layout's views into the base class fields and binds nothing else. With no
 * variables and no observable fields, executeBindings only clears the dirty flags, and
 * invalidateAll and hasPendingBindings just set and report them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class QrCodeBindingImpl extends QrCodeBindingBase {

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    /**
     * A null sIncludes tells mapBindings that this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0 and the nine id-only views take slots 1 to 9, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.resultViewContainer, 2);
        sViewsWithIds.put(R.id.qrcode, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.save, 6);
        sViewsWithIds.put(R.id.reedit, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.generate, 9);
    }

    public QrCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private QrCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // backgroundButton is slot 5 but comes first.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[1]
                , (Button) bindings[9]
                , (Button) bindings[4]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[2]
                , (Button) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flags is all it does;
        // hasPendingBindings then reports false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
