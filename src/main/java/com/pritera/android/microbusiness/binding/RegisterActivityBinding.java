/*
 * Binds a registration form layout to a RegisterActivity and its RegisterViewModel in both
 * directions. Setters and observable-field callbacks only OR bits into a shared dirty mask under
 * the object lock and request a rebind. executeBindings later takes and clears that mask in one
 * step, re-reads only the view-model fields whose bits (or the view-model or full-refresh bits)
 * are set, and then pushes those values into the views. In the other direction, four inverse
 * listeners copy what the user types into the four EditTexts back into the matching observable
 * fields. Two click listeners forward clicks to methods of the activity.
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
import com.pritera.android.microbusiness.ui.login.RegisterActivity;

/**
 * Bits of mDirtyFlags: 0x1 submitEnabled, 0x2 smsCode, 0x4 phone, 0x8 passwordConfirm, 0x10
 * password and 0x20 phoneValid, each being 1 shifted by its observable slot number 0 to 5; 0x40 is
 * the activity, 0x80 the view model and 0x100 a full refresh. Every field mask in executeBindings
 * includes 0x180, so a new view model or a full refresh re-reads all six fields.
 */
public class RegisterActivityBinding extends RegisterBindingBase  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to fixed slots 9 to 12 of the bindings array, above the slots 0 to 8 that
     * the constructor reads as bound views; 13 slots in total, matching the count passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.onlineURL, 11);
        sViewsWithIds.put(R.id.testURL, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The view in slot 7, which executeBindings gives the AgreementClickListener.
     */
    private final android.widget.TextView mboundView7;
    /**
     * Slot 1: its text is set from viewModel.phone, and mPasswordEditandroidTextAttrChanged writes
     * its text back to phone.
     */
    private final android.widget.EditText mboundView1;
    /**
     * Slot 2: its text is set from viewModel.password, and mPhoneEditandroidTextAttrChanged writes
     * its text back to password.
     */
    private final android.widget.EditText mboundView2;
    /**
     * Slot 3: two-way bound to viewModel.passwordConfirm through mCodeEditandroidTextAttrChanged.
     */
    private final android.widget.EditText mboundView3;
    /**
     * Slot 4: two-way bound to viewModel.smsCode through mPhoneCodeandroidTextAttrChanged.
     */
    private final android.widget.EditText mboundView4;
    /**
     * Its enabled state follows phoneValid.
     */
    private final android.widget.TextView textView5;
    /**
     * Slot 6: receives the LoginClickListener.
     */
    private final android.widget.Button mButton2;
    /**
     * Slot 8: its enabled state follows submitEnabled.
     */
    private final android.widget.Button mButton3;
    // variables
    private RegisterActivity mActivity;
    /**
     * The bound view model. The inverse listeners read it on every text change, so text typed
     * while it is null is not stored anywhere.
     */
    private RegisterActivity.RegisterViewModel mHandler;
    // onClick Listener
    private AgreementClickListener mAgreementClickListener;
    /**
     * Both listener objects are created once and then reused; each later pass only swaps the
     * activity they point to.
     */
    private LoginClickListener mLoginClickListener;
    // InverseBinding Listeners
    private InverseBindingListener mPhoneEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView2 changes and copies that text into viewModel.password.
        // If the view model or its password field is null, the text is dropped. Setting the field
        // notifies slot 4, which sets bit 0x10, so the next pass sets the same text back into
        // mboundView2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String viewModelPhoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            RegisterActivity.RegisterViewModel viewModel = mHandler;
            // viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPasswordCallbackArg_0 = null;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;

            // Each step is null-guarded, so a missing view model or field skips the write instead
            // of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPasswordCallbackArg_0 = viewModelPhoneGet;
                    viewModelPassword.set(viewModelPasswordCallbackArg_0);
                }
            }
        }
    };
    /**
     * Runs on text changes of mboundView1 and copies the text into viewModel.phone under the same
     * null guards. The change comes back through slot 2 and bit 0x4.
     */
    private InverseBindingListener mPasswordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String viewModelPhoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            RegisterActivity.RegisterViewModel viewModel = mHandler;
            // viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPhoneCallbackArg_0 = null;
            // viewModel.phone
            ObservableField<java.lang.String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhoneCallbackArg_0 = viewModelPhoneGet;
                    viewModelPhone.set(viewModelPhoneCallbackArg_0);
                }
            }
        }
    };
    /**
     * Runs on text changes of mboundView3 and copies the text into viewModel.passwordConfirm. The
     * change returns through slot 3 and bit 0x8.
     */
    private InverseBindingListener mCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirm.get()
            String viewModelPhoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordConfirm != null
            boolean viewModelPasswordConfirmJavaLangObjectNull = false;
            // viewModel
            RegisterActivity.RegisterViewModel viewModel = mHandler;
            // viewModel.passwordConfirm.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPasswordConfirmCallbackArg_0 = null;
            // viewModel.passwordConfirm
            ObservableField<java.lang.String> viewModelPasswordConfirm = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordConfirm = viewModel.passwordConfirm;

                viewModelPasswordConfirmJavaLangObjectNull = (viewModelPasswordConfirm) != (null);
                if (viewModelPasswordConfirmJavaLangObjectNull) {




                    viewModelPasswordConfirmCallbackArg_0 = viewModelPhoneGet;
                    viewModelPasswordConfirm.set(viewModelPasswordConfirmCallbackArg_0);
                }
            }
        }
    };
    /**
     * Runs on text changes of mboundView4 and copies the text into viewModel.smsCode. The change
     * returns through slot 1 and bit 0x2.
     */
    private InverseBindingListener mPhoneCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            String viewModelPhoneGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel.smsCode
            ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelSmsCodeCallbackArg_0 = null;
            // viewModel
            RegisterActivity.RegisterViewModel viewModel = mHandler;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCodeCallbackArg_0 = viewModelPhoneGet;
                    viewModelSmsCode.set(viewModelSmsCodeCallbackArg_0);
                }
            }
        }
    };
    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view hierarchy and fills a 13-slot array, placing the id-mapped
     * views through sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public RegisterActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the number of observable slots, which are slots 0 to 5 in onFieldChange and
        // updateRegistration. It also passes the views the base class keeps, taken from slots 8,
        // 6, 2, 3, 1, 4, 9, 11, 10, 5 and 12 in the order that constructor declares them.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            );
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.textView5 = (android.widget.TextView) bindings[5];
        this.mButton2 = (android.widget.Button) bindings[6];
        this.mButton3 = (android.widget.Button) bindings[8];
        this.mButton2.setTag(null);
        this.mButton3.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView5.setTag(null);
        // invalidateAll has to come last: it sets the full-refresh bit and requests the first
        // rebind, and that pass uses every view field assigned above.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x100 rather than ORing, which overwrites both the
                // initial -1 and any pending bits. Every mask in executeBindings covers 0x100, so
                // one pass refreshes all the views and attaches the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set dirty bit counts as pending work. Taking the same lock as the writers means a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the activity, sets bit 0x40, passes property id 32 to notifyPropertyChanged and
     * requests a rebind. Only the click listeners depend on this bit, through mask 0x140; all
     * view-model reads are skipped when it is the only bit set.
     */
    @Override
    public void setActivity(com.pritera.android.microbusiness.ui.login.RegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Stores the view model as mHandler and sets bit 0x80, which every field mask includes. The
     * next pass therefore re-reads all six fields from the new object and moves each observable
     * slot's registration onto that object's fields. A null view model leaves each value at null
     * or false and unregisters every slot.
     */
    @Override
    public void setViewModel(RegisterActivity.RegisterViewModel ViewModel) {
        this.mHandler = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when the observable registered in slot localFieldId changes, and hands off to the
     * handler that sets that slot's bit. Returning true makes the library request a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneCode((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneValid((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (fieldId equal to BR._all) set bit 0x1. Any other property
     * id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelPhoneEnabled(ObservableBoolean ViewModelPhoneEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to smsCode in executeBindings; this handler sets bit 0x2.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to phone; this handler sets bit 0x4.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to passwordConfirm; this handler sets bit 0x8.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to password; this handler sets bit 0x10.
     */
    private boolean onChangeViewModelPhoneCode(ObservableField<String> ViewModelPhoneCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to phoneValid; this handler sets bit 0x20.
     */
    private boolean onChangeViewModelPhoneValid(ObservableBoolean ViewModelPhoneValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every needed value from the view model into locals, then
     * writes them to the views; a field is read and written only when its own bit, 0x80 or 0x100
     * is in the snapshot. For example, a snapshot of 0x4 (phone changed) matches only masks 0x1bf
     * and 0x184, so only mboundView1's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. An update arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field activity
        com.pritera.android.microbusiness.ui.login.RegisterActivity activity = mActivity;
        // field currentViewModel
        com.pritera.android.microbusiness.ui.login.RegisterActivity.RegisterViewModel currentViewModel = mHandler;
        // flags of the activity and of the initial binding
        long activityDirtyFlags = dirtyFlags & 0x140L;
        // These stay null unless the activity or full-refresh bit is set and an activity exists.
        // If the bit is set while the activity is null, the null values are still applied below
        // and clear both click listeners.
        AgreementClickListener activityAgreementClickListener = null;
        LoginClickListener activityLoginClickListener = null;
        // field currentViewModel.phoneEnabled.get()
        boolean viewModelPhoneEnabled = false;
        // field currentViewModel.smsCode.get()
        java.lang.String viewModelSmsCode = null;
        // field currentViewModel.phone.get()
        java.lang.String viewModelPhone = null;
        // field currentViewModel.passwordConfirm.get()
        java.lang.String viewModelPasswordConfirm = null;
        // field currentViewModel.password.get()
        java.lang.String viewModelPassword = null;
        // field currentViewModel.phoneValid.get()
        boolean viewModelPhoneValid = false;

        if (activityDirtyFlags != 0 && activity != null) {
            if (mAgreementClickListener == null) {
                mAgreementClickListener = new AgreementClickListener();
            }
            // setActivity returns the listener itself, or null for a null activity, so its result
            // can go straight to setOnClickListener.
            activityAgreementClickListener = mAgreementClickListener.setActivity(activity);
            if (mLoginClickListener == null) {
                mLoginClickListener = new LoginClickListener();
            }
            activityLoginClickListener = mLoginClickListener.setActivity(activity);
        }
        // 0x1bf is every bit except the activity bit 0x40, so a change to only the activity skips
        // all view-model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // 0x181 is submitEnabled's bit plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x181L) != 0) {
                // currentViewModel.phoneEnabled
                ObservableBoolean currentViewModelPhoneEnabled = null;
                if (currentViewModel != null) {
                    currentViewModelPhoneEnabled = currentViewModel.submitEnabled;
                }
                // Moves slot 0's registration to the current submitEnabled object, or unregisters
                // it when that object is null, so later changes on it reach onFieldChange.
                updateRegistration(0, currentViewModelPhoneEnabled);
                if (currentViewModelPhoneEnabled != null) {
                    // With no view model or field, the value stays false, which disables mButton3.
                    viewModelPhoneEnabled = currentViewModelPhoneEnabled.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // currentViewModel.smsCode
                ObservableField<java.lang.String> currentViewModelSmsCode = null;
                if (currentViewModel != null) {
                    currentViewModelSmsCode = currentViewModel.smsCode;
                }
                updateRegistration(1, currentViewModelSmsCode);
                // With a null view model or field the text stays null. The phone, passwordConfirm
                // and password blocks below follow the same pattern, each with its own slot.
                if (currentViewModelSmsCode != null) {
                    viewModelSmsCode = currentViewModelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // currentViewModel.phone
                ObservableField<java.lang.String> currentViewModelPhone = null;
                if (currentViewModel != null) {
                    currentViewModelPhone = currentViewModel.phone;
                }
                updateRegistration(2, currentViewModelPhone);
                if (currentViewModelPhone != null) {
                    viewModelPhone = currentViewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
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
            if ((dirtyFlags & 0x190L) != 0) {
                // currentViewModel.password
                ObservableField<java.lang.String> currentViewModelPassword = null;
                if (currentViewModel != null) {
                    currentViewModelPassword = currentViewModel.password;
                }
                updateRegistration(4, currentViewModelPassword);
                if (currentViewModelPassword != null) {
                    viewModelPassword = currentViewModelPassword.get();
                }
            }
            // phoneValid drives textView5's enabled state and defaults to false.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // currentViewModel.phoneValid
                ObservableBoolean currentViewModelPhoneValid = null;
                if (currentViewModel != null) {
                    currentViewModelPhoneValid = currentViewModel.phoneValid;
                }
                updateRegistration(5, currentViewModelPhoneValid);
                if (currentViewModelPhoneValid != null) {
                    viewModelPhoneValid = currentViewModelPhoneValid.get();
                }
            }
        }
        // batch finished
        if (activityDirtyFlags != 0) {
            // Applied only when 0x40 or 0x100 is set: the login listener goes on mButton2 and the
            // agreement listener on mboundView7.
            this.mButton2.setOnClickListener(activityLoginClickListener);
            this.mboundView7.setOnClickListener(activityAgreementClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The enabled state comes from submitEnabled, read under mask 0x181.
            this.mButton3.setEnabled(viewModelPhoneEnabled);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPassword);
        }
        // Text watchers are attached only on a full refresh, meaning at construction or after
        // invalidateAll, and never on ordinary field changes. Each EditText gets the listener that
        // writes to the same field its setText reads from.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCodeEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordEditandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPhoneCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordConfirm);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhone);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSmsCode);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.textView5.setEnabled(viewModelPhoneValid);
        }
    }
    // Listener Stub Implementations

    public static class AgreementClickListener implements android.view.View.OnClickListener{
        /**
         * executeBindings installs this listener only after setActivity was given a non-null
         * activity, so onClick calls through without a check.
         */
        private com.pritera.android.microbusiness.ui.login.RegisterActivity value;
        /**
         * Returns null for a null activity, so the caller can clear the view's click listener with
         * the result.
         */
        public AgreementClickListener setActivity(com.pritera.android.microbusiness.ui.login.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Passes the clicked view on to the activity's xwsServiceAgreement.
        this.value.xwsServiceAgreement(arg0);
        }
    }
    /**
     * Works the same way as AgreementClickListener, but forwards the clicked view to onClickLogin.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.login.RegisterActivity value;
        public LoginClickListener setActivity(com.pritera.android.microbusiness.ui.login.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        this.value.onClickLogin(arg0);
        }
    }
}
