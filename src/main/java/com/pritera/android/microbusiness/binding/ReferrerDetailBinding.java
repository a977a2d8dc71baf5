/*
 * Binds a referrer detail screen to a user, a toolbar text and an activity that handles clicks.
 * The user's head image, nickname and name, phone, WeChat and QQ strings are rendered through
 * colon-formatted string resources. The phone, WeChat and QQ rows are hidden when their value is
 * empty. Each setter stores its value, raises one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and updates only the view groups whose bits are set.
 * Click listeners are small reusable objects that forward each click to a method on the current
 * activity; a null activity leaves the views with no listener.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserDetailActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ReferrerDetailBinding extends ReferrerDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots. Slot 0 (the root) includes the toolbar layout at slot 13, and
        // the ids below fill slots 14 to 16 for the superclass constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
                        new int[] {13}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefreshlayout, 14);
        sViewsWithIds.put(R.id.partner_superior_title, 15);
        sViewsWithIds.put(R.id.partner_superior_body, 16);
    }
    /**
     * Bit 0x1 means the toolbar binding reported a change, 0x2 the user, 0x4 the text, 0x8 the
     * activity, and 0x10 a full invalidation. The constructor's invalidateAll replaces this start
     * value with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    private final TextView qqLayout;
    private final LinearLayout rootLayout;
    private final TextView callButton;
    private final TextView textButton;
    private final TextView nicknameText;
    private final TextView nameText;
    private final TextView phoneText;
    private final TextView phoneRow;
    private final TextView wechatText;
    private final TextView wechatRow;
    private final LinearLayout wechatLayout;
    private final TextView qqText;
    // listeners
    private TextPartnerListener textListener;
    /**
     * Each listener is created on first need and then reused across passes, with setActivity
     * pointing it at whichever activity is current.
     */
    private CopyQqListener copyQqListener;
    private CopyPhoneListener copyPhoneListener;
    private CallPartnerListener callListener;
    private CopyWechatListener copyWechatListener;

    public ReferrerDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ReferrerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is observed as local field 0,
        // which onFieldChange routes to onChangeToolbar.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[16]
            , (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[13]
            , (LinearLayout) bindings[15]
            , (SwipeRefreshLayout) bindings[14]
            );
        // Slots 1 to 12 are the bound views the executeBindings pass writes to, plus the avatar
        // held by the superclass. Each has its tag cleared once it is picked up.
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qqLayout = (TextView) bindings[10];
        this.qqLayout.setTag(null);
        this.callButton = (TextView) bindings[11];
        this.callButton.setTag(null);
        this.textButton = (TextView) bindings[12];
        this.textButton.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.phoneRow = (TextView) bindings[5];
        this.phoneRow.setTag(null);
        this.wechatText = (TextView) bindings[6];
        this.wechatText.setTag(null);
        this.wechatRow = (TextView) bindings[7];
        this.wechatRow.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[8];
        this.wechatLayout.setTag(null);
        this.qqText = (TextView) bindings[9];
        this.qqText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough because every mask in executeBindings (0x12, 0x14
                // and 0x18) contains it, so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so its own views are refreshed by the
        // executeBindingsOn call at the end of the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed. Any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.pritera.android.microbusiness.binding.ShopCartTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ShopCartTitleBinding ToolbarBinding, int fieldId) {
        // A change with fieldId 0 raises bit 0x1 and returns true. Any other field id returns
        // false and leaves the bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String phoneViewBindingAdapterFormatPhoneToStringPhoneTextResourcesGetStringRphoneWithColonSTogether = null;
        String nameFormatNameToStringNameTextResourcesGetStringRnameWithColonSTogether = null;
        String qqFormatQqToStringQqTextResourcesGetStringRqqWithColonSTogether = null;
        String wechatViewBindingAdapterFormatWechatToStringWechatTextResourcesGetStringRwechatWithColonSTogether = null;
        // The bits are snapshotted and cleared atomically, so setters called while this pass runs
        // mark work for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReferrerUser user = this.user;
        String text = this.text;
        ReferrerUserDetailActivity activity = this.activity;
        boolean userPhoneTextUtilsIsEmptyUserPhoneBoolean1 = false;
        String userTrueName = null;
        boolean userQqTextUtilsIsEmptyUserQqBoolean1 = false;
        String userPhoneViewBindingAdapterFormatPhoneToStringUserPhone = null;
        String userWechatViewBindingAdapterFormatWechatToStringUserWechat = null;
        int userPhoneViewVISIBLEViewGONE = 0;
        int userQqViewVISIBLEViewGONE = 0;
        String userNicknameNike = null;
        String userQqViewBindingAdapterFormatQqToStringUserQq = null;
        boolean userWechatTextUtilsIsEmptyUserWechatBoolean1 = false;
        int userWechatViewVISIBLEViewGONE = 0;
        String userHeadHead = null;
        TextPartnerListener textListenerValue = null;
        CopyQqListener copyQqListenerValue = null;
        CopyPhoneListener copyPhoneListenerValue = null;
        CallPartnerListener callListenerValue = null;
        CopyWechatListener copyWechatListenerValue = null;

        // User-driven values are recomputed only when the user changed (0x2) or everything is
        // invalid (0x10). When user is null, all the read fields stay null.
        if ((dirtyFlags & 0x12L) != 0) {
            if(user != null) {
                // read user.phone
                userPhoneViewBindingAdapterFormatPhoneToStringUserPhone = user.phone;
                // read user.getHead()
                userHeadHead = user.getHead();
                // read user.trueName
                userTrueName = user.trueName;
                // read user.qq
                userQqViewBindingAdapterFormatQqToStringUserQq = user.qq;
                // read user.wechat
                userWechatViewBindingAdapterFormatWechatToStringUserWechat = user.wechat;
                // read user.nickName
                userNicknameNike = user.nickName;
            }
            // Each raw value is passed through MoneyFormatter.nullToEmpty before being formatted
            // into its string resource. The emptiness tests, though, use the raw value.
            String formattedPhone = MoneyFormatter.nullToEmpty((Object) userPhoneViewBindingAdapterFormatPhoneToStringUserPhone);
            // read TextUtils.isEmpty(user.phone)
            userPhoneTextUtilsIsEmptyUserPhoneBoolean1 = TextUtils.isEmpty(userPhoneViewBindingAdapterFormatPhoneToStringUserPhone);
            String formattedName = MoneyFormatter.nullToEmpty((Object) userTrueName);
            String formattedQq = MoneyFormatter.nullToEmpty((Object) userQqViewBindingAdapterFormatQqToStringUserQq);
            // read TextUtils.isEmpty(user.qq)
            userQqTextUtilsIsEmptyUserQqBoolean1 = TextUtils.isEmpty(userQqViewBindingAdapterFormatQqToStringUserQq);
            // read TextUtils.isEmpty(user.wechat)
            userWechatTextUtilsIsEmptyUserWechatBoolean1 = TextUtils.isEmpty(userWechatViewBindingAdapterFormatWechatToStringUserWechat);
            String formattedWechat = MoneyFormatter.nullToEmpty((Object) userWechatViewBindingAdapterFormatWechatToStringUserWechat);
        if(userPhoneTextUtilsIsEmptyUserPhoneBoolean1) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        if(userQqTextUtilsIsEmptyUserQqBoolean1) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        if(userWechatTextUtilsIsEmptyUserWechatBoolean1) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            phoneViewBindingAdapterFormatPhoneToStringPhoneTextResourcesGetStringRphoneWithColonSTogether = this.phoneText.getResources().getString(R.string.phone_with_colon_s, formattedPhone);
            // Empty or null maps to GONE and anything else to VISIBLE. For example, a phone of ""
            // or a null user hides phoneRow, while any non-empty phone shows it.
            userPhoneViewVISIBLEViewGONE = userPhoneTextUtilsIsEmptyUserPhoneBoolean1 ? View.GONE : View.VISIBLE;
            nameFormatNameToStringNameTextResourcesGetStringRnameWithColonSTogether = this.nameText.getResources().getString(R.string.name_with_colon_s, formattedName);
            qqFormatQqToStringQqTextResourcesGetStringRqqWithColonSTogether = this.qqText.getResources().getString(R.string.qq_with_colon_s, formattedQq);
            userQqViewVISIBLEViewGONE = userQqTextUtilsIsEmptyUserQqBoolean1 ? View.GONE : View.VISIBLE;
            userWechatViewVISIBLEViewGONE = userWechatTextUtilsIsEmptyUserWechatBoolean1 ? View.GONE : View.VISIBLE;
            wechatViewBindingAdapterFormatWechatToStringWechatTextResourcesGetStringRwechatWithColonSTogether = this.wechatText.getResources().getString(R.string.wechat_with_colon_s, formattedWechat);
        }
        // Listeners are built only when the activity changed (0x8) or on a full invalidation, and
        // only when an activity is present. Otherwise the values stay null and the listeners are
        // cleared below.
        if ((dirtyFlags & 0x18L) != 0 && activity != null) {
            // setActivity returns the listener itself for a non-null activity, so the value here
            // is the cached listener now bound to this activity.
            textListenerValue = ((textListener == null) ? (textListener = new TextPartnerListener()) : textListener).setActivity(activity);
            copyQqListenerValue = ((copyQqListener == null) ? (copyQqListener = new CopyQqListener()) : copyQqListener).setActivity(activity);
            copyPhoneListenerValue = ((copyPhoneListener == null) ? (copyPhoneListener = new CopyPhoneListener()) : copyPhoneListener).setActivity(activity);
            callListenerValue = ((callListener == null) ? (callListener = new CallPartnerListener()) : callListener).setActivity(activity);
            copyWechatListenerValue = ((copyWechatListener == null) ? (copyWechatListener = new CopyWechatListener()) : copyWechatListener).setActivity(activity);
        }
        // This applies the values computed under the same 0x12 mask. With a null user, the
        // nickname is set to null, the name and contact strings are formatted from the
        // MoneyFormatter result, and all three contact rows are hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            SiBuBindingAdapter.showCircleViewUrl(this.avatar, userHeadHead);
            this.qqLayout.setVisibility(userQqViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nicknameText, userNicknameNike);
            TextViewBindingAdapter.setText(this.nameText, nameFormatNameToStringNameTextResourcesGetStringRnameWithColonSTogether);
            TextViewBindingAdapter.setText(this.phoneText, phoneViewBindingAdapterFormatPhoneToStringPhoneTextResourcesGetStringRphoneWithColonSTogether);
            this.phoneRow.setVisibility(userPhoneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.wechatText, wechatViewBindingAdapterFormatWechatToStringWechatTextResourcesGetStringRwechatWithColonSTogether);
            this.wechatRow.setVisibility(userWechatViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.qqText, qqFormatQqToStringQqTextResourcesGetStringRqqWithColonSTogether);
        }
        // A null value here removes any earlier click handler from the view, so a pass after
        // setActivity(null) leaves these views unclickable through this binding.
        if ((dirtyFlags & 0x18L) != 0) {
            this.qqLayout.setOnClickListener(copyQqListenerValue);
            this.callButton.setOnClickListener(callListenerValue);
            this.textButton.setOnClickListener(textListenerValue);
            this.phoneRow.setOnClickListener(copyPhoneListenerValue);
            this.wechatRow.setOnClickListener(copyWechatListenerValue);
            this.wechatLayout.setOnClickListener(copyQqListenerValue);
        }
        // The toolbar text is pushed on a text change (0x4) or a full invalidation (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarBinding.setText(text);
        }
        // The included toolbar's pending bindings run last, after it has received any new text in
        // this pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class CallPartnerListener implements android.view.View.OnClickListener{
        private ReferrerUserDetailActivity activity;
        public CallPartnerListener setActivity(ReferrerUserDetailActivity activity){
            this.activity = activity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This only runs after a non-null activity has been set, because a listener bound to
            // null is never installed on a view.
            this.activity.callPartner(arg0);
        }
    }
    public static class CopyQqListener implements android.view.View.OnClickListener{
        private ReferrerUserDetailActivity activity;
        public CopyQqListener setActivity(ReferrerUserDetailActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.copyPartenrQQ(arg0);
        }
    }
    public static class CopyWechatListener implements android.view.View.OnClickListener{
        private ReferrerUserDetailActivity activity;
        public CopyWechatListener setActivity(ReferrerUserDetailActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.copyPartenrWechat(arg0);
        }
    }
    public static class CopyPhoneListener implements android.view.View.OnClickListener{
        private ReferrerUserDetailActivity activity;
        public CopyPhoneListener setActivity(ReferrerUserDetailActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.copyPartenrPhone(arg0);
        }
    }
    public static class TextPartnerListener implements android.view.View.OnClickListener{
        private ReferrerUserDetailActivity activity;
        public TextPartnerListener setActivity(ReferrerUserDetailActivity activity){
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.textPartner(arg0);
        }
    }


    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x4 only causes the toolbar text to be reapplied. The user and listener groups
            // are untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setUser(ReferrerUser User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every user-derived string, visibility and the
            // avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setActivity(ReferrerUserDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 makes the next pass rebind or clear all five click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
