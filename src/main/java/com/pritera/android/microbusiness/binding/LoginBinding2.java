/*
 * Two-way binds the login form to a LoginActivity.LoginViewModel held in listener. The model's
 * phone and password fields feed the two EditTexts, and its canSubmit flag enables the login
 * button. Each observable is registered in a local slot. Its change callback sets a dirty bit, and
 * executeBindings then re-reads only the views whose masks include that bit. Text typed into the
 * EditTexts goes back into the same fields through the two InverseBindingListener fields. The text
 * watchers are attached only during a pass that follows invalidateAll.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.login.LoginActivity;

public class LoginBinding2 extends LoginBinding {

    /**
     * The layout has no include tags, so no included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 4 to 13. Slots 0 to 3 are the tagged
        // views that mapBindings fills from their binding tags, which gives an array of 14.
        sViewsWithIds.put(R.id.loginLayout, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.onlineURL, 7);
        sViewsWithIds.put(R.id.testPre, 8);
        sViewsWithIds.put(R.id.testUat, 9);
        sViewsWithIds.put(R.id.tvCountry, 10);
        sViewsWithIds.put(R.id.othersLogin, 11);
        sViewsWithIds.put(R.id.btnRegister, 12);
        sViewsWithIds.put(R.id.wechat_login, 13);
    }
    /**
     * Dirty bits: 0x1 phone changed, 0x2 password changed, 0x4 canSubmit changed, 0x8 listener
     * replaced, 0x10 full invalidate. The initial -1 sets all of them.
     */
    private long mDirtyFlags = -1L;
    
    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for listener.phone, 1 for listener.password and 2 for
        // listener.canSubmit. onFieldChange and the updateRegistration calls must use these same
        // numbers.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (Button) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (RadioButton) bindings[7]
            , (TextView) bindings[11]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (RadioGroup) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these four views.
        this.loginButton.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only fieldId 0 counts as a change. For any other id it returns false and no bit is set.
     */
    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(LoginActivity.LoginViewModel Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration, and casts the object to the
        // type held in that slot. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onUsernameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives during the pass sets
        // new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listenerUsernameGet = null;
        java.lang.String listenerPasswordGet = null;
        boolean listenerEnabledGet = false;
        com.pritera.android.microbusiness.ui.login.LoginActivity.LoginViewModel listener = this.listener;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                    // read listener.phone
                    if ((dirtyFlags & 0x19L) != 0) {
                        android.databinding.ObservableField<java.lang.String> listenerUsername = null;
                        if (listener != null) {
                            listenerUsername = listener.phone;
                        }
                        // Moves registration slot 0 to the current phone field. A null model or
                        // field unregisters the slot, and the text then binds as null.
                        updateRegistration(0, listenerUsername);


                        if (listenerUsername != null) {
                            // read listener.phone.get()
                            listenerUsernameGet = listenerUsername.get();
                        }
                    }
                    // read listener.password
                    if ((dirtyFlags & 0x1aL) != 0) {
                        android.databinding.ObservableField<java.lang.String> listenerPassword = null;
                        if (listener != null) {
                            listenerPassword = listener.password;
                        }
                        // Same as the phone branch, but for slot 1 and mask 0x1a = 0x10 | 0x08 |
                        // 0x02.
                        updateRegistration(1, listenerPassword);


                        if (listenerPassword != null) {
                            // read listener.password.get()
                            listenerPasswordGet = listenerPassword.get();
                        }
                    }
                    // read listener.canSubmit
                    if ((dirtyFlags & 0x1cL) != 0) {
                        android.databinding.ObservableBoolean listenerEnabled = null;
                        if (listener != null) {
                            listenerEnabled = listener.canSubmit;
                        }
                        // Slot 2 with mask 0x1c = 0x10 | 0x08 | 0x04.
                        updateRegistration(2, listenerEnabled);


                        if (listenerEnabled != null) {
                            // read listener.canSubmit.get()
                            listenerEnabledGet = listenerEnabled.get();
                        }
                    }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the model or canSubmit is null, listenerEnabledGet stays false, so the button
            // is disabled.
            this.loginButton.setEnabled(listenerEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the text is
            // unchanged. This stops a round trip through passwordListener from resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.passwordInput, listenerPasswordGet);
        }
        // Only invalidateAll sets 0x10, so the watchers are installed on the first pass and after
        // each invalidateAll, not on every model change. The listeners read this.listener when
        // they fire, so they still follow setListener.
        if ((dirtyFlags & 0x10L) != 0) {

            // No before, on or after text callbacks are supplied. Only the inverse listener in the
            // last argument is attached.
            TextViewBindingAdapter.BeforeTextChanged phoneInputandroidTextAttrChanged = (TextViewBindingAdapter.BeforeTextChanged)null;
            TextViewBindingAdapter.OnTextChanged phoneInputandroidTextAttrChanged1 = (TextViewBindingAdapter.OnTextChanged)null;
            TextViewBindingAdapter.AfterTextChanged phoneInputandroidTextAttrChanged2 = (TextViewBindingAdapter.AfterTextChanged)null;
            // The password box gets passwordListener and the phone box gets usernameListener.
            // Swapping them would write typed text into the wrong field.
            TextViewBindingAdapter.setTextWatcher(
            this.passwordInput, 
            phoneInputandroidTextAttrChanged, 
            phoneInputandroidTextAttrChanged1, 
            phoneInputandroidTextAttrChanged2, 
            passwordListener);
            TextViewBindingAdapter.setTextWatcher(
            this.phoneInput, 
            phoneInputandroidTextAttrChanged, 
            phoneInputandroidTextAttrChanged1, 
            phoneInputandroidTextAttrChanged2, 
            usernameListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, listenerUsernameGet);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it. Because 0x10 falls inside every mask, the
                // next pass rebinds all views and reattaches the watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Called when the phone box's text changes. It copies the text into listener.phone.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listener.phone.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            // listener.phone != null
            boolean listenerUsernameJavaLangObjectNull = false;
            // listener.phone
            android.databinding.ObservableField<java.lang.String> listenerUsername = null;
            // listener
            com.pritera.android.microbusiness.ui.login.LoginActivity.LoginViewModel listener = LoginBinding2.this.listener;

            // When the model or its phone field is null, the typed text is not stored anywhere.
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listenerUsername = listener.phone;

                listenerUsernameJavaLangObjectNull = (listenerUsername) != (null);
                if (listenerUsernameJavaLangObjectNull) {




                    // If slot 0 is registered to this field, setting it calls onUsernameChanged
                    // and a rebind. That rebind passes the same text to setText, which leaves the
                    // view untouched.
                    listenerUsername.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The password-box counterpart of usernameListener. It writes the current text into
     * listener.password when both the model and the field are non-null.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of listener.password.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // listener.password != null
            boolean listenerPasswordJavaLangObjectNull = false;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            // listener.password
            android.databinding.ObservableField<java.lang.String> listenerPassword = null;
            // listener
            com.pritera.android.microbusiness.ui.login.LoginActivity.LoginViewModel listener = LoginBinding2.this.listener;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listenerPassword = listener.password;

                listenerPasswordJavaLangObjectNull = (listenerPassword) != (null);
                if (listenerPasswordJavaLangObjectNull) {




                    listenerPassword.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
}
