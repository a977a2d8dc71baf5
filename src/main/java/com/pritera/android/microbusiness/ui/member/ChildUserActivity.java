/*
 * Shows a paged list of the current user's child users. onCreate builds the content binding and a
 * separately inflated empty view, hands both to a RecyclerHelper, wires the empty view's invite
 * button, and finally calls refresh. loadData asks the server for the page the helper reports and
 * feeds the results back into the same helper. The remaining public methods only open other member
 * screens.
 */
package com.pritera.android.microbusiness.ui.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ChildUserAdapter;
import com.pritera.android.microbusiness.databinding.ActivityChildUserBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyMemberBinding;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.decoration.DividerDecoration;
import com.garvario.sr.RecyclerAdapter;
import com.garvario.sr.RecyclerHelper;

public class ChildUserActivity extends BaseActivity implements RecyclerAdapter.OnLoadListener {

    private ActivityChildUserBinding contentBinding;

    private ViewEmptyMemberBinding emptyBinding;

    private RecyclerHelper listHelper;

    /**
     * Clicking the empty view's button opens InviteUserActivity. The null guard only matters if
     * this runs before onCreate has inflated emptyBinding.
     */
    private void bindInviteButton() {
        if (emptyBinding == null) {
            return;
        }
        emptyBinding.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(InviteUserActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        // Page number and page size both come from listHelper, so paging state lives only in the
        // helper. The subscription goes into mCompositeDisposable so it is tracked with the
        // activity's other requests.
        mCompositeDisposable.add(RxUtils.subscribe(ApiClient.getService().listChildUsers(listHelper.getPage(), listHelper.getPageSize()),
                new ErrorResponseSubscriber<Response<OrderPage<ChildUser>>>() {
                    @Override
                    public void onNext(Response<OrderPage<ChildUser>> response) {
                        // Only the list inside response.result is passed on to the helper.
                        listHelper.addData(response.result.data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure no data is added, but finishLoading is still called so the
                        // helper's loading state ends.
                        listHelper.finishLoading();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_child_user);
        // The empty view is inflated with no parent and is not attached to this activity's content
        // view. Its root is given to the helper as the empty-state view.
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_member, null, false);
        // Sets the text shown when the list has no child users.
        emptyBinding.setEmptyText("您当前还没有经销商，邀请经销商一起赚钱");
        contentBinding.setActivity(this);
        // The helper receives the refresh layout, recycler view, progress view and empty view,
        // plus a 1-sized gray divider between items.
        listHelper = RecyclerHelper.with(this, new ChildUserAdapter(this, true))
                .setViews(contentBinding.refreshLayout, contentBinding.recyclerView, contentBinding.progressView, emptyBinding.getRoot())
                .setItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1))
                .build();
        bindInviteButton();
        // refresh comes last, after listHelper and the invite button exist, because loadData reads
        // listHelper.
        listHelper.refresh();
    }

    public void parentUser(View view) {
        startActivity(ParentUserActivity.class);
    }

    public void search(View view) {
        startActivity(SearchChildUserActivity.class);
    }
}
