/*
 * Locates the card, image and title views of the Jingxuan item by id and hands them to the parent
 * class; no data is bound. The constructor maps four slots, clears the root's tag, links the
 * binding to the root and calls invalidateAll. The resulting executeBindings pass only clears the
 * dirty bits.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class JingxuanItemBindingImpl extends JingxuanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until the first pass. After that, only bit 0x1 (full
     * rebind) is ever set.
     */
    private long mDirtyFlags = -1L;
    static {
        // The three ids fill slots 1 to 3 in the order the private constructor casts them: card,
        // image, title.
        sViewsWithIds.put(R.id.item_home_jingxuan_cardView, 1);
        sViewsWithIds.put(R.id.item_home_jingxuan_Iv, 2);
        sViewsWithIds.put(R.id.item_home_jingxuan_title_Tv, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public JingxuanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 and the id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JingxuanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag. The id-mapped views keep theirs untouched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No values to apply. Consuming the bits is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
