/*
 * Binds a toolbar-and-list layout to an OrderTabHandler so that an action button and three checked
 * tabs forward their clicks to it. The constructor finds thirteen views through mapBindings, hands
 * most of them to the base class, then calls invalidateAll. setViewModel and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings later reads and clears those bits and,
 * when either low bit is set, points each click listener at the current handler. The four listener
 * classes are created once and reused, and each is rebound to the newest handler.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderFragment2.OrderTabHandler;

public class CrmDetailBinding extends ToolbarListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slots 0 to 4 are
     * not listed here and are filled from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imageView20, 6);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.title, 7);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imgMsg, 8);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.lineOrange, 9);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.frameLayout, 10);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.swipeRefresh, 11);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final ImageButton actionButton;
    private FourthClickListener fourthListener;
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full refresh. Starting at -1 keeps every
     * bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public CrmDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates thirteen slots, one for each index 0 to 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CrmDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            , (CheckedTextView) bindings[1]
            , (CheckedTextView) bindings[3]
            , (CheckedTextView) bindings[2]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (ImageButton) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.actionButton = (ImageButton) bindings[4];
        this.actionButton.setTag(null);
        this.tabAll.setTag(null);
        this.tabPending.setTag(null);
        this.tabDone.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings pass sets the click listeners even
        // before a view model exists. Without a view model those listeners are null.
        invalidateAll();
    }
    @Override
    public void setViewModel(OrderTabHandler vm) {
        this.viewModel = vm;
        // The lock is needed because executeBindings reads and clears the same field. For example,
        // if the constructor's 0x2 is still pending, this leaves 0x3 until the next pass.
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Notifies this binding's property observers before scheduling executeBindings through
        // requestRebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding passes a local field count of 0 and tracks no observable fields, so it
        // reports every change as not needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setViewModel call racing with this pass
        // then sets fresh bits that trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderTabHandler viewModel = this.viewModel;
        FirstClickListener viewModelOnOneClick = null;
        SecondClickListener viewModelOnRecvClick = null;
        ThirdClickListener viewModelOnMoreClick = null;
        FourthClickListener viewModelOnThreeClick = null;

        // The mask covers both the view model bit and the full refresh bit, so either one rebuilds
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the four locals stay null, so the views below get their
                // click listeners removed.
                if (viewModel != null) {
                    // read viewModel::onOneClick
                    if (firstListener == null) {firstListener = new FirstClickListener();
                    }

                    // Listeners are created lazily and reused. bind swaps the handler inside the
                    // same instance, so a view already holding that listener calls the new
                    // handler.
                    viewModelOnOneClick = firstListener.bind(viewModel);
                    // read viewModel::onRecvClick
                    if (secondListener == null) {secondListener = new SecondClickListener();
                    }

                    viewModelOnRecvClick = secondListener.bind(viewModel);
                    // read viewModel::onMoreClick
                    if (thirdListener == null) {thirdListener = new ThirdClickListener();
                    }

                    viewModelOnMoreClick = thirdListener.bind(viewModel);
                    // read viewModel::onThreeClick
                    if (fourthListener == null) {fourthListener = new FourthClickListener();
                    }

                    viewModelOnThreeClick = fourthListener.bind(viewModel);
                }
        }
        // Uses the same mask as the block above, so views are touched only when the listeners were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The action button calls onMoreClick, tabAll calls onOneClick, tabPending calls
            // onThreeClick and tabDone calls onRecvClick.
            this.actionButton.setOnClickListener(viewModelOnMoreClick);
            this.tabAll.setOnClickListener(viewModelOnOneClick);
            this.tabPending.setOnClickListener(viewModelOnThreeClick);
            this.tabDone.setOnClickListener(viewModelOnRecvClick);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private OrderTabHandler value;
        @Override
        public void onClick(android.view.View view) {
            // Within this binding, the listener is set on a view only after bind returned it for a
            // non-null handler.
            this.value.onOneClick(view); 
        }
        public FirstClickListener bind(OrderTabHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value  == null ? null : this;
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private OrderTabHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onRecvClick(view); 
        }
        public SecondClickListener bind(OrderTabHandler value) {
            this.value = value;
            return value  == null ? null : this;
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private OrderTabHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onMoreClick(view); 
        }
        public ThirdClickListener bind(OrderTabHandler value) {
            this.value = value;
            return value  == null ? null : this;
        }
    }
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private OrderTabHandler value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onThreeClick(view); 
        }
        public FourthClickListener bind(OrderTabHandler value) {
            this.value = value;
            return value  == null ? null : this;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full refresh bit, which executeBindings() also treats as a reason to rebind the
            // listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 from setViewModel or 0x2 from invalidateAll, means
            // executeBindings has not yet run for that change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
