/*
 * Binds the profile header: four order-status counts become formatted labels that are hidden when
 * the count is 0 or less, four order layouts share one forwarding listener for a caller's click
 * handler, and three further layouts call fragment methods. Each setter stores its value, sets its
 * bit in mDirtyFlags and requests a rebind; executeBindings takes and clears the bits, recomputes
 * only the groups whose mask matches and writes the matching views. Bits: 0x1 click handler, 0x2
 * payCount, 0x4 fragment, 0x10 deliverCount, 0x20 deliveredCount, 0x40 receivedCount, and 0x80
 * full invalidate, which every mask includes.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class MeHeaderBinding extends BaseMeHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six id-only views fill slots 12 to 17 and go to the base class in that order: center2 to
        // center5 as the four order views, tv_beingaffirm as payCountText and tv_staypay as
        // deliverCountText.
        sViewsWithIds.put(R.id.center2, 12);
        sViewsWithIds.put(R.id.center3, 13);
        sViewsWithIds.put(R.id.center4, 14);
        sViewsWithIds.put(R.id.center5, 15);
        sViewsWithIds.put(R.id.tv_beingaffirm, 16);
        sViewsWithIds.put(R.id.tv_staypay, 17);
    }

    /**
     * Each fragment listener is cached in a field and reused across rebinds; its setter returns
     * null for a null fragment, so the view gets no listener at all.
     */
    public static class AfterSaleClickListener implements View.OnClickListener {

        private MeFragment fragment;

        public AfterSaleClickListener setFragment(MeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached by clicks on afterSaleLayout.
            this.fragment.onErrorOrdersClick(arg0);
        }
    }

    public static class PayClickListener implements View.OnClickListener {

        private MeFragment fragment;

        public PayClickListener setFragment(MeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to pendingLayout, not payLayout, in executeBindings.
            this.fragment.onSaleGradeClick(arg0);
        }
    }

    public static class PendingClickListener implements View.OnClickListener {

        private MeFragment fragment;

        public PendingClickListener setFragment(MeFragment fragment) {
            this.fragment = fragment;
            return (fragment == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to commentLayout in executeBindings.
            this.fragment.onCloseOrdersClick(arg0);
        }
    }

    /**
     * One instance serves all four order layouts and passes the clicked view on to the handler
     * from setClickHandler.
     */
    public static class DelegateClickListener implements View.OnClickListener {

        private View.OnClickListener delegate;

        public DelegateClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    private final LinearLayout rootLayout;

    private final RelativeLayout payLayout;

    private final RelativeLayout pendingLayout;

    private final RelativeLayout afterSaleLayout;

    private final TextView deliveredCountText;

    private final RelativeLayout deliverLayout;

    private final TextView deliverCountText2;

    private final RelativeLayout deliveredLayout;

    private final TextView receivedCountText;

    private final RelativeLayout receivedLayout;

    private final TextView payCountText2;

    private final RelativeLayout commentLayout;

    public MeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: 0 to 11 are the views read by position in the private constructor, and 12 to
        // 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never fires; views change
        // only through the setters and invalidateAll.
        super(bindingComponent, root, 0
                , (View) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tags frees them for later use: executeBindings stores
        // Order.OrderType values in the tags of the four order layouts.
        this.rootLayout.setTag(null);
        this.payLayout = (RelativeLayout) bindings[1];
        this.payLayout.setTag(null);
        this.pendingLayout = (RelativeLayout) bindings[10];
        this.pendingLayout.setTag(null);
        this.afterSaleLayout = (RelativeLayout) bindings[11];
        this.afterSaleLayout.setTag(null);
        this.deliveredCountText = (TextView) bindings[2];
        this.deliveredCountText.setTag(null);
        this.deliverLayout = (RelativeLayout) bindings[3];
        this.deliverLayout.setTag(null);
        this.deliverCountText2 = (TextView) bindings[4];
        this.deliverCountText2.setTag(null);
        this.deliveredLayout = (RelativeLayout) bindings[5];
        this.deliveredLayout.setTag(null);
        this.receivedCountText = (TextView) bindings[6];
        this.receivedCountText.setTag(null);
        this.receivedLayout = (RelativeLayout) bindings[7];
        this.receivedLayout.setTag(null);
        this.payCountText2 = (TextView) bindings[8];
        this.payCountText2.setTag(null);
        this.commentLayout = (RelativeLayout) bindings[9];
        this.commentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PayClickListener mPayCallback;

    private DelegateClickListener mDelegateCallback;

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 reattaches the shared listener on the four order layouts.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    private PendingClickListener mPendingCallback;

    private AfterSaleClickListener mAfterSaleCallback;

    @Override
    public void setFragment(MeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x4 rebuilds all three fragment listeners.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each field is read once into a local, and the rest of the pass uses only the locals.
        View.OnClickListener clickHandler = this.clickHandler;
        int payCount = this.payCount;
        MeFragment fragment = this.fragment;
        int deliverCount = this.deliverCount;
        int deliveredCount = this.deliveredCount;
        int receivedCount = this.receivedCount;

        DelegateClickListener clickHandlerDelegateCallback = null;
        // With a null handler the local stays null, and the write below then removes the listener
        // from all four order layouts.
        if ((dirtyFlags & 0x81L) != 0 && clickHandler != null) {
            DelegateClickListener localDelegateClickListener = this.mDelegateCallback;
            if (localDelegateClickListener == null) {
                localDelegateClickListener = new DelegateClickListener();
                this.mDelegateCallback = localDelegateClickListener;
            }
            clickHandlerDelegateCallback = localDelegateClickListener.setDelegate(clickHandler);
        }

        String payCountString = null;
        int payCountVisibility = 0;
        if ((dirtyFlags & 0x82L) != 0) {
            // Example: payCount 5 gives its formatted text with View.VISIBLE; payCount 0 still
            // gets formatted, but the label is set to View.GONE.
            payCountString = MoneyFormatter.formatMoney(Integer.valueOf(payCount));
            boolean payCountEmpty = payCount <= 0;
            if ((dirtyFlags & 0x82L) != 0) {
                if (payCountEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A count of 0 or below, such as 0 or -1, gives View.GONE; 1 or more gives
            // View.VISIBLE.
            payCountVisibility = payCountEmpty ? View.GONE : View.VISIBLE;
        }

        PayClickListener fragmentMPayCallback = null;
        PendingClickListener fragmentMPendingCallback = null;
        AfterSaleClickListener fragmentMAfterSaleCallback = null;
        // The three listeners are rebuilt together when the fragment or full bit is set; with a
        // null fragment all three stay null and the views lose their listeners.
        if ((dirtyFlags & 0x84L) != 0 && fragment != null) {
            PayClickListener localPayClickListener = this.mPayCallback;
            if (localPayClickListener == null) {
                localPayClickListener = new PayClickListener();
                this.mPayCallback = localPayClickListener;
            }
            fragmentMPayCallback = localPayClickListener.setFragment(fragment);
            PendingClickListener localPendingClickListener = this.mPendingCallback;
            if (localPendingClickListener == null) {
                localPendingClickListener = new PendingClickListener();
                this.mPendingCallback = localPendingClickListener;
            }
            fragmentMPendingCallback = localPendingClickListener.setFragment(fragment);
            AfterSaleClickListener localAfterSaleClickListener = this.mAfterSaleCallback;
            if (localAfterSaleClickListener == null) {
                localAfterSaleClickListener = new AfterSaleClickListener();
                this.mAfterSaleCallback = localAfterSaleClickListener;
            }
            fragmentMAfterSaleCallback = localAfterSaleClickListener.setFragment(fragment);
        }

        String deliverCountString = null;
        int deliverCountVisibility = 0;
        if ((dirtyFlags & 0x90L) != 0) {
            // Same rule as for payCount: deliverCount 0 hides deliverCountText2, while 2 shows it.
            boolean deliverCountEmpty = deliverCount <= 0;
            deliverCountString = MoneyFormatter.formatMoney(Integer.valueOf(deliverCount));
            if ((dirtyFlags & 0x90L) != 0) {
                if (deliverCountEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            deliverCountVisibility = deliverCountEmpty ? View.GONE : View.VISIBLE;
        }

        String deliveredCountString = null;
        int deliveredCountVisibility = 0;
        // deliveredCount drives deliveredCountText under the same 0-or-below rule.
        if ((dirtyFlags & 0xa0L) != 0) {
            deliveredCountString = MoneyFormatter.formatMoney(Integer.valueOf(deliveredCount));
            boolean deliveredCountEmpty = deliveredCount <= 0;
            if ((dirtyFlags & 0xa0L) != 0) {
                if (deliveredCountEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            deliveredCountVisibility = deliveredCountEmpty ? View.GONE : View.VISIBLE;
        }

        String receivedCountString = null;
        int receivedCountVisibility = 0;
        // receivedCount drives receivedCountText under the same 0-or-below rule.
        if ((dirtyFlags & 0xc0L) != 0) {
            receivedCountString = MoneyFormatter.formatMoney(Integer.valueOf(receivedCount));
            boolean receivedCountEmpty = receivedCount <= 0;
            if ((dirtyFlags & 0xc0L) != 0) {
                if (receivedCountEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            receivedCountVisibility = receivedCountEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            this.payLayout.setOnClickListener(clickHandlerDelegateCallback);
            this.deliverLayout.setOnClickListener(clickHandlerDelegateCallback);
            this.deliveredLayout.setOnClickListener(clickHandlerDelegateCallback);
            this.receivedLayout.setOnClickListener(clickHandlerDelegateCallback);
        }
        // The tags depend on no input, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            // Gives each of the four layouts that share one listener its own Order.OrderType tag,
            // which the handler receives through the clicked view.
            this.payLayout.setTag(Order.OrderType.OrderListTypePay);
            this.deliverLayout.setTag(Order.OrderType.OrderListTypeDeliver);
            this.deliveredLayout.setTag(Order.OrderType.OrderListTypeDelivered);
            this.receivedLayout.setTag(Order.OrderType.OrderListTypeReceived);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // pendingLayout gets the listener that calls onSaleGradeClick, afterSaleLayout the one
            // that calls onErrorOrdersClick, and commentLayout the one that calls
            // onCloseOrdersClick.
            this.pendingLayout.setOnClickListener(fragmentMPayCallback);
            this.afterSaleLayout.setOnClickListener(fragmentMAfterSaleCallback);
            this.commentLayout.setOnClickListener(fragmentMPendingCallback);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.deliveredCountText, deliveredCountString);
            this.deliveredCountText.setVisibility(deliveredCountVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.deliverCountText2, deliverCountString);
            this.deliverCountText2.setVisibility(deliverCountVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.receivedCountText, receivedCountString);
            this.receivedCountText.setVisibility(receivedCountVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // payCountText2 is the private slot-8 view, distinct from the inherited payCountText,
            // which this method never writes.
            TextViewBindingAdapter.setText(this.payCountText2, payCountString);
            this.payCountText2.setVisibility(payCountVisibility);
        }
    }
    @Override
    public void setOrderCount(int orderCount) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.orderCount = orderCount;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full pass recomputes and writes
            // every group, including the tags.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
        synchronized (this) {
            // 0x20 together with the full bit 0x80 forms the 0xa0 mask for deliveredCountText.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setDeliverCount(int deliverCount) {
        this.deliverCount = deliverCount;
        synchronized (this) {
            // 0x10 together with 0x80 forms the 0x90 mask for deliverCountText2.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
        synchronized (this) {
            // 0x40 together with 0x80 forms the 0xc0 mask for receivedCountText.
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPayCount(int payCount) {
        this.payCount = payCount;
        synchronized (this) {
            // 0x2 together with 0x80 forms the 0x82 mask for payCountText2.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
