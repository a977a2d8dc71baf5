/*
 * Renders a GoodArticleDetail into the article detail layout. The constructor finds the seven
 * views with mapBindings, clears their binding tags and calls invalidateAll, so the first pass
 * always writes every view. setArticleDetail stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock and copies title,
 * subtitle, short publish date, small image URL, view count and a top marker into the views. Bit
 * 0x2 marks a full rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail;

public class ArticleDetailBindingImpl extends ArticleDetailBinding {

    /**
     * Both are null because the layout includes no other layouts and maps no views by id alone, so
     * mapBindings finds every slot through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Second SimpleDraweeView, kept private. Its visibility follows articleDetail.isTop.
     */
    private final SimpleDraweeView mboundView2;

    public ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots. Index 0 is the root RelativeLayout, and the other indexes are the ones the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags are needed only while mapBindings locates views, so each mapped view
        // has its tag cleared here.
        this.subtitleText.setTag(null);
        this.publishDateText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.viewCountText.setTag(null);
        // setRootTag links the root to this binding. invalidateAll must follow so that the
        // still-null detail is written out: empty texts, "0" views and a hidden marker.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone passes every 0x3 test in
                // executeBindings and makes any pending 0x1 redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a set or invalidate has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setArticleDetail(GoodArticleDetail ArticleDetail) {
        // The field is written outside the lock. Only the dirty-bit update is synchronized.
        this.articleDetail = ArticleDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 6, the same id that every setter in these bindings passes.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists and this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the bits in one locked step, so a setter that runs during binding marks
        // a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // articleDetail
        GoodArticleDetail articleDetail = this.articleDetail;
        // articleDetail != null
        boolean articleDetailJavaLangObjectNull = false;
        // articleDetail.title
        java.lang.String articleDetailTitle = null;
        // articleDetail.publishDtShort
        java.lang.String articleDetailPublishDtShort = null;
        // articleDetail.smallImageUrl
        java.lang.String articleDetailSmallImageUrl = null;
        // articleDetail.subtitle
        java.lang.String articleDetailSubtitle = null;
        // articleDetail.viewCount
        int articleDetailViewCount = 0;
        java.lang.String articleDetailViewCountJavaLangString = null;
        // articleDetail.isTop
        int articleDetailIsTop = 0;
        // articleDetail.isTop == 1
        boolean articleDetailIsTop1 = false;
        int articleDetailIsTopInt0Vis8Int1Vis0 = 0;

        // Runs when the detail changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            articleDetailJavaLangObjectNull = (articleDetail) != (null);
            // With a null detail, all strings stay null, viewCount stays 0 and isTop stays 0.
            if (articleDetailJavaLangObjectNull) {
                articleDetailTitle = articleDetail.title;
                articleDetailPublishDtShort = articleDetail.publishDtShort;
                articleDetailSmallImageUrl = articleDetail.smallImageUrl;
                articleDetailSubtitle = articleDetail.subtitle;
                articleDetailViewCount = articleDetail.viewCount;
                articleDetailIsTop = articleDetail.isTop;
            }

            // Example: viewCount 1200 becomes "1200". A null detail shows "0" rather than an empty
            // text.
            articleDetailViewCountJavaLangString = java.lang.String.valueOf(articleDetailViewCount);
            // Only exactly 1 counts as top. Values 0, 2 or -1 all hide the marker.
            articleDetailIsTop1 = (articleDetailIsTop) == (1);
        if((dirtyFlags & 0x3L) != 0) {
            if(articleDetailIsTop1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // GONE takes the marker out of the layout entirely instead of leaving empty space.
            articleDetailIsTopInt0Vis8Int1Vis0 = articleDetailIsTop1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Views are written only in this block, so a pass with no dirty bits changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, articleDetailSubtitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.publishDateText, articleDetailPublishDtShort);
                // Image loading goes through SiBuBindingAdapter.showImage with the small image
                // URL, which is null when there is no detail.
                com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.coverImage, articleDetailSmallImageUrl);
                this.mboundView2.setVisibility(articleDetailIsTopInt0Vis8Int1Vis0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleDetailTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, articleDetailViewCountJavaLangString);
        }
    }

    /* flag mapping
        flag 0 (0x1L): articleDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
