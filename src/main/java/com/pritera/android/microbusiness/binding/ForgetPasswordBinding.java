/*
 * Two-way binds a form with phone and verification-code EditTexts, a countdown-driven code button,
 * a next button and a toolbar include to a view model. The model's observable fields are
 * registered in slots 0–4 during executeBindings. A change to one fires onFieldChange, which ORs a
 * dirty bit, and its true result makes the library schedule a rebind. User edits travel back
 * through two InverseBindingListeners that copy the EditText text into the model's fields. The
 * bits are phone=1, verifyCode=2, countDownSec=4, nextButtonEnabled=8, viewModel=16, title=32 and
 * full rebind=64, with 128 and 256 recording whether the countdown still runs.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.login.ForgetPasswordActivity;

public class ForgetPasswordBinding extends AbstractForgetPasswordBinding {
    /**
     * Seven slots: root 0, phone 1, code 2, code button 3, next button 4, toolbar include 5,
     * country text 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Both inverse listeners are created once in the constructor and attached only when a full
     * rebind (bit 64) runs.
     */
    private android.databinding.InverseBindingListener phoneinputAndroidTextAttrChanged;
    private android.databinding.InverseBindingListener verifyCodeAndroidTextAttrChanged;
    private final ShopCartTitleBinding toolbar;
    private final LinearLayout rootLayout;
    private final Button toggleVerifyCode;
    private final Button nextButton;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        sViewsWithIds.put(R.id.tvCountry, 6);
    }

    public ForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the observable ids 0 through 4 that are dispatched in onFieldChange().
        super(bindingComponent, root, 5, (EditText) bindings[1], (TextView) bindings[6], (EditText) bindings[2]);
        this.mDirtyFlags = -1L;
        this.phoneinputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the EditText's current text and stores it in viewModel.phone. If the model
                // or its field is null, the edit is dropped.
                String phoneinputAndroidTextTextBeforeChangeCodeStringrefgetphone = android.databinding.adapters.TextViewBindingAdapter.getTextString(ForgetPasswordBinding.this.phone);
                ForgetPasswordActivity.ForgetPasswordViewModel viewModel = ForgetPasswordBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelPhone = viewModel.phone;
                    if (viewModelPhone != null) {
                        // Setting the field fires onViewModelPhoneChanged and a rebind. The
                        // adapter's setText then leaves the EditText alone because its contents
                        // already match, which avoids a write-back loop.
                        viewModelPhone.set(phoneinputAndroidTextTextBeforeChangeCodeStringrefgetphone);
                    }
                }
            }
        };
        this.verifyCodeAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String verifyCodeAndroidTextTextBeforeChangeCodeStringrefgetverifyCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(ForgetPasswordBinding.this.verifyCode);
                ForgetPasswordActivity.ForgetPasswordViewModel viewModel = ForgetPasswordBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelVerifyCode = viewModel.verifyCode;
                    if (viewModelVerifyCode != null) {
                        // Same round trip as the phone field: the resulting rebind finds matching
                        // text and does not rewrite the EditText.
                        viewModelVerifyCode.set(verifyCodeAndroidTextTextBeforeChangeCodeStringrefgetverifyCode);
                    }
                }
            }
        };
        this.phone.setTag(null);
        this.toolbar = (ShopCartTitleBinding) bindings[5];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleVerifyCode = (Button) bindings[3];
        this.toggleVerifyCode.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.nextButton.setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each slot handler marks its bit only for field id 0, the whole-object change that the
     * Observable wrappers report. Any other id returns false and causes no rebind.
     */
    private boolean onViewModelNextButtonEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onViewModelPhoneChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelCountDownSecChanged(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Only a whole-model change (field id 0) sets bit 16 and re-reads all four fields. A
     * notification for a single property of the model is ignored here.
     */
    private boolean onViewModelChanged(ForgetPasswordActivity.ForgetPasswordViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onViewModelVerifyCodeChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(ForgetPasswordActivity.ForgetPasswordViewModel viewModel) {
        // Registering slot 4 first moves the change listener from the old model to the new one.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every field mask (81, 82, 84, 88), so a new model re-reads and
            // re-registers each of its observable fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 32 with full rebind forms mask 96, the only branch that writes the title.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids here must match the updateRegistration(slot, observable) calls in executeBindings().
        switch (localFieldId) {
            case 0:
                return onViewModelPhoneChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelVerifyCodeChanged((ObservableField) object, fieldId);
            case 2:
                return onViewModelCountDownSecChanged((ObservableInt) object, fieldId);
            case 3:
                return onViewModelNextButtonEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onViewModelChanged((ForgetPasswordActivity.ForgetPasswordViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String titleGetTitle = this.title;
        ForgetPasswordActivity.ForgetPasswordViewModel viewModel = this.viewModel;
        String viewModelPhoneGet;
        String viewModelVerifyCodeGet;
        int viewModelCountDownSecGet;
        boolean viewModelCountDownSecInt0Get0;
        boolean viewModelNextButtonEnabledGet;
        // Mask 95 covers every input bit except title. If none is set, the model is not read at
        // all.
        if ((95 & dirtyFlags) != 0) {
            if ((81 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPhone = viewModel != null ? viewModel.phone : null;
                // Re-registering on each pass keeps slot 0 attached to the model's current phone
                // field. A null field unregisters the slot.
                updateRegistration(0, viewModelPhone);
                viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
            } else {
                viewModelPhoneGet = null;
            }
            if ((82 & dirtyFlags) != 0) {
                ObservableField<String> viewModelVerifyCode = viewModel != null ? viewModel.verifyCode : null;
                updateRegistration(1, viewModelVerifyCode);
                viewModelVerifyCodeGet = viewModelVerifyCode != null ? viewModelVerifyCode.get() : null;
            } else {
                viewModelVerifyCodeGet = null;
            }
            if ((84 & dirtyFlags) != 0) {
                ObservableInt viewModelCountDownSec = viewModel != null ? viewModel.countDownSec : null;
                updateRegistration(2, viewModelCountDownSec);
                // A missing model or field counts as 0. The check below treats that as a finished
                // countdown: the button is enabled and shows the plain label.
                viewModelCountDownSecGet = viewModelCountDownSec != null ? viewModelCountDownSec.get() : 0;
                // The countdown has finished once it reaches zero
                viewModelCountDownSecInt0Get0 = viewModelCountDownSecGet <= 0;
                if ((dirtyFlags & 84) != 0) {
                    // Bit 128 means seconds remain and 256 means finished. Only 128 is read below,
                    // to build the countdown label.
                    dirtyFlags |= viewModelCountDownSecInt0Get0 ? 256L : 128L;
                }
            } else {
                viewModelCountDownSecGet = 0;
                viewModelCountDownSecInt0Get0 = false;
            }
            if ((88 & dirtyFlags) != 0) {
                ObservableBoolean viewModelNextButtonEnabled = viewModel != null ? viewModel.nextButtonEnabled : null;
                updateRegistration(3, viewModelNextButtonEnabled);
                viewModelNextButtonEnabledGet = viewModelNextButtonEnabled != null ? viewModelNextButtonEnabled.get() : false;
            } else {
                viewModelNextButtonEnabledGet = false;
            }
        } else {
            viewModelPhoneGet = null;
            viewModelVerifyCodeGet = null;
            viewModelNextButtonEnabledGet = false;
            viewModelCountDownSecGet = 0;
            viewModelCountDownSecInt0Get0 = false;
        }
        // Example: countDownSec 30 sets bit 128, so the label is get_verify_code_sec formatted
        // with 30 and the button is disabled.
        String verifyCodeAndroidStringGetVerifyCodeJavaLangStringviewModelCountDownSec = (dirtyFlags & 128) != 0
                ? this.toggleVerifyCode.getResources().getString(R.string.get_verify_code_sec, Integer.valueOf(viewModelCountDownSecGet)) : null;
        if ((84 & dirtyFlags) != 0) {
            if (viewModelCountDownSecInt0Get0) {
                // Example: countDownSec 0 or below skips the formatted label, uses get_verify_code
                // instead and re-enables the button.
                verifyCodeAndroidStringGetVerifyCodeJavaLangStringviewModelCountDownSec = this.toggleVerifyCode.getResources().getString(R.string.get_verify_code);
            }
        } else {
            // With mask 84 unset the label is not written, so this null is never applied to the
            // button.
            verifyCodeAndroidStringGetVerifyCodeJavaLangStringviewModelCountDownSec = null;
        }
        if ((dirtyFlags & 81) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        if ((64 & dirtyFlags) != 0) {
            // Watchers are attached only when bit 64 is set: on the first pass from the
            // constructor's invalidateAll, and again after any later invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.phoneinputAndroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.verifyCodeAndroidTextAttrChanged);
        }
        if ((96 & dirtyFlags) != 0) {
            this.toolbar.setText(titleGetTitle);
        }
        if ((84 & dirtyFlags) != 0) {
            // The button is enabled only once the countdown has ended, so it cannot be pressed
            // while seconds remain.
            this.toggleVerifyCode.setEnabled(viewModelCountDownSecInt0Get0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toggleVerifyCode, verifyCodeAndroidStringGetVerifyCodeJavaLangStringviewModelCountDownSec);
        }
        if ((88 & dirtyFlags) != 0) {
            this.nextButton.setEnabled(viewModelNextButtonEnabledGet);
        }
        if ((dirtyFlags & 82) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, viewModelVerifyCodeGet);
        }
        // Runs the toolbar's pending bindings in this pass, after setText may have marked it
        // dirty.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone reaches every branch, because each mask includes it.
            this.mDirtyFlags = 64L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding or the toolbar include has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
