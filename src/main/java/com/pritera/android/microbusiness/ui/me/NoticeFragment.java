/*
 * Shows one paged, pull-to-refresh list of notices, whose source is fixed by the int given to
 * newInstance. Type 0 lists channel notices through NoticeAdapter; type 1 lists system notices
 * through the inline item binder. onAttach reads the type, onCreateView builds the
 * RefreshListBuilder controller for it and calls refresh, and this fragment is the controller's
 * load-more listener. For type 1, tapping an unhandled notice opens a confirm dialog whose request
 * refreshes the list on success. Every request is added to mCompositeDisposable.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.NoticeAdapter;
import com.pritera.android.microbusiness.binding.FrameRefreshBinding;
import com.pritera.android.microbusiness.binding.NoticeItemBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.Notice;
import com.pritera.android.microbusiness.data.model.message.NoticeList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.message.SearchNoticeActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class NoticeFragment extends BaseFragment implements ListContract.LoadMoreListener {
    private FrameRefreshBinding noticeBinding;
    private RefreshListBuilder listController;
    private TitleImageBinding emptyBinding;
    /**
     * Holds -1 until onAttach reads the argument; only 0 and 1 match the switches below.
     */
    private int noticeType = -1;

    public static NoticeFragment newInstance(int type) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_KEY_TAG", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a messageType to the handle text of a system notice row. Type 0 gets its own label, and
     * every other value, unlisted ones included, gets one shared label.
     */
    private String getTypeLabel(int type) {

        switch (type) {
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

        }
        return "处理订单";
    }

    /**
     * Row binder for system notices (type 1). Every row uses the single item_notice layout, so
     * getItemType always returns 0.
     */
    private ListContract.ItemBinder<Notice> createAdapter() {
        return new ListContract.ItemBinder<Notice>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_notice, parent, false);
            }

            @Override
            public void bindItem(final Notice notice, ViewDataBinding binding, int position) {
                NoticeItemBinding itemBinding = (NoticeItemBinding) binding;
                itemBinding.setNotice(notice);
                itemBinding.setHandleText(getTypeLabel(notice.messageType));
                // All three optional views are hidden first because row bindings are recycled;
                // without this reset a row could keep views shown for an earlier notice.
                itemBinding.tvHandle.setVisibility(View.GONE);
                itemBinding.arrow.setVisibility(View.GONE);
                itemBinding.tvCount.setVisibility(View.GONE);
                // needDo 1 with isDo 0 shows the handle text and the arrow, needDo 1 with isDo 1
                // shows tvCount instead, and needDo 0 leaves all three hidden.
                if (notice.needDo == 1) {
                    if (notice.isDo == 0) {
                        itemBinding.tvHandle.setVisibility(View.VISIBLE);
                        itemBinding.arrow.setVisibility(View.VISIBLE);
                    }
                    if (notice.isDo == 1) {
                        itemBinding.tvCount.setVisibility(View.VISIBLE);
                    }
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //不需要处理
                        if (notice.needDo == 0) {
                            return;
                        }
                        // Only an actionable row (needDo 1, isDo 0) reacts. messageType 0 with
                        // detailType 2 goes to showAgreeDialog; every other pair goes to the
                        // upgrade check, using msg.userId passed through nullToEmpty.
                        if (notice.needDo == 1 && notice.isDo == 0) {
                            if (notice.messageType == 0 && notice.detailType == 2) {
                                showAgreeDialog(notice);
                            } else {
                                String userID = MoneyFormatter.nullToEmpty((Object) notice.msg.userId);
                                showCheckUpgradeDialog(userID, notice.id);
                            }
                        }
                    }
                });

            }

        };
    }

    /**
     * Requests the next page of channel notices with the controller's own page counter and size.
     * Success hands the rows to setData; failure only stops the refresh indicator.
     */
    public void loadNotices() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().noticeList(
                listController.nextPage(), listController.getPageSize()), new ErrorCallback<Response<NoticeList>>() {

            @Override
            public void onNext(Response<NoticeList> response) {
                listController.setData(response.result.data);
            }

            @Override
            public void onError(Throwable throwable) {
                listController.stopRefreshing();
            }
        }));
    }

    /**
     * The dialog shows the notice title. Confirming sends agreeMoveTo with the notice id, toasts
     * the response's errorMsg and calls refresh so the list reloads from the start. Cancel only
     * closes the dialog.
     */
    public void showAgreeDialog(final Notice notice) {
        AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
        builders.setMessage(notice.msg.msgTitle);
        builders.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(getActivity(), ApiServices.getMainService().agreeMoveTo(notice.id),
                        new NextCallback<Response<Object>>(){

                            @Override
                            public void onNext(Response<Object> response) {
                                ToastUtils.showToast(getActivity(), response.errorMsg);
                                listController.refresh();
                            }

                        }));
            }
        });
        builders.setNegativeButton("取消", null);
        builders.show();
    }

    /**
     * Same confirm flow as showAgreeDialog, but with a fixed prompt and a checkUpgrade request
     * that carries both the user id and the notice id.
     */
    public void showCheckUpgradeDialog(final String userID, final String id) {
        AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
        builders.setMessage("是否确认?");
        builders.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(getActivity(), ApiServices.getMainService().checkUpgrade(userID, id),
                        new NextCallback<Response<Object>>(){

                            @Override
                            public void onNext(Response<Object> response) {
                                ToastUtils.showToast(getActivity(), response.errorMsg);
                                listController.refresh();
                            }

                        }));
            }
        });
        builders.setNegativeButton("取消", null);
        builders.show();
    }

    /**
     * System-notice counterpart of loadNotices, with the same paging and error handling; here the
     * response is an OrderPage of Notice rows.
     */
    public void loadSystemNotices() {

        mCompositeDisposable.add(RxUtils.subscribeCallback(
                ApiServices.getMainService().listNoticeSystem(listController.nextPage(), listController.getPageSize()),
                new ErrorCallback<Response<OrderPage<Notice>>>() {
                    @Override
                    public void onNext(Response<OrderPage<Notice>> response) {
                        listController.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        listController.stopRefreshing();
                    }
                }));

    }

    /**
     * Routes each load-more call to the request for this fragment's type; any other type loads
     * nothing.
     */
    @Override
    public void onLoadMore() {

        switch (noticeType) {
            case 0:
                loadNotices();
                break;
            case 1:
                loadSystemNotices();
                break;
        }
    }

    /**
     * The type is read here because onAttach runs before onCreateView, and every switch in
     * onCreateView depends on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            noticeType = getArguments().getInt("EXTRA_KEY_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        noticeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_list, container, false);
        noticeBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_DFDFDF));
        // The empty view is inflated with no parent and handed to the controller. Its text starts
        // as the generic no-message string and is then replaced per type.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        emptyBinding.setText(getResources().getString(R.string.no_message));
        switch (noticeType) {
            case 0:
                emptyBinding.setText("小主，您还没有公告通知！");
                break;
            case 1:
                emptyBinding.setText("小主，您还没有系统通知！");
                break;
        }
        // NoticeAdapter takes the host cast to MessageNotiyActivity, so type 0 needs that activity
        // as its host. Type 1 uses the inline binder and enables both refresh and load-more.
        switch (noticeType) {
            case 0:
                listController = RefreshListBuilder.create(this, new NoticeAdapter((MessageNotiyActivity) getActivity()))
                        .setupVerticalWithEmpty(noticeBinding.refreshLayout, noticeBinding.recyclerView, noticeBinding.frameLayout, emptyBinding.getRoot())
                        .build();
                break;
            case 1:
                listController = RefreshListBuilder.create(this, createAdapter())
                        .setupVerticalWithEmpty(noticeBinding.refreshLayout, noticeBinding.recyclerView, noticeBinding.frameLayout, emptyBinding.getRoot())
                        .setRefreshLoadEnabled(true, true)
                        .build();
                break;
        }
        // The first load must come after the switch, because listController is only created there.
        listController.refresh();

        // Both cases cast the host to MessageNotiyActivity. Type 0 shows its search icon, which
        // opens SearchNoticeActivity; type 1 hides it.
        switch (noticeType) {
            case 0:
                ((MessageNotiyActivity) getActivity()).binding.searchImage.setVisibility(View.VISIBLE);
                ((MessageNotiyActivity) getActivity()).binding.searchImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(SearchNoticeActivity.class);
                    }
                });
                break;
            case 1:
                ((MessageNotiyActivity) getActivity()).binding.searchImage.setVisibility(View.GONE);
                break;
        }

        return noticeBinding.getRoot();
    }

}
