/*
 * Shows one kind of notice list, whose MessageType comes from the intent extra, with ListPresenter
 * handling paging and the empty view. The type selects the title and the API call in loadData.
 * Each bound row maps the notice's numeric type through typeOrder to choose its action label and
 * what a tap does: order notices open the matching order list filtered to that order, and a system
 * notice asks the user to confirm an upgrade check. A local broadcast carrying an order id marks
 * the matching notice as done and redraws the list without reloading it.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.databinding.MessageItemBinding;
import com.pritera.android.microbusiness.databinding.MessageListBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyBinding;
import com.pritera.android.microbusiness.model.Notice;
import com.pritera.android.microbusiness.model.OrderTagDetail;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.order.OrderListFragment;
import com.pritera.android.microbusiness.util.StringUtils;
import com.pritera.android.microbusiness.view.GridAdapterCallback;

import java.util.ArrayList;

import rx.Observable;

public class MessageListActivity extends BaseActivity implements GridAdapterCallback<Notice> {
	MessageListBinding binding;
	LayoutInflater inflater;
	ListPresenter listPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (MessageListBinding) DataBindingUtil.setContentView(this, R.layout.activity_message_list);
		inflater = getLayoutInflater();
		
		// getNoticeTitle reads the intent directly, so it works here before the presenter exists.
		binding.setTitle(getNoticeTitle());
		
		ViewEmptyBinding emptyBinding = (ViewEmptyBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
		emptyBinding.setEmptyText("暂时没有" + getNoticeTitle() + "噢");
		
		binding.container.addView(emptyBinding.getRoot());
		
		listPresenter = ListPresenter.create(this, this)
				.setRecyclerView(binding.recyclerView)
				.setEmptyView(emptyBinding.getRoot())
				.build();
		
		// Refresh starts the first page load through loadData.
		listPresenter.refresh();
		// This receiver is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("BROADCAST_RECEIVED_ORDER_LIST"));
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registered, before the base class tears down.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a non-empty order id is handled: the loop stops at the first notice whose
			// msg.orderId matches, marks it done with setIsDo(1), and redraws it, so the next bind
			// shows its done view. Notices without a msg are skipped.
			String orderId = intent.getStringExtra("EXTRA_KEY_ORDER_ID");
			if (!TextUtils.isEmpty(orderId)) {
				for (Object obj : (ArrayList) listPresenter.getData()) {
					if (obj instanceof Notice) {
						final Notice notice = (Notice) obj;
						if (notice.msg != null && orderId.equals(notice.msg.orderId)) {
							notice.setIsDo(1);
							listPresenter.notifyDataChanged();
							return;
						}
					}
				}
			}
		}
	};
	
	/**
	 * On "yes" the dialog sends checkUpgrade for the given user id, then refreshes the list on
	 * success or passes the failure to the presenter.
	 */
	public void confirmCheckUpgrade(final String userId, final BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否确认?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				subscriptions.add(ApiClient.request(activity, ApiClient.getApi().checkUpgrade(userId), new ApiSubscriber<RequestResult<Object>>() {
					@Override
					public void onFailure() {
						listPresenter.loadFailed();
					}
					@Override
					public void onSuccess(RequestResult<Object> t) {
						listPresenter.refresh();
					}
				}));
			}
		});
		builder.setNegativeButton("否", null);
		builder.create();
	}
	
	@Override
	public int getItemType(int position) {
		return 0;
	}
	
	@Override
	public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
		return DataBindingUtil.inflate(inflater, R.layout.view_item_message, parent, false);
	}
	
	/**
	 * Each type maps to a button label: system notices get the notice label, courses get the
	 * view-details label, and every other type gets the order-handling label.
	 */
	private String getActionText(MessageType messageType) {
		switch (messageType) {
		case SystemNotice:
			return "处理通知";
			
		case Course:
			return "查看详情";
			
		default:
			return "处理订单";
		}
	}
	
	/**
	 * Holds the type of the row bound most recently; every bind overwrites it, which is why the
	 * click listener keeps its own copy.
	 */
	private MessageType currentType;
	/**
	 * Indexed by notice.type: 0 maps to SystemNotice and 5 to BuyerShippedOrder, so a notice of
	 * type 3 maps to SellerWaitingShipOrder.
	 */
	MessageType[] typeOrder = new MessageType[] {
			MessageType.SystemNotice, // 系统
			MessageType.SellerConfirmOrder, // 商家待确认
			MessageType.SellerWaitReceiptMoney, // 商家待收款
			MessageType.SellerWaitingShipOrder, // 商家待发货
			MessageType.BuyerWaitingPayOrder, // 订单待付款
			MessageType.BuyerShippedOrder, // 待收货
	};
	
	@Override
	public void onBindViewHolder(final Notice notice, ViewDataBinding holder, int position) {
		final MessageItemBinding itemBinding = (MessageItemBinding) holder;
		
		try {
			// A negative or too-large type throws ArrayIndexOutOfBoundsException, which is caught
			// and printed; currentType then keeps the previous row's value, or null for the first
			// row.
			currentType = typeOrder[notice.type];
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		itemBinding.setNotice(notice);
		
		// A row needs action only when it has a msg, needDo() is true and isDo() is false. The two
		// visibilities are always opposite, so each row shows either the action views or the done
		// view, never both.
		final boolean needsAction = notice.msg != null && notice.needDo() && notice.isDo() == false;
		int visibilityNeedsAction = needsAction ? View.VISIBLE : View.GONE;
		int visibilityNoNeedsAction = needsAction == false ? View.VISIBLE : View.GONE;
		
		itemBinding.setActionText(getActionText(currentType));
		itemBinding.actionView.setVisibility(visibilityNeedsAction);
		itemBinding.actionMarker.setVisibility(visibilityNeedsAction);
		itemBinding.doneView.setVisibility(visibilityNoNeedsAction);
		
		// This listener uses the type captured when this item was bound.
		final MessageType itemType = currentType;
		itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// needsAction is fixed at bind time, so a tap on a row without a pending action
				// does nothing.
				if (needsAction) {
					OrderTagDetail orderTagDetail = null;
					
					switch (itemType) {
					case SellerConfirmOrder:
						orderTagDetail = OrderTagDetail.SellerWaitingToConfirm;
						break;
						
					case SellerWaitReceiptMoney:
						orderTagDetail = OrderTagDetail.SellerWaitingToPay;
						break;
						
					case SellerWaitingShipOrder:
						orderTagDetail = OrderTagDetail.SellerWaitingDeliver;
						break;
						
					case BuyerWaitingPayOrder:
						orderTagDetail = OrderTagDetail.BuyerWaitingToPay;
						break;
						
					case BuyerShippedOrder:
						orderTagDetail = OrderTagDetail.BuyerDeliverDone;
						break;
						
					// System notices open no order list: they ask to confirm an upgrade check for
					// the notice's user id, turned into a string through StringUtils, and then
					// return.
					case SystemNotice:
						if (needsAction) {
							String code = StringUtils.valueOf((Object) notice.msg.userId);
							confirmCheckUpgrade(code, MessageListActivity.this);
						}
						return;
						
					default:
						return;
					}
					
					// Each order type reaches this point with its OrderTagDetail, and the intent
					// opens the order list on that tag, filtered to the notice's order id.
					Intent i = OrderListFragment.createIntent(MessageListActivity.this, orderTagDetail, notice.msg.orderId);
					startActivity(i);
				}
			}
		});
	}
	
	@Override
	public void loadData() {
		// Each of the six types picks its own paged endpoint, called with the presenter's page and
		// page size; any other type, such as Course, leaves observable null.
		MessageType messageType = getMessageType();
		
		Observable observable = null;
		switch (messageType) {
		case SystemNotice:
			observable = ApiClient.getApi().listNoticeSystem(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		case SellerConfirmOrder:
			observable = ApiClient.getApi().listNoticeSellerWaitCheck(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		case SellerWaitReceiptMoney:
			observable = ApiClient.getApi().listSellerWaitReceiveMoneyNotices(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		case SellerWaitingShipOrder:
			observable = ApiClient.getApi().listNoticeSellerWaitShip(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		case BuyerWaitingPayOrder:
			observable = ApiClient.getApi().listNoticeBuyerWaitPay(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		case BuyerShippedOrder:
			observable = ApiClient.getApi().listNoticeBuyerHasShip(listPresenter.getPage(), listPresenter.getPageSize());
			break;
		}
		
		subscriptions.add(ApiClient.request(this, observable, new ApiSubscriber<RequestListResult<Notice>>() {
			@Override
			public void onFailure() {
				listPresenter.loadFailed();
			}
			@Override
			public void onSuccess(RequestListResult<Notice> result) {
				listPresenter.onDataLoaded(result.data);
			}
		}));
	}
	
	public MessageType getMessageType() {
		// Read again from the intent on every call, by onCreate through getNoticeTitle and by
		// loadData.
		return (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
	}
	
	private String getNoticeTitle() {
		// Starts empty, so a type outside the six cases gives an empty title and an empty-state
		// text with no name in it.
		String noticeTitle = "";
		
		MessageType messageType = getMessageType();
		switch (messageType) {
		case SystemNotice:
			noticeTitle = getString(R.string.system_notification);
			break;
		case SellerConfirmOrder:
			noticeTitle = getString(R.string.confirm_order_notification);
			break;
		case SellerWaitReceiptMoney:
			noticeTitle = getString(R.string.wait_receipt_notification);
			break;
		case SellerWaitingShipOrder:
			noticeTitle = getString(R.string.wait_to_ship_notification);
			break;
		case BuyerWaitingPayOrder:
			noticeTitle = getString(R.string.wait_pay_notification);
			break;
		case BuyerShippedOrder:
			noticeTitle = getString(R.string.shipped_notification);
			break;
		}
		
		return noticeTitle;
	}
}
