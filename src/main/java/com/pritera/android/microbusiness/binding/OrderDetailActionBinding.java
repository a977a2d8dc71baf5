/*
 * Binds an Order to the order-action detail layout and routes four click targets to an
 * OrderActions handler. The constructor collects 26 views through mapBindings, clears their
 * binding tags, creates four PositionClickListener instances numbered 1 to 4, and calls
 * invalidateAll so the first pass binds everything. setOrder and setClickHandler store their
 * variable, set a bit in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then snapshots and clears those bits and recomputes texts and visibilities from the order.
 * Clicks land in onItemClick, which reads clickHandler and order at that moment and forwards them
 * by position number.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.listener.PositionClickListener;
import com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

/**
 * Acts as its own ItemClickHandler, so all four listeners share one dispatch method keyed by
 * position.
 */
public class OrderDetailActionBinding extends OrderDetailActionBaseBinding implements PositionClickListener.ItemClickHandler {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that are located by id to fixed slots 20 to 25 of the bindings
     * array, after slots 0 to 19 used by tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 20);
        sViewsWithIds.put(R.id.expressLayout, 21);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 22);
        sViewsWithIds.put(R.id.llPay, 23);
        sViewsWithIds.put(R.id.textView7, 24);
        sViewsWithIds.put(R.id.sixPayVouchers, 25);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView freightView;
    private final LinearLayout systemRemarkLayout;
    private final TextView systemRemarkView;
    /**
     * Plain View, hidden together with systemRemarkLayout whenever the system remark is empty.
     */
    private final View systemRemarkDivider;
    private final TextView sellerRemarkView;
    /**
     * paymoneyView and paymentAmountView both show order.paymoney with the rmb prefix, but through
     * different formatter paths in executeBindings.
     */
    private final TextView paymoneyView;
    private final TextView paymentAmountView;
    private final TextView totalMoneyView;
    private final TextView discountView;
    private final TextView codeView;
    private final TextView createTimeView;
    private final TextView expressView;
    private final TextView expressTitleView;
    // OnClickListeners
    private final View.OnClickListener expressStartClickListener;
    private final View.OnClickListener orderClickListener;
    private final View.OnClickListener expressEndClickListener;
    private final View.OnClickListener orderSecondaryClickListener;
    // bit 0x1: click handler changed, bit 0x2: order changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public OrderDetailActionBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, covering slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private OrderDetailActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match the layout's tag indices and the sViewsWithIds entries.
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[20]
            , (SixPayVouchers2) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            );
        // Clears the binding tag on each tagged view that mapBindings located; views found by id
        // in slots 20 to 25 are not touched.
        this.expressEndView.setTag(null);
        this.expressEndLayout.setTag(null);
        this.expressStartView.setTag(null);
        this.expressStartLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightView = (TextView) bindings[1];
        this.freightView.setTag(null);
        this.systemRemarkLayout = (LinearLayout) bindings[13];
        this.systemRemarkLayout.setTag(null);
        this.systemRemarkView = (TextView) bindings[14];
        this.systemRemarkView.setTag(null);
        this.systemRemarkDivider = (View) bindings[15];
        this.systemRemarkDivider.setTag(null);
        this.sellerRemarkView = (TextView) bindings[16];
        this.sellerRemarkView.setTag(null);
        this.paymoneyView = (TextView) bindings[17];
        this.paymoneyView.setTag(null);
        this.paymentAmountView = (TextView) bindings[19];
        this.paymentAmountView.setTag(null);
        this.totalMoneyView = (TextView) bindings[2];
        this.totalMoneyView.setTag(null);
        this.discountView = (TextView) bindings[3];
        this.discountView.setTag(null);
        this.codeView = (TextView) bindings[4];
        this.codeView.setTag(null);
        this.createTimeView = (TextView) bindings[5];
        this.createTimeView.setTag(null);
        this.expressView = (TextView) bindings[6];
        this.expressView.setTag(null);
        this.expressTitleView = (TextView) bindings[7];
        this.expressTitleView.setTag(null);
        this.remarkView.setTag(null);
        this.payRemarkView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.expressStartClickListener = new PositionClickListener(this, 2);
        this.orderClickListener = new PositionClickListener(this, 1);
        this.expressEndClickListener = new PositionClickListener(this, 4);
        this.orderSecondaryClickListener = new PositionClickListener(this, 3);
        // Sets only the full-rebind bit 0x4. On the first executeBindings pass this both attaches
        // the listeners and fills every text.
        invalidateAll();
    }

    /**
     * Reads both fields when the click happens, so a handler or order set after binding is used
     * without a rebind; a null handler makes every case do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // read clickHandler != null
                com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity.OrderActions clickHandler = this.clickHandler;
                // Cases 1 and 3 forward the order even when it is null, so the handler can receive
                // null.
                com.pritera.android.microbusiness.data.model.Order order = this.order;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openStartLogistics(order);
                }
                break;
            }
            case 2: {
                // read clickHandler != null && order != null
                com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity.OrderActions clickHandler = this.clickHandler;
                // Cases 2 and 4 dereference the order, so they also require it to be non-null
                // before passing expressStart or expressEnd.
                com.pritera.android.microbusiness.data.model.Order order = this.order;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                boolean orderJavaLangObjectNull = (order) != (null);
                if (clickHandlerJavaLangObjectNull && orderJavaLangObjectNull) {
                    clickHandler.copyStartNumber(order.expressStart);
                }
                break;
            }
            case 3: {
                // read clickHandler != null
                com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity.OrderActions clickHandler = this.clickHandler;
                com.pritera.android.microbusiness.data.model.Order order = this.order;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openEndLogistics(order);
                }
                break;
            }
            case 4: {
                // read clickHandler != null && order != null
                com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity.OrderActions clickHandler = this.clickHandler;
                com.pritera.android.microbusiness.data.model.Order order = this.order;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                boolean orderJavaLangObjectNull = (order) != (null);
                if (clickHandlerJavaLangObjectNull && orderJavaLangObjectNull) {
                    clickHandler.copyEndNumber(order.expressEnd);
                }
                break;
            }
        }
    }

    /**
     * Bit 0x2 falls inside the 0x6 mask that executeBindings tests, so a new order refreshes every
     * text and visibility but does not reattach the click listeners.
     */
    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // Setting the bit under the lock keeps the read-and-clear in executeBindings from
            // losing a bit set at the same time.
            mDirtyFlags |= 0x2L;
        }
        // property id of "order"
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is outside both the 0x6 and 0x4 masks, so the pass it triggers writes no view. The
     * new handler takes effect at the next click because onItemClick reads the field directly.
     */
    @Override
    public void setClickHandler(OrderDetailBaseActivity.OrderActions clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of "clickHandler"
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on a rebind requested by the setters or by invalidateAll, and computes every value
     * first and writes the views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags together. A bit set while this pass runs stays in
            // mDirtyFlags and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity.OrderActions clickHandler = this.clickHandler;
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        java.lang.String orderCode = null;
        java.lang.String orderSystemRemark = null;
        java.lang.String orderCreateTime = null;
        int orderSystemRemarkEmptyInt3Vis = 0;
        int orderExpressStartEmptyInt2Vis = 0;
        java.lang.String orderRemark = null;
        java.lang.String totalMoneyS = null;
        java.lang.String orderExpressS = null;
        java.lang.String orderExpress = null;
        java.lang.String orderSellerRemark = null;
        java.lang.String orderPayRemark = null;
        java.lang.String orderExpressEndS = null;
        int orderExpressEndEmptyInt4Vis = 0;
        int orderExpressTitleEmptyInt0Vis = 0;
        java.lang.String orderFreightS = null;
        boolean orderSystemRemarkEmpty = false;
        java.lang.String orderPaymoneyS = null;
        java.lang.String paymentAmountS = null;
        java.lang.String discountSS = null;

        // 0x6 covers an order change (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                double orderDiscountAmount = 0.0;
                double orderTotalMoney = 0.0;
                double orderFreight = 0.0;
                double orderPaymoney = 0.0;
                java.lang.String orderExpressEnd = null;
                java.lang.String orderExpressStart = null;

                // With a null order every string stays null and every amount stays 0.0. Money
                // views then show formatted zeros, and all four emptiness checks come out true.
                if (order != null) {
                    orderSystemRemark = order.systemRemark;
                    orderRemark = order.remark;
                    orderExpressEnd = order.expressEnd;
                    orderTotalMoney = order.totalMoney;
                    orderCode = order.code;
                    orderDiscountAmount = order.discountAmount;
                    orderPayRemark = order.payRemark;
                    orderFreight = order.freight;
                    orderExpressStart = order.expressStart;
                    orderSellerRemark = order.sellerRemark;
                    orderExpress = order.express;
                    orderPaymoney = order.paymoney;
                    orderCreateTime = order.createTime;
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing remark and a blank
                // remark both count as empty.
                orderSystemRemarkEmpty = TextUtils.isEmpty(orderSystemRemark);
                // nullToEmpty is applied to the express numbers only for display; the emptiness
                // flags use the raw values.
                orderExpressEndS = MoneyFormatter.nullToEmpty((Object) orderExpressEnd);
                boolean orderExpressEndEmpty = TextUtils.isEmpty(orderExpressEnd);
                java.lang.String totalMoneyText = MoneyFormatter.formatMoney(orderTotalMoney);
                java.lang.String discountText = MoneyFormatter.formatMoney(orderDiscountAmount);
                java.lang.String freightText = MoneyFormatter.formatMoney(orderFreight);
                orderExpressS = MoneyFormatter.nullToEmpty((Object) orderExpressStart);
                boolean orderExpressStartEmpty = TextUtils.isEmpty(orderExpressStart);
                boolean orderExpressEmpty = TextUtils.isEmpty(orderExpress);
                // This is string concatenation of a double, so 12.5 becomes "12.5" and 0.0 becomes
                // "0.0" before formatMoneyString. paymentAmountText formats the same double
                // directly with formatMoney.
                java.lang.String orderPaymoneyF = "" + (orderPaymoney);
                java.lang.String paymentAmountText = MoneyFormatter.formatMoney(orderPaymoney);
            if((dirtyFlags & 0x6L) != 0) {
                if(orderSystemRemarkEmpty) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderExpressEndEmpty) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderExpressStartEmpty) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(orderExpressEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

                // The system remark uses GONE so that its row and divider take no space, while the
                // express fields use INVISIBLE and keep theirs. For example, a null systemRemark
                // gives GONE and an expressEnd of "" gives INVISIBLE.
                orderSystemRemarkEmptyInt3Vis = orderSystemRemarkEmpty ? View.GONE : View.VISIBLE;
                orderExpressEndEmptyInt4Vis = orderExpressEndEmpty ? View.INVISIBLE : View.VISIBLE;
                // Resources come from each target view. all_money_s and rmb_s are format strings
                // that take the already formatted amount as their argument.
                totalMoneyS = totalMoneyView.getResources().getString(R.string.all_money_s, totalMoneyText);
                discountSS = discountView.getResources().getString(R.string.rmb_s, discountText);
                orderFreightS = freightView.getResources().getString(R.string.rmb_s, freightText);
                orderExpressStartEmptyInt2Vis = orderExpressStartEmpty ? View.INVISIBLE : View.VISIBLE;
                orderExpressTitleEmptyInt0Vis = orderExpressEmpty ? View.INVISIBLE : View.VISIBLE;
                java.lang.String orderPaymoneyText = MoneyFormatter.formatMoneyString(orderPaymoneyF);
                // Unlike the rows above, these put the plain rmb string in front by concatenation
                // rather than through a format argument.
                paymentAmountS = paymentAmountView.getResources().getString(R.string.rmb) + paymentAmountText;
                orderPaymoneyS = paymoneyView.getResources().getString(R.string.rmb) + orderPaymoneyText;
        }
        String systemRemarkS = null;
        if((dirtyFlags & 0x6L) != 0) {
            // An empty system remark is written as "" rather than null; its layout is hidden by
            // the same flag.
            systemRemarkS = orderSystemRemarkEmpty ? "" : orderSystemRemark;
        }
        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on bit 0x4, which comes from invalidateAll. The listeners are final and
            // their target reads state at click time, so attaching them once is enough.
            this.expressEndView.setOnClickListener(orderSecondaryClickListener);
            this.expressEndLayout.setOnClickListener(expressEndClickListener);
            this.expressStartView.setOnClickListener(orderClickListener);
            this.expressStartLayout.setOnClickListener(expressStartClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // expressEndView keeps its text even when expressEndLayout is made INVISIBLE; for a
            // null number that text is "".
            TextViewBindingAdapter.setText(this.expressEndView, orderExpressEndS);
            this.expressEndLayout.setVisibility(orderExpressEndEmptyInt4Vis);
            TextViewBindingAdapter.setText(this.expressStartView, orderExpressS);
            this.expressStartLayout.setVisibility(orderExpressStartEmptyInt2Vis);
            TextViewBindingAdapter.setText(this.freightView, orderFreightS);
            this.systemRemarkLayout.setVisibility(orderSystemRemarkEmptyInt3Vis);
            TextViewBindingAdapter.setText(this.systemRemarkView, systemRemarkS);
            // The divider shares the layout's visibility value, so both disappear together.
            this.systemRemarkDivider.setVisibility(orderSystemRemarkEmptyInt3Vis);
            TextViewBindingAdapter.setText(this.sellerRemarkView, orderSellerRemark);
            TextViewBindingAdapter.setText(this.paymoneyView, orderPaymoneyS);
            TextViewBindingAdapter.setText(this.paymentAmountView, paymentAmountS);
            TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyS);
            TextViewBindingAdapter.setText(this.discountView, discountSS);
            TextViewBindingAdapter.setText(this.codeView, orderCode);
            TextViewBindingAdapter.setText(this.createTimeView, orderCreateTime);
            TextViewBindingAdapter.setText(this.expressView, orderExpress);
            this.expressTitleView.setVisibility(orderExpressTitleEmptyInt0Vis);
            TextViewBindingAdapter.setText(this.remarkView, orderRemark);
            TextViewBindingAdapter.setText(this.payRemarkView, orderPayRemark);
        }
    }

    /**
     * Overwrites rather than ORs, which discards any pending 0x1 or 0x2 bit. 0x4 still passes the
     * 0x6 mask, so the next pass rebinds all views anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the field starts at
     * -1 and invalidateAll leaves 0x4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
