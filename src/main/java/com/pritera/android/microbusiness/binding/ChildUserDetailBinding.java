/*
 * Binds a ChildUser and a ChildUserDetailActivity onto a detail layout. Each setter stores its
 * value, sets a dirty bit and requests a rebind, and executeBindings later reads the bits and
 * refreshes only the views that depend on them. ChildUser fields become formatted name, contact,
 * credit, level and sales strings. The activity is handed to six reusable click-listener stubs
 * that forward clicks to it. mDirtyFlags is the state shared by the setters and executeBindings,
 * and it is read and changed under the binding's own lock. Nothing is observed for changes, so
 * views update only after a setter or invalidateAll is called.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserDetailActivity;
import com.pritera.android.microbusiness.view.MyScrollView;

/**
 * Dirty bits are 0x1 for childUser, 0x2 for activity and 0x4 for a full refresh, and each block in
 * executeBindings tests a mask of the bits it depends on.
 */
public class ChildUserDetailBinding extends ChildUserDetailBaseBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and walks only this layout's
     * own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 18 to 22 of the bindings array. Those views get no expressions and
     * are only passed to the base constructor, while slots 0 to 17 hold the root and the views
     * this class writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.iv_level, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.create_article_button, 21);
        sViewsWithIds.put(R.id.toolbar_title, 22);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView phoneView;
    private final TextView nameView;
    private final TextView copyPhoneView;
    private final TextView wechatView;
    private final TextView copyWechatView;
    private final TextView qqView;
    private final TextView copyQqView;
    private final TextView callPartnerView;
    private final TextView textPartnerView;
    private final TextView creditView;
    private final TextView levelView;
    private final TextView monthlySaleView;
    private final TextView monthlyRetailView;
    private final TextView totalSaleView;
    private final TextView salesStatementView;

    // Listener Stubs
    private CopyQqClickListener copyQqListener;
    private CopyPhoneClickListener copyPhoneListener;
    private CallPartnerClickListener callPartnerListener;
    private CopyWechatClickListener copyWechatListener;
    private TextPartnerClickListener textPartnerListener;
    private SalesStatementClickListener salesStatementListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ChildUserDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 23 is the size of the bindings array, the highest slot used (22) plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private ChildUserDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (SimpleDraweeView) bindings[1],
              (ImageView) bindings[19], (MyScrollView) bindings[18],
              (FrameLayout) bindings[20], (ImageButton) bindings[21],
              (TextView) bindings[22], (TextView) bindings[2]);
        // Tags are cleared once mapBindings has read them, so none of the mapped views keeps a
        // leftover tag.
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneView = (TextView) bindings[10];
        this.phoneView.setTag(null);
        this.copyPhoneView = (TextView) bindings[11];
        this.copyPhoneView.setTag(null);
        this.wechatView = (TextView) bindings[12];
        this.wechatView.setTag(null);
        this.copyWechatView = (TextView) bindings[13];
        this.copyWechatView.setTag(null);
        this.qqView = (TextView) bindings[14];
        this.qqView.setTag(null);
        this.copyQqView = (TextView) bindings[15];
        this.copyQqView.setTag(null);
        this.callPartnerView = (TextView) bindings[16];
        this.callPartnerView.setTag(null);
        this.textPartnerView = (TextView) bindings[17];
        this.textPartnerView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.creditView = (TextView) bindings[4];
        this.creditView.setTag(null);
        this.levelView = (TextView) bindings[5];
        this.levelView.setTag(null);
        this.monthlySaleView = (TextView) bindings[6];
        this.monthlySaleView.setTag(null);
        this.monthlyRetailView = (TextView) bindings[7];
        this.monthlyRetailView.setTag(null);
        this.totalSaleView = (TextView) bindings[8];
        this.totalSaleView.setTag(null);
        this.salesStatementView = (TextView) bindings[9];
        this.salesStatementView.setTag(null);
        this.infoText.setTag(null);
        // setRootTag attaches this binding to the root view so the data binding library can find
        // it again from that view.
        setRootTag(view);
        // Requests the first pass with bit 0x4, which matches both the 0x5 and 0x6 masks, so every
        // view gets filled once.
        invalidateAll();
    }

    /**
     * Stores the user before taking the lock, then sets bit 0x1 so the next executeBindings redoes
     * only the text, visibility and avatar block. requestRebind schedules that pass instead of
     * running it here.
     */
    @Override
    public void setChildUser(ChildUser childUser) {
        this.childUser = childUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Follows the same pattern with bit 0x2, which re-runs only the listener block, so a new
     * activity rewires the six click listeners without reformatting any text.
     */
    @Override
    public void setActivity(ChildUserDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits inside the lock, so a setter that runs during this pass
     * sets fresh bits and causes another pass instead of being wiped. For example, after only
     * setChildUser the bits are 0x1, 0x1 & 0x6 is 0, and the listeners are left as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildUser childUser = this.childUser;
        ChildUserDetailActivity activity = this.activity;
        float total = 0;
        float monthlyRetailMoney = 0;
        String trueName = null;
        String qq = null;
        String creditString = "";
        String phone = null;
        String head = null;
        String name = null;
        String wechat = null;
        User.OrderStat orderStat = null;
        String levelName = null;
        float monthlySaleMoney = 0;
        boolean qqEmpty = false;
        String monthlySaleString = null;
        String monthlyRetailString = null;
        int credit = 0;
        String nameText = null;
        boolean phoneEmpty = false;
        String totalString = null;
        boolean wechatEmpty = false;
        String qqString = null;
        String phoneString = null;
        String wechatString = null;
        TextPartnerClickListener textPartnerClick = null;
        CopyQqClickListener copyQqClick = null;
        CopyPhoneClickListener copyPhoneClick = null;
        CallPartnerClickListener callPartnerClick = null;
        CopyWechatClickListener copyWechatClick = null;
        SalesStatementClickListener salesStatementClick = null;
        // Runs for bit 0x1 or 0x4. With a null childUser every field keeps its default, so the
        // strings are built from null or 0 and all three copy buttons end up hidden because
        // TextUtils.isEmpty(null) is true.
        if ((dirtyFlags & 0x5L) != 0) {

            if (childUser != null) {
                // read childUser.trueName
                trueName = childUser.trueName;
                // read childUser.qq
                qq = childUser.qq;
                // read childUser.levelName
                levelName = childUser.levelName;
                // read childUser.credit
                credit = childUser.credit;
                // read childUser.phone
                phone = childUser.phone;
                // read childUser.head
                head = childUser.head;
                // read childUser.nickName
                name = childUser.nickName;
                // read childUser.wechat
                wechat = childUser.wechat;
                // read childUser.orderStat
                orderStat = childUser.orderStat;
            }

            // trueName goes into the format as it is, while qq, phone and wechat pass through
            // nullToEmpty first.
            nameText = nameView.getResources().getString(R.string.name_with_colon_s, trueName);
            qqString = qqView.getResources().getString(R.string.qq_with_colon_s,
                    com.pritera.android.microbusiness.util.MoneyFormatter.nullToEmpty((Object) qq));
            // TextUtils.isEmpty is true for both null and "", and this flag later decides whether
            // the copy-QQ button is shown.
            qqEmpty = TextUtils.isEmpty(qq);
            // credit + "" turns the int into its decimal text, so 250 becomes "250" before it
            // fills the resource; a null user gives "0".
            creditString = creditView.getResources().getString(R.string.credit_with_colon_s, credit + "");
            phoneEmpty = TextUtils.isEmpty(phone);
            phoneString = phoneView.getResources().getString(R.string.phone_with_colon_s,
                    com.pritera.android.microbusiness.util.MoneyFormatter.nullToEmpty((Object) phone));
            wechatEmpty = TextUtils.isEmpty(wechat);
            wechatString = wechatView.getResources().getString(R.string.wechat_with_colon_s,
                    com.pritera.android.microbusiness.util.MoneyFormatter.nullToEmpty((Object) wechat));
            // read childUser.orderStat.monthlySaleMoney
            monthlySaleMoney = orderStat == null ? 0 : orderStat.monthlySaleMoney;
            // read childUser.orderStat.monthlyRetailMoney
            monthlyRetailMoney = orderStat == null ? 0 : orderStat.monthlyRetailMoney;
            // read childUser.orderStat.monthlyRetailMoney + childUser.orderStat.monthlySaleMoney
            total = monthlyRetailMoney + monthlySaleMoney;

            if ((dirtyFlags & 0x5L) != 0) {
                if (qqEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0X80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                if (phoneEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (wechatEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null orderStat counts as 0 for both monthly figures, and the total is their sum:
            // retail 120.5 and sale 80 give 200.5. All three values are passed to formatMoney.
            monthlySaleString = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(monthlySaleMoney);
            totalString = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(total);
            monthlyRetailString = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(monthlyRetailMoney);

        }
        // Runs for bit 0x2 or 0x4. With a null activity every listener local stays null, so the
        // later setOnClickListener calls remove any listener set earlier.
        if ((dirtyFlags & 0x6L) != 0) {

            if (activity != null) {

                {
                    // Each stub is created once and then reused, and setActivity only repoints it.
                    // Because activity is non-null here, setActivity returns the stub itself.
                    if (textPartnerListener == null) {
                        textPartnerListener = new TextPartnerClickListener();
                    }
                    textPartnerClick = textPartnerListener.setActivity(activity);
                }

                {
                    if (copyQqListener == null) {
                        copyQqListener = new CopyQqClickListener();
                    }
                    copyQqClick = copyQqListener.setActivity(activity);
                }

                {
                    if (copyPhoneListener == null) {
                        copyPhoneListener = new CopyPhoneClickListener();
                    }
                    copyPhoneClick = copyPhoneListener.setActivity(activity);
                }

                {
                    if (callPartnerListener == null) {
                        callPartnerListener = new CallPartnerClickListener();
                    }
                    callPartnerClick = callPartnerListener.setActivity(activity);
                }

                {
                    if (copyWechatListener == null) {
                        copyWechatListener = new CopyWechatClickListener();
                    }
                    copyWechatClick = copyWechatListener.setActivity(activity);
                }

                {
                    if (salesStatementListener == null) {
                        salesStatementListener = new SalesStatementClickListener();
                    }
                    salesStatementClick = salesStatementListener.setActivity(activity);
                }

            }
        }

        // Uses the same mask as the value block, so views are written only in a pass that has just
        // computed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qqView, qqString);
            SiBuBindingAdapter.showCircleViewUrl(this.avatar, head);

            // infoText shows the nickName, while nameView shows the formatted trueName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, name);
            // A copy button is set to GONE, taking no space, when its value is empty. For example,
            // phone "" hides copyPhoneView while phoneView still shows the formatted label.
            this.copyPhoneView.setVisibility(phoneEmpty ? View.GONE : View.VISIBLE);
            this.copyWechatView.setVisibility(wechatEmpty ? View.GONE : View.VISIBLE);
            this.copyQqView.setVisibility(qqEmpty ? View.GONE : View.VISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditView, creditString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyRetailView, monthlyRetailString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalSaleView, totalString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatView, wechatString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlySaleView, monthlySaleString);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneString);
            // read childUser.levelName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, levelName);
        }
        // Written for bit 0x2 or 0x4; passing null here clears a view's click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.copyPhoneView.setOnClickListener(copyPhoneClick);
            this.copyWechatView.setOnClickListener(copyWechatClick);
            this.copyQqView.setOnClickListener(copyQqClick);
            this.callPartnerView.setOnClickListener(callPartnerClick);
            this.textPartnerView.setOnClickListener(textPartnerClick);
            this.salesStatementView.setOnClickListener(salesStatementClick);
        }
    }

    /**
     * Replaces the bits instead of adding to them. 0x4 lies in both masks, so on its own it forces
     * every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial -1 before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base constructor is given 0 local fields and this class registers nothing observable, so
     * there are no field ids to handle and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to the activity's textPartner. setActivity returns null for a null
     * activity, so a caller can attach no listener instead of one whose onClick would dereference
     * null.
     */
    public static class TextPartnerClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public TextPartnerClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.textPartner(view);
        }
    }

    /**
     * Same shape as TextPartnerClickListener, forwarding the click to copyPartenrQQ.
     */
    public static class CopyQqClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public CopyQqClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.copyPartenrQQ(view);
        }
    }

    /**
     * Same shape, forwarding the click to copyPartenrPhone.
     */
    public static class CopyPhoneClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public CopyPhoneClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.copyPartenrPhone(view);
        }
    }

    /**
     * Same shape, forwarding the click to callPartner.
     */
    public static class CallPartnerClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public CallPartnerClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.callPartner(view);
        }
    }

    /**
     * Same shape, forwarding the click to copyPartenrWechat.
     */
    public static class CopyWechatClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public CopyWechatClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.copyPartenrWechat(view);
        }
    }

    /**
     * Same shape, forwarding the click to salesStatement.
     */
    public static class SalesStatementClickListener implements View.OnClickListener {
        private ChildUserDetailActivity activity;

        public SalesStatementClickListener setActivity(ChildUserDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            activity.salesStatement(view);
        }
    }
}
