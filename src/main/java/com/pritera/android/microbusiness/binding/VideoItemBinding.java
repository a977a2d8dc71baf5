/*
 * Fills a video list item from one VideoCategory.VideoList: the image URL, view count, title and
 * short publish date. setVideoList stores the item, sets bit 0x1 under the lock and asks for a
 * rebind, while invalidateAll() sets 0x2 instead. executeBindings() takes and clears both bits,
 * reads the item and writes all four child views whenever either bit is set.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;

public class VideoItemBinding extends VideoItemBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all five views are tagged for binding and fill slots 0 to 4 in
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The child views are private because executeBindings() is the only code here that writes
     * them.
     */
    private final com.pritera.android.microbusiness.view.SquareImageView imgPhoto;
    private final android.widget.TextView tvViewCount;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvPublishDate;

    /**
     * The -1 start value counts as pending; the constructor's invalidateAll() narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public VideoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgPhoto = (com.pritera.android.microbusiness.view.SquareImageView) bindings[1];
        this.imgPhoto.setTag(null);
        this.tvViewCount = (android.widget.TextView) bindings[2];
        this.tvViewCount.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvPublishDate = (android.widget.TextView) bindings[4];
        this.tvPublishDate.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the views are filled even if setVideoList is never
        // called, using the empty values of a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings() covers it together
                // with the videoList bit.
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
    public void setVideoList(com.pritera.android.microbusiness.data.model.message.VideoCategory.VideoList VideoList) {
        this.videoList = VideoList;
        synchronized(this) {
            // 0x1 marks videoList as changed, and the update is scheduled through requestRebind().
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the new item, and then the rebind is
        // requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoListSmallImageUrl = null;
        // videoList is copied once, after the flags are taken, so all four views in a pass come
        // from the same item.
        com.pritera.android.microbusiness.data.model.message.VideoCategory.VideoList videoList = this.videoList;
        java.lang.String videoListTitle = null;
        java.lang.String videoListViewCountString = null;
        java.lang.String videoListPublishDtShort = null;
        int videoListViewCount = 0;

        // Both bits fall inside 0x3, so a new item and a full rebind do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the title, image URL and date stay null and the count stays 0,
                // so the count text becomes "0".
                if (videoList != null) {
                    // read videoList.title
                    videoListTitle = videoList.title;
                    // read videoList.viewCount
                    videoListViewCount = videoList.viewCount;
                    // read videoList.smallImageUrl
                    videoListSmallImageUrl = videoList.smallImageUrl;
                    // read videoList.publishDtShort
                    videoListPublishDtShort = videoList.publishDtShort;
                }


                // read "" + videoList.viewCount
                videoListViewCountString = "" + videoListViewCount;
        }
        // The same mask guards the writes, so views change only in passes that computed new
        // values. The count is shown in plain decimal, so 1200 views gives "1200".
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL goes to SiBuBindingAdapter.showImage unchanged, and is null when there
            // is no item.
            SiBuBindingAdapter.showImage(this.imgPhoto, videoListSmallImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewCount, videoListViewCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, videoListTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishDate, videoListPublishDtShort);
        }
    }
    /* flag mapping
        flag 0 (0x1L): videoList
        flag 1 (0x2L): null
    flag mapping end*/
}
