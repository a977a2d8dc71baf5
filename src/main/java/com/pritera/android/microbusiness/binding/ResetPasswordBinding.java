/*
 * Binds the reset-password layout to a ResetPasswordViewModel. The two password EditTexts are
 * two-way bound to its password and passwordConfirm fields, the button's enabled state follows
 * resetButtonEnabled, and an included toolbar binding receives a fixed string. setViewModel and
 * the observable callbacks OR bits into mDirtyFlags under the lock. executeBindings snapshots and
 * clears those bits, re-reads only the fields whose masks match, writes the views, and then runs
 * the included binding's pending work. The view model object itself is also observed, in slot 2,
 * so a whole-object change re-reads all three fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.BR;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.login.ResetPasswordActivity;

/**
 * Bits of mDirtyFlags: 0x1 password (slot 0), 0x2 resetButtonEnabled (slot 1), 0x4 the view model
 * (slot 2 and setViewModel), 0x8 passwordConfirm (slot 3) and 0x10 a full refresh. Masks 0x15,
 * 0x16 and 0x1c each add 0x14 to one field bit, so a new view model or a full refresh updates
 * every field.
 */
public class ResetPasswordBinding extends ResetPasswordBaseBinding  {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include sits in the root layout at index 0: the include_toolbar layout, bound into
        // slot 4 of the 5-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {4}, new int[] {R.layout.include_toolbar});
        // No views are mapped by id alone.
        sViewsWithIds = null;
    }
    // views
    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding mboundView4;
    private final android.widget.LinearLayout mboundView0;
    /**
     * The Button in slot 3, whose enabled state follows resetButtonEnabled.
     */
    private final android.widget.Button textView6;
    // InverseBinding Listeners
    private InverseBindingListener mPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes of passwordInput and copies the text into viewModel.password,
        // skipping the write when the view model or its field is null. The change returns through
        // slot 0 and bit 0x1, and the next pass sets the same text back into passwordInput.
        @Override
        public void onChange() {
            // Inverse of viewModelPassword.get()
            String viewModelPasswordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPasswordCallbackArg_0 = null;
            // viewModel
            ResetPasswordActivity.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPasswordCallbackArg_0 = viewModelPasswordGet;
                    viewModelPassword.set(viewModelPasswordCallbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mConfirmInputandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same for confirmInput into passwordConfirm, returning through slot 3 and bit
        // 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModelPasswordConfirm.get()
            String viewModelPasswordConfirmGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            // viewModel.passwordConfirm != null
            boolean viewModelPasswordConfirmJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPasswordConfirmCallbackArg_0 = null;
            // viewModel
            ResetPasswordActivity.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.passwordConfirm
            ObservableField<java.lang.String> viewModelPasswordConfirm = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordConfirm = viewModel.passwordConfirm;

                viewModelPasswordConfirmJavaLangObjectNull = (viewModelPasswordConfirm) != (null);
                if (viewModelPasswordConfirmJavaLangObjectNull) {




                    viewModelPasswordConfirmCallbackArg_0 = viewModelPasswordConfirmGet;
                    viewModelPasswordConfirm.set(viewModelPasswordConfirmCallbackArg_0);
                }
            }
        }
    };
    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills five slots: the root layout (0), the two inputs (1 and 2), the button (3)
     * and the included toolbar binding (4).
     */
    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes four observable slots, 0 to 3, and hands the two EditTexts to the base class,
        // which exposes them as passwordInput and confirmInput.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.mboundView4 = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[4];
        // Marks the toolbar binding as contained in this one. invalidateAll, hasPendingBindings
        // and executeBindings below all forward to it as well.
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6 = (android.widget.Button) bindings[3];
        this.textView6.setTag(null);
        setRootTag(root);
        // This call must come after mboundView4 is assigned, because invalidateAll calls
        // mboundView4.invalidateAll.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit 0x10, then also invalidates the
                // included toolbar so both refresh together.
                mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.pritera.android.microbusiness.ui.login.ResetPasswordActivity.ResetPasswordViewModel ViewModel) {
        // The view model itself is registered in slot 2 before it is stored, so its own
        // whole-object notifications set bit 0x4; a null argument unregisters slot 2. Bit 0x4 is
        // in all three field masks, so every field is re-read and re-registered from the new
        // object.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Hands slot changes to the bit setters. Each setter accepts only fieldId BR._all, so a
     * notification naming a single property id, including one from the view model itself, is
     * ignored and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelResetButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.pritera.android.microbusiness.ui.login.ResetPasswordActivity.ResetPasswordViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordConfirm((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetButtonEnabled(ObservableBoolean ViewModelResetButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model's own slot shares bit 0x4 with setViewModel, so a whole-object notification
     * refreshes all three fields.
     */
    private boolean onChangeViewModel(ResetPasswordActivity.ResetPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirm(ObservableField<String> ViewModelPasswordConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a change during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.password
        java.lang.String viewModelPassword = null;
        // field currentViewModel.passwordConfirm
        java.lang.String viewModelPasswordConfirm = null;
        // field currentViewModel
        com.pritera.android.microbusiness.ui.login.ResetPasswordActivity.ResetPasswordViewModel currentViewModel = mViewModel;
        // field currentViewModel.resetButtonEnabled
        boolean viewModelResetButtonEnabled = false;

        // 0x1f matches any bit. Each inner mask is one field bit plus 0x14 (view model and full
        // refresh). For example, typing in confirmInput sets only 0x8, which matches 0x1c alone,
        // so only confirmInput's text is set again; the password and the button are left
        // untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // currentViewModel.password
                ObservableField<java.lang.String> currentViewModelPassword = null;
                if (currentViewModel != null) {
                    currentViewModelPassword = currentViewModel.password;
                }
                // Moves slot 0's registration to the current password field, or unregisters it
                // when the view model or the field is null.
                updateRegistration(0, currentViewModelPassword);
                if (currentViewModelPassword != null) {
                    viewModelPassword = currentViewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // currentViewModel.resetButtonEnabled
                ObservableBoolean currentViewModelResetButtonEnabled = null;
                if (currentViewModel != null) {
                    currentViewModelResetButtonEnabled = currentViewModel.resetButtonEnabled;
                }
                updateRegistration(1, currentViewModelResetButtonEnabled);
                if (currentViewModelResetButtonEnabled != null) {
                    // With no view model or field, the value stays false, which disables
                    // textView6.
                    viewModelResetButtonEnabled = currentViewModelResetButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // currentViewModel.passwordConfirm
                ObservableField<java.lang.String> currentViewModelPasswordConfirm = null;
                if (currentViewModel != null) {
                    currentViewModelPasswordConfirm = currentViewModel.passwordConfirm;
                }
                updateRegistration(3, currentViewModelPasswordConfirm);
                if (currentViewModelPasswordConfirm != null) {
                    viewModelPasswordConfirm = currentViewModelPasswordConfirm.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        // Only on a full refresh are the watchers attached and the reset_password string passed to
        // mboundView4.setText. Both therefore happen at construction and after invalidateAll,
        // never on field changes.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mConfirmInputandroidTextAttrChanged);
                this.mboundView4.setText(getRoot().getResources().getString(R.string.reset_password));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmInput, viewModelPasswordConfirm);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.textView6.setEnabled(viewModelResetButtonEnabled);
        }
        // Runs the included toolbar binding's pending work after this binding's own writes,
        // including the string set above.
        executeBindingsOn(mboundView4);
    }
}
