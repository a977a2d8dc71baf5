/*
 * Fills a short-video detail header from a ShortVideo: title, subtitle, view count and comment
 * count texts, plus the praise count with a liked or unliked icon on its left. setShortVideo
 * stores the object and sets bit 0x2, and invalidateAll sets 0x4. On either bit, executeBindings
 * reads every field at once and rewrites all six view properties together. Nothing is observed, so
 * changes inside a ShortVideo appear only after setShortVideo or invalidateAll is called again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.ui.message.ShortVideoDetailActivity;

public class ShortVideoDetailBindingImpl extends ShortVideoDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Three views are found by id into slots 6 to 8; the rest are located by binding tags,
        // which is why only their tags are cleared below.
        VIEWS_WITH_IDS.put(R.id.plusOne, 6);
        VIEWS_WITH_IDS.put(R.id.download, 7);
        VIEWS_WITH_IDS.put(R.id.allCommentsCount, 8);
    }

    private final TextView viewCountView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ShortVideoDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShortVideoDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[6]);
        this.praiseView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.viewCountView = (TextView) bindings[2];
        this.viewCountView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.commentCountView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setShortVideo(@android.support.annotation.Nullable ShortVideo value) {
        this.shortVideo = value;
        synchronized (this) {
            // Bit 0x2 falls inside mask 6, so the next pass refreshes every view.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDetailActivity(@android.support.annotation.Nullable ShortVideoDetailActivity value) {
        // Stores the activity without setting a dirty bit or requesting a rebind.
        this.detailActivity = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int shortVideoLikeIconPraiseView = 0;
        Drawable shortVideoLikeIconDrawablePraiseView = null;
        String shortVideoTitle = null;
        String shortVideoViewCount = null;
        String shortVideoLikeCount = null;
        String shortVideoSubtitle = null;
        String shortVideoCommentCount = null;

        ShortVideo shortVideo = this.shortVideo;
        int shortVideoViewCount1 = 0;
        boolean applierLongValueAny = false;
        String setLongShortVideoLikeIconPraiseView = "";
        long shortVideoLikeCount1 = 0L;
        String shortVideoCommentCount1 = "";
        long shortVideoCommentCount2 = 0L;


        if ((dirtyFlags & 6L) != 0) {
            // With a null video the defaults remain: null title and subtitle, zero counts, and not
            // liked.
            if (shortVideo != null) {
                // read shortVideo.title
                shortVideoTitle = shortVideo.title;
                // read shortVideo.viewCount
                shortVideoViewCount1 = shortVideo.viewCount;
                // read shortVideo.like
                applierLongValueAny = shortVideo.like;
                // read shortVideo.subtitle
                shortVideoSubtitle = shortVideo.subtitle;
                // read shortVideo.praiseCount
                shortVideoLikeCount1 = shortVideo.praiseCount;
                // read shortVideo.commentCount
                shortVideoCommentCount2 = shortVideo.commentCount;
            }
            if ((dirtyFlags & 6L) != 0) {
                if (applierLongValueAny) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }


            // read Long.toString(shortVideo.praiseCount)
            shortVideoLikeCount = Long.toString(shortVideoLikeCount1);
            // E.g. a praiseCount of 12 gives the praise text 12; a null video gives 0.
            setLongShortVideoLikeIconPraiseView = shortVideoLikeCount;
            // comment count followed by its suffix
            shortVideoCommentCount = shortVideoCommentCount2 + "\u6b21";
            // The comment view gets this text; a commentCount of 5 shows as the digit 5 followed
            // by the suffix.
            shortVideoCommentCount1 = shortVideoCommentCount;


            // view count followed by its suffix
            shortVideoViewCount = shortVideoViewCount1 + "\u64ad\u653e";
            // like state picks the icon shown on the praise view
            int shortVideoLikeIconDrawablePraiseViewLikeIconAndroidDatabindingCollectionsBindingConverterImplGetDrawableFromResIdPraiseViewShortVideoLikeShortVideoLikeIconDrawablePraiseViewLikeIconDrawable1 = applierLongValueAny ? R.drawable.ic_video_like : R.drawable.ic_video_unlike;
            shortVideoLikeIconPraiseView = shortVideoLikeIconDrawablePraiseViewLikeIconAndroidDatabindingCollectionsBindingConverterImplGetDrawableFromResIdPraiseViewShortVideoLikeShortVideoLikeIconDrawablePraiseViewLikeIconDrawable1;
            // The chosen drawable is loaded through the praise view, so it is resolved from that
            // view's resources.
            shortVideoLikeIconDrawablePraiseView = getDrawableFromResource(this.praiseView, shortVideoLikeIconPraiseView);
        }

        if ((dirtyFlags & 6L) != 0) {
            // The icon is set as the left compound drawable, next to the praise count text.
            TextViewBindingAdapter.setDrawableLeft(this.praiseView, shortVideoLikeIconDrawablePraiseView);
            TextViewBindingAdapter.setText(this.praiseView, setLongShortVideoLikeIconPraiseView);
            TextViewBindingAdapter.setText(this.titleView, shortVideoTitle);
            TextViewBindingAdapter.setText(this.viewCountView, shortVideoViewCount);
            TextViewBindingAdapter.setText(this.subtitleView, shortVideoSubtitle);
            TextViewBindingAdapter.setText(this.commentCountView, shortVideoCommentCount1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, the other bit that mask 6 covers.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
