/*
 * Binds four order-status counts and one click handler onto four clickable status layouts, each
 * with a count badge. A setter marks bits in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits were set.
 * The four layouts share one ClickForwarder, which is created once and reused. Each layout carries
 * an order-type tag, and a count at or below zero hides its badge.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class OrderItemBinding extends BaseOrderBinding {

    /**
     * No included layouts are mapped, so mapBindings is given null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The four center views with ids fill slots 9 to
     * 12, after the tagged views in slots 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.center2, 9);
        sViewsWithIds.put(R.id.center3, 10);
        sViewsWithIds.put(R.id.center4, 11);
        sViewsWithIds.put(R.id.center5, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout payLayout2;
    private final android.widget.RelativeLayout deliverLayout2;
    private final android.widget.RelativeLayout deliveredLayout2;
    private final android.widget.RelativeLayout receivedLayout2;
    private final android.widget.TextView payCountText;
    private final android.widget.TextView deliverCountText;
    private final android.widget.TextView deliveredCountText;
    private final android.widget.TextView receivedCountText;
    // listeners
    private ClickForwarder clickListenerCache;

    // long field to indicate which bindings are dirty
    private long dirtyFlags = -1L;

    public OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The library walks the inflated view tree into a 13-slot array using the id map above,
        // then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 9 to 12 as its four layout views. No observable local
        // fields are declared, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view. The status layouts later receive
        // an order type as their tag.
        this.rootLayout.setTag(null);
        this.payLayout2 = (android.widget.RelativeLayout) bindings[1];
        this.payLayout2.setTag(null);
        this.payCountText = (android.widget.TextView) bindings[2];
        this.payCountText.setTag(null);
        this.deliverLayout2 = (android.widget.RelativeLayout) bindings[3];
        this.deliverLayout2.setTag(null);
        this.deliverCountText = (android.widget.TextView) bindings[4];
        this.deliverCountText.setTag(null);
        this.deliveredLayout2 = (android.widget.RelativeLayout) bindings[5];
        this.deliveredLayout2.setTag(null);
        this.deliveredCountText = (android.widget.TextView) bindings[6];
        this.deliveredCountText.setTag(null);
        this.receivedLayout2 = (android.widget.RelativeLayout) bindings[7];
        this.receivedLayout2.setTag(null);
        this.receivedCountText = (android.widget.TextView) bindings[8];
        this.receivedCountText.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Forces the first pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x40, so this one bit refreshes all views.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, meaning a rebind is still queued.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are told the property changed, and then a rebind is scheduled. The handler was
        // stored first, so the pass reads the new value.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets dirtyFlags under the lock. A setter that runs during this pass sets
        // bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works with a single consistent set of
        // values.
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        int receivedCount = this.receivedCount;
        int deliverCount = this.deliverCount;
        int payCount = this.payCount;
        int deliveredCount = this.deliveredCount;
        com.pritera.android.microbusiness.binding.OrderItemBinding.ClickForwarder clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder = null;
        java.lang.String payCountMoneyFormatterAIntegerPayCount = null;
        java.lang.String deliverCountMoneyFormatterAIntegerDeliverCount = null;
        java.lang.String receivedCountMoneyFormatterAIntegerReceivedCount = null;
        java.lang.String deliveredCountMoneyFormatterAIntegerDeliveredCount = null;
        int deliverCountViewGONEViewVISIBLE = 0;
        int payCountViewGONEViewVISIBLE = 0;
        int deliveredCountViewGONEViewVISIBLE = 0;
        int receivedCountViewGONEViewVISIBLE = 0;

        // Example: with dirtyFlags at 0x1 after setClickHandler, only this block and the listener
        // block below run, and the counts and tags are left as they are. A null handler yields a
        // null listener, which clears clicks on all four layouts.
        if ((dirtyFlags & 0x41L) != 0) {
            // read clickHandler == null
            boolean clickHandlerJavaLangObjectNull = (clickHandler) == (null);
            // read clickHandler == null ? null : clickListenerCache.withListener(clickHandler)
            clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder = (clickHandlerJavaLangObjectNull) ? (null) : ((((clickListenerCache == null) ? (clickListenerCache = new ClickForwarder()) : clickListenerCache)).withListener(clickHandler));
        }
        // For a receivedCount of 0 or less the badge becomes GONE. For a positive count, say 3, it
        // becomes VISIBLE and shows the text that formatBadgeCount(3) returns.
        if ((dirtyFlags & 0x42L) != 0) {
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatCount(receivedCount)
            receivedCountMoneyFormatterAIntegerReceivedCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(receivedCount);
            // read receivedCount <= 0
            boolean receivedCountInt0 = (receivedCount) <= (0);
            if((dirtyFlags & 0x42L) != 0) {
                if(receivedCountInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read receivedCount <= 0 ? View.GONE : View.VISIBLE
                receivedCountViewGONEViewVISIBLE = ((receivedCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the same badge rule to the deliver count, under its own bit 0x8.
        if ((dirtyFlags & 0x48L) != 0) {
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatCount(deliverCount)
            deliverCountMoneyFormatterAIntegerDeliverCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliverCount);
            // read deliverCount <= 0
            boolean deliverCountInt0 = (deliverCount) <= (0);
            if((dirtyFlags & 0x48L) != 0) {
                if(deliverCountInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read deliverCount <= 0 ? View.GONE : View.VISIBLE
                deliverCountViewGONEViewVISIBLE = ((deliverCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the same badge rule to the pay count, under bit 0x10.
        if ((dirtyFlags & 0x50L) != 0) {
            // read payCount <= 0
            boolean payCountInt0 = (payCount) <= (0);
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatCount(payCount)
            payCountMoneyFormatterAIntegerPayCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(payCount);
            if((dirtyFlags & 0x50L) != 0) {
                if(payCountInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read payCount <= 0 ? View.GONE : View.VISIBLE
                payCountViewGONEViewVISIBLE = ((payCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the same badge rule to the delivered count, under bit 0x20.
        if ((dirtyFlags & 0x60L) != 0) {
            // read deliveredCount <= 0
            boolean deliveredCountInt0 = (deliveredCount) <= (0);
            // read com.pritera.android.microbusiness.util.MoneyFormatter.formatCount(deliveredCount)
            deliveredCountMoneyFormatterAIntegerDeliveredCount = com.pritera.android.microbusiness.util.MoneyFormatter.formatBadgeCount(deliveredCount);
            if((dirtyFlags & 0x60L) != 0) {
                if(deliveredCountInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read deliveredCount <= 0 ? View.GONE : View.VISIBLE
                deliveredCountViewGONEViewVISIBLE = ((deliveredCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All four layouts share the one forwarder, so a tap on any of them reaches the same
        // handler, with the tapped view as the argument.
        if ((dirtyFlags & 0x41L) != 0) {

            this.payLayout2.setOnClickListener(clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder);
            this.deliverLayout2.setOnClickListener(clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder);
            this.deliveredLayout2.setOnClickListener(clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder);
            this.receivedLayout2.setOnClickListener(clickHandlerOrderBaseBindingImplJavaLangObjectNullClickForwarder);
        }
        // The tags are constants, so they are written only on a full rebind. The view passed to
        // the shared handler therefore carries its order type as its tag.
        if ((dirtyFlags & 0x40L) != 0) {

            this.payLayout2.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypePay);
            this.deliverLayout2.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeDeliver);
            this.deliveredLayout2.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeDelivered);
            this.receivedLayout2.setTag(com.pritera.android.microbusiness.data.model.Order.OrderType.OrderListTypeReceived);
        }
        // Text and visibility for each badge are written together, from the values computed above
        // for the same bit.
        if ((dirtyFlags & 0x50L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.payCountText, payCountMoneyFormatterAIntegerPayCount);
            this.payCountText.setVisibility(payCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliverCountText, deliverCountMoneyFormatterAIntegerDeliverCount);
            this.deliverCountText.setVisibility(deliverCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveredCountText, deliveredCountMoneyFormatterAIntegerDeliveredCount);
            this.deliveredCountText.setVisibility(deliveredCountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.receivedCountText, receivedCountMoneyFormatterAIntegerReceivedCount);
            this.receivedCountText.setVisibility(receivedCountViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * Holds the real handler that each click is relayed to.
         */
        private View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the binding installs no forwarder at all. Otherwise
         * it returns this same instance, repointed at the new listener.
         */
        public ClickForwarder withListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on listener being non-null. The binding installs this object only after
            // withListener has returned it, which happens only for a non-null listener.
            listener.onClick(arg0);
        }
    }
}
