/*
 * Concrete binding for the wallet details screen. The root (slot 0) includes a toolbar at slot 3.
 * Slots 1 and 2 are tagged text views, and slots 4 to 8 are found by id. Dirty bits are 0x1 for
 * the handler and 0x2 for a full invalidation. setHandler sets 0x1 and requests a rebind.
 * executeBindings then points tvSummary and tvFirst at the handler's onFilterClick and
 * onDateClick, sets the toolbar title when 0x2 is set, and runs the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.cloudwarehouse.WalletDetailsActivity;

public class WalletDetailsActivityBinding extends WalletDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, 0 to 8. Only the root includes a layout, the toolbar at slot 3. The
        // conditions row, second text, frame, swipe refresh and recycler fill slots 4 to 8 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_cloud_warehouse"}, new int[]{3}, new int[]{R.layout.include_toolbar_cloud_warehouse});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llConditions, 4);
        sViewsWithIds.put(R.id.tvSummary, 5);
        sViewsWithIds.put(R.id.framelayout, 6);
        sViewsWithIds.put(R.id.swipeRefresh, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
    }

    private final LinearLayout llRoot;
    private final TextView tvSummary;
    private final ShopCartBannerBinding mToolbar;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;


    public WalletDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletDetailsActivityBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // localFieldCount is 0, since nothing is observed. The base gets frame 6, conditions 4,
        // recycler 8, swipe refresh 7, tvFirst 1 and tvSecond 5.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mToolbar = (ShopCartBannerBinding) bindings[3];
        this.setContainedBinding(this.mToolbar);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // This private tvSummary is the tagged slot 2. The public tvSecond passed to the base is
        // slot 5, which is found through the tvSummary id.
        this.tvSummary = (TextView) bindings[2];
        this.tvSummary.setTag(null);
        // tvFirst comes from the base constructor, so its tag can only be cleared after super has
        // run.
        this.tvFirst.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(WalletDetailsActivity.ActivityClickHandler WalletDetailsActivityClickHandler) {
        this.handler = WalletDetailsActivityClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this property id. The rebind then reads the handler stored just
        // above.
        notifyPropertyChanged(29);
        super.requestRebind();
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
        WalletDetailsActivity.ActivityClickHandler handlerEventHandlerJavaLangObject = this.handler;
        WalletDetailsActivityBinding.WalletDetailsItemClickListener androidViewViewOnClickCallbackHandler = null;
        WalletDetailsActivityBinding.WalletDetailsHeaderClickListener androidViewViewOnClickCallbackHandlerA = null;

        // Mask 0x3 means the handler changed or a full invalidation happened. A null handler
        // leaves both listeners null, which clears the clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handlerEventHandlerJavaLangObject != null) {
                if (mListenerA == null) {
                    mListenerA = new WalletDetailsActivityBinding.WalletDetailsItemClickListener();
                }
                androidViewViewOnClickCallbackHandler = mListenerA.withHandler(handlerEventHandlerJavaLangObject);
                if (mListenerB == null) {
                    mListenerB = new WalletDetailsActivityBinding.WalletDetailsHeaderClickListener();
                }
                androidViewViewOnClickCallbackHandlerA = mListenerB.withHandler(handlerEventHandlerJavaLangObject);
            }
        }
        // This runs only on a full invalidation, so setting a new handler alone does not reset the
        // toolbar title.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mToolbar.setText(getRoot().getResources().getString(R.string.wallet_details));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Tapping tvSummary calls onFilterClick, and tapping tvFirst calls onDateClick.
            this.tvSummary.setOnClickListener(androidViewViewOnClickCallbackHandler);
            this.tvFirst.setOnClickListener(androidViewViewOnClickCallbackHandlerA);
        }
        executeBindingsOn(mToolbar);
    }

    /**
     * Re-pointed at the current handler on each rebind. withHandler returns null for a null
     * handler, which leaves the view without a listener.
     */
    public static class WalletDetailsItemClickListener implements View.OnClickListener {
        private WalletDetailsActivity.ActivityClickHandler handler;

        public WalletDetailsItemClickListener withHandler(WalletDetailsActivity.ActivityClickHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onFilterClick(arg0);
        }
    }

    /**
     * Same pattern as the listener above, but it forwards to onDateClick.
     */
    public static class WalletDetailsHeaderClickListener implements View.OnClickListener {
        private WalletDetailsActivity.ActivityClickHandler handler;

        public WalletDetailsHeaderClickListener withHandler(WalletDetailsActivity.ActivityClickHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onDateClick(arg0);
        }
    }

    /**
     * There is still work pending if this binding has dirty bits or the toolbar binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // Trace: only 0x2 is set. executeBindings sees that 0x3 overlaps it, so it rebinds the
            // listeners with the current handler, and 0x2 also sets the toolbar title.
            mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Created on first use in executeBindings and reused afterwards.
     */
    private WalletDetailsActivityBinding.WalletDetailsItemClickListener mListenerA;
    private WalletDetailsActivityBinding.WalletDetailsHeaderClickListener mListenerB;
}
