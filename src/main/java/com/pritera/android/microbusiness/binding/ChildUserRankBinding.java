/*
 * Shows one ChildUser in a ranking row: executeBindings loads the round avatar from its head URL
 * and fills in the nickname, a credit label, a monthly order money label and the level name.
 * setChildUser sets dirty bit 0x1 and invalidateAll sets bit 0x2, each requesting a rebind.
 * executeBindings snapshots and clears the flags under the lock and writes the views only when one
 * of those bits was set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ChildUserRankBinding extends BaseChildUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The top line, rank image and rank text have ids but no binding tags, so mapBindings
        // places them by id at slots 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 6);
        sViewsWithIds.put(R.id.imgRank, 7);
        sViewsWithIds.put(R.id.tvRank, 8);
    }
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView scoreText;
    private final TextView moneyText;

    public ChildUserRankBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 avatar, 2 nickname, 3 level, 4 credit, 5 money, then the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChildUserRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        this.moneyText = (TextView) bindings[5];
        this.moneyText.setTag(null);
        // Only views found by binding tag get their tag cleared; the id-mapped slots 6 to 8 are
        // left as they are.
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public void setChildUser(ChildUser childUser) {
        this.childUser = childUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallback for when there is no orderStat, so formatMoney receives 0.0F instead of reading
        // a null object.
        float defaultMonthlyOrderMoney = 0.0F;
        ChildUser childUser = this.childUser;
        long childUserDirty = dirtyFlags & 0x3L;
        User.OrderStat childUserOrderStat = null;
        String childUserNickName = null;
        String childUserHead;
        String monthlyMoneyLabel;
        String creditLabel;
        String childUserLevelName;

        if (childUserDirty != 0L) {
            int childUserCredit;
            // A null ChildUser binds a null avatar, nickname and level, credit 0 and, with
            // orderStat left null, a zero money amount.
            if (childUser != null) {
                childUserOrderStat = childUser.orderStat;
                childUserHead = childUser.head;
                childUserNickName = childUser.nickName;
                childUserCredit = childUser.credit;
                childUserLevelName = childUser.levelName;
            } else {
                childUserLevelName = null;
                childUserHead = null;
                childUserNickName = null;
                childUserCredit = 0;
            }
            float monthlyOrderMoney = childUserOrderStat != null ? childUserOrderStat.monthlyOrderMoney : defaultMonthlyOrderMoney;
            // Example: credit 120 becomes the label prefix followed by 120; a null ChildUser gives
            // the prefix followed by 0.
            creditLabel = "积分：" + childUserCredit;
            // MoneyFormatter formats the amount and the currency suffix is appended after it; the
            // concatenation means the label is never null when this branch runs.
            monthlyMoneyLabel = MoneyFormatter.formatMoney(monthlyOrderMoney) + "元";
        } else {
            // Placeholders only; with no pending bit the writes below are skipped.
            creditLabel = null;
            monthlyMoneyLabel = null;
            childUserHead = null;
            childUserLevelName = null;
        }
        if (childUserDirty != 0L) {
            // showCircleViewUrl receives the head URL, which is null when the ChildUser is null.
            SiBuBindingAdapter.showCircleViewUrl(this.avatarImage, childUserHead);
            TextViewBindingAdapter.setText(this.nameText, childUserNickName);
            TextViewBindingAdapter.setText(this.scoreText, creditLabel);
            TextViewBindingAdapter.setText(this.moneyText, monthlyMoneyLabel);
            TextViewBindingAdapter.setText(this.levelText, childUserLevelName);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
