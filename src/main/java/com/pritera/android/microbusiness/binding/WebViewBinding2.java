/*
 * Concrete binding for a bridged web-view screen with an included toolbar. The root (slot 0)
 * includes the toolbar at slot 1, and the progress bar and BridgeWebView at slots 2 and 3 are
 * found by id. setUrl stores the value in the inherited mUrl and sets bit 0x1, while invalidateAll
 * sets 0x2. executeBindings copies the url into the toolbar text when either bit is set, then runs
 * the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pritera.android.microbusiness.R;

public class WebViewBinding2 extends BridgeWebViewBinding {

    /**
     * Four slots, 0 to 3. Only slot 0 has an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    private final ShopCartTitleBinding mToolbar;
    private final LinearLayout mRoot;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. That is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (BridgeWebView) bindings[3]
            );
        this.mToolbar = (ShopCartTitleBinding) bindings[1];
        this.setContainedBinding(this.mToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. It is still inside the 0x3 mask, so a full invalidation
                // re-copies the current url to the toolbar.
                mDirtyFlags = 2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUrl(String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of this property id. The rebind then reads the url stored just above.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webTitle = mUrl;

        // Trace: setUrl("a") sets 0x1, and 0x1 & 0x3 is non-zero, so the toolbar text becomes "a".
        // A null url is passed through to setText unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mToolbar.setText(webTitle);
        }
        // The toolbar binding runs after its text has been set, so the new title is applied in
        // this pass.
        executeBindingsOn(mToolbar);
    }
}
