/*
 * Searches the current user's invited child users by keyword, using the base search list screen
 * for the input, paging and empty view. The page flag passed to newIntent picks the row binder,
 * the search hint and the request's page type, mirroring the two tabs of the referrer list.
 * Tapping a result opens its detail screen.
 */
package com.pritera.android.microbusiness.ui.me.myyaoqing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pritera.android.microbusiness.adapter.ChildUserAdapter;
import com.pritera.android.microbusiness.adapter.InactiveChildUserAdapter;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

/**
 * @function 搜索我的邀请下的经销商
 */
public class SearchReferrerUserActivity extends SearchListActivity<ReferrerUser> {

    /**
     * Stays -1 only until onCreate reads the intent, where a missing extra becomes 0.
     */
    private int pageFlag = -1;

    public static Intent newIntent(Context context, int pageFlag) {
        Intent intent = new Intent(context, SearchReferrerUserActivity.class);
        intent.putExtra("pageFlag", pageFlag);
        return intent;
    }

    @Override
    public RefreshListBuilder createPageList() {
        // Stays null for a flag other than 0 or 1.
        ListContract.ItemBinder<ChildUser> binder = null;
        switch (pageFlag) {
            case 0:
                binder = new ChildUserAdapter(this, false, new ChildUserAdapter.ChildUserClickListener() {
                    @Override
                    public void onChildUserSelected(ChildUser chileUser) {
                        Intent intent = ReferrerUserDetailActivity.newIntent(SearchReferrerUserActivity
                                .this, chileUser);
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                binder = new InactiveChildUserAdapter(this, new InactiveChildUserAdapter.InactiveChildUserClickListener() {
                    @Override
                    public void onChildUserSelected(ChildUser chileUser) {
                        Intent intent = ReferrerUserDetailActivity.newIntent(SearchReferrerUserActivity
                                .this, chileUser);
                        startActivity(intent);
                    }
                });
                break;
        }
        // Built on the searchBinding and emptyBinding views that the base class provides.
        return RefreshListBuilder.create(this, binder)
                .setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
    }

    @Override
    public void onLoadMore() {
        // Flag 0 is sent as page type 1 and any other flag as 0, as in the list fragment; the
        // current keyword is added to the request.
        int pageType = 0;
        switch (pageFlag) {
            case 0:
                pageType = 1;
                break;
            default:
                break;
        }

        subscribePage(ApiServices.getMainService().searchReferrerChildUsers(pageList.nextPage(), pageList.getPageSize(), keyword, pageType));
    }

    @Override
    public String getHint() {
        // Empty for a flag other than 0 or 1.
        String hint = "";
        switch (pageFlag) {
            case 0:
                hint = "搜索直属经销商";
                break;
            case 1:
                hint = "搜索待激活经销商";
                break;
        }
        return hint;
    }

    @Override
    protected String getEmptyText() {
        // Puts the searched keyword inside the brackets of the empty message.
        return "暂时没有找到[" + keyword + "]相关经销商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that any of these overrides the base class calls during
        // its own onCreate already sees the flag.
        pageFlag = getIntent().getIntExtra("pageFlag", 0);
        super.onCreate(savedInstanceState);
    }

}
