/*
 * Binds a VideoCategory into a row with a category title and up to three included video items,
 * each inside its own frame. setVideo stores the category and sets bit 1. invalidateAll sets bit 2
 * and cascades into the three item bindings. executeBindings derives each frame's visibility and
 * each item's VideoList from the list size, then executes every nested item. Bits above 2 are only
 * set during executeBindings, to record which branches the size checks chose; some of them gate
 * which list elements are fetched.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.VideoCategory;

import java.util.List;

public class VideoCategoryBinding extends VideoCategoryBindingBase {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final FrameLayout firstFrame;
  /**
   * Each frame is paired with the item binding included inside it, and executeBindings sets the
   * frame's visibility and the item's VideoList together.
   */
  private final VideoItemBindingBase firstItem;
  private final FrameLayout secondFrame;
  private final VideoItemBindingBase secondItem;
  private final FrameLayout thirdFrame;
  private final VideoItemBindingBase thirdItem;
  private final LinearLayout rootLayout3;
  private final TextView titleText;

  static  {
    // There are ten slots in total. The item_video2 includes inside root indices 2, 3 and 4 go to
    // slots 5, 6 and 7, which the constructor casts to VideoItemBindingBase.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(4, new String[] {"item_video2"}, new int[] {7}, new int[] {R.layout.item_video2});
    sIncludes.setIncludes(3, new String[] {"item_video2"}, new int[] {6}, new int[] {R.layout.item_video2});
    sIncludes.setIncludes(2, new String[] {"item_video2"}, new int[] {5}, new int[] {R.layout.item_video2});
    sViewsWithIds = new SparseIntArray();
    // The views found by id take slots 8 and 9 and are handed to the base class.
    sViewsWithIds.put(R.id.moreCvsList, 8);
    sViewsWithIds.put(R.id.linearLayout, 9);
  }

  public VideoCategoryBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private VideoCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class receives slot 9 as a LinearLayout and slot 8 as an ImageView.
    super(bindingComponent, root, 0
    , (LinearLayout)bindings[9]
    , (ImageView)bindings[8]
    );
        this.rootLayout3 = ((LinearLayout)bindings[0]);
        this.rootLayout3.setTag(null);
        this.titleText = ((TextView)bindings[1]);
        this.titleText.setTag(null);
        this.firstFrame = ((FrameLayout)bindings[2]);
        this.firstFrame.setTag(null);
        this.firstItem = ((VideoItemBindingBase)bindings[5]);
        // Each included item is registered as contained, and this binding cascades into all three
        // when it executes, invalidates or checks for pending work.
        setContainedBinding(this.firstItem);
        this.secondFrame = ((FrameLayout)bindings[3]);
        this.secondFrame.setTag(null);
        this.secondItem = ((VideoItemBindingBase)bindings[6]);
        setContainedBinding(this.secondItem);
        this.thirdFrame = ((FrameLayout)bindings[4]);
        this.thirdFrame.setTag(null);
        this.thirdItem = ((VideoItemBindingBase)bindings[7]);
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setVideo(VideoCategory video)
  {
    // The category is stored before bit 1 is set, so the next pass reads the new value.
    this.video = video;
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
    boolean size1biggerEqual3 = false;
    int i1biggerThan0 = 0;
    VideoCategory video1 = this.video;
    boolean size1biggerThan2 = false;
    int i1getViewVisible = 0;
    VideoCategory.VideoList videolist2 = null;
    int i1getViewVisible2 = 0;
    List<VideoCategory.VideoList> list = null;
    VideoCategory.VideoList videolist4 = null;
    String category = null;
    int i1getViewVisible1 = 0;
    // Mask 3 covers bit 1 from setVideo and bit 2 from invalidateAll.
    long dirtyFlags2 = 3L & dirtyFlags;

    VideoCategory.VideoList videolist3 = null;
    if(dirtyFlags2 != 0L)
    {
      // A null category or a null list both yield size 0. All three frames are then hidden, every
      // item receives null and the title is null.
      if(video1 != null)
      {
        category = video1.categoryName;
        list = video1.videoList;
      }
      int size;

      if(list != null)
        size = list.size();
      else
        size = 0;
      // Three thresholds drive the three slots: at least 1 element shows the first, at least 2 the
      // second, at least 3 the third.
      size1biggerThan2 = size >= 2;
      size1biggerEqual3 = size >= 3;
      i1biggerThan0 = (size >= 1 ? 1 : 0);
      long tempDryFlags = dirtyFlags;
      if(dirtyFlags2 != 0L)
      {
        // Bits 8, 0x2000 and 32 are set when a second, third and first element exist, and they are
        // the bits that gate the list.get calls below.
        if(size1biggerThan2)
          tempDryFlags |= 8L;
        else
          tempDryFlags |= 4L;
        if(size1biggerThan2)
          tempDryFlags |= 2048L;
        else
          tempDryFlags |= 1024L;
      }
      // For a list of size 2, this pass sets bits 8, 2048, 64, 4096, 32 and 512. The first and
      // second elements are fetched and the third is not.
      if((3L & tempDryFlags) != 0L)
      {
        if(size1biggerEqual3)
          tempDryFlags |= 128L;
        else
          tempDryFlags |= 64L;
        if(size1biggerEqual3)
          tempDryFlags |= 8192L;
        else
          tempDryFlags |= 4096L;
      }
      if((3L & tempDryFlags) != 0L)
      {
        if(i1biggerThan0!= 0)
          tempDryFlags |= 32L;
        else
          tempDryFlags |= 16L;
        if(i1biggerThan0 != 0)
          tempDryFlags |= 512L;
        else
          tempDryFlags |= 256L;
      }
      dirtyFlags = tempDryFlags;
      // Up to three videos are shown; frames past the list size are hidden.
      i1getViewVisible = size1biggerThan2 ? 0 : 4;
      // The values 0 and 4 are View.VISIBLE and View.INVISIBLE, so a missing slot keeps its space
      // in the row.
      i1getViewVisible2 = size1biggerEqual3 ? 0 : 4;
      i1getViewVisible1 = i1biggerThan0!= 0 ? 0 : 4;
    }
    // Each get runs only when this pass's size check set the matching bit, which keeps indices 1,
    // 2 and 0 within the list.
    if((8L & dirtyFlags) != 0L)
    {
      if(list != null)
      videolist2 = list.get(1);
    }
    if((0x2000L & dirtyFlags) != 0L)
    {
      if(list != null)
      videolist3 = list.get(2);
    }
    if((32L & dirtyFlags) != 0L)
    {
      if(list != null)
      videolist4 = list.get(0);
    }
    // Slots beyond the list size are forced to null before being handed to their items.
    if((3L & dirtyFlags) != 0L)
    {
      if(!size1biggerThan2)
      videolist2 = null;
      if(i1biggerThan0 == 0)
      videolist4 = null;
      if(!size1biggerEqual3)
      videolist3 = null;
    }
    if((3L & dirtyFlags) != 0L)
    {
      // The title, each frame's visibility and each item's VideoList are written together, and
      // only when bit 1 or 2 was set.
      TextViewBindingAdapter.setText(this.titleText, category);
      this.firstFrame.setVisibility(i1getViewVisible1);
      this.firstItem.setVideoList(videolist4);
      this.secondFrame.setVisibility(i1getViewVisible);
      this.secondItem.setVideoList(videolist2);
      this.thirdFrame.setVisibility(i1getViewVisible2);
      this.thirdItem.setVideoList(videolist3);
    }
    // The nested items execute on every pass, after their VideoList was assigned above, so they
    // show the new element in the same pass.
    executeBindingsOn(this.firstItem);
    executeBindingsOn(this.secondItem);
    executeBindingsOn(this.thirdItem);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
          // This sets bit 2 and invalidates all three items, so the next pass rebinds the row and
          // each nested item.
          this.mDirtyFlags = 2L;
    }
    this.firstItem.invalidateAll();
    this.secondItem.invalidateAll();
    this.thirdItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
          if (this.mDirtyFlags != 0L)
            return true;
    }
    // The row is pending if this binding or any of the three items still has unbound changes.
    if (this.firstItem.hasPendingBindings())
      return true;
    if (this.secondItem.hasPendingBindings())
      return true;
    if (this.thirdItem.hasPendingBindings())
      return true;
    return false;
  }

}
