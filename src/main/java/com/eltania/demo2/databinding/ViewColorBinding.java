package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;

import com.eltania.demo2.widget.FlowLayout;

/**
 * Binding for view_color, where the root is the FlowLayout, so there are no id lookups.
 */
public class ViewColorBinding extends FlowLayoutBaseBinding  {

    private static final ViewDataBinding.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public ViewColorBinding(e bindingComponent, View root) {
        // Only one slot is needed, the root.
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewColorBinding(e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[0]
            );
        // Clears the layout tag after the mapper has checked it.
        this.flowLayout.setTag(null);
        a(root);
        c();
    }
    /**
     * Starts at -1 so every bit is dirty until c resets it.
     */
    private long dirtyFlags = -1;

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // Takes and clears the flags under the lock; there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void c() {
        synchronized(this) {
            // Only bit 0 exists, and it marks the need to rebind.
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
