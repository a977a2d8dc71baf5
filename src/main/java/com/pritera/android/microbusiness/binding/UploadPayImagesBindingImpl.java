/*
 * Binds the payment-screenshot upload screen, where only two things depend on data: the included
 * toolbar's text, set from a string resource on each full invalidation, and the submit button's
 * click listener, built from the activity. The other views are located by resource id and only
 * exposed to the activity. Nothing is observed, so rebinds happen only through setActivity and
 * invalidateAll. executeBindings copies and clears the dirty mask, applies what its bits call for,
 * then runs the toolbar's own bindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.order.UploadPayImagesActivity;

/**
 * 上传付款单截图
 */
public class UploadPayImagesBindingImpl extends UploadPayImagesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all; the root at index 0 contains the toolbar include, which lands at
        // index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {2},
                new int[] {R.layout.include_toolbar});
        // These views are found by id rather than by binding tag; each value is the slot that view
        // fills in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalPrice, 3);
        sViewsWithIds.put(R.id.paysMoneyEdtLayout, 4);
        sViewsWithIds.put(R.id.tvTotalMoney, 5);
        sViewsWithIds.put(R.id.remarkEdittext, 6);
        sViewsWithIds.put(R.id.tip, 7);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
    }

    // views
    private final LinearLayout mRoot;
    private final ShopCartTitleBinding mIncludeToolbar;
    // listeners
    private UploadPayImagesClickListener mOnClickListener;

    public UploadPayImagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UploadPayImagesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the local field count is 0; slot 1 is the submit button and
        // slots 3–8 are the views found by id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (Button) bindings[1]
            );
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.mIncludeToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, not the activity flag, yet the 0x3 mask in executeBindings
                // covers it, so the click listener is reapplied as well.
                mDirtyFlags = 0x2L;
        }
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setActivity(UploadPayImagesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener activityMOnClickListener0x1 = null;
        // activity
        UploadPayImagesActivity Activity = mActivity;
        // Covers flag 0 (activity changed) and flag 1 (full invalidation). For example, 0x2 after
        // invalidateAll gives 0x2 here, so the listener step runs.
        long activityDirty = dirtyFlags & 0x3L;

        // With a null activity the listener value stays null, and the button's click listener is
        // cleared below.
        if (activityDirty != 0 && Activity != null) {
            UploadPayImagesClickListener listener = mOnClickListener;
            if (listener == null) {
                listener = new UploadPayImagesClickListener();
                mOnClickListener = listener;
            }
            activityMOnClickListener0x1 = listener.withActivity(Activity);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mIncludeToolbar.setText(getRoot().getResources().getString(R.string.upload_pays_imgs));
        }
        if (activityDirty != 0) {
            this.btnSubmit.setOnClickListener(activityMOnClickListener0x1);
        }
        executeBindingsOn(mIncludeToolbar);
    }

    public static class UploadPayImagesClickListener implements View.OnClickListener {
        private UploadPayImagesActivity mActivity;

        /**
         * Returns null for a null activity, so callers install no listener; the same listener
         * object is reused across rebinds with only its target replaced.
         */
        public UploadPayImagesClickListener withActivity(UploadPayImagesActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mActivity.updataPaysVoucher(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
