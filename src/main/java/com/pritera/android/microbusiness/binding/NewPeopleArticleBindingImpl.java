/*
 * Shows one article card: an image, view count, title and short publish date taken from a
 * GoodArticleListBean. setGoodArticle stores the bean and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it reads
 * the bean's four fields and writes them to the four child views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

public class NewPeopleArticleBindingImpl extends NewPeopleArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All five views carry binding tags, the root at 0 and the card views at 1 to 4, so no id
        // table is needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pritera.android.microbusiness.view.SquareImageView itemImage;
    @NonNull
    private final android.widget.TextView viewCountText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView publishDtText;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewPeopleArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewPeopleArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tag-located view has its binding tag removed once it has been stored.
        this.itemImage = (com.pritera.android.microbusiness.view.SquareImageView) bindings[1];
        this.itemImage.setTag(null);
        this.viewCountText = (android.widget.TextView) bindings[2];
        this.viewCountText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.publishDtText = (android.widget.TextView) bindings[4];
        this.publishDtText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called by the constructor and by NewPeopleBindingImpl.invalidateAll; bit 0x2
                // alone forces every card view to be redone.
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

    @Override
    public void setGoodArticle(@Nullable com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean goodArticle) {
        this.goodArticle = goodArticle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Taking and zeroing the flags in one locked step keeps a setGoodArticle that races
            // with binding from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are also the values for a null bean: a missing article shows a count of 0
        // and passes a null URL and null texts.
        int goodArticleViewCount = 0;
        java.lang.String goodArticleSmallImageUrl = null;
        com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean goodArticle = this.goodArticle;
        java.lang.String goodArticleViewCountString = null;
        java.lang.String goodArticleTitle = null;
        java.lang.String goodArticlePublishDtShort = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (goodArticle != null) {
                    // read goodArticle.viewCount
                    goodArticleViewCount = goodArticle.viewCount;
                    // read goodArticle.smallImageUrl
                    goodArticleSmallImageUrl = goodArticle.smallImageUrl;
                    // read goodArticle.title
                    goodArticleTitle = goodArticle.title;
                    // read goodArticle.publishDtShort
                    goodArticlePublishDtShort = goodArticle.publishDtShort;
                }


                // The int is turned into text by concatenation, so a count of 42 becomes "42" and
                // a null bean gives "0".
                goodArticleViewCountString = goodArticleViewCount + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // showImage receives the URL even when it is null, so how a missing image is shown is
            // up to that adapter.
            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.itemImage, goodArticleSmallImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, goodArticleViewCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodArticleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDtText, goodArticlePublishDtShort);
        }
    }
}
