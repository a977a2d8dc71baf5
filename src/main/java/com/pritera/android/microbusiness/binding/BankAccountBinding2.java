/*
 * Connects the bank-account form layout to three inputs. An activity supplies the save, choose and
 * chooseBank click handlers. A boolean switches the fields between editable with hint text and
 * read-only with empty hints. A BankAccount supplies the text for six views. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears the bits and refreshes only the views those bits cover. invalidateAll sets bit 8, which
 * every mask includes, so a full pass touches every view and also reruns the included toolbar
 * binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.model.BankAccount;
import com.pritera.android.microbusiness.ui.me.BankAccountActivity;
import com.pritera.android.microbusiness.view.BandCardEditText;

public class BankAccountBinding2 extends BankAccountBinding {

    /**
     * sIncludes places the include_toolbar layout, included under the root at index 0, into array
     * slot 9. sViewsWithIds places the view with id tip into slot 10, for 11 slots in all.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{9}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip, 10);
    }

    /**
     * The bits are 1 for activity, 2 for isLoading, 4 for bankAccount and 8 for a full refresh;
     * every read and write happens under synchronized(this).
     */
    private long mDirtyFlags;

    private final ShopCartTitleBinding toolbarBinding;

    /**
     * These listener objects are created on first use and then reused, with only their target
     * activity rebound on each pass.
     */
    private SaveClickListener saveListener;
    private ChooseClickListener chooseListener;
    private ChooseBankClickListener chooseBankListener;

    private final LinearLayout linearLayoutRoot;

    private final TextView tvTitle;

    public BankAccountBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an 11-entry array: entries 0 to 8 are views found in the layout, 9 is
        // the included toolbar binding and 10 is the tip view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private BankAccountBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The array entries are handed to the base constructor in its parameter order, for example
        // entry 8 as the confirm button and entry 10 as the tip text. The local field count is 0
        // because no observable is registered, which is why onFieldChange can always return false.
        super(bindingComponent, view, 0, (Button) objects[8], (EditText) objects[3], (BandCardEditText) objects[4], (TextView) objects[6], (EditText) objects[5], (EditText) objects[7], (TextView) objects[2], (TextView) objects[10]);

        // -1 marks every bit dirty until invalidateAll below narrows the value to 8.
        this.mDirtyFlags = -1L;

        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other code.
        this.confirmButton.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.bandCardEdit.setTag(null);
        this.bankNameText.setTag(null);
        this.holderNameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.bankBranchText.setTag(null);

        this.toolbarBinding = (ShopCartTitleBinding) objects[9];
        // Registering the toolbar as a contained binding ties it to this binding, so it is driven
        // by invalidateAll and executeBindingsOn here.
        setContainedBinding(this.toolbarBinding);

        this.linearLayoutRoot = (LinearLayout) objects[0];
        this.linearLayoutRoot.setTag(null);

        this.tvTitle = (TextView) objects[1];
        this.tvTitle.setTag(null);

        // setRootTag stores this binding on the root view, so it can later be looked up from that
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing it replaces any pending bits. Because 8 is part of
            // every mask in executeBindings, the next pass still updates every view.
            mDirtyFlags = 8L;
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
        // Work pending in the included toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits together under the lock means a setter that runs during the
        // pass sets a fresh bit and gets its own later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int buttonVisibility = 0;
        String cardNumberEditHint = null;
        String bandCardEditHint = null;
        String bankNameTextHint = null;
        String holderNameEditHint = null;
        String bankBranchTextHint = null;
        String phoneEditHint = null;

        String title = null;

        String cardNumberEditText = null;
        String bankNameTextText = null;
        String bandCardEditText = null;
        String phoneEditText = null;
        String holderNameEditText = null;
        String bankBranchTextText = null;

        // Reading the fields once keeps the whole pass consistent, even if a setter replaces a
        // field midway.
        boolean isLoading = this.isLoading;
        BankAccountActivity activity = this.activity;
        BankAccount bankAccount = this.bankAccount;
        View.OnClickListener saveListener = null, chooseBankListener = null;
        View.OnClickListener chooseListener = null;

        // 0xb combines bits 1, 2 and 8, so this block runs when the activity, the isLoading flag
        // or a full refresh is pending.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // The visibility value comes from isLoading: true gives 0 (View.VISIBLE) and false
                // gives 8 (View.GONE), which hides the confirm button in read-only mode.
                if (isLoading) {
                    dirtyFlags |= 32L | 128L | 512L | 2048L | 8192L | 32768L | 131072L | 524288L;
                    buttonVisibility = 0;
                } else {
                    dirtyFlags |= 16L | 64L | 256L | 1024L | 4096L | 16384L | 65536L | 262144L;
                    buttonVisibility = 8;
                }
            }
            // When activity is null, chooseListener stays null and the bankNameText click handler
            // is cleared further down.
            if (activity != null) {
                if (this.chooseListener == null) {
                    this.chooseListener = new ChooseClickListener();
                }
                chooseListener = this.chooseListener.bind(activity);
            }
            // The hint strings and the title depend only on isLoading. True selects the set of
            // prompts; false selects empty hints and the alternate title.
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoading) {
                    cardNumberEditHint = "请输入持卡人姓名";
                    bandCardEditHint = "请输入持卡人卡号";
                    bankNameTextHint = "请选择网点省市区";
                    holderNameEditHint = "请输入持卡人电话";
                    bankBranchTextHint = "请选择银行";
                    phoneEditHint = "请输入支行名称(XX支行)";
                    title = "选择银行";
                } else {
                    cardNumberEditHint = "";
                    bandCardEditHint = "";
                    bankNameTextHint = "";
                    holderNameEditHint = "";
                    bankBranchTextHint = "";
                    phoneEditHint = "";
                    title = "银行名称";
                }
            }
            // 9 combines bits 1 and 8: the save and chooseBank listeners are rebuilt only when the
            // activity changes or on a full refresh, not when only isLoading changes.
            if ((dirtyFlags & 9L) != 0) {
                if (activity != null) {
                    if (this.saveListener == null) {
                        this.saveListener = new SaveClickListener();
                    }
                    saveListener = this.saveListener.bind(activity);
                    if (this.chooseBankListener == null) {
                        this.chooseBankListener = new ChooseBankClickListener();
                    }
                    chooseBankListener = this.chooseBankListener.bind(activity);
                }
            }
        }
        // 0xc combines bits 4 and 8. A null bankAccount leaves all six strings null, so those
        // views receive null text.
        if ((dirtyFlags & 0xcL) != 0) {
            if (bankAccount != null) {
                // The getters feed the views in this fixed pairing: getName to cardNumberEdit,
                // getP_C_A to bankNameText, getAcountNumber to bandCardEdit, getDetail to
                // phoneEdit, getPhone to holderNameEdit and getAcountClass to bankBranchText.
                cardNumberEditText = bankAccount.getName();
                bankNameTextText = bankAccount.getP_C_A();
                bandCardEditText = bankAccount.getAcountNumber();
                phoneEditText = bankAccount.getDetail();
                holderNameEditText = bankAccount.getPhone();
                bankBranchTextText = bankAccount.getAcountClass();
            }
        }

        if ((dirtyFlags & 9L) != 0) {
            // With a null activity both listeners are null here, which removes any handler
            // installed earlier.
            this.confirmButton.setOnClickListener(saveListener);
            this.bankBranchText.setOnClickListener(chooseBankListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setVisibility(buttonVisibility);
            // Each field's enabled state is isLoading itself, so the fields can be edited only
            // while isLoading is true.
            this.cardNumberEdit.setEnabled(isLoading);
            this.cardNumberEdit.setHint(cardNumberEditHint);
            this.bandCardEdit.setEnabled(isLoading);
            this.bandCardEdit.setHint(bandCardEditHint);
            this.bankNameText.setHint(bankNameTextHint);
            this.holderNameEdit.setEnabled(isLoading);
            this.holderNameEdit.setHint(holderNameEditHint);
            this.phoneEdit.setEnabled(isLoading);
            this.phoneEdit.setHint(phoneEditHint);
            this.bankBranchText.setEnabled(isLoading);
            this.bankBranchText.setHint(bankBranchTextHint);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberEdit, cardNumberEditText);
            TextViewBindingAdapter.setText(this.bandCardEdit, bandCardEditText);
            TextViewBindingAdapter.setText(this.bankNameText, bankNameTextText);
            TextViewBindingAdapter.setText(this.holderNameEdit, holderNameEditText);
            TextViewBindingAdapter.setText(this.phoneEdit, phoneEditText);
            TextViewBindingAdapter.setText(this.bankBranchText, bankBranchTextText);
        }
        if ((dirtyFlags & 8L) != 0) {
            // The toolbar text comes from the my_bank_card string resource and is set only on a
            // full refresh, because no setter changes it.
            toolbarBinding.setText(getRoot().getResources().getString(R.string.my_bank_card));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // ViewBindingAdapter.setOnClick installs the listener and also sets the clickable flag
            // to isLoading, so bankNameText does not respond to taps in read-only mode.
            ViewBindingAdapter.setOnClick(this.bankNameText, chooseListener, isLoading);
        }
        // The included toolbar binding is run after this binding's own views are updated, so the
        // text set above is applied in the same frame.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The field is written before the bit is set, so any pass triggered by the bit reads the
        // new value. notifyPropertyChanged(18) tells property observers about the change under id
        // 18.
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setActivity(BankAccountActivity activity) {
        // Bit 1 reaches the blocks for masks 0xb and 9, so a new activity rebinds all three click
        // listeners.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setBankAccount(BankAccount bankAccount) {
        // Bit 4 reaches only the blocks for mask 0xc, so a new account refreshes the six texts
        // without touching hints or listeners.
        this.bankAccount = bankAccount;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * bind returns null for a null activity, so the caller passes null to setOnClickListener and
     * clears the handler instead of installing one whose onClick would dereference null. onClick
     * forwards the tapped view to save.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private BankAccountActivity value;

        public SaveClickListener bind(BankAccountActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.save(arg0);
        }
    }

    /**
     * Follows the same bind rule as SaveClickListener and forwards taps to the activity's choose
     * method.
     */
    public static class ChooseClickListener implements View.OnClickListener {
        private BankAccountActivity value;

        public ChooseClickListener bind(BankAccountActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.choose(arg0);
        }
    }

    /**
     * Follows the same bind rule and forwards taps to chooseBank; it is attached to
     * bankBranchText.
     */
    public static class ChooseBankClickListener implements View.OnClickListener {
        private BankAccountActivity value;

        public ChooseBankClickListener bind(BankAccountActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.chooseBank(arg0);
        }
    }

}
