/*
 * Binds a friend-circle list item to a PraiseViewModel. The item has an avatar image, a cover
 * image with title and subtitle from the model's detail object, a count text filled from the
 * content field, a clickable content area and two included praise bindings. Change events from the
 * model, its observable fields or the includes set bits in dirtyFlags through onFieldChange.
 * executeBindings takes the bits under the lock, reads only what they need and pushes the results
 * to the views and includes. A cached ViewModelClickListener sends content-area clicks to
 * openResource, and long clicks on the title text go through onItemLongClick to copyContent.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.listener.PositionLongClickListener;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public class FriendCircleItemBinding2 extends PraiseListItemBaseBinding
    implements com.pritera.android.microbusiness.listener.PositionLongClickListener.ItemLongClickHandler {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      new ViewDataBinding.IncludedLayouts(
          10);
  /**
   * There are ten slots: root 0, avatar 1, text views 2 and 3, a RelativeLayout 4, cover 5, count
   * 6, the includes 7 and 8, and the id-mapped LinearLayout 9.
   */
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Both includes sit under the root and fill slots 7 and 8.
    INCLUDES.setIncludes(0, new String[] {"include_praise_plus_one", "include_list_header_praise"}, new int[] {7, 8},
        new int[] {R.layout.include_praise_plus_one, R.layout.include_list_header_praise});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.item_we_chat_link_layout, 9);
  }

  // views
  private final LinearLayout layoutRoot;
  private final TextView titleView3;
  private final View.OnLongClickListener longClickListener;
  // variables
  private ViewModelClickListener itemClickListener;
  // dirty flag
  private long dirtyFlags = -1;

  public FriendCircleItemBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  private FriendCircleItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Which slot ends up in which base field follows the parameter order of the base constructor.
    // The six local fields match ids 0 to 5 in onFieldChange.
    super(bindingComponent, view, 6,
        (SimpleDraweeView) bindings[1], (LinearLayout) bindings[9], (SimpleDraweeView) bindings[5], (TextView) bindings[6],
        (BaseArticlePariseBinding) bindings[8], (FriendCircleBindingBase) bindings[7], (RelativeLayout) bindings[4],
        (TextView) bindings[2]);
    this.avatarView.setTag(null);
    this.coverView.setTag(null);
    this.titleView.setTag(null);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.titleView3 = (TextView) bindings[3];
    this.titleView3.setTag(null);
    this.contentLayout.setTag(null);
    this.countView.setTag(null);
    setRootTag(view);
    this.longClickListener = new PositionLongClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Click adapter that forwards clicks to the model's openResource.
   */
  public static class ViewModelClickListener implements View.OnClickListener {
    private PraiseViewModel viewModel;

    public ViewModelClickListener withViewModel(PraiseViewModel viewModel) {
      this.viewModel = viewModel;
      // Returning null for a null model lets executeBindings clear the content-area click handler
      // instead of attaching one with no model.
      return viewModel == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      viewModel.openResource(arg0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x40 is part of every mask in executeBindings, so this forces a full pass. The
      // includes are invalidated separately because they keep their own flags.
      dirtyFlags = 0x40L;
    }
    includePraisePlusOne.invalidateAll();
    includeListHeaderPraise.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts, since executeBindings flushes both at its end.
    if (includePraisePlusOne.hasPendingBindings()) {
      return true;
    }
    if (includeListHeaderPraise.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeDetail((ObservableField<FriendCircleDetail>) object, fieldId);
      case 1:
        return onChangePraisePlusOne((com.pritera.android.microbusiness.binding.FriendCircleBindingBase) object, fieldId);
      case 2:
        return onChangeImageUrl((ObservableField<String>) object, fieldId);
      case 3:
        return onChangeContent((ObservableField<String>) object, fieldId);
      case 4:
        return onChangeViewModel((PraiseViewModel) object, fieldId);
      case 5:
        return onChangeListHeaderPraise((com.pritera.android.microbusiness.binding.BaseArticlePariseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeDetail(ObservableField<FriendCircleDetail> Detail, int fieldId) {
    // Only fieldId 0 marks a bit. The bits are detail 0x1, plus-one 0x2, image URL 0x4, content
    // 0x8, view model 0x10 and list header 0x20.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePraisePlusOne(FriendCircleBindingBase praisePlusOne, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeImageUrl(ObservableField<String> imageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContent(ObservableField<String> Content, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(PraiseViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListHeaderPraise(BaseArticlePariseBinding listHeaderPraise, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PraiseViewModel viewModel) {
    // Registering under id 4 routes the model's change events to onChangeViewModel. Bit 0x10 is in
    // every mask except the bare 0x40 one, so a new model refreshes every view.
    updateRegistration(4, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String detailTitle = null;
    com.pritera.android.microbusiness.viewmodel.PraiseViewModel viewModel = this.viewModel;
    java.lang.String contentCount = null;
    android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.message.FriendCircleDetail> detail = null;
    com.pritera.android.microbusiness.data.model.message.FriendCircleDetail detailAnnotation = null;
    ViewModelClickListener viewModelOpenResourceAndroidViewViewJavaLangObject = null;
    java.lang.String imageUrlGet = null;
    java.lang.String detailSubtitle = null;
    android.databinding.ObservableField<java.lang.String> imageUrl = null;
    java.lang.String detailSmallImageUrl = null;
    android.databinding.ObservableField<java.lang.String> content = null;
    java.lang.String contentGet = null;

    // 0x5d leaves out 0x2 and 0x20, so a change inside an include alone reads nothing here.
    // Example: a detail change gives 0x1. Then 0x1&0x51 is nonzero while 0x1&0x50, 0x1&0x54 and
    // 0x1&0x58 are zero, so only the cover, title and subtitle are read and set.
    if ((dirtyFlags & 0x5dL) != 0) {
      // This runs on a new model or a full invalidation. With a null model the local stays null,
      // and the content area loses its click handler.
      if ((dirtyFlags & 0x50L) != 0) {
        if (viewModel != null) {
          // reuse the cached click listener, bound to the current viewModel
          viewModelOpenResourceAndroidViewViewJavaLangObject = (((itemClickListener == null) ? (itemClickListener = new ViewModelClickListener()) : itemClickListener).withViewModel(viewModel));
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (viewModel != null) {
          // read viewModel.detail
          detail = viewModel.detail;
        }
        // Re-registers id 0 on the detail field the model holds now, so replacing that field keeps
        // onChangeDetail firing for the current one.
        updateRegistration(0, detail);

        if (detail != null) {
          // read viewModel.detail.get()
          detailAnnotation = detail.get();
        }
        if (detailAnnotation != null) {
          // read viewModel.detail.get().title
          detailTitle = detailAnnotation.title;
          // read viewModel.detail.get().subtitle
          detailSubtitle = detailAnnotation.subtitle;
          // read viewModel.detail.get().smallImageUrl
          detailSmallImageUrl = detailAnnotation.smallImageUrl;
        }
      }
      if ((dirtyFlags & 0x54L) != 0) {
        if (viewModel != null) {
          // read viewModel.imageUrl
          imageUrl = viewModel.title;
        }
        // Id 2 watches the field read just above, whose value feeds the avatar.
        updateRegistration(2, imageUrl);

        if (imageUrl != null) {
          // read viewModel.imageUrl.get()
          imageUrlGet = imageUrl.get();
        }
      }
      if ((dirtyFlags & 0x58L) != 0) {
        if (viewModel != null) {
          // read viewModel.content
          content = viewModel.content;
        }
        // Id 3 watches the content field; its text is shown in countView.
        updateRegistration(3, content);

        if (content != null) {
          // read viewModel.content.get()
          contentGet = content.get();
        }
        // read viewModel.content.get() contentCount
        contentCount = contentGet;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x54L) != 0) {
      SiBuBindingAdapter.showSquareImage(this.avatarView, imageUrlGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      // The three detail-driven views are set together because they come from one detail object;
      // with a null detail all three receive null.
      SiBuBindingAdapter.showImage(this.coverView, detailSmallImageUrl);
      TextViewBindingAdapter.setText(this.titleView, detailSubtitle);
      TextViewBindingAdapter.setText(this.titleView3, detailTitle);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The listener instance never changes, so it is attached only on full invalidation.
      this.titleView3.setOnLongClickListener((longClickListener));
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.includeListHeaderPraise.setViewModel(viewModel);
      this.includePraisePlusOne.setViewModel(viewModel);
      // Uses the cached listener bound to the current model, or null when there is no model.
      this.contentLayout.setOnClickListener(viewModelOpenResourceAndroidViewViewJavaLangObject);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewBindingAdapter.setText(this.countView, contentCount);
    }
    // The included bindings are flushed at the end of every pass, whatever bits were set.
    executeBindingsOn(includePraisePlusOne);
    executeBindingsOn(includeListHeaderPraise);
  }

  @Override
  public final boolean onItemLongClick(int position, View view) {
    com.pritera.android.microbusiness.viewmodel.PraiseViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {

      return viewModel.copyContent(view);
    }
    return false;
  }
}
