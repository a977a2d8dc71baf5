/*
 * Concrete binding for the photo preview screen. It maps five slots (two frames, a text and a
 * photo view located by id, and the included toolbar in slot 2) into the abstract preview binding
 * and keeps the toolbar child binding. With no variables and no observed fields, the only dirty
 * bit is 0x1 from `invalidateAll`. Each pass with that bit loads a fixed string resource into the
 * toolbar before running the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class PhotoPreviewActivityBinding extends PhotoPreviewBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The view in slot 1 holds the toolbar layout, placed in slot 2.
        INCLUDES.setIncludes(1, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.photoDraweeView, 3);
        VIEWS_WITH_IDS.put(R.id.download, 4);
    }
    
    private long mDirtyFlags = -1;
    private final ShopCartTitleBinding includeToolbar;

    public PhotoPreviewActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private PhotoPreviewActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4],(FrameLayout) bindings[0]
            , (me.relex.photodraweeview.PhotoDraweeView) bindings[3]
            , (FrameLayout) bindings[1]
            );
        // Clears the binding tags on slots 0 and 1 once `mapBindings` has found those views.
        this.photoContainer.setTag(null);
        // Set before `invalidateAll`, which calls into this child binding.
        this.includeToolbar = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.downloadContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;

        // The string is read from the root view's resources only when bit 0x1 is set; on any other
        // pass the toolbar text is left unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            titleJavaLangObjectNull = getRoot().getResources().getString(R.string.auth0rization_certificate);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.includeToolbar.setText(titleJavaLangObjectNull);
        }
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public void invalidateAll() {
        // Single-bit mask: 0x1 both marks pending work and selects the toolbar text update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
