/*
 * Binds a poster model to a row with a square thumbnail and three text views. setPoster stores the
 * model in mPoster and raises dirty bit 1, and invalidateAll sets bit 2. executeBindings swaps the
 * bits out under the lock, then reads the poster and pushes the image URL, publish date, count
 * string and title into the views. No view is matched by id, because the five slots come from
 * mapBindings alone.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.view.SquareImageView;

public class PosterItemBinding extends PosterItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mViewCountText;
    private final TextView mTitleView;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    public PosterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PosterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image and slot 4 becomes mTitleText, while slots 2 and 3 are kept as this
        // class's own text views.
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            , (TextView) bindings[4]
        );
        this.mImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mViewCountText = (TextView) bindings[3];
        this.mViewCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPoster(PosterBean poster) {
        this.mPoster = poster;
        synchronized(this) {
            // ORed so that a pending full refresh (bit 2) is kept alongside the poster bit.
            mDirtyFlags |= 0x1L;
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

        // Copied once so the whole pass works from a single reference even if the field is
        // reassigned later.
        PosterBean mPoster = this.mPoster;
        long dirtyFlags3 = dirtyFlags & 3L;
        String title = null;
        int viewCount = 0;
        String smallImageUrl = null;
        String publishDtShort = null;
        String viewCountStr = null;
        if (dirtyFlags3 != 0L) {
            // With a null poster the texts are set to null, and the count reads the prefix
            // followed by 0.
            if (mPoster != null) {
                title = mPoster.title;
                viewCount = mPoster.viewCount;
                smallImageUrl = mPoster.smallImageUrl;
                publishDtShort = mPoster.publishDtShort;
            }
            viewCountStr = "阅读量：" + viewCount;
        }
        if ((dirtyFlags & 3L) != 0L) {
            SiBuBindingAdapter.showImage(this.mImage, smallImageUrl);
            // mTitleText shows the publish date, mTitleView the count string and mViewCountText
            // the title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, publishDtShort);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewCountStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mViewCountText, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags; bit 2 alone is enough because executeBindings tests bits 1 and
            // 2 together.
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
