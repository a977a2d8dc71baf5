/*
 * Shows a short video's counts in a list item. setVideo and invalidateAll each set a dirty bit and
 * schedule a rebind. executeBindings takes and clears the flags under the lock, reads the view,
 * praise and comment counts, builds three strings by concatenation, and writes them to the
 * view-count, praise and comment texts. The cover image, item layout and player are located by id
 * but not filled here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.mediaplayer.ShorVideoListPlayer;

public class ShortVideoItemBinding extends AbstractShortVideoBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped slots 4 to 6 hold the player, the item layout and the cover. Slots 1 to 3 are
        // the tagged count texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.standardVideoPlayer, 4);
        sViewsWithIds.put(R.id.item_LinearLayout, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
    }
    // views
    private final LinearLayout mRootLayout;
    private final TextView mViewCountText;
    private final TextView mPraiseText;
    // bit 0x1: video changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ShortVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShortVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The comment text from slot 2 is passed up to the base class. The view-count text (slot
        // 1) and praise text (slot 3) are kept here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (ShorVideoListPlayer) bindings[4]
            );
        // Runs after super returns, which is when the inherited comment text becomes set. It
        // clears the lookup tags of the four tagged views.
        this.mCommentText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mViewCountText = (TextView) bindings[1];
        this.mViewCountText.setTag(null);
        this.mPraiseText = (TextView) bindings[3];
        this.mPraiseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which replaces earlier bits. The 0x3 mask makes this a full rebind.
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
    public void setVideo(ShortVideo Video) {
        this.mShortVideo = Video;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass uses one video reference. A null video leaves every count at 0.
        com.pritera.android.microbusiness.data.model.ShortVideo video = this.mShortVideo;
        long videoCommentCount = 0;
        java.lang.String videoViewCountJavaLangObjectNullString = null;
        long videoPraiseCount = 0;
        java.lang.String videoCommentCountJavaLangObjectNullString = null;
        int videoViewCount = 0;
        java.lang.String videoPraiseCountJavaLangObjectNullString = null;

        // Example: viewCount 120, praiseCount 5 and commentCount 3 give "120播放", "5" and "3次". A
        // null video gives "0播放", "0" and "0次".
        if ((dirtyFlags & 0x3L) != 0) {


            if (video != null) {
                // read video.viewCount
                videoViewCount = video.viewCount;
                // read video.praiseCount
                videoPraiseCount = video.praiseCount;
                // read video.commentCount
                videoCommentCount = video.commentCount;
            }


            // read (video.viewCount) + ("播放")
            videoViewCountJavaLangObjectNullString = (videoViewCount) + ("播放");
            // read ("") + (video.praiseCount)
            videoPraiseCountJavaLangObjectNullString = ("") + (videoPraiseCount);
            // read (video.commentCount) + ("次")
            videoCommentCountJavaLangObjectNullString = (videoCommentCount) + ("次");
        }
        // All three texts are rewritten on every full pass, so no count from an earlier video
        // remains.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCommentText, videoCommentCountJavaLangObjectNullString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mViewCountText, videoViewCountJavaLangObjectNullString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPraiseText, videoPraiseCountJavaLangObjectNullString);
        }
    }
}
