/*
 * Binds a list layout with no variables whose only dynamic content is a fixed title. The
 * constructor resolves eight slots with mapBindings, passes the views up to the base class and
 * keeps the root separately. invalidateAll sets bit 1, and executeBindings writes the title into
 * tvTitle through TextViewBindingAdapter whenever that bit was set. In this class only
 * invalidateAll sets a dirty bit, so after the first pass a rebind leaves the title as it is until
 * the next full invalidate.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class RefreshListBinding2 extends AbstractRefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Fills slots 2 to 7 from view ids. Slot 1, the title view, is not listed and is found
        // from its binding tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.view_statubar, 3);
        sViewsWithIds.put(R.id.recycling, 4);
        sViewsWithIds.put(2131297551, 5);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.llt_btn, 7);
    }

    private final LinearLayout rootLayout2;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding2(DataBindingComponent _bindingComponent, View _root) {
        // Eight slots cover indexes 0 to 7: the root plus the seven views handed to the base
        // class.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includedLayouts, sViewsWithIds));
    }

    private RefreshListBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0 , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[4]
                , (SwipeRefreshLayout) bindings[5]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageButton) bindings[3]
        );
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(_root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        // Bit 1 comes only from invalidateAll, so the title is written on the first pass and after
        // each full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            // TextViewBindingAdapter.setText returns without writing when the view already shows
            // equal text, so a repeated pass does not reset the text.
            TextViewBindingAdapter.setText(this.tvTitle, "编辑问卷");
        }
    }
}
