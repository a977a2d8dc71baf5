/*
 * Binds a PraiseViewModel to a praise row: six avatar image slots, each with its own visibility, a
 * count label, and a click on that label that opens the praise list. setViewModel registers the
 * model as observed local field 1, and executeBindings registers the model's praiseList as field
 * 0. A change to either only sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, recomputes values from the current model and writes
 * only the views whose bits are set. Bit 0x1 stands for praiseList, 0x2 for the view model and 0x4
 * for a full invalidate.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.ListArticleParise;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public class ArticlePariseBinding extends BaseArticlePariseBinding {

    /**
     * No included layouts, so mapBindings resolves views of this layout only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array; paraiseImg fills slot 8, which becomes shareImage.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click adapter that is cached in callback and reused across rebinds; it holds the current
     * view model and forwards each click to its openPraiseList.
     */
    public static class ArticleClickListener implements View.OnClickListener{
        private PraiseViewModel viewModel;

        public ArticleClickListener setViewModel(PraiseViewModel value) {
            this.viewModel = value;
            // Returning null for a null model makes the caller attach no listener at all, rather
            // than one that would dereference a null model on click.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.openPraiseList(arg0);
        }
    }
    static {
        sViewsWithIds.put(R.id.paraiseImg, 8);
    }

    private final RelativeLayout layoutRoot;

    private final SimpleDraweeView avatar0;

    private final SimpleDraweeView avatar1;

    private final SimpleDraweeView avatar2;

    private final SimpleDraweeView avatar3;

    private final SimpleDraweeView avatar4;

    private final SimpleDraweeView avatar5;

    public ArticlePariseBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 9 views from root, and the private constructor reads slots 0 to 8
        // by position, so the slot count here and the casts there must stay in step with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ArticlePariseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is the praiseList field and 1 is the view model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
        );
        // Clears the layout tag that mapBindings used to locate each bound view; setRootTag below
        // then links root back to this binding.
        this.parise.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.avatar0 = (SimpleDraweeView) bindings[1];
        this.avatar0.setTag(null);
        this.avatar1 = (SimpleDraweeView) bindings[2];
        this.avatar1.setTag(null);
        this.avatar2 = (SimpleDraweeView) bindings[3];
        this.avatar2.setTag(null);
        this.avatar3 = (SimpleDraweeView) bindings[4];
        this.avatar3.setTag(null);
        this.avatar4 = (SimpleDraweeView) bindings[5];
        this.avatar4.setTag(null);
        this.avatar5 = (SimpleDraweeView) bindings[6];
        this.avatar5.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeParise((ObservableField<ListArticleParise>) object, fieldId);
            case 1 :
                return onChangeViewModel((PraiseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParise(ObservableField<ListArticleParise> Parise, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, marks the binding dirty; any
        // other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PraiseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private ArticleClickListener callback;

    @Override
    public void setViewModel(PraiseViewModel viewModel) {
        // Swaps the object observed in slot 1 and drops the previous model's registration, so
        // later changes on the old model no longer reach this binding.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyPropertyChanged(41);

        super.requestRebind();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PraiseViewModel viewModel = this.viewModel;

        String avatar0Url = null;
        String avatar1Url = null;
        String avatar2Url = null;
        String avatar3Url = null;
        String avatar4Url = null;
        String avatar5Url = null;
        int avatar0Visibility = 0;
        int avatar1Visibility = 0;
        int avatar2Visibility = 0;
        int avatar3Visibility = 0;
        int avatar4Visibility = 0;
        int avatar5Visibility = 0;
        String praiseCountText = null;
        ArticleClickListener viewModelOpenPraiseList = null;

        // 0x7 matches any of the three bits, so every kind of change recomputes the label text and
        // the avatars.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ListArticleParise> viewModelPraiseList = null;
            if (viewModel != null) {
                viewModelPraiseList = viewModel.praiseList;
            }
            // Registering on each pass follows whatever field the current model holds; with a null
            // model this passes null and drops the old registration.
            updateRegistration(0, viewModelPraiseList);

            ListArticleParise praise = null;
            if (viewModelPraiseList != null) {
                praise = viewModelPraiseList.get();
            }

            // With no praise data the label shows a count of 0, every URL stays null and every
            // visibility stays 0, which is View.VISIBLE.
            int totalCount = 0;
            if (praise != null) {
                avatar0Url = praise.userImg(0);
                avatar0Visibility = praise.show(0);
                avatar1Url = praise.userImg(1);
                avatar1Visibility = praise.show(1);
                avatar2Url = praise.userImg(2);
                avatar2Visibility = praise.show(2);
                avatar3Url = praise.userImg(3);
                avatar3Visibility = praise.show(3);
                avatar4Url = praise.userImg(4);
                avatar4Visibility = praise.show(4);
                avatar5Url = praise.userImg(5);
                avatar5Visibility = praise.show(5);
                totalCount = praise.totalCount;
            }
            praiseCountText = totalCount + "人赞过";

            // The listener is rebuilt only for a model change or a full invalidate; for dirtyFlags
            // 0x1 alone, 0x1 & 0x6 is 0, and since the write below is skipped too the label keeps
            // its current listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                ArticleClickListener localCallback = this.callback;
                if (localCallback == null) {
                    localCallback = new ArticleClickListener();
                    this.callback = localCallback;
                }
                viewModelOpenPraiseList = localCallback.setViewModel(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model under bit 0x2 or 0x4 the local is still null here, so the label
            // loses its click listener.
            this.parise.setOnClickListener(viewModelOpenPraiseList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each avatar gets its visibility before its image, and all six slots are written on
            // every pass with these bits.
            TextViewBindingAdapter.setText(this.parise, praiseCountText);
            this.avatar0.setVisibility(avatar0Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar0, avatar0Url);
            this.avatar1.setVisibility(avatar1Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar1, avatar1Url);
            this.avatar2.setVisibility(avatar2Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar2, avatar2Url);
            this.avatar3.setVisibility(avatar3Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar3, avatar3Url);
            this.avatar4.setVisibility(avatar4Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar4, avatar4Url);
            this.avatar5.setVisibility(avatar5Visibility);
            SiBuBindingAdapter.showSquareImage(this.avatar5, avatar5Url);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit, which satisfies both the 0x6 and the 0x7 masks in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
