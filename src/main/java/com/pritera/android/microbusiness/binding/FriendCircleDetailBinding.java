/*
 * Writes a FriendCircleDetail's title, subtitle and small image into a friend-circle row and
 * drives the included day-month layout through dateBinding. Three dirty bits are used: 1 when the
 * nested binding reports field 0 changed, 2 from setFriendCircleDetail, 4 from invalidateAll.
 * executeBindings writes the row's own views only for bits 2 or 4, then always executes the nested
 * binding. invalidateAll and hasPendingBindings also cascade into the nested binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public class FriendCircleDetailBinding extends AbstractFriendCircleDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;

  static  {
    // There are six slots in total. The item_we_chat_date include at root index 0 goes into slot
    // 4, which the constructor casts to AbstractDayMonthBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"item_we_chat_date"}, new int[] {4}, new int[] {R.layout.item_we_chat_date});
    sViewsWithIds = new SparseIntArray();
    // The divider is found by id into slot 5. Slots 1–3 hold the title, avatar and subtitle.
    sViewsWithIds.put(R.id.dividerLineBetweenDays, 5);
  }

  public FriendCircleDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FriendCircleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observed slot, which onFieldChange handles as local id 0
    // for the date layout.
    super(bindingComponent, root, 1
    , (AbstractDayMonthBinding)bindings[4]
    , (View)bindings[5]
    , (TextView)bindings[1]
    , (SimpleDraweeView)bindings[2]
    , (TextView)bindings[3]
    );
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch(localFieldId)
    {
    case 0:
      // Local id 0 is the nested date layout; any other id returns false, so no rebind is
      // requested.
      return onChangeDateLayout((AbstractDayMonthBinding)object, fieldId);
    default:
      return false;
    }
  }

  private boolean onChangeDateLayout(AbstractDayMonthBinding object, int fieldId)
  {
    switch(fieldId)
    {
    // Only field id 0 from the nested binding sets bit 1 and returns true; other field ids are
    // ignored.
    case 0:
      synchronized (this)
      {
            this.mDirtyFlags |= 1L;
            return true;
      }
    default:
      return false;
    }
  }

  @Override
  public void setFriendCircleDetail(FriendCircleDetail friendCircleDetail)
  {
    // The detail is stored before bit 2 is set, so the next executeBindings reads the new value.
    this.friendCircleDetail = friendCircleDetail;
    synchronized (this)
    {
          this.mDirtyFlags |= 2L;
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
    String titleText = null;
    String avatarUrl = null;
    String subtitleText = null;
    FriendCircleDetail friendCircleDetail1 = this.friendCircleDetail;
    // Mask 6 selects bits 2 and 4. A nested change alone (bit 1) skips the row's own views but
    // still reaches executeBindingsOn below.
    long dirtyFlags2 = 6L & dirtyFlags;

    if(dirtyFlags2 != 0L)
    {
      // A null detail leaves title and subtitle null and passes a null URL to showImage.
      if(friendCircleDetail1 != null)
      {
        titleText = friendCircleDetail1.title;
        avatarUrl = friendCircleDetail1.smallImageUrl;
        subtitleText = friendCircleDetail1.subtitle;
      }
    }
    if(dirtyFlags2 != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText, titleText);
      SiBuBindingAdapter.showImage(this.avatarImage, avatarUrl);
      TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
    }
    // The nested date binding executes on every pass, after the row's views, whatever flags were
    // set.
    executeBindingsOn(this.dateBinding);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
          // This sets bit 4 and also invalidates dateBinding, so the nested binding has work of
          // its own on the next pass.
          this.mDirtyFlags = 4L;
    }
    this.dateBinding.invalidateAll();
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
    // The row is pending if either this binding or the nested date binding still has unbound
    // changes.
    if (this.dateBinding.hasPendingBindings())
      return true;
    return false;
  }

}
