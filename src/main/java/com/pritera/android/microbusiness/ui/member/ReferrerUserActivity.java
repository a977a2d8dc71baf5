/*
 * Lists, page by page, the users the current user has invited. A ListHelper built in onCreate
 * drives the swipe layout, recycler view, loading view and an empty view, and uses
 * ReferrerUserAdapter for rows. For each page it calls loadData, which fetches that page and hands
 * the rows, or the failure, back to the helper. The empty view carries an invite button, and two
 * other buttons open the search screen and the user's own referrer.
 */
package com.pritera.android.microbusiness.ui.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ReferrerUserAdapter;
import com.pritera.android.microbusiness.databinding.ActivityReferrerUserBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyMemberBinding;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.garvario.sr.ListContract;
import com.garvario.sr.ListHelper;

public class ReferrerUserActivity extends BaseActivity implements ListContract.LoadCallback {

    private ListHelper helper;
    private ActivityReferrerUserBinding binding;
    private ViewEmptyMemberBinding emptyBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrer_user);

        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_member, null, false);
        emptyBinding.setMessage("您当前还没有邀请过他人，邀请他人加入");
        // Runs after emptyBinding is inflated, since it attaches the listener to that binding's
        // invite button.
        setupInviteButton();

        binding.setActivity(this);

        // Built after the empty view exists because its root is passed in; refresh starts the
        // first load.
        helper = ListHelper.with(this, new ReferrerUserAdapter(this, true))
                .setViews(binding.swipeRefreshLayout, binding.recyclerView, binding.loadingView, emptyBinding.getRoot())
                .build();
        helper.refresh();
    }

    private void setupInviteButton() {
        if (emptyBinding != null) {
            emptyBinding.inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(InviteUserActivity.class);
                }
            });
        }
    }

    /* OnClickListeners */

    public void search(View view) {
        startActivity(SearchReferrerUserActivity.class);
    }

    public void myReferrerUser(View view) {
        // Opens the detail screen with no ReferrerUser extra, which there means fetching the
        // user's own referrer.
        startActivity(ReferrerUserDetailActivity.class);
    }

    /* List Callback(s) */

    @Override
    public void loadData() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getApi()
                .listReferrerChildUsers(helper.getPage(), helper.getPageSize()),
                new ErrorResponseSubscriber<OrderPage<ReferrerUser>>() {
            @Override
            public void onSuccess(Response<OrderPage<ReferrerUser>> response) {
                helper.addData(response.result.data);
            }

            @Override
            public void onFailure(Throwable throwable) {
                helper.onLoadFailed();
            }
        }));
    }
}
