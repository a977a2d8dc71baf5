/*
 * Writes a VideoDetail's small image, view count, title and short publish date into a video tile.
 * setVideoDetail stores the detail and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock, then writes all four views when either bit is set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.view.SquareImageView;

public class VideoDetailBinding extends AbstractVideoDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no ids or includes listed, the five slots are 0 root, 1 square image, 2 view count, 3
   * title, 4 publish date.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final TextView viewCountText;
  private final TextView titleText;
  private final TextView publishDateText;
  private final LinearLayout rootLayout;

  public VideoDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (SquareImageView)bindings[1]
    );
        // Tags are cleared on the root and on every view written during binding.
        this.squareImage.setTag(null);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.viewCountText = ((TextView)bindings[2]);
        this.viewCountText.setTag(null);
        this.titleText = ((TextView)bindings[3]);
        this.titleText.setTag(null);
        this.publishDateText = ((TextView)bindings[4]);
        this.publishDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setVideoDetail(VideoDetail videoDetail)
  {
    // The detail is stored before bit 1 is set, so the next pass reads the new value.
    this.videoDetail = videoDetail;
    synchronized (this)
    {
          this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String viewCountText_;
    int viewCount = 0;
    String title = null;
    String smallImage = null;
    String publishDate = null;
    VideoDetail videoDetail1 = this.videoDetail;
    // Mask 3 selects bit 1 (new detail) and bit 2 (invalidateAll).
    long dirtyFlags2 = 3L & dirtyFlags;

    if(dirtyFlags2 != 0L)
      if(videoDetail1 != null)
      {
        title = videoDetail1.title;
        viewCount = videoDetail1.viewCount;
        smallImage = videoDetail1.smallImageUrl;
        publishDate = videoDetail1.publishDtShort;
      }
    // The count is turned into text on every pass but is only applied inside the check below. For
    // example, viewCount 250 becomes "250", and a null detail shows "0".
    viewCountText_ = viewCount + "";
    if(dirtyFlags2 != 0L)
    {
      // The image goes through the app's showImage adapter, not the circle adapter that
      // CourseDetailBinding3 uses for avatars.
      SiBuBindingAdapter.showImage(this.squareImage, smallImage);
      TextViewBindingAdapter.setText(this.viewCountText, viewCountText_);
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.publishDateText, publishDate);
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
          // This overwrites the flags with bit 2, which executeBindings treats the same as a new
          // detail.
          this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
          // Any remaining bit means a pass has been requested but not yet run.
          if (this.mDirtyFlags != 0L)
            return true;
    }
    return false;
  }

}
