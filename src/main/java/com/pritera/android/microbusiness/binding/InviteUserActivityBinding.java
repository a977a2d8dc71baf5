/*
 * Concrete binding for the invite-user screen. The constructor fills a seven-slot view array,
 * passes the list, refresh, empty-state and root views to the abstract parent, and keeps a toolbar
 * child binding and a partner text view. Setting the activity marks bit 0x1 and requests a rebind.
 * `executeBindings` then wires two reused click adapters to the activity and, on full invalidation
 * only, sets the toolbar text from a string resource before running the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;

public class InviteUserActivityBinding extends InviteUserBinding {

    /**
     * The view in slot 1 holds the toolbar layout, placed in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(1, new String[]{"include_toolbar"}, new int[]{4}, new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views located by id go to slots 5 and 6.
        VIEWS_WITH_IDS.put(2131297551, 5);
        VIEWS_WITH_IDS.put(com.eltania.demo2.R.id.recyclerView, 6);
    }

    /**
     * Dirty bits are 0x1 for the activity and 0x4 for full invalidation; the -1 start value is
     * replaced by `invalidateAll` in the constructor.
     */
    private long mDirtyFlags = -1;
    private InviteByWeChatClickListener inviteListener;
    private PartnerRuleClickListener partnerListener;
    private final RelativeLayout emptyContainer2;
    private final ShopCartTitleBinding includeToolbar;
    private final TextView partnerText;

    public InviteUserActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private InviteUserActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[3],
                (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (RelativeLayout) bindings[1]);
        this.root.setTag(null);
        // Slot 0 is the layout root.
        this.emptyContainer2 = (RelativeLayout) bindings[0];
        this.emptyContainer2.setTag(null);
        // Assigned before `invalidateAll` below, which calls into this child binding.
        this.includeToolbar = (ShopCartTitleBinding) bindings[4];
        setContainedBinding(this.includeToolbar);
        this.partnerText = (TextView) bindings[2];
        this.partnerText.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setActivity(InviteUserActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (`localFieldCount` is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteUserActivity activity = this.activity;
        InviteByWeChatClickListener inviteListenerActivity = null;
        PartnerRuleClickListener partnerListenerActivity = null;

        // Mask 0x5 means the activity is set or a full invalidation is pending. Example: flags 0x1
        // after `setActivity` pass this check but fail the 0x4 toolbar check, so the title is not
        // reloaded.
        if ((dirtyFlags & 0x5L) != 0) {


            // With no activity both adapters stay null, and both views' click listeners are
            // cleared below.
            if (activity != null) {
                // Adapters are created on first use and reused; only their activity reference
                // changes.
                InviteByWeChatClickListener inviteListener = this.inviteListener;
                if (inviteListener == null) {
                    inviteListener = new InviteByWeChatClickListener();
                    this.inviteListener = inviteListener;
                }
                inviteListenerActivity = inviteListener.setActivity(activity);


                PartnerRuleClickListener partnerListener = this.partnerListener;
                if (partnerListener == null) {
                    partnerListener = new PartnerRuleClickListener();
                    this.partnerListener = partnerListener;
                }
                partnerListenerActivity = partnerListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.root.setOnClickListener(inviteListenerActivity);
            this.partnerText.setOnClickListener(partnerListenerActivity);
        }
        // The toolbar text is a fixed string resource, so it is set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includeToolbar.setText(getRoot().getResources().getString(R.string.invite_partner));
        }
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x4, which also passes the 0x5 check, so listeners are
            // wired on the first pass.
            mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks on the root layout to the activity's invite handler.
     */
    public static class InviteByWeChatClickListener implements View.OnClickListener {
        private InviteUserActivity activity;

        public InviteByWeChatClickListener setActivity(InviteUserActivity activity) {
            this.activity = activity;
            // Null for a null activity, so any listener handed out has an activity to call.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            activity.inviteByWeChat(arg0);
        }

    }

    /**
     * Forwards clicks on the partner text to the activity's rule handler.
     */
    public static class PartnerRuleClickListener implements View.OnClickListener {
        private InviteUserActivity activity;

        public PartnerRuleClickListener setActivity(InviteUserActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            activity.partnerRule(arg0);
        }

    }
}
