/*
 * Fills a layout from a Profix2 record and a selected flag. Each setter stores its value, marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears those bits under a lock
 * and rewrites only the views whose inputs changed. The texts come from string resources,
 * MoneyFormatter output and fixed labels. profix.type picks the pay-money colour and label,
 * profix.remitStatus picks the status image, and selected sets that image's visibility. Bit 0x1
 * tracks selected, 0x2 tracks profix and 0x4 a full invalidate, so mask 0x5 means "selected or
 * everything" and mask 0x6 means "profix or everything".
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Profix2;

public class ProfixItemBindingImpl extends ProfixItemBinding2 {

    /**
     * There are no included layouts. sViewsWithIds lists views that have an id but no binding
     * expression; they fill slots 11 to 13 of the mapped array, after the bound views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_spread, 11);
        sViewsWithIds.put(R.id.item_rd_layout_show, 12);
        sViewsWithIds.put(R.id.item_ird_coby_tv, 13);
    }
    /**
     * These bound views are reached only through this class. The base fields hold the other four
     * views.
     */
    private final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvPay;
    private final android.widget.TextView tvPayDate;
    private final android.widget.TextView tvEndDate;
    private final android.widget.ImageView ivRemitStatus;
    private final android.widget.TextView tvOrderNumber;
    private final android.widget.TextView tvOrderMoney;
    private final android.widget.TextView tvRatio;
    private final android.widget.TextView tvOrderTime;
    private final android.widget.TextView tvNickName;

    public ProfixItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root into a 14-slot array: slots 0 to 10 hold the
        // bound views, and slots 11 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfixItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters. The base fields get slots 13, 12, 1 and 11, so tvTitle, llLayout
        // and ivStatus are id-only views that executeBindings never writes, and tvPayMoney is the
        // only bound one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            );
        // Clearing the tag on each bound view removes the layout tag that mapBindings used to
        // locate it. The id-only views keep their tags.
        this.tvPayMoney.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvPay = (android.widget.TextView) bindings[10];
        this.tvPay.setTag(null);
        this.tvPayDate = (android.widget.TextView) bindings[2];
        this.tvPayDate.setTag(null);
        this.tvEndDate = (android.widget.TextView) bindings[3];
        this.tvEndDate.setTag(null);
        this.ivRemitStatus = (android.widget.ImageView) bindings[4];
        this.ivRemitStatus.setTag(null);
        this.tvOrderNumber = (android.widget.TextView) bindings[5];
        this.tvOrderNumber.setTag(null);
        this.tvOrderMoney = (android.widget.TextView) bindings[6];
        this.tvOrderMoney.setTag(null);
        this.tvRatio = (android.widget.TextView) bindings[7];
        this.tvRatio.setTag(null);
        this.tvOrderTime = (android.widget.TextView) bindings[8];
        this.tvOrderTime.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[9];
        this.tvNickName.setTag(null);
        // setRootTag ties the root to this binding. invalidateAll then schedules the first full
        // bind with the 0x4 bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so only the invalidate bit remains.
                // Both masks 0x5 and 0x6 include 0x4, so the next pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or an invalidate has not been applied yet. This layout
            // has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfix(Profix2 Profix) {
        // The field is written before the flag, and the flag is set under the lock. Bit 0x2 makes
        // the next pass rebuild every view that depends on profix.
        this.mProfix = Profix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 6 to registered callbacks, then schedules the rebind; the views
        // are not updated inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        // Only bit 0x1 is set, so a selection change on its own touches just the ivRemitStatus
        // visibility, which falls under mask 0x5.
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 23. As with setProfix, the rebind happens later.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observable fields are
        // registered. This callback reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // marks fresh bits, which the next pass will pick up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works from one pair of
        // values.
        boolean selected = mSelected;
        Profix2 profix = mProfix;
        java.lang.String profixEndDate = null;
        java.lang.String profixStartDate = null;
        java.lang.String profixPayDate = null;
        int profixRemitStatus = 0;
        boolean profixRemitStatusEq0 = false;
        java.lang.String profixOrderCode = null;
        double profixOrderMoney = 0.0;
        java.lang.String profixOrderDate = null;
        int profixType = 0;
        java.lang.String tvPayTempProfixOrderFromMemberPhone = null;
        java.lang.String profixOrderFromMemberNickName = null;
        java.lang.String tvNickNameTempProfixOrderFromMemberNickName = null;
        int selectedTvRemitVjavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String profixPayMoney = null;
        java.lang.String profixOrderFromMemberPhone = null;
        java.lang.String tvOrderNumberTempProfixOrderCode = null;
        java.lang.String tvEndDateTempProfixEndDateProfixStartDate = null;
        java.lang.String profixMoneyFormatterTempProfixOrderMoney = null;
        java.lang.String tvOrderMoneyTempProfixMoneyFormatterTempProfixOrderMoney = null;
        boolean profixTypeEq1 = false;
        java.lang.String tvRatioProfixMoneyFormatterTempProfixStringValueOf = null;
        int tvPayMoneyAndroidColorText_068107OrTvPayMoneyAndroidColorText_FF6367 = 0;
        java.lang.String profixTypeEq1StrTvPayMoneyPayMoney2 = null;
        java.lang.String tvPayMoneyProfixTypeEq1StrTvPayMoneyPayMoney2 = null;
        java.lang.String tvOrderTimeTempProfixOrderDate = null;
        android.graphics.drawable.Drawable profixRemitStatusDrawable = null;

        // Example: selected=true gives View.VISIBLE and false gives View.GONE. The value is
        // applied at the end, under the same mask.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read selected ? View.VISIBLE : View.GONE
                    selectedTvRemitVjavaLangObjectNullViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null profix every local keeps its default: strings are null, status is 0,
                // money is 0.0 and type is 0. Status 0 then picks img_remit_status_0, type 0 takes
                // the non-1 branch, and the date range reads "null - null" through string
                // concatenation.
                if (profix != null) {
                    profixEndDate = profix.endDate;
                    profixRemitStatus = profix.remitStatus;
                    profixOrderCode = profix.orderCode;
                    profixStartDate = profix.startDate;
                    profixPayDate = profix.payDate;
                    profixOrderFromMemberPhone = profix.orderFromMemberPhone;
                    profixOrderFromMemberNickName = profix.orderFromMemberNickName;
                    profixOrderDate = profix.orderDate;
                    profixPayMoney = profix.payMoney;
                    profixOrderMoney = profix.orderMoney;
                    profixType = profix.type;
                }

                // formatPayPercent receives the whole Profix2 object rather than a single field.
                // Its result feeds the ratio text below.
                profixMoneyFormatterTempProfixOrderMoney = com.pritera.android.microbusiness.util.MoneyFormatter.formatPayPercent(profix);

                // Computed once and used twice: to set the branch bits and to pick the final
                // drawable.
                profixRemitStatusEq0 = (profixRemitStatus == 0);

                // Each of these resource strings is a format string that takes the matching field
                // as its argument.
                tvOrderNumberTempProfixOrderCode = tvOrderNumber.getResources().getString(R.string.rebate_order_number,profixOrderCode);

                // read profix.startDate + " - " + profix.endDate
                tvEndDateTempProfixEndDateProfixStartDate = (profixStartDate) + (" - ") + (profixEndDate);

                tvPayTempProfixOrderFromMemberPhone = tvPay.getResources().getString(R.string.rebate_order_phone2,profixOrderFromMemberPhone);

                tvNickNameTempProfixOrderFromMemberNickName = tvNickName.getResources().getString(R.string.rebate_order_nickname2,profixOrderFromMemberNickName);

                tvOrderTimeTempProfixOrderDate = tvOrderTime.getResources().getString(R.string.rebate_order_time,profixOrderDate);

                // The order money is formatted by MoneyFormatter.formatMoney and then wrapped by
                // R.string.rmb_s. Further down, a fixed label is prefixed to this same variable.
                tvOrderMoneyTempProfixMoneyFormatterTempProfixOrderMoney = tvOrderMoney.getResources().getString(R.string.rmb_s,com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(profixOrderMoney));
                // read (profix.type == 1)
                profixTypeEq1 = (profixType == 1);
                // The branch bits record which resource each ternary needs: 0x40 for status 0 and
                // 0x20 otherwise. Only 0x20 is tested later, to build the drawable for a non-zero
                // status.
                if((dirtyFlags & 0x6L) != 0) {
                    if(profixRemitStatusEq0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Type 1 sets 0x10 and 0x400, and any other type sets 0x8 and 0x200. These bits
                // are not tested again; the ternaries below choose directly on profixTypeEq1.
                if((dirtyFlags & 0x6L) != 0) {
                    if(profixTypeEq1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
            // A fixed label goes in front of the percent text from formatPayPercent. A null result
            // would show as "null" after the label.
            tvRatioProfixMoneyFormatterTempProfixStringValueOf = ("比例：") + (profixMoneyFormatterTempProfixOrderMoney);

                // read (profix.type == 1) ? @color/text_068107 : @color/text_ff6367
                tvPayMoneyAndroidColorText_068107OrTvPayMoneyAndroidColorText_FF6367 = ((profixTypeEq1) ? (getColorFromResource(tvPayMoney, R.color.text_068107)) : (getColorFromResource(tvPayMoney, R.color.text_ff6367)));

                // read (profix.type == 1) ? "应得奖励：" : "减扣奖励："
                profixTypeEq1StrTvPayMoneyPayMoney2 = ((profixTypeEq1) ? ("应得奖励：") : ("减扣奖励："));

                // The label chosen by type is followed by payMoney as it is. A null payMoney
                // becomes the text "null" through string concatenation.
                tvPayMoneyProfixTypeEq1StrTvPayMoneyPayMoney2 = (profixTypeEq1StrTvPayMoneyPayMoney2) + (profixPayMoney);

                // This second assignment puts the fixed order-money label in front of the rmb_s
                // result built above.
                tvOrderMoneyTempProfixMoneyFormatterTempProfixOrderMoney = ("订单金额：") + (tvOrderMoneyTempProfixMoneyFormatterTempProfixOrderMoney);
        }
        // Bit 0x20 is set only for a non-zero status. Example: remitStatus 4 gives
        // img_remit_status_4, while 1, 2, 3 or any other non-zero value gives img_remit_status_1.
        if ((dirtyFlags & 0x20L) != 0) {
                // read (profix.remitStatus == 4) ? @drawable/img_remit_status_4 : @drawable/img_remit_status_1
                profixRemitStatusDrawable = ((profixRemitStatus == 4) ? (getDrawableFromResource(this.ivRemitStatus, R.drawable.img_remit_status_4)) : (getDrawableFromResource(this.ivRemitStatus, R.drawable.img_remit_status_1)));
        }
        // For status 0, bit 0x20 was never set, so the drawable is still null at this point and
        // gets replaced.
        if ((dirtyFlags & 0x6L) != 0) {
                // a remit status of 0 always shows img_remit_status_0
                profixRemitStatusDrawable = ((profixRemitStatusEq0) ? (getDrawableFromResource(this.ivRemitStatus, R.drawable.img_remit_status_0)) : (profixRemitStatusDrawable));
        }
        // All views that depend on profix are written together, only when profix changed or
        // everything was invalidated. A selection-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // The colour is the int resolved by getColorFromResource: text_068107 for type 1 and
            // text_ff6367 for any other type.
            this.tvPayMoney.setTextColor(tvPayMoneyAndroidColorText_068107OrTvPayMoneyAndroidColorText_FF6367);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMoney, tvPayMoneyProfixTypeEq1StrTvPayMoneyPayMoney2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, tvPayTempProfixOrderFromMemberPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayDate, profixPayDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, tvEndDateTempProfixEndDateProfixStartDate);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRemitStatus, profixRemitStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, tvOrderNumberTempProfixOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderMoney, tvOrderMoneyTempProfixMoneyFormatterTempProfixOrderMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatio, tvRatioProfixMoneyFormatterTempProfixStringValueOf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, tvOrderTimeTempProfixOrderDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, tvNickNameTempProfixOrderFromMemberNickName);
        }
        // Applied last and independently of profix, so the image's visibility follows selected
        // even on passes where the drawable is not rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivRemitStatus.setVisibility(selectedTvRemitVjavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x4. Field
     * initializers run after the super constructor and before the rest of the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): profix
        flag 2 (0x4L): null
    flag mapping end*/
}
