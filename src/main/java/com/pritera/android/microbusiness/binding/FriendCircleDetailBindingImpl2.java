/*
 * Fills a detail header from a PraiseViewModel: the avatar from title, the title view from
 * content, and the subtitle view from the detail object's subtitle. The subtitle gets a long-click
 * listener built with this binding as handler, and onItemLongClick asks the model to copy content.
 * Setters and field callbacks only OR bits into dirtyFlags and request a rebind; executeBindings
 * snapshots and clears them, reads only dirty values, then runs the two nested praise bindings.
 * Bits: 0x1 detail field, 0x2 plus-one, 0x4 and 0x8 the string fields, 0x10 model, 0x20 header,
 * 0x40 full refresh.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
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

public class FriendCircleDetailBindingImpl2 extends FriendCircleDetailBinding2 implements PositionLongClickListener.ItemLongClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are seven slots: the root in slot 0 includes the plus-one layout as slot 4 and the
        // header praise layout as slot 5, and the RecyclerView is found by id into slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"include_praise_plus_one", "include_list_header_praise"}, new int[]{4, 5}, new int[]{R.layout.include_praise_plus_one, R.layout.include_list_header_praise});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.RecyclerView, 6);
    }

    private final View.OnLongClickListener nameViewAndroidOnLongClickAndroidDatabindingAdaptersViewOnLongClickListeneerSinceDataBinding;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public FriendCircleDetailBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FriendCircleDetailBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 6
                , (RecyclerView) bindings[6]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (BaseArticlePariseBinding) bindings[5]
                , (FriendCircleBindingBase) bindings[4]
        );
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Created once here with this binding as its ItemLongClickHandler and argument 1;
        // executeBindings attaches it to the subtitle view only under the full-refresh bit 0x40.
        this.nameViewAndroidOnLongClickAndroidDatabindingAdaptersViewOnLongClickListeneerSinceDataBinding = new PositionLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slots to bits: 0 detail field (0x1), 1 plus-one (0x2), 2 the field registered from
        // viewModel.title (0x4), 3 the one from viewModel.content (0x8), 4 view model (0x10), 5
        // header (0x20). Bits 0x2 and 0x20 match no mask in executeBindings, so they only cause a
        // pass that runs the nested bindings.
        switch (localFieldId) {
            case 0:
                return onFriendCircleChanged((ObservableField<FriendCircleDetail>) object, fieldId);
            case 1:
                return onPlusOnePraiseChanged((FriendCircleBindingBase) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onViewModelChanged((PraiseViewModel) object, fieldId);
            case 5:
                return onHeaderPraiseChanged((BaseArticlePariseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFriendCircleChanged(ObservableField<FriendCircleDetail> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderPraiseChanged(BaseArticlePariseBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPlusOnePraiseChanged(FriendCircleBindingBase object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(PraiseViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@android.support.annotation.Nullable PraiseViewModel value) {
        // Moves the slot 4 observer to the new model; bit 0x10 is in every read mask, so the next
        // pass re-reads all three values.
        updateRegistration(4, value);
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }


    @Override
    public final boolean onItemLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        PraiseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            return viewModel.copyContent(callbackArg_1);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock the setters use, so changes made during the
        // pass wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String ValueDetailSubtitleViewModelTitleViewModelContentField = null;
        ObservableField<FriendCircleDetail> valueDetail = null;
        PraiseViewModel viewModel = this.viewModel;

        String viewModelTitle = null;
        ObservableField<String> viewModelTitleField = null;
        String viewModelContent = null;
        ObservableField<String> viewModelContentField = null;

        if ((dirtyFlags & 0x5dL) != 0) {
            // The detail is re-read on bit 0x1, 0x10 or 0x40. E.g. replacing the detail object
            // gives 0x1: 0x1 & 0x51 is nonzero, so the subtitle is refreshed, while 0x1 & 0x54 and
            // 0x1 & 0x58 are zero, so the avatar and title stay as they are.
            if((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detail
                    valueDetail = viewModel.detail;
                }
                // Only the ObservableField holding the detail is observed. subtitle is read as a
                // plain field, so editing it in place sets no bit and appears only when some other
                // change causes a pass.
                updateRegistration(0, valueDetail);
                // A null model, an empty field or a null detail all leave the subtitle text null.
                FriendCircleDetail value = valueDetail != null ? valueDetail.get() : null;
                if (value != null) {
                    // read viewModel.detail.subtitle
                    ValueDetailSubtitleViewModelTitleViewModelContentField = value.subtitle;
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    viewModelTitleField = viewModel.title;
                }
                // Slot 2 tracks the title field; its bit 0x4 refreshes only the avatar.
                updateRegistration(2, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    viewModelContentField = viewModel.content;
                }
                // Slot 3 tracks the content field; its bit 0x8 refreshes only the title view.
                updateRegistration(3, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContent = viewModelContentField.get();
                }
            }
        }

        if ((dirtyFlags & 0x54L) != 0) {
            SiBuBindingAdapter.showSquareImage(this.avatarView, viewModelTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.subtitleView.setOnLongClickListener(this.nameViewAndroidOnLongClickAndroidDatabindingAdaptersViewOnLongClickListeneerSinceDataBinding);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, ValueDetailSubtitleViewModelTitleViewModelContentField);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelContent);
        }
        // The nested bindings are handed the model only on a model change or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {
            this.headerPraise.setViewModel(viewModel);
            this.plusOnePanel.setViewModel(viewModel);
        }
        // The nested passes run after the model hand-off above, so they see the current model.
        executeBindingsOn(this.plusOnePanel);
        executeBindingsOn(this.headerPraise);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x40, which every mask in executeBindings contains,
            // including the listener-only one.
            dirtyFlags = 0x40L;
        }
        plusOnePanel.invalidateAll();
        headerPraise.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (plusOnePanel.hasPendingBindings()) {
            return true;
        }
        if (headerPraise.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
