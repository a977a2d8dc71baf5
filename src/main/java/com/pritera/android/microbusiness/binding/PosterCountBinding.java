/*
 * Binds a poster model to a row that shows a thumbnail, two text lines and a count. setPoster
 * stores the model and raises dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and
 * clears those bits under the lock, reads the poster's fields and pushes the image URL and three
 * strings into the views. The poster field and the image and text views it writes to come from the
 * superclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.view.SquareImageView;

public class PosterCountBinding extends PosterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id, in slots 5, 6 and 7. The remaining slots of the eight,
     * including the root in slot 0, are filled by mapBindings without this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView mCountText;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    public PosterCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PosterCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SquareImageView) bindings[1], (SquareImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[5]);
        this.imageLeft.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCountText = (TextView) bindings[2];
        this.mCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.item_footerView, 5);
        sViewsWithIds.put(R.id.SquareImageView11, 6);
        sViewsWithIds.put(R.id.count_No, 7);
    }

    @Override
    public void setPoster(PosterBean poster) {
        this.poster = poster;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PosterBean posterx = this.poster;
        // Both the poster bit (1) and the full-refresh bit (2) require recomputing every view, so
        // a single mask of 3 covers them.
        long viewCounts = dirtyFlags & 3L;
        String titles = null;
        int viewCount = 0;
        String smallImages = null;
        String subtitle = null;
        String count = null;
        if(viewCounts != 0L) {
            // A null poster leaves every string null and the count at 0. This clears the texts and
            // passes a null URL to showImage.
            if(posterx != null) {
                titles = posterx.title;
                viewCount = posterx.viewCount;
                smallImages = posterx.smallImageUrl;
                subtitle = posterx.publishDtShort;
            }

            // The count text is the fixed prefix followed by the number: for example, viewCount
            // 120 gives the prefix followed by 120.
            count = "阅读量：" + viewCount;
        }

        if((dirtyFlags & 3L) != 0L) {
            // The publish date goes to labelText and the title to subtitleText.
            SiBuBindingAdapter.showImage(this.imageLeft, smallImages);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titles);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, count);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending poster bit is replaced, but bit 2 still
            // makes executeBindings refresh every view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
