/*
 * Binds a Profix to a list row. setProfix stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is pending, executeBindings reads the payout,
 * remark, nickname, avatar URL and last reward date, then writes them into five views. The remark
 * view is hidden when the remark is empty. The payout goes through MoneyFormatter and is wrapped
 * in the rmb_s string. Flags are read and cleared under a lock on this; views are written
 * afterwards, outside that lock.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Profix;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProfixItemBinding extends ProfixBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id lookups: all six slots, 0 for the root and 1 to 5 for the avatar and four
     * texts, are filled by mapBindings from the layout alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds =null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nickNameText;
    private final android.widget.TextView remarkText;
    private final android.widget.TextView lastRewardText;
    private final android.widget.TextView payMoneyText;

    public ProfixItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Six slots, indices 0 to 5.
        this(e, root, mapBindings(e, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfixItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // Only the avatar goes to the superclass as a public field; the four text views stay
        // private, so callers cannot reach them directly.
        super(e, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[3];
        this.remarkText.setTag(null);
        this.lastRewardText = (android.widget.TextView) bindings[4];
        this.lastRewardText.setTag(null);
        this.payMoneyText = (android.widget.TextView) bindings[5];
        this.payMoneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; the 0x3 mask in executeBindings covers both it
                // and the setProfix bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfix(Profix Profix) {
        this.mProfix = Profix;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so a change made
            // during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double profixPayMoney = 0;
        java.lang.String profixRemark = null;
        com.pritera.android.microbusiness.data.model.Profix profix = mProfix;
        java.lang.String profixNickName = null;
        int remarkEmptyProfixRemarkViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfPayMoney = null;
        java.lang.String profixHead = null;
        java.lang.String profixLastRewardDt = null;
        android.content.res.Resources payMoneyTextResources = null;
        java.lang.String payMoneyTextRootStringRmbSImplProfix = null;
        java.lang.String profixRemark1 = null;
        boolean profixRemarkEmpty = false;

        // Either bit triggers a full recompute. With a null Profix, payMoney stays 0 and every
        // string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // Fields are read directly from the Profix, so changes to it show only after
                // another setProfix or invalidateAll call.
                if (profix != null) {
                    // read Profix.payMoney
                    profixPayMoney = profix.payMoney;
                    // read Profix.remark
                    profixRemark = profix.remark;
                    // read Profix.nickName
                    profixNickName = profix.nickName;
                    // read Profix.head
                    profixHead = profix.head;
                    // read Profix.lastRewardDt
                    profixLastRewardDt = profix.lastRewardDt;
                }


                // read TextUtils.isEmpty((Profix.remark))
                profixRemarkEmpty = android.text.TextUtils.isEmpty(profixRemark);
                // read MoneyFormatter.format(Profix.payMoney)
                stringValueOfPayMoney = MoneyFormatter.formatMoney(profixPayMoney);
            // Records which branch of the remark check was taken in the local copy of the flags,
            // 0x8 for empty and 0x4 otherwise; the mDirtyFlags field is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(profixRemarkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty((Profix.remark)) ? View.GONE : View.VISIBLE
                remarkEmptyProfixRemarkViewGONEViewVISIBLE = profixRemarkEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read @string/rmb_s
                payMoneyTextResources = this.payMoneyText.getResources();
                // A null Profix still shows an amount, because formatMoney receives the default 0
                // and its result is put into rmb_s.
                payMoneyTextRootStringRmbSImplProfix = payMoneyTextResources.getString(R.string.rmb_s, stringValueOfPayMoney);

             // The remark is copied only when it is non-null; otherwise profixRemark1 stays null
             // and the remark text is cleared.
             if (profixRemark != null) {
                 // read (Profix.remark)
                 profixRemark1 = profixRemark;
             }
        }

        // Same mask as the compute block, so views are written only with values just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is shown as a circle through SiBuBindingAdapter; a null head URL is
            // passed on unchanged.
            SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, profixHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, profixNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, profixRemark1);
            // TextUtils.isEmpty treats null and "" alike, so both hide the remark with GONE, which
            // also frees its layout space.
            this.remarkText.setVisibility(remarkEmptyProfixRemarkViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastRewardText, profixLastRewardDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyText, payMoneyTextRootStringRmbSImplProfix);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
