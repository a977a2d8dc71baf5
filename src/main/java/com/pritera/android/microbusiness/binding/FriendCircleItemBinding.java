/*
 * Binds a PraiseViewModel to one friend-circle item: a square image, a title taken from the detail
 * field, a summary text, and two included praise bindings that get the same view model.
 * setViewModel and the observable fields registered under local ids 0, 2, 3 and 4 set bits in
 * mDirtyFlags. executeBindings reads those bits, re-registers the current fields and writes only
 * the views whose mask matches. A long click on the title goes through a PositionLongClickListener
 * built with this binding as its handler, which leads to the view model's copyContent. The
 * included bindings are invalidated, checked for pending work and executed together with this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import com.pritera.mediaplayer.FrendCirclePlayer;

/**
 * Dirty bits: 0x1 the detail field, 0x2 the list-header include, 0x4 the field used as image URL,
 * 0x8 the summary field, 0x10 viewModel, 0x20 the praise include, 0x40 a full refresh.
 */
public class FriendCircleItemBinding extends FriendCircleItemBaseBinding implements PositionLongClickListener.ItemLongClickHandler {

    /**
     * Eight binding slots, with two included layouts inflated into slots 4 and 5 under the root at
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout linkLayout;
    private final TextView titleView;
    private final android.view.View.OnLongClickListener longClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(
                0,
                new String[]{"include_praise_plus_one", "include_list_header_praise"},
                new int[]{4, 5},
                new int[]{R.layout.include_praise_plus_one, R.layout.include_list_header_praise});
        // The link layout and the video player get no expressions; they land in slots 6 and 7 and
        // are only passed to the base class.
        sViewsWithIds.put(R.id.item_we_chat_link_layout, 6);
        sViewsWithIds.put(R.id.standardVideoPlayer, 7);
    }

    public FriendCircleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FriendCircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids, 0 to 5, that onFieldChange dispatches.
        super(bindingComponent, root, 6, (SimpleDraweeView) bindings[1],
                (LinearLayout) bindings[6], (BaseArticlePariseBinding) bindings[5],
                (FriendCircleBindingBase) bindings[4],
                (FrendCirclePlayer) bindings[7],
                (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.linkLayout = (LinearLayout) bindings[0];
        this.linkLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // listeners
        longClickListener = new PositionLongClickListener(this, 1);
        // The long-click listener above is created once and kept for the life of the binding.
        // invalidateAll then requests the first full pass with bit 0x40.
        invalidateAll();
    }

    /**
     * Each change callback sets its bit and returns true only when fieldId is 0, and ignores any
     * other fieldId with false. For example, a change on the detail field with fieldId 0 sets 0x1,
     * which matches only the 0x51 title mask among the view blocks.
     */
    private boolean onChangeViewModelDetail(ObservableField<FriendCircleDetail> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludePraisePlusOne(BaseArticlePariseBinding includePraisePlusOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeListHeaderPraise(FriendCircleBindingBase includeListHeaderPraise, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view model itself is registered under id 4, so its change sets 0x10. That bit is in
     * every value mask, so all three fields are read again.
     */
    private boolean onChangeViewModel(PraiseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummary(ObservableField<String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PraiseViewModel viewModel) {
        // Registering the new view model under local id 4 also drops the registration of the
        // previous one, so changes on the old object stop marking this binding dirty.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Returns false without copying when no view model is set; otherwise it passes on whatever
     * copyContent returns.
     */
    @Override
    public final boolean onItemLongClick(int position, View view) {
        PraiseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return viewModel.copyContent(view);
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock. Values are then computed per mask: 0x51 for
     * the title, 0x54 for the image, 0x58 for the summary. Each mask includes 0x10 and 0x40, so a
     * new view model or a full refresh recomputes all of them, and the outer mask 0x5d is their
     * union.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // ViewModelDetail
        ObservableField<FriendCircleDetail> ViewModelDetail = null;
        String viewModelContent = null;
        String viewModelSummary = null;
        PraiseViewModel viewModel = this.viewModel;
        // ViewModelDetail != null
        boolean viewModelDetailJavaLangObjectNull = false;
        // ViewModelDetail.get()
        FriendCircleDetail viewModelDetailGet = null;
        String viewModelDetailTitle = null;
        // ViewModelDetail.get() != null
        boolean ViewModelDetailGetJavaLangObjectNull = false;
        // ViewModelSummary
        ObservableField<String> ViewModelSummary = null;
        // ViewModelContent
        ObservableField<String> ViewModelContent = null;


        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detail
                    ViewModelDetail = viewModel.detail;
                }
                // Registration runs even when ViewModelDetail is null, which removes the listener
                // from the previous detail field; a later change on the new field arrives as local
                // id 0.
                updateRegistration(0, ViewModelDetail);


                // read ViewModel.detail != null
                viewModelDetailJavaLangObjectNull = (ViewModelDetail) != (null);
                // The title stays null when either the field or its value is null, and that null
                // then clears titleView.
                if (viewModelDetailJavaLangObjectNull) {


                    // read ViewModel.detail.get()
                    viewModelDetailGet = ViewModelDetail.get();


                    // read ViewModel.detail.get() != null
                    ViewModelDetailGetJavaLangObjectNull = (viewModelDetailGet) != (null);
                    if (ViewModelDetailGetJavaLangObjectNull) {


                        // read viewModel.detail.get().title
                        viewModelDetailTitle = viewModelDetailGet.title;
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                // This branch reads viewModel.title, and that value is later passed to
                // showSquareImage as the image URL.
                if (viewModel != null) {
                    // read viewModel.content
                    ViewModelContent = viewModel.title;
                }
                updateRegistration(2, ViewModelContent);

                if (ViewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContent = ViewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {


                // This branch reads viewModel.content, and that text fills summaryView.
                if (viewModel != null) {
                    // read viewModel.summary
                    ViewModelSummary = viewModel.content;
                }
                updateRegistration(3, ViewModelSummary);

                if (ViewModelSummary != null) {
                    // read viewModel.summary.get()
                    viewModelSummary = ViewModelSummary.get();
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            SiBuBindingAdapter.showSquareImage(this.imageView, viewModelContent);
        }
        // Only a full refresh attaches the long-click listener, since the listener object never
        // changes after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.titleView.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // read (viewModel.detail != null ? viewModel.detail.get() : null).title
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDetailTitle);
        }
        // The includes receive the view model only on 0x10 or 0x40; a change to detail, title or
        // content alone does not pass it again.
        if ((dirtyFlags & 0x50L) != 0) {

            {
                this.includePraisePlusOne.setViewModel(viewModel);
                this.includeListHeaderPraise.setViewModel(viewModel);

            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, viewModelSummary);
        }
        // Runs both included bindings at the end of every pass, after this binding's own views, so
        // their pending changes are flushed together with the parent's.
        executeBindingsOn(this.includeListHeaderPraise);
        executeBindingsOn(this.includePraisePlusOne);
    }

    /**
     * Sets only 0x40, which lies in every mask here, and marks both includes for a full pass as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        includeListHeaderPraise.invalidateAll();
        includePraisePlusOne.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeListHeaderPraise.hasPendingBindings()) {
            return true;
        }
        if (includePraisePlusOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a change by local id to its handler. Ids 1 and 5 are cast to the include binding
     * types, and any id outside 0 to 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeViewModelDetail((ObservableField<FriendCircleDetail>) object, fieldId);
        case 1:
            return onChangeIncludeListHeaderPraise((FriendCircleBindingBase) object, fieldId);
        case 2:
            return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        case 3:
            return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
        case 4:
            return onChangeViewModel((PraiseViewModel) object, fieldId);
        case 5:
            return onChangeIncludePraisePlusOne((BaseArticlePariseBinding) object, fieldId);
        }
        return false;
    }
}
