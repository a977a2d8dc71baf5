/*
 * Shows one list of the current user's invited child users in a swipe-refresh recycler, loading it
 * page by page from the referrer-child-users endpoint. newInstance stores a page flag in the
 * arguments, and onAttach copies it into pageFlag. onCreateView uses the flag to pick the row
 * binder and build the list, and onLoadMore uses it again to pick the request's page type. Loaded
 * pages go to the list builder, which onCreateView and onLoadMore share. Tapping a row opens the
 * detail screen for that user, and the empty view offers to invite someone.
 */
package com.pritera.android.microbusiness.ui.me.myyaoqing;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ChildUserAdapter;
import com.pritera.android.microbusiness.adapter.InactiveChildUserAdapter;
import com.pritera.android.microbusiness.binding.ButtonImageWithTextBinding;
import com.pritera.android.microbusiness.binding.SwipeRecyclerBindingBase;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class ReferrerChildUserFragment extends BaseFragment implements ListContract.LoadMoreListener {

    /**
     * Stays -1 when the fragment was created without arguments; only 0 and 1 are handled by the
     * switches below.
     */
    private int pageFlag = -1;
    /**
     * Built in onCreateView and used by onLoadMore for paging, so onLoadMore relies on
     * onCreateView having run first.
     */
    private RefreshListBuilder recyclerAdapter;
    private SwipeRecyclerBindingBase binding;
    private ButtonImageWithTextBinding emptyBinding;

    public static ReferrerChildUserFragment newInstance(int pageFlag) {
        ReferrerChildUserFragment fragment = new ReferrerChildUserFragment();
        Bundle args = new Bundle();
        args.putInt("pageFlag", pageFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Flag 0 is sent as page type 1; any other flag, including 1 and the default -1, is sent
        // as 0.
        int pageType = 0;
        switch (pageFlag) {
            case 0:
                pageType = 1;
                break;
            default:
                break;
        }
        // The subscription is added to the base class's composite disposable, and the request's
        // page number and size come from the list builder.
        mCompositeDisposable.add(RxUtils.subscribeCallback(
                ApiServices.getMainService().listReferrerChildUsers(this.recyclerAdapter.nextPage(),
                        this.recyclerAdapter.getPageSize(),
                        pageType),
                new ErrorCallback<Response<OrderPage<ReferrerUser>>>() {
                    @Override
                    public void onNext(Response<OrderPage<ReferrerUser>> page) {
                        recyclerAdapter.setData(page.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the refresh indicator is stopped; no data is set.
                        recyclerAdapter.stopRefreshing();
                    }
                }));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the flag is already in place when the row binder
        // is chosen.
        if (getArguments() != null) {
            pageFlag = getArguments().getInt("pageFlag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_user, container, false);
        // Inflated with no parent because it is handed to the list builder as its empty view
        // rather than added to a layout here.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_member, null, false);
        emptyBinding.setText("您当前还没有邀请过他人，邀请他人加入");
        emptyBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InviteUserActivity.newIntent(getActivity()));
            }
        });

        // Stays null for a flag other than 0 or 1.
        ListContract.ItemBinder<ChildUser> itemBinder = null;
        switch (pageFlag) {
            case 0:
                itemBinder = new ChildUserAdapter(getActivity(), true, new ChildUserAdapter.ChildUserClickListener() {
                    @Override
                    public void onChildUserSelected(ChildUser chileUser) {
                        Intent intent = ReferrerUserDetailActivity.newIntent(getActivity(), chileUser);
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                itemBinder = new InactiveChildUserAdapter(getActivity(), new InactiveChildUserAdapter.InactiveChildUserClickListener() {
                    @Override
                    public void onChildUserSelected(ChildUser chileUser) {
                        Intent intent = ReferrerUserDetailActivity.newIntent(getActivity(), chileUser);
                        startActivity(intent);
                    }
                });
                break;
        }
        this.recyclerAdapter = RefreshListBuilder.create(this, itemBinder)
                .setupVerticalWithEmpty(
                        binding.swipeRefresh,
                        binding.recyclerView,
                        binding.frame,
                        emptyBinding.getRoot())
                .addDecoration(new BottomDividerDecoration(ContextCompat.getColor(getActivity(), R.color
                        .divider_gray), 1))
                .build();
        // Called after build() because it acts on the builder just assigned to recyclerAdapter.
        recyclerAdapter.refresh();
        return binding.getRoot();
    }
}
