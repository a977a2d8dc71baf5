/*
 * Binds a PhoneActivity.PhoneViewModel and a title string to the phone login layout in both
 * directions. The model's phone and code ObservableFields fill the two EditTexts, and its
 * canSubmit and canSendCode ObservableBooleans enable the login button and titleText. Two
 * InverseBindingListeners copy user edits back into phone and code. Each observable sits in a
 * local slot from 0 to 3, and a change to it sets one bit of mDirtyFlags; setViewModel, setTitle
 * and invalidateAll set 0x20, 0x10 and 0x40. executeBindings takes and clears the bits, updates
 * only the views whose masks match, then runs the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.BR;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.login.PhoneActivity;

public class PhoneLoginBindingImpl extends PhoneLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has nine slots. The toolbar include goes at slot 5, and three views without
        // expressions get slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{5},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginLayout, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.tvCountry, 8);
    }

    /**
     * This is the included toolbar binding from slot 5. It receives the title and is executed at
     * the end of every pass.
     */
    private final ShopCartTitleBinding toolbarBinding;
    // Writes the phone input back into the view model
    private InverseBindingListener phoneTextWatcher
            = new InverseBindingListener() {
        // Runs when the phone text changes. It copies the text into mViewModel.phone and does
        // nothing if the model or its phone field is null. Setting the field triggers slot 0 and a
        // rebind, and TextViewBindingAdapter.setText skips text that has not changed, so the round
        // trip does not loop.
        @Override
        public void onChange() {
            // InverseBindingListener.phone
            java.lang.String phoneetPhoneTxtJavaLangString = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // mViewModel
            PhoneActivity.PhoneViewModel mPhoneViewModelJavaLangObjectNull = mViewModel;
            // mViewModel != null
            boolean mPhoneViewModelJavaLangObjectNullJavaLangObjectNull = (mPhoneViewModelJavaLangObjectNull) != (null);

            if (mPhoneViewModelJavaLangObjectNullJavaLangObjectNull) {
                // mViewModel.phone
                ObservableField<java.lang.String> mPhoneViewModelPhone = mPhoneViewModelJavaLangObjectNull.phone;
                // mViewModel.phone != null
                boolean mPhoneViewModelPhoneGetJavaLangObjectNull = (mPhoneViewModelPhone) != (null);

                if (mPhoneViewModelPhoneGetJavaLangObjectNull) {
                    mPhoneViewModelPhone.set(phoneetPhoneTxtJavaLangString);
                }
            }
        }
    };
    // Writes the code input back into the view model
    private InverseBindingListener codeTextWatcher
            = new InverseBindingListener() {
        // The code input gets the same write-back into mViewModel.code, with the same null checks
        // and the same slot-1 round trip.
        @Override
        public void onChange() {
            // InverseBindingListener.code
            java.lang.String codeetCodeTxtJavaLangString = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // mViewModel
            PhoneActivity.PhoneViewModel mPhoneViewModelJavaLangObjectNull = mViewModel;
            // mViewModel != null
            boolean mPhoneViewModelJavaLangObjectNullJavaLangObjectNull = (mPhoneViewModelJavaLangObjectNull) != (null);

            if (mPhoneViewModelJavaLangObjectNullJavaLangObjectNull) {
                // mViewModel.code
                ObservableField<java.lang.String> mPhoneViewModelCodeMPhoneViewModel = mPhoneViewModelJavaLangObjectNull.code;
                // mViewModel.code != null
                boolean mPhoneViewModelCodeGetJavaLangObjectNull = (mPhoneViewModelCodeMPhoneViewModel) != (null);

                if (mPhoneViewModelCodeGetJavaLangObjectNull) {
                    mPhoneViewModelCodeMPhoneViewModel.set(codeetCodeTxtJavaLangString);
                }
            }
        }
    };
// dirty flag
    private long mDirtyFlags = -1L;

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, matching the count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: phone, code, canSendCode and canSubmit,
        // registered as 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[0]
                , (EditText) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
        );
        this.loginButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.toolbarContainer.setTag(null);
        // The toolbar binding is registered as contained in this one, so it is tied to this
        // binding as its parent.
        this.toolbarBinding = (ShopCartTitleBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.codeEdit.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and every mask in executeBindings includes it (0x61,
            // 0x62, 0x64, 0x68, 0x50, 0x40), so a full rebind refreshes everything.
            mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration indices in executeBindings. Each slot maps to
        // one dirty bit: slot 0 to 0x1, slot 1 to 0x2, slot 2 to 0x4 and slot 3 to 0x8.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountryEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoginEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> ViewModel, int fieldId) {
        // Only a BR._all notification marks the slot dirty, and that is the id an
        // ObservableField's set raises.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountryEnabled(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEnabled(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PhoneActivity.PhoneViewModel ViewModel) {
        // 0x20 is part of every observable mask, so a new model makes the next pass re-read all
        // four observables and move their registrations onto it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        // 0x10 appears only in mask 0x50, so a title change touches nothing but the toolbar text.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass lead to
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        PhoneActivity.PhoneViewModel ViewModel = mViewModel;
        java.lang.String viewModelPhoneGetJavaLangString = null;
        java.lang.String viewModelCodeGetJavaLangString = null;
        boolean viewModelCountryEnabledGetBoolean = false;
        boolean viewModelLoginEnabledGetBoolean = false;

        // 0x6f is 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40 together. A title-only change (0x10) skips all
        // reads of the model.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the phone bit, the model bit and the full bit. For example, a code-only
            // change (0x2) skips this block and leaves phoneEdit as it is.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read mViewModel.phone
                    ObservableField<java.lang.String> mViewModelPhoneGetViewModel = null;
                    if (ViewModel != null) {
                        // read mViewModel.phone
                        mViewModelPhoneGetViewModel = ViewModel.phone;
                    }
                    // updateRegistration moves slot 0's listener to the current field, or drops it
                    // when the field is null, so later changes to this field reach onFieldChange.
                    updateRegistration(0, mViewModelPhoneGetViewModel);
                    if (mViewModelPhoneGetViewModel != null) {
                        // read mViewModel.phone.get()
                        viewModelPhoneGetJavaLangString = mViewModelPhoneGetViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read mViewModel.code
                    ObservableField<java.lang.String> mViewModelCodeGetViewModel = null;
                    if (ViewModel != null) {
                        // read mViewModel.code
                        mViewModelCodeGetViewModel = ViewModel.code;
                    }
                    // Slot 1 follows the model's code field the same way.
                    updateRegistration(1, mViewModelCodeGetViewModel);
                    if (mViewModelCodeGetViewModel != null) {
                        // read mViewModel.code.get()
                        viewModelCodeGetJavaLangString = mViewModelCodeGetViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read mViewModel.countryEnabled
                    ObservableBoolean mViewModelCountryEnabledGetViewModel = null;
                    // This slot reads canSendCode, and its value enables titleText further down.
                    if (ViewModel != null) {
                        // read mViewModel.countryEnabled
                        mViewModelCountryEnabledGetViewModel = ViewModel.canSendCode;
                    }
                    updateRegistration(2, mViewModelCountryEnabledGetViewModel);
                    if (mViewModelCountryEnabledGetViewModel != null) {
                        // read mViewModel.countryEnabled.get()
                        viewModelCountryEnabledGetBoolean = mViewModelCountryEnabledGetViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read mViewModel.loginEnabled
                    ObservableBoolean mViewModelLoginEnabledGetViewModel = null;
                    // This slot reads canSubmit, which drives whether loginButton is enabled.
                    if (ViewModel != null) {
                        // read mViewModel.loginEnabled
                        mViewModelLoginEnabledGetViewModel = ViewModel.canSubmit;
                    }
                    updateRegistration(3, mViewModelLoginEnabledGetViewModel);
                    if (mViewModelLoginEnabledGetViewModel != null) {
                        // read mViewModel.loginEnabled.get()
                        viewModelLoginEnabledGetBoolean = mViewModelLoginEnabledGetViewModel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.loginButton.setEnabled(viewModelLoginEnabledGetBoolean);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetJavaLangString);
        }
        // The text watchers are attached only on the full bit 0x40, that is, from invalidateAll.
        // setTextWatcher replaces any watcher it attached to the same view before.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(phoneEdit
                        , (TextViewBindingAdapter.BeforeTextChanged) null
                        , (TextViewBindingAdapter.OnTextChanged) null
                        , (TextViewBindingAdapter.AfterTextChanged) null
                        , phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(codeEdit
                        , (TextViewBindingAdapter.BeforeTextChanged) null
                        , (TextViewBindingAdapter.OnTextChanged) null
                        , (TextViewBindingAdapter.AfterTextChanged) null
                        , codeTextWatcher);
        }
        // A null title is passed through unchanged to the toolbar binding.
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbarBinding.setText(title);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetJavaLangString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.titleText.setEnabled(viewModelCountryEnabledGetBoolean);
        }
        // The toolbar runs last, so the title set above reaches its view in this pass.
        executeBindingsOn(toolbarBinding);
    }
}
