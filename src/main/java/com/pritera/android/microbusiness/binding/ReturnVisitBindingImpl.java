/*
 * Binds a ReturnVisit record, a note string and a click handler onto the return-visit layout and
 * onto an included toolbar binding. Each setter stores its value, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies the flags, zeroes them under the lock and updates
 * only the views whose source bits are set. Five cached listener objects forward clicks from five
 * views to the handler, and the note string is passed on to the included binding. mDirtyFlags is
 * shared between the setters and executeBindings and is only read or written inside
 * synchronized(this).
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.ui.crm.ReturnVisitActivity;

public class ReturnVisitBindingImpl extends ReturnVisitBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eighteen binding slots in all; the view in slot 0 contains the include, whose own
        // binding is stored in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_customer"}, new int[] {12}, new int[] {R.layout.include_toolbar_customer});
        // These views are found by id rather than by tag, and their slot numbers 13 to 17 are the
        // indices the constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.addSubFlagLayout, 15);
        sViewsWithIds.put(R.id.nextTimeLayout, 16);
        sViewsWithIds.put(R.id.beforeAlertLayout, 17);
    }
    private final LinearLayout mRoot;
    /**
     * Binding of the included layout taken from slot 12; invalidateAll, hasPendingBindings and
     * executeBindings all pass their work on to it as well.
     */
    private final ShopCartItemBinding mIncludedToolbar;
    // listeners
    private ReturnVisitListenerB mBoundListenerB;
    private ReturnVisitListenerC mBoundListenerC;
    private ReturnVisitListenerD mBoundListenerD;
    private ReturnVisitListenerE mBoundListenerE;
    private ReturnVisitListenerA mBoundListenerA;
    // 0x1: click handler, 0x2: note text, 0x4: return visit, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Fills an 18-slot array from the inflated view tree, then hands it to the private
     * constructor.
     */
    public ReturnVisitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ReturnVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot index given for each argument decides which view lands in which base-class
        // field, so a slot number changed here must still agree with the id map above.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[6], (LinearLayout) bindings[15], (SwitchCompat) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[17], (TextView) bindings[11], (ImageView) bindings[4], (TextView) bindings[1], (LinearLayout) bindings[16], (RecyclerView) bindings[14], (EditText) bindings[10], (EditText) bindings[5], (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[13]);
        // Each view that receives bound values has its tag reset to null once it has been located.
        this.remindSwitch.setTag(null);
        this.visitSwitch.setTag(null);
        this.visitTimeText.setTag(null);
        this.addressText.setTag(null);
        this.avatarImage.setTag(null);
        // The included layout's binding object sits in slot 12, as registered in sIncludes.
        this.mIncludedToolbar = (ShopCartItemBinding) bindings[12];
        // Marks the included binding as contained by this one.
        setContainedBinding(this.mIncludedToolbar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        this.contentInput.setTag(null);
        this.remarkInput.setTag(null);
        this.amountInput.setTag(null);
        this.statusText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x8 alone is enough: every mask tested in
            // executeBindings (0x9, 0xc, 0xa) includes it.
            mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mIncludedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (mIncludedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable fields are registered
        // and there is never a field change to handle.
        return false;
    }

    @Override
    public void setReturnVisit(ReturnVisit ReturnVisit) {
        // A null record is accepted; executeBindings then shows null text and leaves both switches
        // unchecked.
        this.mReturnVisit = ReturnVisit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers with this variable's id, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReturnVisitActivity.VisitClickHandler activity) {
        // Passing null detaches the handler: on the next pass executeBindings sets null click
        // listeners on all five views.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setRemark(String remark) {
        // This value only reaches the included toolbar's text, through the 0xa check in
        // executeBindings.
        this.mNoteText = remark;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together, so a setter that runs while binding is in progress
        // triggers a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnVisitActivity.VisitClickHandler activity = mActivity;
        ReturnVisitListenerA viewModelOnGetAddressAndroidViewViewOnClickListener2 = null;
        ReturnVisitListenerB viewModelOnGetUserIconAndroidViewViewOnClickListener3 = null;
        ReturnVisitListenerC viewModelRelationAndroidViewViewOnClickListener4 = null;
        String noteText = mNoteText;
        ReturnVisitListenerD viewModelPeriodAndroidViewViewOnClickListener5 = null;
        ReturnVisit returnVisit = mReturnVisit;
        ReturnVisitListenerE viewModelRelationshipAndroidViewViewOnClickListener6 = null;
        boolean returnVisitAddSubFlagIsOne = false;
        boolean returnVisitTypeIsZero = false;
        boolean returnVisitAlertFlag = false;
        String returnVisitName = null;
        String returnVisitRemark = null;
        String returnVisitRevisitAdd = null;
        String returnVisitRevisitDt = null;
        String returnVisitSubscribeDt = null;
        String returnVisitResultOrRemark = null;

        // 0x9 means the handler changed (0x1) or everything was invalidated (0x8). Example: after
        // only setReturnVisit the flags are 0x4, 0x4 & 0x9 is 0, and the listeners are left as
        // they were.
        if ((dirtyFlags & 0x9L) != 0) {
            if (activity != null) {
                ReturnVisitListenerA viewModelOnGetAddressAndroidViewViewOnClickListener = mBoundListenerA;
                // Each listener object is created once and then reused; a rebind only points it at
                // the current handler.
                if (viewModelOnGetAddressAndroidViewViewOnClickListener == null) {
                    viewModelOnGetAddressAndroidViewViewOnClickListener = new ReturnVisitListenerA();
                    mBoundListenerA = viewModelOnGetAddressAndroidViewViewOnClickListener;
                }
                // setActivity returns the listener itself when given a non-null handler, and the
                // handler is non-null here, so this local always ends up non-null.
                viewModelOnGetAddressAndroidViewViewOnClickListener2 = viewModelOnGetAddressAndroidViewViewOnClickListener.setActivity(activity);
                ReturnVisitListenerB viewModelOnGetUserIconAndroidViewViewOnClickListener = mBoundListenerB;
                if (viewModelOnGetUserIconAndroidViewViewOnClickListener == null) {
                    viewModelOnGetUserIconAndroidViewViewOnClickListener = new ReturnVisitListenerB();
                    mBoundListenerB = viewModelOnGetUserIconAndroidViewViewOnClickListener;
                }
                viewModelOnGetUserIconAndroidViewViewOnClickListener3 = viewModelOnGetUserIconAndroidViewViewOnClickListener.setActivity(activity);
                ReturnVisitListenerC viewModelRelationAndroidViewViewOnClickListener = mBoundListenerC;
                if (viewModelRelationAndroidViewViewOnClickListener == null) {
                    viewModelRelationAndroidViewViewOnClickListener = new ReturnVisitListenerC();
                    mBoundListenerC = viewModelRelationAndroidViewViewOnClickListener;
                }
                viewModelRelationAndroidViewViewOnClickListener4 = viewModelRelationAndroidViewViewOnClickListener.setActivity(activity);
                ReturnVisitListenerD viewModelPeriodAndroidViewViewOnClickListener = mBoundListenerD;
                if (viewModelPeriodAndroidViewViewOnClickListener == null) {
                    viewModelPeriodAndroidViewViewOnClickListener = new ReturnVisitListenerD();
                    mBoundListenerD = viewModelPeriodAndroidViewViewOnClickListener;
                }
                viewModelPeriodAndroidViewViewOnClickListener5 = viewModelPeriodAndroidViewViewOnClickListener.setActivity(activity);
                ReturnVisitListenerE viewModelRelationshipAndroidViewViewOnClickListener = mBoundListenerE;
                if (viewModelRelationshipAndroidViewViewOnClickListener == null) {
                    viewModelRelationshipAndroidViewViewOnClickListener = new ReturnVisitListenerE();
                    mBoundListenerE = viewModelRelationshipAndroidViewViewOnClickListener;
                }
                viewModelRelationshipAndroidViewViewOnClickListener6 = viewModelRelationshipAndroidViewViewOnClickListener.setActivity(activity);
            }
        }

        // 0xc means the record changed (0x4) or everything was invalidated (0x8). With a null
        // record every string stays null and addSubFlag and type default to 0, so the remind
        // switch is unchecked and the type counts as zero.
        if ((dirtyFlags & 0xcL) != 0) {
            int returnVisitAddSubFlag = 0;
            int returnVisitType = 0;
            if (returnVisit != null) {
                returnVisitAlertFlag = returnVisit.alertFlag;
                returnVisitRemark = returnVisit.remark;
                returnVisitRevisitDt = returnVisit.revisitDt;
                returnVisitSubscribeDt = returnVisit.subscribeDt;
                returnVisitRevisitAdd = returnVisit.revisitAdd;
                returnVisitName = returnVisit.name;
                returnVisitAddSubFlag = returnVisit.addSubFlag;
                returnVisitType = returnVisit.type;
            }
            returnVisitAddSubFlagIsOne = returnVisitAddSubFlag == 1;
            returnVisitTypeIsZero = returnVisitType == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                // The bits above 0x8 exist only in this local copy: 0x20 or 0x10 records whether
                // addSubFlag == 1, and 0x80 or 0x40 records whether type == 0.
                dirtyFlags |= returnVisitAddSubFlagIsOne ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= returnVisitTypeIsZero ? 0x80L : 0x40L;
            }
        }
        // the result field shows the result for type 0 and the remark otherwise
        if ((dirtyFlags & 0x80L) != 0 && returnVisit != null) {
            // Example: type 0 sets bit 0x80, so result is read here; type 3 sets 0x40, result is
            // skipped and the remark assigned below is used instead. With a null record 0x80 is
            // set but nothing is read, so the value stays null.
            returnVisitResultOrRemark = returnVisit.result;
        }
        // When the record is not dirty the value is never used, because the view updates below sit
        // under the same 0xc check.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!returnVisitTypeIsZero) {
                returnVisitResultOrRemark = returnVisitRemark;
            }
        } else {
            returnVisitResultOrRemark = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only when the record or everything is dirty, so setting just the note or just
            // the handler never rewrites these views.
            CompoundButtonBindingAdapter.setChecked(this.remindSwitch, returnVisitAddSubFlagIsOne);
            CompoundButtonBindingAdapter.setChecked(this.visitSwitch, returnVisitAlertFlag);
            TextViewBindingAdapter.setText(this.nameText, returnVisitName);
            TextViewBindingAdapter.setText(this.contentInput, returnVisitRemark);
            TextViewBindingAdapter.setText(this.remarkInput, returnVisitResultOrRemark);
            TextViewBindingAdapter.setText(this.amountInput, returnVisitRevisitAdd);
            TextViewBindingAdapter.setText(this.statusText, returnVisitRevisitDt);
            TextViewBindingAdapter.setText(this.typeText, returnVisitSubscribeDt);
        }
        // Attaches or clears the listeners; a null local removes the click listener from that
        // view.
        if ((dirtyFlags & 0x9L) != 0) {
            this.visitTimeText.setOnClickListener(viewModelOnGetAddressAndroidViewViewOnClickListener2);
            this.addressText.setOnClickListener(viewModelOnGetUserIconAndroidViewViewOnClickListener3);
            this.avatarImage.setOnClickListener(viewModelRelationAndroidViewViewOnClickListener4);
            this.statusText.setOnClickListener(viewModelPeriodAndroidViewViewOnClickListener5);
            this.typeText.setOnClickListener(viewModelRelationshipAndroidViewViewOnClickListener6);
        }
        // 0xa means the note changed (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            mIncludedToolbar.setText(noteText);
        }
        // Runs the included binding's own pending bindings on every pass, after this one's,
        // whatever flags were set here.
        executeBindingsOn(mIncludedToolbar);
    }

    public static class ReturnVisitListenerE implements android.view.View.OnClickListener{
        private ReturnVisitActivity.VisitClickHandler mActivity;

        public ReturnVisitListenerE setActivity(ReturnVisitActivity.VisitClickHandler value) {
            this.mActivity = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear the click. executeBindings only calls this with a
            // non-null handler, so mActivity is set whenever the listener is attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to typeText in executeBindings.
            mActivity.onTypeClick(arg0);
        }
    }
    public static class ReturnVisitListenerD implements android.view.View.OnClickListener{
        private ReturnVisitActivity.VisitClickHandler mActivity;

        public ReturnVisitListenerD setActivity(ReturnVisitActivity.VisitClickHandler value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to statusText in executeBindings.
            mActivity.onStatusClick(arg0);
        }
    }
    public static class ReturnVisitListenerC implements android.view.View.OnClickListener{
        private ReturnVisitActivity.VisitClickHandler mActivity;

        public ReturnVisitListenerC setActivity(ReturnVisitActivity.VisitClickHandler value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to avatarImage in executeBindings.
            mActivity.onAvatarClick(arg0);
        }
    }
    public static class ReturnVisitListenerB implements android.view.View.OnClickListener{
        private ReturnVisitActivity.VisitClickHandler mActivity;

        public ReturnVisitListenerB setActivity(ReturnVisitActivity.VisitClickHandler value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to addressText in executeBindings.
            mActivity.onAddressClick(arg0);
        }
    }
    public static class ReturnVisitListenerA implements android.view.View.OnClickListener{
        private ReturnVisitActivity.VisitClickHandler mActivity;

        public ReturnVisitListenerA setActivity(ReturnVisitActivity.VisitClickHandler value) {
            this.mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to visitTimeText in executeBindings.
            mActivity.onVisitTimeClick(arg0);
        }
    }
}
