/*
 * Binds a ParentUser record and a ParentUserActivity to a contact screen made of an avatar, a
 * nickname, labelled name, phone, WeChat and QQ lines, three copy buttons and three other click
 * targets. The setters store the new value, set a bit in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the object's lock and refreshes only the views
 * whose inputs changed. An activity change re-points the six click listeners, a parent-user change
 * rewrites the texts and copy-button visibility, and the full-rebind bit also sets the title of
 * the included toolbar.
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
import com.pritera.android.microbusiness.BR;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
import com.pritera.android.microbusiness.ui.me.mydealer.ParentUserActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;

/**
 * avatarView, mIncludeToolbar, mParentUser and mActivity are inherited from ParentUserBinding;
 * this subclass fills them from the mapped bindings array and drives them from its dirty bits.
 */
public class PartnerSuperiorBindingImpl extends ParentUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 17 slots. The root at slot 0 includes include_toolbar, whose
        // binding is stored at slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{13},
                new int[]{R.layout.include_toolbar});
        // Views with ids but no binding expressions get slots 14 to 16, so mapBindings can still
        // hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 14);
        sViewsWithIds.put(R.id.partner_superior_title, 15);
        sViewsWithIds.put(R.id.partner_superior_body, 16);
    }

    /**
     * Each of these views is taken from a fixed slot of the mapped bindings array: root 0,
     * nickname 2 through QQ text 9, and the three action views 10 to 12.
     */
    private final LinearLayout rootLayout;
    private final TextView qqCopyView;
    private final TextView phoneCallView;
    private final TextView textPartnerView;
    private final TextView nicknameText;
    private final TextView nameText;
    private final TextView salesStatementView;
    private final TextView phoneText;
    private final TextView phoneCopyView;
    private final TextView wechatText;
    private final TextView wechatCopyView;
    private final TextView qqText;
    /**
     * The listener objects are created on first need in executeBindings and then reused on every
     * later pass; each pass only re-points them at the current activity.
     */
    private TextPartnerListener textPartnerListener;
    private CopyQqListener copyQqListener;
    private CallPartnerListener callPartnerListener;
    private CopyPhoneListener copyPhoneListener;
    private SalesStatementListener salesStatementListener;
    private CopyWechatListener copyWechatListener;
    // dirty flags: 0x1 toolbar, 0x2 activity, 0x4 parent user, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public PartnerSuperiorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a 17-entry array indexed as in the
        // static tables. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PartnerSuperiorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable slots; slot 0 is the included toolbar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (SimpleDraweeView) bindings[1]
                , (LinearLayout) bindings[16]
                , (ShopCartTitleBinding) bindings[13]
                , (LinearLayout) bindings[15]
                , (SwipeRefreshLayout) bindings[14]
        );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qqCopyView = (TextView) bindings[10];
        this.qqCopyView.setTag(null);
        this.phoneCallView = (TextView) bindings[11];
        this.phoneCallView.setTag(null);
        this.textPartnerView = (TextView) bindings[12];
        this.textPartnerView.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.salesStatementView = (TextView) bindings[4];
        this.salesStatementView.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.phoneCopyView = (TextView) bindings[6];
        this.phoneCopyView.setTag(null);
        this.wechatText = (TextView) bindings[7];
        this.wechatText.setTag(null);
        this.wechatCopyView = (TextView) bindings[8];
        this.wechatCopyView.setTag(null);
        this.qqText = (TextView) bindings[9];
        this.qqText.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because the first
        // executeBindings touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because the full bit alone is enough: every
            // section mask includes 0x8, since 0xa is 0x2 or 0x8 and 0xc is 0x4 or 0x8.
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so its own views refresh when executeBindingsOn
        // runs on it.
        mIncludeToolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method reports pending work if either this binding or the included toolbar still has
        // dirty bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed. Any other slot returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ShopCartTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ShopCartTitleBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; a change to a single
        // property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setParentUser(ParentUser parentUser) {
        // The field is assigned before the bit is set, so a pass triggered by this call reads the
        // new user.
        this.mParentUser = parentUser;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setActivity(ParentUserActivity activity) {
        // The activity is stored before its bit is set, so the next pass hands the new activity to
        // the listeners.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so the whole pass works from one snapshot.
        ParentUserActivity activity = mActivity;
        ParentUser parentUser = mParentUser;
        TextPartnerListener activityTextPartner = null;
        CopyQqListener activityCopyPartenrQQ = null;
        CopyPhoneListener activityCopyPartenrPhone = null;
        CallPartnerListener activityCallPartner = null;
        CopyWechatListener activityCopyPartenrWechat = null;
        SalesStatementListener activitySalesStatement = null;
        String parentUserNickName = null;
        String parentUserAvatarUrl = null;
        String nameWithColon = null;
        String phoneWithColon = null;
        String wechatWithColon = null;
        String qqWithColon = null;
        // A default of 0 equals View.VISIBLE. These values are only applied under mask 0xc, where
        // they are always recomputed first.
        int qqCopyVisibility = 0;
        int phoneCopyVisibility = 0;
        int wechatCopyVisibility = 0;

        // The mask 0xa covers the activity bit 0x2 and the full bit 0x8. With a null activity all
        // six listener locals stay null, so the block at 263 removes the click handlers.
        if ((dirtyFlags & 0xaL) != 0 && activity != null) {
            if (textPartnerListener == null) {
                textPartnerListener = new TextPartnerListener();
            }
            // setActivity returns the listener itself for a non-null activity, which is the only
            // case in which this block runs.
            activityTextPartner = textPartnerListener.setActivity(activity);
            if (copyQqListener == null) {
                copyQqListener = new CopyQqListener();
            }
            activityCopyPartenrQQ = copyQqListener.setActivity(activity);
            if (copyPhoneListener == null) {
                copyPhoneListener = new CopyPhoneListener();
            }
            activityCopyPartenrPhone = copyPhoneListener.setActivity(activity);
            if (callPartnerListener == null) {
                callPartnerListener = new CallPartnerListener();
            }
            activityCallPartner = callPartnerListener.setActivity(activity);
            if (copyWechatListener == null) {
                copyWechatListener = new CopyWechatListener();
            }
            activityCopyPartenrWechat = copyWechatListener.setActivity(activity);
            if (salesStatementListener == null) {
                salesStatementListener = new SalesStatementListener();
            }
            activitySalesStatement = salesStatementListener.setActivity(activity);
        }
        // The mask 0xc covers the parent-user bit 0x4 and the full bit 0x8. A null parentUser
        // leaves every field null, so each label gets a null-derived value and every copy button
        // is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
            String parentUserWechat = null;
            String parentUserPhone = null;
            String parentUserTrueName = null;
            String parentUserQq = null;
            if (parentUser != null) {
                parentUserWechat = parentUser.wechat;
                parentUserPhone = parentUser.phone;
                parentUserTrueName = parentUser.trueName;
                parentUserAvatarUrl = parentUser.head;
                parentUserQq = parentUser.qq;
                parentUserNickName = parentUser.nickName;
            }
            // Display strings go through MoneyFormatter.nullToEmpty. Emptiness is tested on the
            // raw value with TextUtils.isEmpty, which is true for both null and "".
            String wechatString = MoneyFormatter.nullToEmpty((Object) parentUserWechat);
            boolean wechatEmpty = TextUtils.isEmpty(parentUserWechat);
            String phoneString = MoneyFormatter.nullToEmpty((Object) parentUserPhone);
            boolean phoneEmpty = TextUtils.isEmpty(parentUserPhone);
            String trueNameString = MoneyFormatter.nullToEmpty((Object) parentUserTrueName);
            String qqString = MoneyFormatter.nullToEmpty((Object) parentUserQq);
            boolean qqEmpty = TextUtils.isEmpty(parentUserQq);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= wechatEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= phoneEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= qqEmpty ? 0x200L : 0x100L;
            }
            // Each label is a string resource formatted with the value as its one argument.
            wechatWithColon = this.wechatText.getResources().getString(R.string.wechat_with_colon_s, wechatString);
            // GONE hides the copy button and frees its space. For example, a null or "" WeChat id
            // makes wechatCopyView GONE, while "abc" makes it VISIBLE.
            wechatCopyVisibility = wechatEmpty ? View.GONE : View.VISIBLE;
            phoneWithColon = this.phoneText.getResources().getString(R.string.phone_with_colon_s, phoneString);
            phoneCopyVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
            nameWithColon = this.nameText.getResources().getString(R.string.name_with_colon_s, trueNameString);
            qqWithColon = this.qqText.getResources().getString(R.string.qq_with_colon_s, qqString);
            qqCopyVisibility = qqEmpty ? View.GONE : View.VISIBLE;
        }

        // Because this uses the same mask, an activity-only change (0x2) leaves every text and
        // visibility untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            SiBuBindingAdapter.showCircleViewUrl(this.avatarView, parentUserAvatarUrl);
            this.qqCopyView.setVisibility(qqCopyVisibility);
            TextViewBindingAdapter.setText(this.nicknameText, parentUserNickName);
            TextViewBindingAdapter.setText(this.nameText, nameWithColon);
            TextViewBindingAdapter.setText(this.phoneText, phoneWithColon);
            this.phoneCopyView.setVisibility(phoneCopyVisibility);
            TextViewBindingAdapter.setText(this.wechatText, wechatWithColon);
            this.wechatCopyView.setVisibility(wechatCopyVisibility);
            TextViewBindingAdapter.setText(this.qqText, qqWithColon);
        }
        // All six listeners are reassigned together; null values clear handlers left from an
        // earlier activity.
        if ((dirtyFlags & 0xaL) != 0) {
            this.qqCopyView.setOnClickListener(activityCopyPartenrQQ);
            this.phoneCallView.setOnClickListener(activityCallPartner);
            this.textPartnerView.setOnClickListener(activityTextPartner);
            this.salesStatementView.setOnClickListener(activitySalesStatement);
            this.phoneCopyView.setOnClickListener(activityCopyPartenrPhone);
            this.wechatCopyView.setOnClickListener(activityCopyPartenrWechat);
        }

        // The title is a fixed resource, so it is written only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mIncludeToolbar.setText(getRoot().getResources().getString(R.string.my_superior));
        }
        // The included binding runs after setText, so the new title reaches its view in this same
        // pass.
        executeBindingsOn(mIncludeToolbar);
    }

    // Listener Stub Implementations
    public static class CopyQqListener implements android.view.View.OnClickListener {
        /**
         * The activity is set through setActivity. onClick dereferences it directly, so this
         * listener is only placed on a view after setActivity has returned it for a non-null
         * activity.
         */
        private ParentUserActivity mActivityCopyPartenrQQ;

        @Override
        public void onClick(android.view.View arg0) {
            mActivityCopyPartenrQQ.copyPartenrQQ(arg0);
        }

        /**
         * Returning null for a null activity gives the view no listener instead of one that holds
         * null.
         */
        public CopyQqListener setActivity(ParentUserActivity value) {
            mActivityCopyPartenrQQ = value;
            return value == null ? null : this;
        }
    }

    // Listener Stub Implementations
    public static class CallPartnerListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to callPartner on the stored activity, under the same setActivity rule
         * as the other listeners.
         */
        private ParentUserActivity mActivityCallPartner;

        @Override
        public void onClick(android.view.View arg0) {
            mActivityCallPartner.callPartner(arg0);
        }

        public CallPartnerListener setActivity(ParentUserActivity value) {
            mActivityCallPartner = value;
            return value == null ? null : this;
        }
    }

    // Listener Stub Implementations
    public static class CopyPhoneListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to copyPartenrPhone on the stored activity, under the same setActivity
         * rule.
         */
        private ParentUserActivity mActivityCopyPartenrPhone;

        @Override
        public void onClick(android.view.View arg0) {
            mActivityCopyPartenrPhone.copyPartenrPhone(arg0);
        }

        public CopyPhoneListener setActivity(ParentUserActivity value) {
            mActivityCopyPartenrPhone = value;
            return value == null ? null : this;
        }
    }

    // Listener Stub Implementations
    public static class CopyWechatListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to copyPartenrWechat on the stored activity, under the same setActivity
         * rule.
         */
        private ParentUserActivity mActivityCopyPartenrWechat;

        @Override
        public void onClick(android.view.View arg0) {
            mActivityCopyPartenrWechat.copyPartenrWechat(arg0);
        }

        public CopyWechatListener setActivity(ParentUserActivity value) {
            mActivityCopyPartenrWechat = value;
            return value == null ? null : this;
        }
    }

    // Listener Stub Implementations
    public static class SalesStatementListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to salesStatement on the stored activity, under the same setActivity
         * rule.
         */
        private ParentUserActivity mActivitySalesStatement;

        @Override
        public void onClick(android.view.View arg0) {
            mActivitySalesStatement.salesStatement(arg0);
        }

        public SalesStatementListener setActivity(ParentUserActivity value) {
            mActivitySalesStatement = value;
            return value == null ? null : this;
        }
    }

    // Listener Stub Implementations
    public static class TextPartnerListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to textPartner on the stored activity, under the same setActivity rule.
         */
        private ParentUserActivity mActivityTextPartner;

        @Override
        public void onClick(android.view.View arg0) {
            mActivityTextPartner.textPartner(arg0);
        }

        public TextPartnerListener setActivity(ParentUserActivity value) {
            mActivityTextPartner = value;
            return value == null ? null : this;
        }
    }

}
