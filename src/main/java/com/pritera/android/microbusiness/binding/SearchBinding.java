/*
 * Binds a search bar layout of a root LinearLayout, an EditText, a clear button and a search
 * button, and passes all four views up to SearchBindingBase. The only bound value is the keyword.
 * setKeyword stores it and sets its dirty bit, and executeBindings writes it into the text field
 * as its hint.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class SearchBinding extends SearchBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Only slots 2 and 3 are looked up by id. Slots 0 and 1 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.clearKeyword, 2);
        sViewsWithIds.put(R.id.searchBtn, 3);
    }

    public SearchBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[2]), ((android.widget.EditText) bindings[1]), ((LinearLayout) bindings[0]), ((android.widget.TextView) bindings[3]));

        this.keywordInput.setTag(null);
        this.searchLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        java.lang.String keyword = this.keyword;

        // Mask 0x3 matches the keyword bit 0x1 or the full-rebind bit 0x2. The keyword becomes the
        // input's hint, not its text, and a null keyword is passed straight to setHint.
        if ((dirtyFlags & 0x3L) != 0) {

            this.keywordInput.setHint(keyword);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x3 mask covers, so the hint is rewritten
            // on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
