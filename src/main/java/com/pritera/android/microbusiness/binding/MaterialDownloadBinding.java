/*
 * Binds the material download layout and wires the download button's click to the activity's
 * downImage method. setActivity stores the activity and marks it dirty. executeBindings then wraps
 * the activity in a reused DownImageClickListener and passes the handler to
 * SiBuBindingAdapter.setOnClickListener for the button. No observables are registered, so changes
 * arrive only through setActivity or invalidateAll.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.MaterialDownloadActivity;

public class MaterialDownloadBinding extends MaterialDownloadBaseBinding {

    /**
     * The layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are views with ids only. Slot 0 is the root and slot 1 is the tagged
        // download button, which gives mapBindings a size of 8.
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.imgName, 3);
        sViewsWithIds.put(2131297639, 4);
        sViewsWithIds.put(R.id.left, 5);
        sViewsWithIds.put(R.id.right, 6);
        sViewsWithIds.put(R.id.image_tip, 7);
    }
    /**
     * Bit 0x1 means the activity was replaced and bit 0x2 means a full invalidate. The initial -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1L;

    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Created lazily on the first pass that has a non-null activity and then reused. Later passes
     * only rebind its target.
     */
    private DownImageClickListener clickHandler;
    public MaterialDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaterialDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (ViewPager) bindings[2]
            );
        // Clears the binding tag on the one view that has an expression.
        this.downloadButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(MaterialDownloadActivity activity) {
        // 32 is the property id passed to this binding's observers.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        DownImageClickListener activityDownImageAndroidViewViewOnClickListener = null;
        com.pritera.android.microbusiness.ui.me.MaterialDownloadActivity activity = this.activity;

        // 0x3 covers both the activity bit and the invalidate bit, so either one re-wires the
        // click.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read (activity)::downImage
                    if (clickHandler == null) {
                        clickHandler = new DownImageClickListener();
                    }
                    // bind returns null for a null activity. In that case, and also when the
                    // activity is null and bind is never called, the adapter receives a null
                    // listener.
                    activityDownImageAndroidViewViewOnClickListener = (clickHandler).bind(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            SiBuBindingAdapter.setOnClickListener(this.downloadButton, activityDownImageAndroidViewViewOnClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2. This falls inside the 0x3 mask, so the next pass re-wires the click
                // handler.
                mDirtyFlags = 0x2L;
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

    /**
     * Adapts a method reference to View.OnClickListener. One instance is kept per binding and
     * retargeted on each pass.
     */
    public static class DownImageClickListener implements View.OnClickListener {
        private MaterialDownloadActivity value;
        public DownImageClickListener bind(MaterialDownloadActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller attach no listener instead of one
            // with nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound activity's downImage.
            this.value.downImage(arg0); 
        }
    }
}
