/*
 * Binds the order-search layout to an OrderViewModel and a SearchOrderActivity. Setters and
 * field-change callbacks only OR bits into mDirtyFlags; executeBindings then takes a snapshot of
 * the bits. Depending on the masks it wires the three click listeners to the activity, reads the
 * end and start dates into the two time buttons, and pushes the title to the toolbar include.
 * Bits: 0x1 end date changed, 0x2 start date changed, 0x4 view model, 0x10 title, 0x20 activity,
 * 0x40 everything. The model is observed as local field 2, and its two date fields as fields 0 and
 * 1.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.order.SearchOrderActivity;

public class SearchOrderBinding extends SearchOrderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; the root at slot 0 includes the toolbar layout at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"include_toolbar"}
                , new int[]{4}
                , new int[]{R.layout.include_toolbar});

        // Only the search field and content frame are located by id, at slots 5 and 6. Slots 1 to
        // 3 are filled without an id entry, and the constructor clears those views' tags after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.flContent, 6);
    }

    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mToolbarInclude;
    /**
     * The listener objects are created on the first pass that has an activity and are reused after
     * that, with only their activity swapped.
     */
    private SearchClickListener mSearchListener;
    private StartTimeClickListener mStartTimeListener;
    private EndTimeClickListener mEndTimeListener;
    private long mDirtyFlags = -1L;

    public SearchOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 end date, 1 start date, 2 view model, matching onFieldChange. Slot
        // 2 becomes btnEndTime and slot 1 btnStartTime.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.btnEndTime.setTag(null);
        this.btnStartTime.setTag(null);
        this.mToolbarInclude = (ShopCartTitleBinding) bindings[4];
        setContainedBinding(this.mToolbarInclude);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes the
            // listeners, both dates and the title.
            mDirtyFlags = 0x40L;
        }
        mToolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEndDate((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStartDate((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((SearchOrderActivity.OrderViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the field changed. For example, endDate.set notifies with that id and
     * sets 0x1, so the next pass reads only the end date.
     */
    private boolean onChangeEndDate(ObservableField<String> EndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartDate(ObservableField<String> StartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A model notification with id 0 sets 0x4, which re-reads both date fields because 0x4 is in
     * both 0x45 and 0x46.
     */
    private boolean onChangeViewModel(SearchOrderActivity.OrderViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchOrderActivity.OrderViewModel viewModel) {
        // Registers the model as local field 2 before storing it, so replacing it moves
        // observation to the new model; a null model ends observation.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch both date fields from the current model and
            // re-register them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setActivity(SearchOrderActivity activity) {
        // The activity is not observed; only bit 0x20 records the change, and that bit drives the
        // listener branch.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so bits set while this pass runs are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        SearchOrderActivity activity = mActivity;
        SearchOrderActivity.OrderViewModel viewModel = mViewModel;
        EndTimeClickListener endTimeListener;
        StartTimeClickListener startTimeListener;
        SearchClickListener searchListener;
        // Listeners are rebuilt when the activity changed or on a full invalidation, and only with
        // a non-null activity; otherwise all three locals are null. For example, setActivity(null)
        // sets 0x20, the else branch runs, and the block below clears all three click listeners.
        if ((dirtyFlags & 0x60L) != 0 && activity != null) {
            if (mEndTimeListener == null) {
                mEndTimeListener = new EndTimeClickListener();
            }
            // setActivity returns the same instance, so the reused listener now calls into the new
            // activity.
            endTimeListener = mEndTimeListener.setActivity(activity);
            if (mStartTimeListener == null) {
                mStartTimeListener = new StartTimeClickListener();
            }
            startTimeListener = mStartTimeListener.setActivity(activity);
            if (mSearchListener == null) {
                mSearchListener = new SearchClickListener();
            }
            searchListener = mSearchListener.setActivity(activity);
        } else {
            searchListener = null;
            endTimeListener = null;
            startTimeListener = null;
        }

        java.lang.String viewModelEndDate;
        java.lang.String viewModelStartDate;
        // 0x47 covers end date, start date, view model or everything. 0x45 and 0x46 then split it
        // per date, both sharing 0x4 and 0x40.
        if ((dirtyFlags & 0x47L) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<String> endDate;
                if (viewModel != null) {
                    endDate = viewModel.endDate;
                } else {
                    endDate = null;
                }
                // Re-registering on each read keeps local field 0 on the endDate of whatever model
                // is current; with a null model it is null and observation stops.
                updateRegistration(0, endDate);
                if (endDate != null) {
                    // A null model or field leaves the button text null.
                    viewModelEndDate = endDate.get();
                } else {
                    viewModelEndDate = null;
                }
            } else {
                // The null set here is never applied, because the same 0x45 mask guards the
                // setText below; the start date's else branches work the same way.
                viewModelEndDate = null;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<String> startDate;
                if (viewModel != null) {
                    startDate = viewModel.startDate;
                } else {
                    startDate = null;
                }
                updateRegistration(1, startDate);
                if (startDate != null) {
                    viewModelStartDate = startDate.get();
                } else {
                    viewModelStartDate = null;
                }
            } else {
                viewModelStartDate = null;
            }
        } else {
            viewModelStartDate = null;
            viewModelEndDate = null;
        }

        // For example, with flags 0x1 (end date only): 0x1 & 0x60 = 0, so the listeners stay; 0x1
        // & 0x45 is non-zero, so the end button updates; 0x1 & 0x46 = 0, so the start button is
        // left alone.
        if ((dirtyFlags & 0x60L) != 0) {
            this.btnEndTime.setOnClickListener(endTimeListener);
            this.btnStartTime.setOnClickListener(startTimeListener);
            this.tvSearch.setOnClickListener(searchListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnEndTime, viewModelEndDate);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStartTime, viewModelStartDate);
        }
        // 0x50 is title (0x10) or everything (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            mToolbarInclude.setText(title);
        }
        // The toolbar include runs on every pass, even when no title bit is set.
        executeBindingsOn(mToolbarInclude);
    }

    /**
     * Click adapter holding the activity and forwarding to onClickEndTime. executeBindings
     * attaches it only while the activity is non-null.
     */
    public static class EndTimeClickListener implements View.OnClickListener {
        private SearchOrderActivity mActivity;

        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the handler.
         */
        public EndTimeClickListener setActivity(SearchOrderActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            mActivity.onClickEndTime(view);
        }
    }

    public static class StartTimeClickListener implements View.OnClickListener {
        private SearchOrderActivity mActivity;

        /**
         * Same pattern as the end-time adapter; a null activity yields a null listener.
         */
        public StartTimeClickListener setActivity(SearchOrderActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            mActivity.onClickStartTime(view);
        }
    }

    /**
     * Forwards the search label's click to the activity's search method; it is attached under the
     * same non-null rule.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private SearchOrderActivity mActivity;

        public SearchClickListener setActivity(SearchOrderActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            mActivity.search(view);
        }
    }

}
