/*
 * Fills the avatar and title views from a PraiseViewModel and hands the same model to two included
 * praise layouts. Setters and field callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads and re-registers only the
 * dirty values, updates the views, and finally runs the nested bindings. The bits are 0x1 plus-one
 * panel, 0x2 and 0x4 the two observed string fields, 0x8 view model, 0x10 header and 0x20 full
 * refresh.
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
import com.pritera.android.microbusiness.view.richtext.RichText;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public class FriendCircleContentBindingImpl extends FriendCircleContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are six binding slots: the root in slot 0 includes the plus-one layout as slot 3
        // and the header praise layout as slot 4, and RichText is found by id into slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"include_praise_plus_one", "include_list_header_praise"}, new int[]{3, 4},
                new int[]{R.layout.include_praise_plus_one, R.layout.include_list_header_praise});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.richText, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x20.
     */
    private long dirtyFlags = -1;

    public FriendCircleContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private FriendCircleContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is how many observed objects this binding tracks, matching cases 0 to 4 of
        // onFieldChange; the casts take views from the mapBindings array by the slot numbers set
        // up above.
        super(bindingComponent, view, 5,
                (SimpleDraweeView) bindings[1],
                (TextView) bindings[2],
                (BaseArticlePariseBinding) bindings[4],
                (FriendCircleBindingBase) bindings[3],
                (RichText) bindings[5]);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its dirty bit: 0 plus-one (0x1), 1 the field registered
        // from viewModel.title (0x2), 2 the one from viewModel.content (0x4), 3 view model (0x8),
        // 4 header (0x10). Only fieldId 0 marks anything; any other id returns false and leaves
        // the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onPlusOnePraiseChanged((FriendCircleBindingBase) object, fieldId);
            case 1:
                return onContentChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onViewModelChanged((PraiseViewModel) object, fieldId);
            case 4:
                return onHeaderPraiseChanged((BaseArticlePariseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<String> object, int fieldId) {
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

    private boolean onHeaderPraiseChanged(BaseArticlePariseBinding object, int fieldId) {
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

    private boolean onPlusOnePraiseChanged(FriendCircleBindingBase object, int fieldId) {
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

    private boolean onViewModelChanged(PraiseViewModel object, int fieldId) {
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

    @Override
    public void setViewModel(@android.support.annotation.Nullable PraiseViewModel value) {
        // Moves the slot 3 observer from the old model to the new one, so changes reported by the
        // model itself raise bit 0x8.
        updateRegistration(3, value);
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the same lock the setters use, so a change that
        // arrives during the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PraiseViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        ObservableField<String> viewModelTitleField = null;
        String viewModelContent = null;
        ObservableField<String> viewModelContentField = null;

        if ((dirtyFlags & 0x2eL) != 0) {
            // Re-read on a field change (0x2), a model change (0x8) or a full refresh (0x20). E.g.
            // a title change alone gives 0x2: 0x2 & 0x2a is nonzero, so the avatar updates, while
            // 0x2 & 0x2c and 0x2 & 0x28 are zero, so the title view and nested bindings stay
            // untouched.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    viewModelTitleField = viewModel.title;
                }
                // Re-registering moves the observer to the current model's field, or drops it when
                // the model is null, so later changes to an old model's field no longer dirty this
                // binding.
                updateRegistration(1, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.content
                if (viewModel != null) {
                    viewModelContentField = viewModel.content;
                }
                updateRegistration(2, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContent = viewModelContentField.get();
                }
            }
        }

        if ((dirtyFlags & 0x2aL) != 0) {
            SiBuBindingAdapter.showSquareImage(this.avatarView, viewModelTitle);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelContent);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.headerPraise.setViewModel(viewModel);
            this.plusOnePanel.setViewModel(viewModel);
        }
        // The nested passes run after the nested bindings were handed the model above, so they
        // bind against the current model.
        executeBindingsOn(this.plusOnePanel);
        executeBindingsOn(this.headerPraise);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x20, which every mask in
            // executeBindings contains.
            dirtyFlags = 0x20L;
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
