/*
 * Binds the add-address screen. It takes views from the inflated layout and pushes values into
 * them from an AddAddrActivity.AddressForm, the activity and a header string. Edited text goes
 * back into the form's observable fields. Setters and observable-field callbacks OR a bit into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Bit 0x200 is the full-refresh bit set
 * by invalidateAll, and it is the only bit that attaches the text watchers. Edits therefore flow
 * back to the form only after the constructor's invalidateAll pass has run.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.ui.me.address.AddAddrActivity;

public class AddAddrBinding2 extends AddAddrBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array. The toolbar goes to slot 10 and the history toolbar to slot 11. The toolbar id comes
     * from the imported com.luck.picture.lib.R, the other from the app's own R.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 10);
        viewsWithIds.put(com.pritera.android.microbusiness.R.id.include_toolbar_history, 11);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Views with binding expressions that the base class does not expose, each read from a fixed
     * slot of the bindings array in the constructor.
     */
    private final TextView headerText;
    private final EditText nameEdit;
    private final EditText phoneEdit;
    private final LinearLayout pcdLayout;
    private final EditText zipEdit;
    private final EditText detailEdit;
    // listeners
    private SaveClickListener mAndroidViewViewOnClickListener;
    /**
     * Like the save holder above and the PCD holder below, this is created on first need in
     * executeBindings and then reused. Only the activity it forwards to is replaced.
     */
    private DeleteClickListener mAndroidViewViewOnClickListener1;
    private PcdClickListener mAndroidViewViewOnClickListener2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mAddressWatcher = new InverseBindingListener() {
        // Copies the text of nameText into the form's fullAddress field. If the form or that field
        // is null, the edit is not stored anywhere. Setting the field fires its change callback,
        // which marks bit 0x20 and schedules a rebind of nameText.
        @Override
        public void onChange() {
            // Inverse of addrListener.fullAddress
            String callbackArg = TextViewBindingAdapter.getTextString(AddAddrBinding2.this.nameText);
            AddAddrActivity.AddressForm addrListener = AddAddrBinding2.this.addrListener;
            if (addrListener != null) {
                ObservableField<String> addrListenerFullAddress = addrListener.fullAddress;
                if (addrListenerFullAddress != null) {
                    addrListenerFullAddress.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern as the address watcher: nameEdit text goes into contactName, and a null form or
     * field drops the edit.
     */
    private InverseBindingListener mNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addrListener.contactName
            String callbackArg = TextViewBindingAdapter.getTextString(AddAddrBinding2.this.nameEdit);
            AddAddrActivity.AddressForm addrListener = AddAddrBinding2.this.addrListener;
            if (addrListener != null) {
                ObservableField<String> addrListenerContactName = addrListener.contactName;
                if (addrListenerContactName != null) {
                    addrListenerContactName.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern: phoneEdit text goes into the form's phone field.
     */
    private InverseBindingListener mPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addrListener.phone
            String callbackArg = TextViewBindingAdapter.getTextString(AddAddrBinding2.this.phoneEdit);
            AddAddrActivity.AddressForm addrListener = AddAddrBinding2.this.addrListener;
            if (addrListener != null) {
                ObservableField<String> addrListenerPhone = addrListener.phone;
                if (addrListenerPhone != null) {
                    addrListenerPhone.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern: zipEdit text goes into the form's zipCode field.
     */
    private InverseBindingListener mZipWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addrListener.zipCode
            String callbackArg = TextViewBindingAdapter.getTextString(AddAddrBinding2.this.zipEdit);
            AddAddrActivity.AddressForm addrListener = AddAddrBinding2.this.addrListener;
            if (addrListener != null) {
                ObservableField<String> addrListenerZipCode = addrListener.zipCode;
                if (addrListenerZipCode != null) {
                    addrListenerZipCode.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern: detailEdit text goes into the form's detail field.
     */
    private InverseBindingListener mDetailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addrListener.detail
            String callbackArg = TextViewBindingAdapter.getTextString(AddAddrBinding2.this.detailEdit);
            AddAddrActivity.AddressForm addrListener = AddAddrBinding2.this.addrListener;
            if (addrListener != null) {
                ObservableField<String> addrListenerDetail = addrListener.detail;
                if (addrListenerDetail != null) {
                    addrListenerDetail.set(callbackArg);
                }
            }
        }
    };

    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 contactName, 0x2 isValid, 0x4 phone,
     * 0x8 detail, 0x10 zipCode, 0x20 fullAddress, 0x40 addr, 0x80 addrActivity, 0x100
     * addrListener, 0x200 full refresh. The field starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x200.
     */
    private long dirtyFlags = -1;

    public AddAddrBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array. Slots 0 to 9 are the views carrying binding tags, and
        // slots 10 and 11 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private AddAddrBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares six observable local fields, matching the registration ids 0 to 5 used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
                , (Button) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[10]
                , (ImageButton) bindings[11]
        );
        // Clears the tags mapBindings used to find each bound view; the views are held in fields
        // from here on.
        this.confirmButton.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.nameEdit = (EditText) bindings[3];
        this.nameEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.pcdLayout = (LinearLayout) bindings[5];
        this.pcdLayout.setTag(null);
        this.zipEdit = (EditText) bindings[7];
        this.zipEdit.setTag(null);
        this.detailEdit = (EditText) bindings[8];
        this.detailEdit.setTag(null);
        // Links the root view to this binding, then schedules the first full bind, which also
        // attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings includes
            // 0x200, so this one bit selects every branch.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through onFieldChange for registration id 1 (isValid). Only fieldId 0, a change of
     * the whole value, marks bit 0x2 and returns true. Any other id returns false and schedules
     * nothing.
     */
    private boolean onEnabledChanged(ObservableBoolean addrListenerIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 0 (contactName): a whole-value change marks bit 0x1.
     */
    private boolean onNameChanged(ObservableField<String> addrListenerContactName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 2 (phone): marks bit 0x4.
     */
    private boolean onPhoneChanged(ObservableField<String> addrListenerPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 3 (detail): marks bit 0x8.
     */
    private boolean onDetailChanged(ObservableField<String> addrListenerDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 4 (zipCode): marks bit 0x10.
     */
    private boolean onZipChanged(ObservableField<String> addrListenerZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration id 5 (fullAddress): marks bit 0x20.
     */
    private boolean onAreaChanged(ObservableField<String> addrListenerFullAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is in every form mask, so the next pass re-reads all six form fields and
     * re-registers each one against the new form. For example, dirtyFlags 0x100 passes the 0x33f
     * test and each inner mask from 0x301 to 0x320. It fails 0x280 and 0x240, so the click
     * listeners and headerText are left as they were.
     */
    @Override
    public void setAddrListener(AddAddrActivity.AddressForm addrListener) {
        this.addrListener = addrListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is only in mask 0x280, so the next pass rewires just the three click listeners to
     * this activity.
     */
    @Override
    public void setAddrActivity(AddAddrActivity addrActivity) {
        this.addrActivity = addrActivity;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is only in mask 0x240, so only headerText is updated.
     */
    @Override
    public void setAddr(String addr) {
        this.addr = addr;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Dispatches by the registration id given to updateRegistration in executeBindings: 0
     * contactName, 1 isValid, 2 phone, 3 detail, 4 zipCode, 5 fullAddress. Any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onPhoneChanged((ObservableField) object, fieldId);
            case 3:
                return onDetailChanged((ObservableField) object, fieldId);
            case 4:
                return onZipChanged((ObservableField) object, fieldId);
            case 5:
                return onAreaChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A bit set while views are being written
        // stays set and is handled in the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read after the snapshot. A setter running during this pass has either
        // stored its value in time or left its bit for the next pass.
        java.lang.String addr = this.addr;
        AddAddrActivity addrActivity = this.addrActivity;
        AddAddrActivity.AddressForm addrListener = this.addrListener;
        // Defaults used when the form or one of its fields is null: null text for the views and
        // false for confirmButton's enabled state.
        android.databinding.ObservableBoolean addrListenerIsValid = null;
        boolean addrListenerIsValidGet = false;
        android.databinding.ObservableField<java.lang.String> addrListenerContactName = null;
        String addrListenerContactName1 = null;
        SaveClickListener addrActivitySaveAndroidViewViewOnClickListener = null;
        DeleteClickListener addrActivityDeleteAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> addrListenerDetail = null;
        String addrListenerDetailDetail = null;
        android.databinding.ObservableField<java.lang.String> addrListenerZipCode = null;
        String addrListenerZipCodeZipCode = null;
        android.databinding.ObservableField<java.lang.String> addrListenerPhone = null;
        String addrListenerPhonePhone = null;
        android.databinding.ObservableField<java.lang.String> addrListenerFullAddress = null;
        String addrListenerFullAddressGet = null;
        PcdClickListener addrActivityChoosePCDAndroidViewViewOnClickListener = null;

        // 0x33f is the union of all bits that need the form: the six field bits plus 0x100 and
        // 0x200.
        if ((dirtyFlags & 0x33fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read addrListener.contactName
                addrListenerContactName = addrListener != null ? addrListener.contactName : null;
                // Ties registration id 0 to the current contactName field so that its changes come
                // back through onFieldChange case 0.
                this.updateRegistration(0, addrListenerContactName);


                if (addrListenerContactName != null) {
                    // read addrListener.contactName.get()
                    addrListenerContactName1 = addrListenerContactName.get();
                }
            }
            // isValid is re-read on a full refresh, a new form or its own change. A null form or
            // field leaves addrListenerIsValidGet false.
            if ((dirtyFlags & 0x302L) != 0) {
                // read addrListener.isValid
                addrListenerIsValid = addrListener != null ? addrListener.isValid : null;
                this.updateRegistration(1, addrListenerIsValid);


                if (addrListenerIsValid != null) {
                    // read addrListener.isValid.get()
                    addrListenerIsValidGet = addrListenerIsValid.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read addrListener.phone
                addrListenerPhone = addrListener != null ? addrListener.phone : null;
                this.updateRegistration(2, addrListenerPhone);


                if (addrListenerPhone != null) {
                    // read addrListener.phone.get()
                    addrListenerPhonePhone = addrListenerPhone.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read addrListener.detail
                addrListenerDetail = addrListener != null ? addrListener.detail : null;
                this.updateRegistration(3, addrListenerDetail);


                if (addrListenerDetail != null) {
                    // read addrListener.detail.get()
                    addrListenerDetailDetail = addrListenerDetail.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read addrListener.zipCode
                addrListenerZipCode = addrListener != null ? addrListener.zipCode : null;
                this.updateRegistration(4, addrListenerZipCode);


                if (addrListenerZipCode != null) {
                    // read addrListener.zipCode.get()
                    addrListenerZipCodeZipCode = addrListenerZipCode.get();
                }
            }
            // fullAddress is read here but shown in nameText further down.
            if ((dirtyFlags & 0x320L) != 0) {
                // read addrListener.fullAddress
                addrListenerFullAddress = addrListener != null ? addrListener.fullAddress : null;
                this.updateRegistration(5, addrListenerFullAddress);


                if (addrListenerFullAddress != null) {
                    // read addrListener.fullAddress.get()
                    addrListenerFullAddressGet = addrListenerFullAddress.get();
                }
            }
        }
        // Runs on a full refresh or a new activity. With a null activity all three listener locals
        // stay null, so the views below get null listeners.
        if ((dirtyFlags & 0x280L) != 0) {

                // Each holder is built once; setValue then points it at the activity and returns
                // it.
                if (addrActivity != null) {
                    // read addrActivity::save
                    addrActivitySaveAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new SaveClickListener()) : mAndroidViewViewOnClickListener).setValue(addrActivity));
                    // read addrActivity::Delete
                    addrActivityDeleteAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener1 == null) ? (mAndroidViewViewOnClickListener1 = new DeleteClickListener()) : mAndroidViewViewOnClickListener1).setValue(addrActivity));
                    // read addrActivity::choosePCD
                    addrActivityChoosePCDAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener2 == null) ? (mAndroidViewViewOnClickListener2 = new PcdClickListener()) : mAndroidViewViewOnClickListener2).setValue(addrActivity));
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.confirmButton.setEnabled(addrListenerIsValidGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Clicking confirmButton calls save, phoneText calls Delete and pcdLayout calls
            // choosePCD, each on the activity and with the clicked view.
            this.confirmButton.setOnClickListener(addrActivitySaveAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(addrActivityDeleteAndroidViewViewOnClickListener);
            this.pcdLayout.setOnClickListener(addrActivityChoosePCDAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // nameText shows the form's fullAddress; mAddressWatcher carries edits back the other
            // way.
            TextViewBindingAdapter.setText(this.nameText, addrListenerFullAddressGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Watchers are attached only under the full-refresh bit, so a single field change
            // never re-attaches them. Each call passes only the inverse listener and leaves the
            // three callback slots null.
            TextViewBindingAdapter.setTextWatcher(this.nameText
                            , (TextViewBindingAdapter.BeforeTextChanged)null
                            , (TextViewBindingAdapter.OnTextChanged)null
                            , (TextViewBindingAdapter.AfterTextChanged)null
                    , mAddressWatcher);

            TextViewBindingAdapter.setTextWatcher(this.nameEdit
                            , (TextViewBindingAdapter.BeforeTextChanged)null
                            , (TextViewBindingAdapter.OnTextChanged)null
                            , (TextViewBindingAdapter.AfterTextChanged)null
                    , mNameWatcher);

            TextViewBindingAdapter.setTextWatcher(this.phoneEdit
                            , (TextViewBindingAdapter.BeforeTextChanged)null
                            , (TextViewBindingAdapter.OnTextChanged)null
                            , (TextViewBindingAdapter.AfterTextChanged)null
                    , mPhoneWatcher);

            TextViewBindingAdapter.setTextWatcher(this.zipEdit
                            , (TextViewBindingAdapter.BeforeTextChanged)null
                            , (TextViewBindingAdapter.OnTextChanged)null
                            , (TextViewBindingAdapter.AfterTextChanged)null
                    , mZipWatcher);

            TextViewBindingAdapter.setTextWatcher(this.detailEdit
                            , (TextViewBindingAdapter.BeforeTextChanged)null
                            , (TextViewBindingAdapter.OnTextChanged)null
                            , (TextViewBindingAdapter.AfterTextChanged)null
                    , mDetailWatcher);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // headerText shows the addr string set through setAddr.
            TextViewBindingAdapter.setText(this.headerText, addr);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, addrListenerContactName1);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, addrListenerPhonePhone);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.zipEdit, addrListenerZipCodeZipCode);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.detailEdit, addrListenerDetailDetail);
        }
    }

    /**
     * Forwards a click to the activity's Delete method. setValue returns null for a null activity,
     * so executeBindings clears the view's listener instead of installing one with no target.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener {
        private AddAddrActivity activity;

        public DeleteClickListener setValue(AddAddrActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.Delete(view);
        }
    }

    /**
     * Forwards a click to the activity's choosePCD method. It has the same null rule in setValue
     * as the delete holder.
     */
    public static class PcdClickListener implements android.view.View.OnClickListener {
        private AddAddrActivity activity;

        public PcdClickListener setValue(AddAddrActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.choosePCD(view);
        }
    }

    /**
     * Forwards a click to the activity's save method. It has the same null rule in setValue as the
     * other holders.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener {
        private AddAddrActivity activity;

        public SaveClickListener setValue(AddAddrActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            activity.save(view);
        }
    }
}
