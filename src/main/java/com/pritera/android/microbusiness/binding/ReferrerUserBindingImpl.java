/*
 * Fills a layout from a ReferrerUser: avatar, nickname, credit, level name and a monthly order
 * amount. setReferrerUser stores the user and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the bits under a lock and, when either bit is set, recomputes and writes
 * all five bound views. A null user or a null orderStat falls back to default values.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class ReferrerUserBindingImpl extends ReferrerUserBinding {

    /**
     * imgRank and tvRank have ids but no bindings. They fill slots 6 and 7 and become the base
     * ivRank and tvRankName fields.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRank, 6);
        sViewsWithIds.put(R.id.tvRank, 7);
    }
    private final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvCredit;
    private final android.widget.TextView tvMoney;

    public ReferrerUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The mapped array has eight slots: 0 to 5 for bound views and 6 and 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferrerUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are cleared only on the six bound views, including the root; slots 6 and 7 keep
        // theirs.
        this.ivAvatar.setTag(null);
        this.tvNickName.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCredit = (android.widget.TextView) bindings[1];
        this.tvCredit.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[5];
        this.tvMoney.setTag(null);
        this.tvLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set. The 0x3 mask covers it, so the next pass rewrites every bound
                // view.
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

    /**
     * Not an override, since the base declares no setter. It stores the user, sets 0x1 and
     * requests a rebind, and makes no notifyPropertyChanged call.
     */
    public void setReferrerUser(com.pritera.android.microbusiness.data.model.member.ReferrerUser ReferrerUser) {
        this.mReferrerUser = ReferrerUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this callback always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a bit set by a concurrent setter
        // survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String referrerUserHead = null;
        java.lang.String orderStatMonthlyOrderMoney = null;
        java.lang.String referrerUserLevelName = null;
        com.pritera.android.microbusiness.data.model.User.OrderStat orderStat = null;
        float orderStatTempOrderStatVjavaLangObjectNull0f = 0f;
        int referrerUserCredit = 0;
        java.lang.String referrerUserTempReferrerUserCreditstringformatDefaultLocale = null;
        java.lang.String referrerUserNickName = null;
        // The field is read once, so the whole pass binds from a single object.
        com.pritera.android.microbusiness.data.model.member.ReferrerUser referrerUser = mReferrerUser;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user every local keeps its default: head, nickname and level name
                // are null, credit is 0 and orderStat is null.
                if (referrerUser != null) {
                    // read referrerUser.orderStat
                    orderStat = referrerUser.orderStat;
                    // read referrerUser.head
                    referrerUserHead = referrerUser.getHead();
                    // read referrerUser.nickName
                    referrerUserNickName = referrerUser.nickName;
                    // read referrerUser.credit
                    referrerUserCredit = referrerUser.credit;
                    // read referrerUser.levelName
                    referrerUserLevelName = referrerUser.levelName;
                }

                // read "" + referrerUser.credit
                referrerUserTempReferrerUserCreditstringformatDefaultLocale = "" + referrerUserCredit;

                // read (orderStat != null) ? orderStat.monthlyOrderMoney : 0f
                orderStatTempOrderStatVjavaLangObjectNull0f = ((orderStat != null) ? (orderStat.monthlyOrderMoney) : (0f));

                // Example: a null orderStat gives 0f, which MoneyFormatter.formatMoney formats and
                // R.string.rmb_s wraps. A credit of 0 becomes the text "0" above.
                orderStatMonthlyOrderMoney = tvMoney.getResources().getString(R.string.rmb_s,com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(orderStatTempOrderStatVjavaLangObjectNull0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through SiBuBindingAdapter.showCircleViewUrl, and the four texts
            // go through the TextView setText adapter.
            com.pritera.android.microbusiness.SiBuBindingAdapter.showCircleViewUrl(this.ivAvatar, referrerUserHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, referrerUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, referrerUserTempReferrerUserCreditstringformatDefaultLocale);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, orderStatMonthlyOrderMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, referrerUserLevelName);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
