/*
 * Binds an edit screen that shows one of three profile rows (nickname, gender or qq), chosen by
 * comparing the title with three string resources, plus a save button driven by the presenter's
 * changed flag. The presenter and its four observables are registered in slots 0–4, so a change to
 * any of them sets a dirty bit through onFieldChange and requests a rebind. executeBindings copies
 * and clears the dirty mask, recomputes only the values whose bits are set, writes them to the
 * views and then runs the included toolbar's bindings. The two edit texts write user input back
 * into the presenter through inverse listeners.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.UpdateBaseInfoActivity;

public class UpdateBaseInfoBindingImpl extends AbstractUpdateInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all; the view at index 1 holds the toolbar include, which is mapped to
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[] {"include_toolbar"},
                new int[] {10},
                new int[] {R.layout.include_toolbar});
        // The sex radio group has no binding tag, so it is found by id and placed in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgSex, 11);
    }

    // views
    private final LinearLayout mRoot;
    private final TextView mSaveButton;
    private final LinearLayout mNicknameLayout;
    private final LinearLayout mMaleLayout;
    private final LinearLayout mQqLayout;
    /**
     * Included toolbar binding; its text comes from the title variable and its own bindings run at
     * the end of each pass.
     */
    private final ShopCartTitleBinding mIncludeToolbar;
    // listeners
    private UpdateBaseInfoClickListener mOnClickListener;
    // writes nameEdit's text back into presenter.nickName
    private android.databinding.InverseBindingListener mFirstFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in nameEdit; if the presenter or its nickName field is
            // null, the text is dropped. Setting a new value notifies slot 3, which marks flag 0x8
            // and schedules a rebind that writes the value back to nameEdit.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            UpdateBaseInfoActivity.BaseInfoViewModel presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterNickName = presenter.nickName;
                // presenter.nickName != null
                boolean presenterNickNameJavaLangObjectNull = (presenterNickName) != (null);
                if (presenterNickNameJavaLangObjectNull) {
                    presenterNickName.set(callbackArg_0);
                }
            }
        }
    };
    // writes phoneEdit's text back into presenter.qq
    private android.databinding.InverseBindingListener mSecondFieldWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for phoneEdit and presenter.qq, which is registered in slot 1 and marks
            // flag 0x2.
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            UpdateBaseInfoActivity.BaseInfoViewModel presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                ObservableField<String> presenterQq = presenter.qq;
                // presenter.qq != null
                boolean presenterQqJavaLangObjectNull = (presenterQq) != (null);
                if (presenterQqJavaLangObjectNull) {
                    presenterQq.set(callbackArg_0);
                }
            }
        }
    };

    public UpdateBaseInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout and fills an array of 12 views and includes, indexed by the
        // slot numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UpdateBaseInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one for each observed slot 0–4 that onFieldChange
        // handles.
        super(bindingComponent, root, 5
            , (EditText) bindings[4]
            , (EditText) bindings[9]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[11]
            , (RelativeLayout) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[10];
        setContainedBinding(this.mIncludeToolbar);
        this.mSaveButton = (TextView) bindings[2];
        this.mSaveButton.setTag(null);
        this.mNicknameLayout = (LinearLayout) bindings[3];
        this.mNicknameLayout.setTag(null);
        this.mMaleLayout = (LinearLayout) bindings[5];
        this.mMaleLayout.setTag(null);
        this.mQqLayout = (LinearLayout) bindings[8];
        this.mQqLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.radioFemale.setTag(null);
        this.radioMale.setTag(null);
        this.sexLayout.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 on its own stands for everything: each step in executeBindings tests a
                // mask that includes 0x80, so all of them run.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so executeBindingsOn refreshes its views at the end of
        // the next pass.
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each onChange handler follows the same rule: only fieldId 0 counts as a change and sets the
     * slot's flag, here 0x4 for presenter.changed. Any other id returns false and triggers no
     * rebind.
     */
    private boolean onChangeEnabledField(ObservableBoolean EnabledField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 (gender) maps to flag 0x1, which rereads gender and rewrites both radio buttons.
     */
    private boolean onChangeSexField(ObservableField<Integer> SexField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported by the presenter itself marks flag 0x10. Every presenter-derived mask
     * (0x91–0x98) includes that bit, so all four values are reread.
     */
    private boolean onChangeViewModel(UpdateBaseInfoActivity.BaseInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeQqField(ObservableField<String> QqField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNicknameField(ObservableField<String> NicknameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(UpdateBaseInfoActivity.BaseInfoViewModel Presenter) {
        // Registers the new presenter in slot 4 and drops the listener on the previous one; a null
        // presenter only unregisters.
        updateRegistration(4, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x10 makes the next pass reread gender, qq, changed and nickName and
            // re-register each of them under the new presenter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setActivity(UpdateBaseInfoActivity Activity) {
        // The activity is not observed; it only feeds the save click listener through mask 0xc0.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        // The title decides which row is visible; changing it marks 0x20, which reruns the three
        // string comparisons.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Routes by slot: 0 gender → 0x1, 1 qq → 0x2, 2 changed → 0x4, 3 nickName → 0x8, 4 presenter →
     * 0x10. Returning true tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSexField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeQqField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEnabledField((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNicknameField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((UpdateBaseInfoActivity.BaseInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a flag set while this pass runs
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // activity
        UpdateBaseInfoActivity Activity = mActivity;
        // presenter
        UpdateBaseInfoActivity.BaseInfoViewModel Presenter = mPresenter;
        // title != null
        boolean titleJavaLangObjectNull = false;
        View.OnClickListener activityMOnClickListener0x1 = null;
        // Presenter.gender.get() == 1
        boolean radioFemaleChecked = false;
        // Presenter.gender.get() == 0
        boolean radioMaleChecked = false;
        // Presenter.qq.get()
        java.lang.String PresenterQqGet = null;
        // Presenter.changed.get()
        boolean PresenterChangedGet = false;
        int PresenterChangedGetViewTextColorSaveButtonT = 0;
        // Presenter.nickName.get()
        java.lang.String presenterNickNameGet = null;
        // title == @string/edit_male
        boolean titleStringEditMale = false;
        // title == @string/edit_nickname
        boolean titleStringNickName = false;
        // title == @string/edit_qq
        boolean titleStringQq = false;
        int nicknameLayoutVisibility = 0;
        int maleLayoutVisibility = 0;
        int qqLayoutVisibility = 0;

        // Bits above 0x80 exist only in this local copy. They record whether the title is null and
        // gate the three string comparisons that follow.
        if ((dirtyFlags & 0xa0L) != 0) {
            titleJavaLangObjectNull = (title) != (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (titleJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // The listener object is created once and only retargeted on later passes; with a null
        // activity it is not consulted and the value stays null.
        if ((dirtyFlags & 0xc0L) != 0 && Activity != null) {
            UpdateBaseInfoClickListener listener = mOnClickListener;
            if (listener == null) {
                listener = new UpdateBaseInfoClickListener();
                mOnClickListener = listener;
            }
            activityMOnClickListener0x1 = listener.withActivity(Activity);
        }
        // 0x9f is the union of the presenter-derived flags and flag 7. Each inner block rereads
        // one presenter field only when its own bit, the presenter bit or flag 7 is set.
        if ((dirtyFlags & 0x9fL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<java.lang.Integer> PresenterGender = null;
                if (Presenter != null) {
                    // read Presenter.gender
                    PresenterGender = Presenter.gender;
                }
                // Re-registering slot 0 moves the listener to the current gender field, or removes
                // it when the presenter is null.
                updateRegistration(0, PresenterGender);

                // A null presenter, field or value unboxes to 0. Example: null gender gives 0, so
                // male is checked and female unchecked; gender 1 checks female; gender 2 checks
                // neither.
                int PresenterGenderGet = ViewDataBinding.safeUnbox(PresenterGender != null ? PresenterGender.get() : null);
                radioFemaleChecked = PresenterGenderGet == 1;
                radioMaleChecked = PresenterGenderGet == 0;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<java.lang.String> PresenterQq = null;
                if (Presenter != null) {
                    // read Presenter.qq
                    PresenterQq = Presenter.qq;
                }
                updateRegistration(1, PresenterQq);

                if (PresenterQq != null) {
                    // read Presenter.qq.get()
                    PresenterQqGet = PresenterQq.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableBoolean PresenterChanged = null;
                if (Presenter != null) {
                    // read Presenter.changed
                    PresenterChanged = Presenter.changed;
                }
                updateRegistration(2, PresenterChanged);

                if (PresenterChanged != null) {
                    // read Presenter.changed.get()
                    PresenterChangedGet = PresenterChanged.get();
                }
                if((dirtyFlags & 0x94L) != 0) {
                    if(PresenterChangedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Enabled state and color both follow changed: true gives the orange selector
                // color and false the gray text color. A null presenter counts as false, so save
                // starts disabled.
                if(PresenterChangedGet) {
                    PresenterChangedGetViewTextColorSaveButtonT = getColorFromResource(mSaveButton, R.color.selector_textview_orange_color);
                }
                else {
                    PresenterChangedGetViewTextColorSaveButtonT = getColorFromResource(mSaveButton, R.color.text_gray);
                }
            }
            // nickName is registered in slot 3 and read the same way as qq; a null presenter
            // leaves the text null.
            if ((dirtyFlags & 0x98L) != 0) {
                ObservableField<java.lang.String> presenterNickName = null;
                if (Presenter != null) {
                    // read Presenter.nickName
                    presenterNickName = Presenter.nickName;
                }
                updateRegistration(3, presenterNickName);

                if (presenterNickName != null) {
                    // read Presenter.nickName.get()
                    presenterNickNameGet = presenterNickName.get();
                }
            }
        }
        // Each comparison runs only when its title-non-null bit was set above; with a null title
        // all three stay false.
        if ((dirtyFlags & 0x2000L) != 0 && title != null) {
            titleStringEditMale = title.equals(mMaleLayout.getResources().getString(R.string.edit_male));
        }
        if ((dirtyFlags & 0x200000L) != 0 && title != null) {
            titleStringNickName = title.equals(mNicknameLayout.getResources().getString(R.string.edit_nickname));
        }
        if ((dirtyFlags & 0x200L) != 0 && title != null) {
            titleStringQq = title.equals(mQqLayout.getResources().getString(R.string.edit_qq));
        }
        // Example: a title equal to the edit_qq string makes titleStringQq true and the other two
        // false, so the qq row is VISIBLE and the nickname and male rows are GONE. A title
        // matching none of the three hides all three rows.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (!titleJavaLangObjectNull) {
                titleStringQq = false;
                titleStringEditMale = false;
                titleStringNickName = false;
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(titleStringQq) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(titleStringEditMale) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xa0L) != 0) {
                if(titleStringNickName) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            qqLayoutVisibility = titleStringQq ? View.VISIBLE : View.GONE;
            maleLayoutVisibility = titleStringEditMale ? View.VISIBLE : View.GONE;
            nicknameLayoutVisibility = titleStringNickName ? View.VISIBLE : View.GONE;
        }

        // Views are written only after every value is computed, and each write is guarded by the
        // mask that computed it, so untouched views keep their current state.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mIncludeToolbar.setText(title);
            this.mNicknameLayout.setVisibility(nicknameLayoutVisibility);
            this.mMaleLayout.setVisibility(maleLayoutVisibility);
            this.mQqLayout.setVisibility(qqLayoutVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.mSaveButton.setEnabled(PresenterChangedGet);
            this.mSaveButton.setTextColor(PresenterChangedGetViewTextColorSaveButtonT);
        }
        // Mask 0xc0 rewrites the listener when the activity changes or on full invalidation; a
        // null activity clears the button's listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mSaveButton.setOnClickListener(activityMOnClickListener0x1);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, presenterNickNameGet);
        }
        // The inverse text watchers are attached only on full invalidation (flag 7), because they
        // do not depend on any variable.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mFirstFieldWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , mSecondFieldWatcher);
        }
        // Writes presenter.qq to phoneEdit, or null when the presenter or field is null.
        if ((dirtyFlags & 0x92L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, PresenterQqGet);
        }
        // Both radio buttons are written on each gender change, so neither keeps a stale checked
        // state.
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFemale, radioFemaleChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioMale, radioMaleChecked);
        }
        // Runs the toolbar's own pending bindings last, after its text was set above.
        executeBindingsOn(mIncludeToolbar);
    }

    /**
     * Click listener reused across rebinds: withActivity retargets it and returns null for a null
     * activity, so no listener is attached.
     */
    public static class UpdateBaseInfoClickListener implements View.OnClickListener {
        private UpdateBaseInfoActivity mActivity;

        public UpdateBaseInfoClickListener withActivity(UpdateBaseInfoActivity value) {
            this.mActivity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mActivity.save(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.gender
        flag 1 (0x2L): presenter.qq
        flag 2 (0x4L): presenter.changed
        flag 3 (0x8L): presenter.nickName
        flag 4 (0x10L): presenter
        flag 5 (0x20L): title
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
        flag 8 (0x100L): title == null
        flag 9 (0x200L): title != null, reads title.equals(@string/edit_qq)
        flag 10 (0x400L): presenter.changed.get() == false
        flag 11 (0x800L): presenter.changed.get() == true
        flag 12 (0x1000L): title == null
        flag 13 (0x2000L): title != null, reads title.equals(@string/edit_male)
        flag 14 (0x4000L): nickname layout gone
        flag 15 (0x8000L): nickname layout visible
        flag 16 (0x10000L): qq layout gone
        flag 17 (0x20000L): qq layout visible
        flag 18 (0x40000L): male layout gone
        flag 19 (0x80000L): male layout visible
        flag 20 (0x100000L): title == null
        flag 21 (0x200000L): title != null, reads title.equals(@string/edit_nickname)
    flag mapping end*/
}
