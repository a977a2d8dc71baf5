/*
 * Binds the sell screen. Four order-status layouts with count badges share one outside click
 * listener, and three more layouts route their clicks to methods on a SellFragment. Each setter
 * stores its value, sets its dirtyFlags bit, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the affected
 * views. Listener wrappers are created on first use and reused, badges hide when their count is
 * zero or below, and the page index is stored without any rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.sell.SellFragment;

public class SellBinding extends com.pritera.android.microbusiness.binding.SellBindingBase {

    /**
     * No included layouts are mapped, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids into the 19-slot bindings array. The four center views take slots 12, 13, 14 and
     * 16, the text view takes 15, and the two status labels take 17 and 18. Slots 0 to 11 hold
     * tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.center2, 12);
        sViewsWithIds.put(R.id.center3, 13);
        sViewsWithIds.put(R.id.center4, 14);
        sViewsWithIds.put(R.id.center5, 16);
        sViewsWithIds.put(R.id.tv_beingaffirm, 17);
        sViewsWithIds.put(R.id.tv_staypay, 18);
        sViewsWithIds.put(R.id.textView, 15);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout payLayout3;
    private final android.widget.RelativeLayout beingAffirmLayout;
    private final android.widget.RelativeLayout stayPayLayout;
    private final android.widget.TextView payCountText;
    private final android.widget.RelativeLayout deliverLayout3;
    private final android.widget.TextView deliverCountText;
    private final android.widget.RelativeLayout deliveredLayout3;
    private final android.widget.TextView deliveredCountText;
    private final android.widget.RelativeLayout receivedLayout3;
    private final android.widget.TextView receivedCountText;
    private final android.widget.RelativeLayout cancelLayout;
    // listeners
    private com.pritera.android.microbusiness.binding.SellBinding.ClickListenerWrapper wrapperListenerCache;
    private com.pritera.android.microbusiness.binding.SellBinding.CancelClickListener firstListenerCache;
    private com.pritera.android.microbusiness.binding.SellBinding.BeingAffirmClickListener secondListenerCache;
    private com.pritera.android.microbusiness.binding.SellBinding.StayPayClickListener thirdListenerCache;

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public SellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The library fills a 19-slot array from the inflated tree using the id map above, and the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SellBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the views with ids. Slots 12, 13, 14 and 16 become the pay,
        // deliver, delivered and received layouts. Slots 15, 17 and 18 become textView,
        // tvBeingAffirm and tvStayPay.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view. The four status layouts later
        // receive an order type as their tag instead.
        this.rootLayout.setTag(null);
        this.payLayout3 = (android.widget.RelativeLayout) bindings[1];
        this.payLayout3.setTag(null);
        this.beingAffirmLayout = (android.widget.RelativeLayout) bindings[10];
        this.beingAffirmLayout.setTag(null);
        this.stayPayLayout = (android.widget.RelativeLayout) bindings[11];
        this.stayPayLayout.setTag(null);
        this.payCountText = (android.widget.TextView) bindings[2];
        this.payCountText.setTag(null);
        this.deliverLayout3 = (android.widget.RelativeLayout) bindings[3];
        this.deliverLayout3.setTag(null);
        this.deliverCountText = (android.widget.TextView) bindings[4];
        this.deliverCountText.setTag(null);
        this.deliveredLayout3 = (android.widget.RelativeLayout) bindings[5];
        this.deliveredLayout3.setTag(null);
        this.deliveredCountText = (android.widget.TextView) bindings[6];
        this.deliveredCountText.setTag(null);
        this.receivedLayout3 = (android.widget.RelativeLayout) bindings[7];
        this.receivedLayout3.setTag(null);
        this.receivedCountText = (android.widget.TextView) bindings[8];
        this.receivedCountText.setTag(null);
        this.cancelLayout = (android.widget.RelativeLayout) bindings[9];
        this.cancelLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // Forces the first pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x80, so
                // this one bit refreshes all views.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(com.pritera.android.microbusiness.ui.sell.SellFragment Fragment) {
        // Bit 0x10 rebuilds the three fragment listeners on the next pass. A null fragment leaves
        // all three of those layouts with no click listener.
        this.sellFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int PageIndex) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads pageIndex, so this call changes no view.
        this.pageIndex = PageIndex;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x1 re-wraps this listener for the four status layouts on the next pass.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setPayCount(int PayCount) {
        // Bit 0x2 refreshes the pay badge's text and visibility.
        this.payCount = PayCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDeliverCount(int DeliverCount) {
        // Bit 0x4 refreshes the deliver badge.
        this.deliverCount = DeliverCount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDeliveredCount(int DeliveredCount) {
        // Bit 0x8 refreshes the delivered badge.
        this.deliveredCount = DeliveredCount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setReceivedCount(int ReceivedCount) {
        // Bit 0x20 refreshes the received badge. This is not 0x10, which belongs to the fragment.
        this.receivedCount = ReceivedCount;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock. A setter that runs during this pass sets
        // bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values.
        android.view.View.OnClickListener clickListener = this.clickListener;
        int payCount = this.payCount;
        int deliverCount = this.deliverCount;
        int deliveredCount = this.deliveredCount;
        com.pritera.android.microbusiness.ui.sell.SellFragment sellFragment = this.sellFragment;
        int receivedCount = this.receivedCount;
        com.pritera.android.microbusiness.binding.SellBinding.CancelClickListener sellFragmentCancel = null;
        com.pritera.android.microbusiness.binding.SellBinding.ClickListenerWrapper clickListenerWrapperSellClickListener = null;
        com.pritera.android.microbusiness.binding.SellBinding.BeingAffirmClickListener sellFragmentOpenSku = null;
        java.lang.String receivedCountMoneyFormatterBIntegerReceivedCount = null;
        java.lang.String deliverCountMoneyFormatterBIntegerDeliverCount = null;
        java.lang.String payCountMoneyFormatterBIntegerPayCount = null;
        int receivedCountViewGONEViewVISIBLE = 0;
        com.pritera.android.microbusiness.binding.SellBinding.StayPayClickListener sellFragmentSubmit = null;
        int deliverCountViewGONEViewVISIBLE = 0;
        java.lang.String deliveredCountMoneyFormatterBIntegerDeliveredCount = null;
        int deliveredCountViewGONEViewVISIBLE = 0;
        int payCountViewGONEViewVISIBLE = 0;

        // A null listener yields null, which clears clicks on the four status layouts. Otherwise
        // the cached wrapper is pointed at the new listener.
        if ((dirtyFlags & 0x81L) != 0) {
            // read clickListener == null
            boolean clickListenerJavaLangObjectNull = (clickListener) == (null);
            // read clickListener == null ? null : wrapperListenerCache.withListener(clickListener)
            clickListenerWrapperSellClickListener = (clickListenerJavaLangObjectNull) ? (null) : ((((wrapperListenerCache == null) ? (wrapperListenerCache = new com.pritera.android.microbusiness.binding.SellBinding.ClickListenerWrapper()) : wrapperListenerCache)).withListener(clickListener));
        }
        // Example: setPayCount(0) sets 0x2, so this block makes the pay badge GONE.
        // setPayCount(12) makes it VISIBLE with the text that formatBadgeCount(12) returns. The
        // other badges stay untouched.
        if ((dirtyFlags & 0x82L) != 0) {
            // read payCount <= 0
            boolean payCountInt0 = (payCount) <= (0);
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(payCount)
            payCountMoneyFormatterBIntegerPayCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(payCount);
            if((dirtyFlags & 0x82L) != 0) {
                if(payCountInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read payCount <= 0 ? View.GONE : View.VISIBLE
                payCountViewGONEViewVISIBLE = ((payCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the same badge rule to the deliver count, under bit 0x4.
        if ((dirtyFlags & 0x84L) != 0) {
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliverCount)
            deliverCountMoneyFormatterBIntegerDeliverCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliverCount);
            // read deliverCount <= 0
            boolean deliverCountInt0 = (deliverCount) <= (0);
            if((dirtyFlags & 0x84L) != 0) {
                if(deliverCountInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read deliverCount <= 0 ? View.GONE : View.VISIBLE
                deliverCountViewGONEViewVISIBLE = ((deliverCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the same badge rule to the delivered count, under bit 0x8.
        if ((dirtyFlags & 0x88L) != 0) {
            // read deliveredCount <= 0
            boolean deliveredCountInt0 = (deliveredCount) <= (0);
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliveredCount)
            deliveredCountMoneyFormatterBIntegerDeliveredCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliveredCount);
            if((dirtyFlags & 0x88L) != 0) {
                if(deliveredCountInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read deliveredCount <= 0 ? View.GONE : View.VISIBLE
                deliveredCountViewGONEViewVISIBLE = ((deliveredCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The three fragment wrappers are built only for a non-null fragment. With a null fragment
        // they stay null, and the three layouts below lose their listeners.
        if ((dirtyFlags & 0x90L) != 0) {
            if(sellFragment != null) {
                // read SellFragment::onCancelClick
                sellFragmentCancel = (((firstListenerCache == null) ? (firstListenerCache = new com.pritera.android.microbusiness.binding.SellBinding.CancelClickListener()) : firstListenerCache)).withFragment(sellFragment);
                // read SellFragment::onBeingAffirmClick
                sellFragmentOpenSku = (((secondListenerCache == null) ? (secondListenerCache = new com.pritera.android.microbusiness.binding.SellBinding.BeingAffirmClickListener()) : secondListenerCache)).withFragment(sellFragment);
                // read SellFragment::onStayPayClick
                sellFragmentSubmit = (((thirdListenerCache == null) ? (thirdListenerCache = new com.pritera.android.microbusiness.binding.SellBinding.StayPayClickListener()) : thirdListenerCache)).withFragment(sellFragment);
            }
        }
        // Applies the same badge rule to the received count, under bit 0x20.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read receivedCount <= 0
            boolean receivedCountInt0 = (receivedCount) <= (0);
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(receivedCount)
            receivedCountMoneyFormatterBIntegerReceivedCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(receivedCount);
            if((dirtyFlags & 0xa0L) != 0) {
                if(receivedCountInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read receivedCount <= 0 ? View.GONE : View.VISIBLE
                receivedCountViewGONEViewVISIBLE = ((receivedCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The four status layouts share one wrapper, so a tap on any of them calls the same
        // outside listener with the tapped view.
        if ((dirtyFlags & 0x81L) != 0) {

            this.payLayout3.setOnClickListener(clickListenerWrapperSellClickListener);
            this.deliverLayout3.setOnClickListener(clickListenerWrapperSellClickListener);
            this.deliveredLayout3.setOnClickListener(clickListenerWrapperSellClickListener);
            this.receivedLayout3.setOnClickListener(clickListenerWrapperSellClickListener);
        }
        // The order-type tags are constants, so they are written only on a full rebind (bit 0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            this.payLayout3.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypePay);
            this.deliverLayout3.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeDeliver);
            this.deliveredLayout3.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeDelivered);
            this.receivedLayout3.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeReceived);
        }
        // Through the wrappers built above, beingAffirmLayout calls onAllOrdersClick,
        // stayPayLayout calls onErrorOrdersClick, and cancelLayout calls onClosedOrdersClick on
        // the fragment.
        if ((dirtyFlags & 0x90L) != 0) {

            this.beingAffirmLayout.setOnClickListener(sellFragmentOpenSku);
            this.stayPayLayout.setOnClickListener(sellFragmentSubmit);
            this.cancelLayout.setOnClickListener(sellFragmentCancel);
        }
        // Text and visibility for each badge are applied together, from the values computed for
        // the same bit.
        if ((dirtyFlags & 0x82L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.payCountText, payCountMoneyFormatterBIntegerPayCount);
            this.payCountText.setVisibility(payCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliverCountText, deliverCountMoneyFormatterBIntegerDeliverCount);
            this.deliverCountText.setVisibility(deliverCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredCountText, deliveredCountMoneyFormatterBIntegerDeliveredCount);
            this.deliveredCountText.setVisibility(deliveredCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.receivedCountText, receivedCountMoneyFormatterBIntegerReceivedCount);
            this.receivedCountText.setVisibility(receivedCountViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class StayPayClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment whose onErrorOrdersClick receives each click.
         */
        private SellFragment value;
        /**
         * Returns null for a null fragment, so no listener is installed. Otherwise it returns this
         * same instance, repointed at the new fragment.
         */
        public StayPayClickListener withFragment(SellFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. The binding installs this object only after
            // withFragment has returned it.
            this.value.onErrorOrdersClick(arg0);        }
    }
    public static class ClickListenerWrapper implements android.view.View.OnClickListener{
        /**
         * The outside listener that each click is forwarded to, with the tapped view unchanged.
         */
        private android.view.View.OnClickListener value;
        public ClickListenerWrapper withListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the four status layouts get no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);        }
    }
    public static class BeingAffirmClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment whose onAllOrdersClick receives clicks on beingAffirmLayout.
         */
        private SellFragment value;
        public BeingAffirmClickListener withFragment(SellFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAllOrdersClick(arg0);        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        /**
         * The fragment whose onClosedOrdersClick receives clicks on cancelLayout.
         */
        private SellFragment value;
        public CancelClickListener withFragment(SellFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClosedOrdersClick(arg0);        }
    }
}
