/*
 * Binds a layout whose root linear layout holds a container with an included toolbar poster
 * layout, a save view and an image view. The constructor maps the view tree once, links the
 * included binding as a child and marks everything dirty. executeBindings then writes a fixed
 * title into the toolbar and runs the toolbar's own bindings. The dirty state is one bit of
 * mDirtyFlags, guarded by the instance lock.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;

public class ImageItemBinding extends ImageItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots, and slot 1, the container, holds an include whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_poster"}
            , new int[]{2}
            , new int[]{R.layout.include_toolbar_poster});
        sViewsWithIds = new SparseIntArray();
        // Views found by ID go into slots 3 and 4, which the private constructor casts to the save
        // view and the image view.
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.image, 4);
    }

    private final LinearLayout mRoot;
    private final ShopCartNoticeBinding ToolbarPoster;
    private long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.ToolbarPoster = (ShopCartNoticeBinding) bindings[2];
        setContainedBinding(this.ToolbarPoster);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses and means every binding must be applied
            // again; the toolbar child is invalidated too, so its state is rebuilt on the same
            // pass.
            mDirtyFlags = 0x1L;
        }
        ToolbarPoster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ToolbarPoster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ToolbarPoster.setText("预览");
        }
        executeBindingsOn(ToolbarPoster);
    }
}
