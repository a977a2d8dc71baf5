/*
 * Binds the share-questionnaire layout. Five views that have ids go to the base class, and a fixed
 * caption is written into one untagged text view. There are no includes and no child bindings. A
 * single dirty bit 0x1, set by invalidateAll, drives the only write, and the constructor sets it
 * once.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class ShareQuestionnaireBinding extends ShareQuestionnaireBaseBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView shareTextView;
    /**
     * All bits start set. The constructor's invalidateAll call narrows this to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar id comes from a different library's R class than the other ids in this map.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.backButton, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.link, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.copy, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.textView11, 6);
    }

    public ShareQuestionnaireBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root layout, caption view, then the five id-mapped views in slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (RelativeLayout) bindings[2],
                (ImageButton) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareTextView = (TextView) bindings[1];
        this.shareTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // The caption is written only when the bit from invalidateAll is set.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.shareTextView, "分享问卷");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no child bindings to ask, so only this binding's own flags count.
        return false;
    }
}
