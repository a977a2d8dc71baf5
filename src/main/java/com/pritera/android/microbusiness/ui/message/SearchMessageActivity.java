/*
 * Lists notices of one message category, or a keyword search over all notices, depending on the
 * MessageType in the launching intent. getHint reads that type from the intent and stores it in
 * messageType. Every other method then branches on it: onLoadMore picks the paging endpoint,
 * createPageList the list flags, bindItem the indicators and click target, and
 * subscribeOrderEvents the RxBus order events to watch. Order events received over RxBus remove
 * the matching notice from the local list without a reload. The two confirm dialogs instead call
 * the server and then call pageList.refresh.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.NoticeItemBinding;
import com.pritera.android.microbusiness.data.model.Notice;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.BuyeConfirmUploadPay;
import com.pritera.android.microbusiness.rx.event.BuyerCancelOrder;
import com.pritera.android.microbusiness.rx.event.BuyerConfirmReceived;
import com.pritera.android.microbusiness.rx.event.SellerOrderOperate;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.pritera.android.microbusiness.ui.order.BuyerOrderStatus2;
import com.pritera.android.microbusiness.ui.order.BuyerOrderStatus4;
import com.pritera.android.microbusiness.ui.order.SellerOrderStatus2;
import com.pritera.android.microbusiness.ui.order.SellerOrderStatus3;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class SearchMessageActivity extends SearchListActivity<Notice> implements ListContract.ItemBinder<Notice> {

    /**
     * Assigned only in getHint, from the intent extra. Every branching method reads it, so it
     * stays null until getHint has run once.
     */
    private MessageType messageType;

    /**
     * Subscribes to the RxBus event that fits the current order category and drops the matching
     * notice for each event that carries a non-empty order id. The seller confirm, receipt and
     * ship types share SellerOrderOperate. BuyerWaitingPayOrder watches both cancellations and
     * payment uploads, and BuyerShippedOrder watches confirmed receipt. SystemNotice and
     * SearchMessage subscribe to nothing. Each subscription is added to mCompositeDisposable, so
     * it shares that container's lifetime.
     */
    private void subscribeOrderEvents() {

        if (messageType == MessageType.SystemNotice) {
            return;
        }
        //如果是这些状态就处理RxBus过来的事件
        if (messageType == MessageType.SellerConfirmOrder
                || messageType == MessageType.SellerWaitReceiptMoney
                || messageType == MessageType.SellerWaitingShipOrder) {
            mCompositeDisposable.add(RxBus.getInstance().subscribe(SellerOrderOperate.class, new Consumer<SellerOrderOperate>() {
                @Override
                public void accept(SellerOrderOperate operate) throws Exception {

                    //收到操作成功的消息 移除掉Notice
                    if (operate != null && !TextUtils.isEmpty(operate.id)) {
                        removeNoticeByOrderId(operate.id);
                    }
                }
            }));
        } else if (messageType == MessageType.BuyerWaitingPayOrder) {
            mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyerCancelOrder.class, new Consumer<BuyerCancelOrder>() {
                @Override
                public void accept(BuyerCancelOrder order) throws Exception {

                    //收到操作成功的消息 移除掉Notice
                    if (order != null && !TextUtils.isEmpty(order.id)) {
                        removeNoticeByOrderId(order.id);
                    }
                }
            }));
            if (messageType == MessageType.BuyerWaitingPayOrder) {
                mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyeConfirmUploadPay.class, new Consumer<BuyeConfirmUploadPay>() {
                    @Override
                    public void accept(BuyeConfirmUploadPay pay) throws Exception {

                        //收到操作成功的消息 移除掉Notice
                        if (pay != null && pay.ids.size() > 0) {
                            for (String id : pay.ids) {
                                if (pay != null && !TextUtils.isEmpty(id)) {
                                    removeNoticeByOrderId(id);
                                }
                            }
                        }
                    }
                }));
            }
        } else if (messageType == MessageType.BuyerShippedOrder) {
            mCompositeDisposable.add(RxBus.getInstance().subscribe(BuyerConfirmReceived.class, new Consumer<BuyerConfirmReceived>() {
                @Override
                public void accept(BuyerConfirmReceived received) throws Exception {

                    //收到操作成功的消息 移除掉Notice
                    if (received != null && !TextUtils.isEmpty(received.id)) {
                        removeNoticeByOrderId(received.id);
                    }
                }
            }));
        }

    }

    /**
     * Maps a notice's numeric messageType to the handle button label. Only 0 gets its own text; 1
     * to 5 and any other value all fall to the same second label.
     */
    private String getMessageTypeText(int messageType) {
        switch (messageType) {
            case 0:
                return "未处理";
            case 1:
                return "处理订单";
            case 2:
                return "处理订单";
            case 3:
                return "处理订单";
            case 4:
                return "处理订单";
            case 5:
                return "处理订单";
            default:
                return "处理订单";
        }
    }

    //从本地删除订单对应的Notice
    private void removeNoticeByOrderId(String orderId) {

        // Scans the page list in order and removes only the first notice whose msg.orderId equals
        // orderId. The break also ends the loop right after removeItem changes the list. Every
        // caller checks the id is non-empty, so equals is never called on null, and an id with no
        // match leaves the list unchanged.
        List<Notice> notices = pageList.getList();

        for (int i = 0; i < notices.size(); i++) {
            Notice n = notices.get(i);
            if (orderId.equals(n.msg.orderId)) {
                pageList.removeItem(n);
                break;
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the single item_notice layout, so one view type, 0, covers all positions.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_notice, parent, false);
    }

    /**
     * Shows the notice title with confirm and cancel buttons; cancel has no listener and only
     * closes the dialog. Confirm sends agreeMoveTo with the notice id, toasts the response's
     * errorMsg whatever the outcome, then calls pageList.refresh.
     */
    public void showAgreeDialog(final Notice notice) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(notice.msg.msgTitle);

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mCompositeDisposable.add(RxUtils.subscribeWithContext(SearchMessageActivity.this, ApiServices.getMainService().agreeMoveTo(notice.id), new NextCallback() {
                    public void onResponse(Response<Object> response) {
                        ToastUtils.showToast(SearchMessageActivity.this, response.errorMsg);
                        pageList.refresh();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The callback receives untyped values in onNext, so each one is cast to
                        // Response and forwarded to onResponse.
                        onResponse((Response) o);
                    }
                }));
            }
        });
        builder.setNegativeButton("取消", null);

        builder.show();
    }

    @Override
    public void bindItem(final Notice notice, ViewDataBinding binding, int i) {

        // createBinding inflates item_notice for every row, and that binding is cast here to reach
        // the notice fields and views.
        NoticeItemBinding itemBinding = (NoticeItemBinding) binding;

        itemBinding.setNotice(notice);
        itemBinding.setHandleText(getMessageTypeText(notice.messageType));

        //隐藏处理按钮
        itemBinding.tvHandle.setVisibility(View.GONE);
        //在没有处理以前显示右边箭头
        itemBinding.arrow.setVisibility(View.GONE);

        // All three indicators start hidden on every bind, so a binding reused for another notice
        // keeps none of the old visibility. With needDo 1 and isDo 0, the handle button and arrow
        // show; with needDo 1 and isDo 1, only tvCount shows. With needDo 0 or any other value,
        // all three stay hidden.
        itemBinding.tvCount.setVisibility(View.GONE);
        if (notice.needDo != 0) {
            if (notice.needDo == 1) {
                if (notice.isDo == 0) {
                    itemBinding.tvHandle.setVisibility(View.VISIBLE);
                    itemBinding.arrow.setVisibility(View.VISIBLE);
                }
                //纯粹的图片提示
                if (notice.isDo == 1) {
                    itemBinding.tvCount.setVisibility(View.VISIBLE);
                }
            }
        }

        //设置Item的点击事件
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //进行拦截 如果没有需要操作就不让它进行任何操作
                if (notice.needDo == 0) {
                    return;
                }

                // In the system notice list, only an unhandled actionable notice (needDo 1, isDo
                // 0) reacts to a click. A notice with messageType 0 and detailType 2 opens the
                // agree dialog. Any other one opens the upgrade-check dialog, with the sender's
                // userId passed through nullToEmpty.
                if (messageType == MessageType.SystemNotice) {

                    //群众签约 需要点击处理按钮来进行处理
                    if (notice.needDo == 1 && notice.isDo == 0) {
                        if (notice.messageType == 0 && notice.detailType == 2) {
                            showAgreeDialog(notice);
                        } else {
                            String userId = MoneyFormatter.nullToEmpty((Object) notice.msg.userId);
                            showCheckUpgradeDialog(userId, notice.id);
                        }

                    }
                } else {

                    // Order categories open the matching order screen with this notice's orderId
                    // under EXTRA_KEY_ORDER_ID. SellerConfirmOrder, and any type with no mapped
                    // screen, return before the intent is used, so des is set whenever setClass
                    // runs.
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_KEY_ORDER_ID", notice.msg.orderId);

                    Class des = null;

                    switch (messageType) {
                        case SellerConfirmOrder:
                            return;
                        case SellerWaitReceiptMoney:
                            des = SellerOrderStatus2.class;
                            break;
                        case SellerWaitingShipOrder:
                            des = SellerOrderStatus3.class;
                            break;
                        case BuyerWaitingPayOrder:
                            des = BuyerOrderStatus2.class;
                            break;
                        case BuyerShippedOrder:
                            des = BuyerOrderStatus4.class;
                            break;
                        default:
                            return;
                    }

                    intent.setClass(SearchMessageActivity.this, des);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Same confirm flow as showAgreeDialog, but it posts checkUpgrade with the user id and the
     * notice id, then shows the same toast and calls pageList.refresh.
     */
    public void showCheckUpgradeDialog(final String userId, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("是否确认?");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mCompositeDisposable.add(RxUtils.subscribeWithContext(SearchMessageActivity.this, ApiServices.getMainService().checkUpgrade(userId, id), new NextCallback() {
                    public void onResponse(Response<Object> response) {
                        ToastUtils.showToast(SearchMessageActivity.this, response.errorMsg);
                        pageList.refresh();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResponse((Response) o);
                    }
                }));
            }
        });
        builder.setNegativeButton("取消", null);

        builder.show();
    }

    @Override
    public RefreshListBuilder createPageList() {
        // Both branches build the same vertical list with an empty view. Only the flags passed to
        // setRefreshLoadEnabled differ: (false, true) in search mode and (true, true) for every
        // category list.
        return (messageType == MessageType.SearchMessage ?
                RefreshListBuilder.create(this, this).setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                        .setRefreshLoadEnabled(false, true) :
                RefreshListBuilder.create(this, this).setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                        .setRefreshLoadEnabled(true, true)).build();
    }

    @Override
    public boolean isResultShown() {
        return messageType == MessageType.SearchMessage;
    }

    @Override
    public void onLoadMore() {

        // Picks the paging endpoint for the current type. Every call passes pageList.nextPage and
        // pageList.getPageSize, and only SearchMessage also sends the typed keyword. The chosen
        // Flowable goes to subscribePage.
        Flowable<Response<OrderPage<Notice>>> observable = null;
        switch (messageType) {
            case SystemNotice:
                observable = ApiServices.getMainService().listNoticeSystem(pageList.nextPage(), pageList.getPageSize());
                break;
            case SearchMessage:
                observable = ApiServices.getMainService().messageSearch(pageList.nextPage(), pageList.getPageSize(), keyword);
                break;
            case SellerConfirmOrder:
                observable = ApiServices.getMainService().listNoticeSellerWaitCheck(pageList.nextPage(), pageList.getPageSize());
                break;
            case SellerWaitReceiptMoney:
                observable = ApiServices.getMainService().listSellerWaitReceiveMoneyNotices(pageList.nextPage(), pageList.getPageSize());
                break;
            case SellerWaitingShipOrder:
                observable = ApiServices.getMainService().listNoticeSellerWaitShip(pageList.nextPage(), pageList.getPageSize());
                break;
            case BuyerWaitingPayOrder:
                observable = ApiServices.getMainService().listNoticeBuyerWaitPay(pageList.nextPage(), pageList.getPageSize());
                break;
            case BuyerShippedOrder:
                observable = ApiServices.getMainService().listNoticeBuyerHasShip(pageList.nextPage(), pageList.getPageSize());
                break;
        }
        subscribePage(observable);
    }

    @Override
    public String getHint() {

        // Re-reads EXTRA_KEY_MESSAGE_TYPE into messageType on every call. The intent must carry
        // it, because switching on a null enum throws NullPointerException.
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");

        // Each category has its own string resource. SearchMessage, and any unlisted type, returns
        // the search hint directly and skips the final lookup.
        int hintId;
        switch (messageType) {

            case SystemNotice:
                hintId = R.string.system_notification;
                break;
            case SellerWaitReceiptMoney:
                hintId = R.string.wait_receipt_notification;
                break;
            case SellerConfirmOrder:
                hintId = R.string.confirm_order_notification;
                break;
            case SellerWaitingShipOrder:
                hintId = R.string.wait_to_ship_notification;
                break;
            case BuyerWaitingPayOrder:
                hintId = R.string.wait_pay_notification;
                break;
            case BuyerShippedOrder:
                hintId = R.string.shipped_notification;
                break;
            case SearchMessage:
            default:
                return getString(R.string.search_msg);
        }
        return getString(hintId);
    }

    @Override
    protected String getEmptyText() {
        if (messageType == MessageType.SearchMessage) {
            return "小主，没有搜索到相应公告";
        } else {
            // getHint re-reads the intent here. For SystemNotice, for example, the text becomes
            // the fixed prefix followed by the system_notification string.
            String hint = getHint();  //当前消息主题名称
            return "小主，您还没有" + hint;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs once per activity creation, after super.onCreate: it paints the content frame gray,
        // then subscribes to the order events for the current type.
        searchBinding.frameContent.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_DFDFDF));

        subscribeOrderEvents();
    }
}
