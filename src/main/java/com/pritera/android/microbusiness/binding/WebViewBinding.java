/*
 * Binds a web page layout in which the page URL is shown as the title text. setUrl stores the
 * string, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * writes url into the title text view through TextViewBindingAdapter when either bit is set. The
 * title view has no ID entry, so it sits in slot 1 and is held privately.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class WebViewBinding extends WebViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.backButton, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.toolbar_share, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.webview, 5);
    }

    /**
     * The field is private because a bound expression drives it; the constructor clears its tag
     * once mapBindings has found it.
     */
    private final TextView titleView;
    private final LinearLayout mRoot;

    @Override
    public void setUrl(String Url) {
        this.url = Url;
        synchronized (this) {
            // The bit is set after url is assigned, so a pass that reads the bit under the lock
            // also sees the new string.
            mDirtyFlags |= 0x1L;
        }
        // 50 is the data binding id of this string variable
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    private long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (WebView) bindings[5]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        String action = url;
        // Example: the first pass after construction has flags 0x2, so the title is set from url,
        // which is still null unless setUrl ran first; a later setUrl gives 0x1, and 0x1 & 0x3 =
        // 0x1, so the title is updated again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, action);
        }
    }
}
