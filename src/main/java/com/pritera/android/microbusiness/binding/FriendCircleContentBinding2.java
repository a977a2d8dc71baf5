/*
 * Binds a friend-circle post body to a PraiseViewModel and hosts two included bindings, a plus-one
 * row and a praise list header. setViewModel registers the model and marks it dirty. onFieldChange
 * turns change callbacks from the model, its detail, title and content fields, or the included
 * bindings into bits in dirtyFlags. executeBindings takes those bits under the lock, reads only
 * the values whose bits are set, and writes them to the image and text views; it then passes the
 * model to both includes and runs their bindings. Long clicks on the content text reach the
 * model's copyContent through onItemLongClick.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.listener.PositionLongClickListener;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public class FriendCircleContentBinding2 extends FriendCirclePartBaseBinding
    implements com.pritera.android.microbusiness.listener.PositionLongClickListener.ItemLongClickHandler {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      new ViewDataBinding.IncludedLayouts(
          6);
  /**
   * No extra views are looked up by id. Slots 1 to 3 are the image, body text and content text
   * views, and slots 4 and 5 are the included layouts.
   */
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Both includes sit under the root (index 0) and land in slots 4 and 5, which the constructor
    // casts to the plus-one and list-header bindings.
    INCLUDES.setIncludes(0, new String[] {"include_praise_plus_one", "include_list_header_praise"}, new int[] {4, 5},
        new int[] {R.layout.include_praise_plus_one, R.layout.include_list_header_praise});
    VIEWS_WITH_IDS = null;
  }

  // views
  private final LinearLayout layoutRoot;
  private final TextView bodyView;
  private final TextView contentView;
  /**
   * Created once in the constructor with id 1 and attached to contentView on a full invalidation;
   * it calls back into onItemLongClick.
   */
  private final View.OnLongClickListener longClickListener;
  // dirty flag
  private long dirtyFlags = -1;

  public FriendCircleContentBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private FriendCircleContentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The six local fields match the ids used in onFieldChange: 0 detail, 1 plus-one binding, 2
    // image URL field, 3 content field, 4 view model, 5 list-header binding.
    super(bindingComponent, view, 6,
        (SimpleDraweeView) bindings[1], (BaseArticlePariseBinding) bindings[5], (FriendCircleBindingBase) bindings[4]);
    this.imageView.setTag(null);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.bodyView = (TextView) bindings[2];
    this.bodyView.setTag(null);
    this.contentView = (TextView) bindings[3];
    this.contentView.setTag(null);
    setRootTag(view);
    this.longClickListener = new PositionLongClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x40 means rebind everything, because every mask tested in executeBindings includes
      // it. The included bindings are invalidated too, since they keep their own flags.
      dirtyFlags = 0x40L;
    }
    praisePlusOne.invalidateAll();
    listHeaderPraise.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (praisePlusOne.hasPendingBindings()) {
      return true;
    }
    if (listHeaderPraise.hasPendingBindings()) {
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
    // Only fieldId 0, a change to the whole observed object, marks a bit and returns true; other
    // property ids return false and schedule nothing. The bits are detail 0x1, plus-one 0x2, image
    // URL 0x4, content 0x8, view model 0x10 and list header 0x20.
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
    // Registering under id 4 routes this model's change events to onChangeViewModel. Bit 0x10 is
    // in every mask except the bare 0x40 one, so a new model recomputes every value.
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
    android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.message.FriendCircleDetail> detail = null;
    java.lang.String detailContent = null;
    com.pritera.android.microbusiness.viewmodel.PraiseViewModel viewModel = this.viewModel;
    com.pritera.android.microbusiness.data.model.message.FriendCircleDetail detailAnnotation = null;
    android.databinding.ObservableField<java.lang.String> imageUrl = null;
    java.lang.String imageUrlGet = null;
    android.databinding.ObservableField<java.lang.String> content = null;
    java.lang.String contentGet = null;

    // 0x5d is 0x40|0x10|0x8|0x4|0x1, so a pass triggered only by an include (0x2 or 0x20) skips
    // all reads. Example: a content change sets 0x8. Then 0x8&0x51 and 0x8&0x54 are zero while
    // 0x8&0x58 is not, so only the content field is read and only bodyView is updated.
    if ((dirtyFlags & 0x5dL) != 0) {
      if ((dirtyFlags & 0x51L) != 0) {
        if (viewModel != null) {
          // read viewModel.detail
          detail = viewModel.detail;
        }
        // Re-registering id 0 on the detail field the model holds now keeps onChangeDetail wired
        // to the current field. With a null model, detail and its text stay null.
        updateRegistration(0, detail);

        if (detail != null) {
          // read viewModel.detail.get()
          detailAnnotation = detail.get();
        }
        if (detailAnnotation != null) {
          // read viewModel.detail.get().content
          detailContent = detailAnnotation.content;
        }
      }
      if ((dirtyFlags & 0x54L) != 0) {
        if (viewModel != null) {
          // read viewModel.imageUrl
          imageUrl = viewModel.title;
        }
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
        updateRegistration(3, content);

        if (content != null) {
          // read viewModel.content.get()
          contentGet = content.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x54L) != 0) {
      SiBuBindingAdapter.showSquareImage(this.imageView, imageUrlGet);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      TextViewBindingAdapter.setText(this.bodyView, contentGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      this.contentView.setOnLongClickListener((longClickListener));
    }
    if ((dirtyFlags & 0x51L) != 0) {
      TextViewBindingAdapter.setText(this.contentView, detailContent);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The includes receive the same model whenever it is replaced or everything is invalidated
      // (0x50).
      this.listHeaderPraise.setViewModel(viewModel);
      this.praisePlusOne.setViewModel(viewModel);
    }
    // The included bindings are flushed at the end of every pass, whatever bits were set.
    executeBindingsOn(praisePlusOne);
    executeBindingsOn(listHeaderPraise);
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
