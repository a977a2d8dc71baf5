/*
 * Renders an Order row whose content depends on both the order and a selected flag. setSelected
 * sets bit 0x1, setOrder 0x2 and invalidateAll 0x4. executeBindings snapshots these bits, then
 * adds higher bits to its local copy to record which branch each condition took; later steps test
 * those derived bits rather than rechecking the inputs. Order-only texts are refreshed under 0x6,
 * contact visibility under 0x5, and the selection-dependent seller text, freight label and button
 * under 0x7.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderItemBindingImpl extends OrderItemBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views have no binding expression and are located by id into slots 8 to 11.
        sViewsWithIds.put(R.id.cloudImg, 8);
        sViewsWithIds.put(R.id.itemProductsLayout, 9);
        sViewsWithIds.put(R.id.layoutFoot, 10);
        sViewsWithIds.put(R.id.checkBox, 11);
    }

    // views
    private final LinearLayout layout;
    private final TextView contact;
    private final TextView totalPrice;

    /**
     * Bit 0x1 marks a selection change, 0x2 an order change and 0x4 a full invalidation. All
     * higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;
    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: tagged views at 0 to 7 and id-only views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the public views, button, sellerName, freightLabel, orderCode and allMoney are
        // tagged, so their tags are cleared below; the four id-only views keep theirs.
        super(bindingComponent, root, 0, (Button) bindings[2], (CheckBox) bindings[11], (ImageView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1]);
        this.button.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.contact = (TextView) bindings[4];
        this.contact.setTag(null);
        this.totalPrice = (TextView) bindings[6];
        this.totalPrice.setTag(null);
        this.orderCode.setTag(null);
        this.allMoney.setTag(null);
        this.freightLabel.setTag(null);
        this.sellerName.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row renders an unselected, null-order state until the
        // setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrder(Order Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both inputs are read once, outside the lock. A setter called after this point sets a
        // fresh bit and triggers another pass.
        boolean selected = this.selected;
        Order order = this.order;
        boolean notSelected;
        int contactVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means the selection changed or everything is invalid, and the branch adds a bit
            // naming which value of selected applied.
            if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A selected row adds 0x1000 and 0x4000 (buyer text). An unselected row adds 0x800
            // (freight label text) and 0x2000 (seller text). The block at 0x16810 keys on these.
            if ((dirtyFlags & 0x7L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


            // read !selected
            notSelected = !selected;
            // An unselected row adds 0x10 and 0x10000, which gate the status-code reads further
            // down; a selected row adds 0x8 and 0x8000 instead.
            if ((dirtyFlags & 0x7L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }


            // the contact line is hidden while the order is not selected
            if ((dirtyFlags & 0x5L) != 0 && !selected) {
                contactVisibility = 8;
            }
            else {
                contactVisibility = 0;
            }
        }
        else {
            // With no input bit set, these defaults never reach a view, because every final write
            // is masked by 0x5, 0x6 or 0x7.
            notSelected = false;
            contactVisibility = 0;
        }

        // Declared outside the order block, so the freight-label step still has a value when only
        // the selection changed and this block is skipped.
        double orderFreight = 0.0;
        java.lang.String orderCodeText;
        java.lang.String contactText;
        java.lang.String freightText;
        java.lang.String allMoneyText;
        int sellerNameVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String code;
            java.lang.String orderContact;
            double orderPaymoney;
            int activityOrderType;
            // With a null order, every order text below is built from null or zero values.
            if (order != null) {
                // read order.code
                code = order.code;
                // read order.contact
                orderContact = order.contact;
                // read order.freight
                orderFreight = order.freight;
                // read order.paymoney
                orderPaymoney = order.paymoney;
                // read order.activityOrderType
                activityOrderType = order.activityOrderType;
            }
            else {
                orderPaymoney = 0.0;
                orderContact = null;
                code = null;
                activityOrderType = 0;
            }


            // Fills the order_code resource string with the code, read through the orderCode
            // view's resources.
            orderCodeText = this.orderCode.getResources().getString(R.string.order_code, code);
            // A fixed prefix is followed by the contact; Java concatenation appends a null contact
            // as the text null.
            contactText = "\u6536\u4ef6\u4eba: " + orderContact;
            java.lang.String freightFormatted = MoneyFormatter.formatMoney(orderFreight);
            java.lang.String paymoneyFormatted = MoneyFormatter.formatMoney(orderPaymoney);

            // read (order.activityOrderType) == (2)
            boolean activityOrderTypeInt2 = (activityOrderType) == (2);
            if ((dirtyFlags & 0x6L) != 0) {
                if(activityOrderTypeInt2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // The freight total goes to the totalPrice view as the rmb resource text followed by
            // formatMoney of the freight. The payable amount uses all_money_with_fee followed by
            // formatMoney of paymoney.
            freightText = this.totalPrice.getResources().getString(R.string.rmb) + freightFormatted;
            allMoneyText = this.allMoney.getResources().getString(R.string.all_money_with_fee) + paymoneyFormatted;
            // read order.activityOrderType == 2 ? GONE : VISIBLE
            sellerNameVisibility = ((activityOrderTypeInt2) ? (8) : (0));
        }
        else {
            // These stay null when the order is unchanged, but none is written, because the
            // matching writes also test 0x6.
            allMoneyText = null;
            orderCodeText = null;
            contactText = null;
            freightText = null;
            sellerNameVisibility = 0;
        }

        java.lang.String buyerText;
        java.lang.String sellerText;
        java.lang.String freightLabelText;
        int orderStatusCode;
        boolean statusCodeNotOne;
        boolean statusCodeIsOne;
        // 0x16810 combines 0x10, 0x800, 0x2000, 0x4000 and 0x10000, so this block runs after any
        // pass through the selection block, whatever the value of selected.
        if ((dirtyFlags & 0x16810L) != 0) {
            // 0x2000 or 0x4000 is present for either selection, so the order's user is read on
            // every pass that reaches this block.
            if ((dirtyFlags & 0x6000L) != 0) {
                User orderUser;
                if (order != null) {
                    // read order.user
                    orderUser = order.user;
                }
                else {
                    orderUser = null;
                }
                // A null user hands null to MoneyFormatter.toText, so the string is never
                // dereferenced here.
                java.lang.String userNickName = MoneyFormatter.nullToEmpty(orderUser != null ? (Object) orderUser.nickName : (Object) null);
                // An unselected row formats seller_s with the nickname and a selected row formats
                // buyer_s; only one of the two is non-null on a given pass.
                if ((dirtyFlags & 0x2000L) != 0) {
                    sellerText = this.sellerName.getResources().getString(R.string.seller_s, userNickName);
                }
                else {
                    sellerText = null;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    buyerText = this.sellerName.getResources().getString(R.string.buyer_s, userNickName);
                }
                else {
                    buyerText = null;
                }
            }
            else {
                buyerText = null;
                sellerText = null;
            }
            // Only unselected rows build the freight label text. It reads order.freight directly
            // when an order exists, so the value is current even on a selection-only pass, where
            // the order block was skipped and orderFreight is still 0.0.
            if ((dirtyFlags & 0x800L) != 0) {
                java.lang.String freightFormatted = MoneyFormatter.formatDecimalMoney(order != null ? order.freight : orderFreight);
                freightLabelText = String.valueOf(this.freightLabel.getResources().getString(R.string.transportation_fee) + freightFormatted);
            }
            else {
                freightLabelText = null;
            }
            // This runs only for unselected rows, since 0x10 and 0x10000 are set together. For
            // example, status 3 makes statusCodeNotOne true and adds 0x200, and status 1 makes
            // statusCodeIsOne true and adds 0x400.
            if ((dirtyFlags & 0x10010L) != 0) {
                if (order != null) {
                    // read order.statusCode
                    orderStatusCode = order.statusCode;
                }
                else {
                    orderStatusCode = 0;
                }
                statusCodeNotOne = (dirtyFlags & 0x10L) != 0 && orderStatusCode != 1;
                long statusFlags = dirtyFlags & 0x10000L;
                if (statusFlags != 0) {
                    // read order.statusCode == 1
                    statusCodeIsOne = (orderStatusCode) == (1);
                    if (statusFlags != 0) {
                        if(statusCodeIsOne) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                else {
                    statusCodeIsOne = false;
                }
            }
            else {
                // For selected rows the status code is not read here, so it stays 0 and both
                // status flags are false.
                orderStatusCode = 0;
                statusCodeNotOne = false;
                statusCodeIsOne = false;
            }
        }
        else {
            freightLabelText = null;
            buyerText = null;
            sellerText = null;
            orderStatusCode = 0;
            statusCodeNotOne = false;
            statusCodeIsOne = false;
        }

        java.lang.String freightLabelDisplayText;
        long selectionFlags = dirtyFlags & 0x7L;
        // A selected row forces statusCodeNotOne to false, blanks the freight label text and
        // replaces the seller text with the buyer text, so sellerName shows the buyer line.
        if (selectionFlags != 0) {
            if (!notSelected) {
                statusCodeNotOne = false;
            }
            freightLabelDisplayText = selected ? "" : freightLabelText;
            if (selected) {
                sellerText = buyerText;
            }
            if (selectionFlags != 0) {
                // 0x40000 records an unselected row whose status is not 1, and it gates the
                // freight-label check below.
                if(statusCodeNotOne) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            freightLabelDisplayText = null;
            sellerText = null;
            statusCodeNotOne = false;
        }

        boolean buttonVisible;
        boolean freightLabelVisible;
        // For example, an unselected row with status 2 has 0x200, so buttonVisible becomes true;
        // it also has 0x40000, but 2 != 2 fails, so freightLabelVisible becomes false.
        if ((dirtyFlags & 0x40200L) != 0) {
            if (order != null) {
                orderStatusCode = order.statusCode;
            }
            buttonVisible = (dirtyFlags & 0x200L) != 0 && orderStatusCode == 2;
            freightLabelVisible = (dirtyFlags & 0x40000L) != 0 && orderStatusCode != 2;
        }
        else {
            freightLabelVisible = false;
            buttonVisible = false;
        }
        // Status 1 on an unselected row also shows the button, while a selected row (no 0x10000)
        // forces it hidden. Together these make the button show only on unselected rows whose
        // status is 1 or 2.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (statusCodeIsOne) {
                buttonVisible = true;
            }
        }
        else {
            buttonVisible = false;
        }

        int freightLabelVisibility;
        long freightLabelFlags = dirtyFlags & 0x7L;
        if (freightLabelFlags != 0) {
            // Clearing the flag unless the row is unselected with status other than 1 leaves the
            // freight label visible only for unselected rows whose status is neither 1 nor 2.
            if (!statusCodeNotOne) {
                freightLabelVisible = false;
            }
            if (freightLabelFlags != 0) {
                if(freightLabelVisible) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            freightLabelVisibility = freightLabelVisible ? 0 : 8;
        }
        else {
            freightLabelVisibility = 0;
        }

        int buttonVisibility;
        long buttonFlags = dirtyFlags & 0x7L;
        if (buttonFlags != 0) {
            // A selected row always hides the button, whatever the status.
            if (!notSelected) {
                buttonVisible = false;
            }
            if (buttonFlags != 0) {
                if(buttonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            buttonVisibility = buttonVisible ? 0 : 8;
        }
        else {
            buttonVisibility = 0;
        }

        // These views depend on both selected and the order, so any input change rewrites them.
        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.freightLabel, freightLabelDisplayText);
            this.freightLabel.setVisibility(freightLabelVisibility);
            TextViewBindingAdapter.setText(this.sellerName, sellerText);
        }
        // These depend only on the order, so a selection-only pass leaves them as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contact, contactText);
            TextViewBindingAdapter.setText(this.totalPrice, freightText);
            TextViewBindingAdapter.setText(this.orderCode, orderCodeText);
            TextViewBindingAdapter.setText(this.allMoney, allMoneyText);
            this.sellerName.setVisibility(sellerNameVisibility);
        }
        // Contact visibility depends only on selected; the contact line is shown for selected rows
        // and hidden for unselected ones.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contact.setVisibility(contactVisibility);
        }
    }
}
