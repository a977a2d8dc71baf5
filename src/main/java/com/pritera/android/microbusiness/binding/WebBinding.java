/*
 * Binding for the web page screen. The root LinearLayout holds an included toolbar binding, with a
 * refresh layout and a WebView found by id. setTitle stores the text and sets bit 0x1, and
 * invalidateAll sets bit 0x2 and invalidates the toolbar. executeBindings copies the stored text
 * to the toolbar when either bit is set, then runs the toolbar's own bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class WebBinding extends AbstractWebBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding mToolbar;
    private final LinearLayout mBoundView0;

    private long mDirtyFlags = -1L;

    public WebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, 1 the include_toolbar binding, 2 the refresh
        // layout and 3 the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] boundjests) {
        super(bindingComponent, root, 0, (android.support.v4.widget.SwipeRefreshLayout) boundjests[2], (WebView) boundjests[3]);
        this.mToolbar = (ShopCartTitleBinding) boundjests[1];
        // Registering the toolbar as a child lets invalidateAll and executeBindings reach it
        // through this binding.
        setContainedBinding(this.mToolbar);

        this.mBoundView0 = (LinearLayout) boundjests[0];
        this.mBoundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work keeps this binding pending too.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full refresh; the toolbar is invalidated so that it rebinds as well.
            mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Stores the text first, so the pass that requestRebind schedules reads the new value.
        this.mUrl = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url = this.mUrl;

        // The mask 3 covers both bits. After setTitle the flags are 1 and 1 & 3 = 1; after
        // invalidateAll they are 2 and 2 & 3 = 2. Either case sets the text, which is null if
        // setTitle was never called.
        if ((dirtyFlags & 3) != 0) {
            this.mToolbar.setText(url);
        }
        // Runs the toolbar's pending bindings on every pass, after any new text has been set.
        executeBindingsOn(this.mToolbar);
    }

    static {
        // Four slots match the mapBindings count, and the include_toolbar layout inside view 0
        // binds into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"},
                new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
}
