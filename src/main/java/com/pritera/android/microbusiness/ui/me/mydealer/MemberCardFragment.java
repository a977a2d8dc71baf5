/*
 * Shows one page of the user's dealers in a pull-to-refresh list. A page flag passed in the
 * fragment arguments picks the page: 0 lists direct dealers and 1 lists dealers waiting for
 * activation. The flag is read in onAttach. It then picks the row adapter in onCreateView and the
 * status value sent with each page request in onLoadMore. The list helper is given this fragment
 * as its load listener and receives each page through setData. An empty list shows an invite
 * button that opens the invite screen.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.content.Context;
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

public class MemberCardFragment extends BaseFragment implements ListContract.LoadMoreListener {

    /**
     * Stores the flag under the "pageFlag" key; 0 and 1 are the values both switches below handle.
     */
    public static MemberCardFragment newInstance(int pageFlag) {
        MemberCardFragment fragment = new MemberCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageFlag",pageFlag);
        fragment.setArguments(bundle);
        return fragment;
    }
    private SwipeRecyclerBindingBase binding;
    private RefreshListBuilder listHelper;

    private ButtonImageWithTextBinding emptyBinding;

    /**
     * Stays -1 until onAttach finds arguments; getInt yields 0 when the bundle has no such key.
     */
    private int pageFlag = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (null != bundle) {
            pageFlag = bundle.getInt("pageFlag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_user, container, false);
        // Inflated without a parent; its root is handed to the list helper below as the empty
        // view.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_member, null, false);
        emptyBinding.setText("您当前还没有经销商，邀请经销商一起赚钱");
        emptyBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(InviteUserActivity.newIntent(getActivity()));
            }
        });
        ListContract.ItemBinder<ChildUser> binder = null;
        // Flag 0 uses the child-user adapter with its boolean set to true, while the search screen
        // passes false; flag 1 uses the inactive-user adapter.
        switch (pageFlag){
            //直属的经销商
            case 0:
                binder = new ChildUserAdapter(getActivity(),true,null);
                break;
            //待激活
            case 1:
                binder = new InactiveChildUserAdapter(getActivity(),null);
                break;
        }

        listHelper = RefreshListBuilder.create(this, binder)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView, binding.frame, emptyBinding.getRoot())
                .addDecoration(new BottomDividerDecoration(ContextCompat.getColor(getActivity(), R.color.divider_gray), 1))
                .build();

        // Starts the initial load as soon as the helper is built, before the view is returned.
        listHelper.refresh();
        return binding.getRoot();
    }


    @Override
    public void onLoadMore() {
        // Status 1 is sent for direct dealers (flag 0) and 0 for every other flag, including the
        // activation page.
        int statusTemp=0;
        switch (pageFlag){
            case 0:
                statusTemp=1;
                break;
        }
        // Page number and page size come from the helper; the subscription joins the fragment's
        // disposable set so it is cleared with the fragment.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService().listChildUsers(listHelper.nextPage(), listHelper.getPageSize(),statusTemp), new ErrorCallback<Response<OrderPage<ChildUser>>>() {
            @Override
            public void onNext(Response<OrderPage<ChildUser>> response) {
                // Only the data list inside the response's page is passed on to the helper.
                listHelper.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh indicator is stopped; rows already shown stay as
                // they were.
                listHelper.stopRefreshing();
            }
        }));
    }

}
