/*
 * Binds a layout that has no bindable variables. The constructor has mapBindings walk the view
 * tree into a 16-slot array using the id table built in the static block, casts each slot to the
 * view type the base class expects, and marks everything dirty. Because nothing is observed and
 * executeBindings only clears the dirty bits, a rebind does no view work; hasPendingBindings just
 * reports whether that clearing has happened yet.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.CutPhotoView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

public class CropEditBinding extends AbstractCropEditBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Maps each layout view id to its slot in the binding array; slot 0 is kept for the root,
        // so the ids here fill slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_statubar, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.fram_container, 5);
        sViewsWithIds.put(R.id.cutPhotoView, 6);
        sViewsWithIds.put(R.id.relative_crop_figure, 7);
        sViewsWithIds.put(R.id.img_erase_enlarge, 8);
        sViewsWithIds.put(R.id.stickerView, 9);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.ll_tools, 11);
        sViewsWithIds.put(R.id.ll_btn_cutout, 12);
        sViewsWithIds.put(R.id.ll_btn_erase, 13);
        sViewsWithIds.put(R.id.ll_btn_filter, 14);
        sViewsWithIds.put(R.id.ll_btn_chartlet, 15);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    public CropEditBinding(DataBindingComponent _bindingComponent,
            View _root) {
        // An array of 16 covers indexes 0 to 15, which matches the highest slot used in the id
        // table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, includedLayouts, sViewsWithIds));
    }

    private CropEditBinding(DataBindingComponent _bindingComponent, View _root,
            Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (CutPhotoView) bindings[6]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (RecyclerView) bindings[10]
                , (RelativeLayout) bindings[7]
                , (StickerView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (ImageButton) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been read into slot 0; setRootTag below then ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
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
        // Takes and resets the flags under the lock, so an invalidateAll running at the same time
        // is either seen by this pass or kept for the next; no bit selects any view update here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
