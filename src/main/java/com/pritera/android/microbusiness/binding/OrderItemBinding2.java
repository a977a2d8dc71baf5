/*
 * Binds an order-summary row of four areas (pay, deliver, delivered, received) to a click listener
 * and four counts kept in the base class. Each area's text shows MoneyFormatter.formatMoney of its
 * count and is hidden when that count is zero or less. The four area layouts share one
 * OrderClickHandler wrapping the listener and differ only by an Order.OrderType tag. Nothing is
 * observed, so changes reach the views only through bits in mDirtyFlags, which executeBindings
 * takes and clears before updating each area whose bit or the full-refresh bit is set.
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
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderItemBinding2 extends OrderCountBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views found by id fill slots 9 to 13. The constructor passes them to the base in the
     * order 9, 10, 11, 13, 12, so the textView entry is the last argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center2, 9);
        sViewsWithIds.put(R.id.center3, 10);
        sViewsWithIds.put(R.id.center4, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.center5, 13);
    }

    private final LinearLayout rootLayout;
    private final RelativeLayout payLayout;
    private final TextView payText;
    private final RelativeLayout deliverLayout;
    private final TextView deliverText;
    private final RelativeLayout deliveredLayout;
    private final TextView deliveredText;
    private final RelativeLayout receivedLayout;
    private final TextView receivedText;
    private OrderClickHandler clickHandler;
    /**
     * Bit 0x1 marks the click listener, and 0x2, 0x4, 0x8 and 0x10 gate the pay, deliver,
     * delivered and received counts. Bit 0x40 is a full refresh that falls in every mask.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 to 8 are the tagged root, area layouts and texts, and 9 to 13 come
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[13]
                , (TextView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payLayout = (RelativeLayout) bindings[1];
        this.payLayout.setTag(null);
        this.payText = (TextView) bindings[2];
        this.payText.setTag(null);
        this.deliverLayout = (RelativeLayout) bindings[3];
        this.deliverLayout.setTag(null);
        this.deliverText = (TextView) bindings[4];
        this.deliverText.setTag(null);
        this.deliveredLayout = (RelativeLayout) bindings[5];
        this.deliveredLayout.setTag(null);
        this.deliveredText = (TextView) bindings[6];
        this.deliveredText.setTag(null);
        this.receivedLayout = (RelativeLayout) bindings[7];
        this.receivedLayout.setTag(null);
        this.receivedText = (TextView) bindings[8];
        this.receivedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 alone rebuilds only the handler and the four listeners; texts and tags stay
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        int pendingCount = this.pendingCount;
        int deliverCount = this.deliverCount;
        int deliveredCount = this.deliveredCount;
        int receivedCount = this.receivedCount;

        OrderClickHandler clickHandlerJavaLangObjectNull = null;

        // Mask 0x41: the handler is rebuilt for a new listener or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {


            // A null listener leaves the handler local null, so all four layouts below lose their
            // click listener.
            if (clickListener != null) {
                // One handler instance is shared by all four layouts and reused across passes,
                // with only its listener replaced.
                OrderClickHandler clickHandlerRef = clickHandler;
                if (clickHandlerRef == null) {
                    clickHandlerRef = new OrderClickHandler();
                    clickHandler = clickHandlerRef;
                }
                clickHandlerJavaLangObjectNull = clickHandlerRef.setListener(clickListener);
            }
        }

        String payTextJavaLangStringPendingCount = null;
        int payTextAndroidViewVisibility = 0;
        Object payLayoutJavaLangObjectOrderTypeOrderListTypePay = null;
        String deliverTextJavaLangStringDeliverCount = null;
        int deliverTextAndroidViewVisibility = 0;
        Object deliverLayoutJavaLangObjectOrderTypeOrderListTypeDeliver = null;
        String deliveredTextJavaLangStringDeliveredCount = null;
        int deliveredTextAndroidViewVisibility = 0;
        Object deliveredLayoutJavaLangObjectOrderTypeOrderListTypeDelivered = null;
        Object receivedLayoutJavaLangObjectOrderTypeOrderListTypeReceived = null;
        String receivedTextJavaLangStringReceivedCount = null;
        int receivedTextAndroidViewVisibility = 0;

        if ((dirtyFlags & 0x42L) != 0) {
            // For example, pendingCount 3 shows formatMoney(3) and visibility VISIBLE, while
            // pendingCount 0 or any negative count gives GONE.
            payTextJavaLangStringPendingCount = MoneyFormatter.formatMoney(pendingCount);
            boolean pendingCountInt = pendingCount <= 0;
            if ((dirtyFlags & 0x42L) != 0) {
                dirtyFlags |= pendingCountInt ? 0x100L : 0x80L;
            }
            payTextAndroidViewVisibility = pendingCountInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The OrderType tags are constants, so they are written only on a full refresh (0x40), the
        // first of which the constructor schedules.
        if ((dirtyFlags & 0x40L) != 0) {
            payLayoutJavaLangObjectOrderTypeOrderListTypePay = Order.OrderType.OrderListTypePay;
            deliverLayoutJavaLangObjectOrderTypeOrderListTypeDeliver = Order.OrderType.OrderListTypeDeliver;
            deliveredLayoutJavaLangObjectOrderTypeOrderListTypeDelivered = Order.OrderType.OrderListTypeDelivered;
            receivedLayoutJavaLangObjectOrderTypeOrderListTypeReceived = Order.OrderType.OrderListTypeReceived;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Same rule as the pay area, gated by bit 0x4 or 0x40.
            deliverTextJavaLangStringDeliverCount = MoneyFormatter.formatMoney(deliverCount);
            boolean deliverCountInt = deliverCount <= 0;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= deliverCountInt ? 0x1000L : 0x800L;
            }
            deliverTextAndroidViewVisibility = deliverCountInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Same rule, gated by bit 0x8 or 0x40.
            deliveredTextJavaLangStringDeliveredCount = MoneyFormatter.formatMoney(deliveredCount);
            boolean deliveredCountInt = deliveredCount <= 0;
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= deliveredCountInt ? 0x4000L : 0x2000L;
            }
            deliveredTextAndroidViewVisibility = deliveredCountInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Same rule, gated by bit 0x10 or 0x40; here the comparison runs before formatting,
            // which does not change either result.
            boolean receivedCountInt = receivedCount <= 0;
            receivedTextJavaLangStringReceivedCount = MoneyFormatter.formatMoney(receivedCount);
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= receivedCountInt ? 0x400L : 0x200L;
            }
            receivedTextAndroidViewVisibility = receivedCountInt ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((0x41L & dirtyFlags) != 0) {
            {
                // The same handler object goes to all four layouts; only the tags set below differ
                // per layout.
                this.payLayout.setOnClickListener(clickHandlerJavaLangObjectNull);
                this.deliverLayout.setOnClickListener(clickHandlerJavaLangObjectNull);
                this.deliveredLayout.setOnClickListener(clickHandlerJavaLangObjectNull);
                this.receivedLayout.setOnClickListener(clickHandlerJavaLangObjectNull);
            }
        }
        if ((0x40L & dirtyFlags) != 0) {
            {
                // Each layout's tag names its order list type, so a listener can tell the four
                // areas apart through the clicked view's getTag.
                this.payLayout.setTag(payLayoutJavaLangObjectOrderTypeOrderListTypePay);
                this.deliverLayout.setTag(deliverLayoutJavaLangObjectOrderTypeOrderListTypeDeliver);
                this.deliveredLayout.setTag(deliveredLayoutJavaLangObjectOrderTypeOrderListTypeDelivered);
                this.receivedLayout.setTag(receivedLayoutJavaLangObjectOrderTypeOrderListTypeReceived);
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Text is written even when the area is hidden, so a later count above zero shows the
            // current value as soon as it turns visible.
            TextViewBindingAdapter.setText(this.payText, payTextJavaLangStringPendingCount);
            this.payText.setVisibility(payTextAndroidViewVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.deliverText, deliverTextJavaLangStringDeliverCount);
            this.deliverText.setVisibility(deliverTextAndroidViewVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.deliveredText, deliveredTextJavaLangStringDeliveredCount);
            this.deliveredText.setVisibility(deliveredTextAndroidViewVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.receivedText, receivedTextJavaLangStringReceivedCount);
            this.receivedText.setVisibility(receivedTextAndroidViewVisibility);
        }
    }

    /**
     * Forwards every click unchanged to the wrapped listener. setListener returns null for a null
     * listener, so its result can go straight to setOnClickListener.
     */
    public static class OrderClickHandler implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        public OrderClickHandler setListener(View.OnClickListener clickListener) {
            this.listener = clickListener;
            return (clickListener == null ? null : this);
        }

        public void onClick(android.view.View v) {
            this.listener.onClick(v);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 replaces any pending bits, which is enough because 0x40 appears in
            // every mask of executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, so it stays true from construction until the first pass
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
