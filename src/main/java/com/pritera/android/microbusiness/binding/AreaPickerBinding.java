/*
 * Binds an area-picker layout that declares no variables and observes nothing. The public
 * constructor has mapBindings fill a four-slot array from the view tree using the id table. The
 * private constructor then casts those slots into the picker fields of the base class. After that,
 * dirtyFlags only records whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it with nothing to apply.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.NumberPickerView;

public class AreaPickerBinding extends AreaPickerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        null;
    /**
     * Slot 0 is the root; provinces, cities and districts take slots 1, 2 and 3, and the private
     * constructor relies on that order when it casts them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.provinces, 1);
        VIEWS_WITH_IDS.put(R.id.cities, 2);
        VIEWS_WITH_IDS.put(R.id.districts, 3);
    }

    // views
    private final LinearLayout layoutRoot;
    // dirty flag
    private long dirtyFlags = -1;

    public AreaPickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private AreaPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes city, district, province, so slots 2, 3 and 1 are passed in
        // that order. Zero local fields are declared because no observable is registered.
        super(bindingComponent, view, 0,
            (NumberPickerView) bindings[2], (NumberPickerView) bindings[3], (NumberPickerView) bindings[1]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            // Taking and zeroing the flag under the lock keeps a concurrent invalidateAll from
            // being lost; with no expressions to apply, this is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
