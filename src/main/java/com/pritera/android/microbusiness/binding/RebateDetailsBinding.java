/*
 * Binds a rebate detail record and a page title onto a layout that includes a toolbar. The
 * constructor maps the inflated view tree into a fixed-size array, keeps the views it drives, and
 * forces a first full bind. setData and setName store their value, set one bit in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views tied to the bits that were set: 0x1 means the name changed, 0x2 the data
 * changed, and 0x4 (set by invalidateAll) refreshes everything. The included toolbar binding is
 * invalidated, polled and executed together with this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class RebateDetailsBinding extends MainListBinding {
    /**
     * Describes the one included layout: slot 0, the root, contains include_toolbar, whose binding
     * is stored at index 6 of the 14-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to the bindings-array slot (7 to 13) that mapBindings fills with the view
     * carrying that id.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nickNameView;
    private final android.widget.TextView wechatView;
    private final android.widget.TextView phoneView;
    private final android.widget.TextView amountView;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(
                0,
                new String[]{"include_toolbar"},
                new int[]{6},
                new int[]{R.layout.include_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv_rebate_details_call, 7);
        viewsWithIds.put(R.id.ard_radioGrooup, 8);
        viewsWithIds.put(R.id.ard_rb1, 9);
        viewsWithIds.put(R.id.ard_rb2, 10);
        viewsWithIds.put(R.id.tv_rebate_details_time, 11);
        viewsWithIds.put(R.id.action_menu, 12);
        viewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 13);
    }

    /**
     * Binding of the included toolbar; it receives the name text and is invalidated, polled and
     * executed along with this binding.
     */
    private final ShopCartTitleBinding toolbarBinding;
    /**
     * Pending-change bits, guarded by synchronized(this); the initial -1 is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public RebateDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 14 must cover every index used below: 0 to 5 for tagged views, 6 for the
        // toolbar include and 7 to 13 for the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    /**
     * Slots are cast to fixed types by index, so the index plan must match the layout; for example
     * slot 1 must be the SimpleDraweeView avatar and slot 13 the RecyclerView.
     */
    private RebateDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tag on each view this binding drives, so none of them keeps a tag after
        // mapping.
        this.avatar.setTag(null);
        this.toolbarBinding = (ShopCartTitleBinding) bindings[6];
        // Links the toolbar binding to this binding as its container.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[2];
        this.nickNameView.setTag(null);
        this.wechatView = (android.widget.TextView) bindings[3];
        this.wechatView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[4];
        this.phoneView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first bind with every view dirty.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x4 (rather than OR-ing it in) is enough, because 0x4 is tested together with each
     * setter bit in masks 0x5 and 0x6, so every view updates on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any own bit is set or the toolbar binding still has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2, so the next pass refreshes the avatar and the four text views but leaves the
     * toolbar text alone.
     */
    @Override
    public void setData(Data2 data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1, which only the toolbar text depends on.
     */
    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0 in the constructor), so this never
     * reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes texts only for the groups whose bits are set, writes them to the views, and then
     * runs the toolbar binding's own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means that a setter called while
        // binding runs sets fresh bits for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = this.name;
        String dataNickName = null;
        String dataAvatar = null;
        double dataMonthTotalMoney = 0;
        String dataWechat = null;
        String dataPhone = null;
        Data2 data = this.data;
        String phonePhonePhoneWithRebateFormatted = null;
        java.lang.String rmbSFormatted = null;
        String wechatWechatWithRebateFormatted = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With null data every field stays null and the amount stays 0, yet they still pass
            // through the formatting below, so the views are overwritten with formatted defaults
            // rather than left as they were.
            if (data != null) {
                // read data.nickName;  data.head;  data.monthTotalMoney;  data.wechat;  data.phone
                dataNickName = data.nickName;
                dataAvatar = data.head;
                dataMonthTotalMoney = data.monthTotalMoney;
                dataWechat = data.wechat;
                dataPhone = data.phone;
            }
            // Each value first goes through MoneyFormatter and then fills a string resource; for
            // example, a monthTotalMoney of 12.5 becomes formatMoney(12.5), which is then inserted
            // into rmb_s.
            phonePhonePhoneWithRebateFormatted = MoneyFormatter.nullToEmpty((Object) dataPhone);
            rmbSFormatted = MoneyFormatter.formatMoney(dataMonthTotalMoney);
            wechatWechatWithRebateFormatted = MoneyFormatter.nullToEmpty((Object) dataWechat);
            phonePhonePhoneWithRebateFormatted = this.phoneView.getResources().getString(R.string.rebate_phone_with_colon, phonePhonePhoneWithRebateFormatted);
            rmbSFormatted = this.amountView.getResources().getString(R.string.rmb_s, rmbSFormatted);
            wechatWechatWithRebateFormatted = this.wechatView.getResources().getString(R.string.wechat_with_rebate, wechatWechatWithRebateFormatted);
        }
        // Uses the same mask as the computation above, so the locals are read only when they were
        // filled.
        if ((dirtyFlags & 0x6L) != 0) {
            SiBuBindingAdapter.showCircleViewUrl(this.avatar, dataAvatar);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, dataNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatView, wechatWechatWithRebateFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phonePhonePhoneWithRebateFormatted);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, rmbSFormatted);
        }
        // 0x5 covers both a name change and a full invalidation; after setData alone (0x2), the
        // toolbar text is left unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbarBinding.setText(name);
        }
        // Runs after this binding's own writes, so the toolbar applies the text set earlier in the
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
}
