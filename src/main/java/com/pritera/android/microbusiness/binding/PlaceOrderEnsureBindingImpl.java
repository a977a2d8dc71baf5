/*
 * Binds the order-confirmation layout to a PlaceOrderEnsureActivity. Clicks on the confirm button
 * go to the activity's onClick through a reusable SubmitOrderListener, and the included toolbar
 * shows the place_orders_ensure title. setActivity sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings re-points the listener when either bit is set and writes the title only when 0x2
 * is set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.shopcart.PlaceOrderEnsureActivity;

public class PlaceOrderEnsureBindingImpl extends PlaceOrderEnsureBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the button at 1, the toolbar include at 2 and the list at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{2},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 3);
    }

    private final ShopCartTitleBinding toolbarBinding;
    /**
     * Created on the first pass that has a non-null activity, then reused and re-pointed on later
     * passes.
     */
    private SubmitOrderListener submitOrderListener;
// dirty flag
    private long mDirtyFlags = -1L;

    public PlaceOrderEnsureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlaceOrderEnsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ListView) bindings[3]
                , (Button) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.toolbarBinding = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.placeOrderEnsureButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full bit. Together with the activity bit 0x1 it makes up the listener
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(PlaceOrderEnsureActivity Activity) {
        // The activity is stored before its bit is set, so the next pass attaches a listener for
        // the new activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceOrderEnsureActivity activity = mActivity;
        SubmitOrderListener ActivityOnClick = null;

        // 0x3 covers both the activity bit and the full bit. With a null activity, ActivityOnClick
        // stays null and the button's listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {

                    if (submitOrderListener == null) {
                        submitOrderListener = new SubmitOrderListener();
                    }
                    // setActivity returns the listener itself here, because the activity is
                    // non-null.
                    ActivityOnClick = submitOrderListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.place_orders_ensure));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is set through SiBuBindingAdapter.setOnClickListener instead of
            // View.setOnClickListener.
            SiBuBindingAdapter.setOnClickListener(this.placeOrderEnsureButton, ActivityOnClick);
        }
        // The toolbar binding runs last, so a title written above applies in this same pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class SubmitOrderListener implements android.view.View.OnClickListener{
        /**
         * onClick calls this activity directly, so the listener is only placed on a view after
         * setActivity has returned it for a non-null activity.
         */
        private PlaceOrderEnsureActivity activity;

        @Override
        public void onClick(View arg0) {
            activity.onClick(arg0);
        }

        /**
         * Returning null for a null activity removes the button's listener instead of leaving one
         * that points at null.
         */
        public SubmitOrderListener setActivity(PlaceOrderEnsureActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
}
