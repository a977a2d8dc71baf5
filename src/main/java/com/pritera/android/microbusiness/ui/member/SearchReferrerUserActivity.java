/*
 * Shows a paged list of referred users that match a search keyword. It works like the partner
 * search but calls the referrer endpoint and draws no row dividers, while reusing the same toolbar
 * title and empty-state wording.
 */
package com.pritera.android.microbusiness.ui.member;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ReferrerUserAdapter;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.ui.BaseListActivity;
import com.garvario.sr.PageLoader;

public class SearchReferrerUserActivity extends BaseListActivity<ReferrerUser> {

    @Override
    public void loadData() {
        // Each call fetches one page at the shared pagination index and size for the current
        // keyword.
        request(ApiClient.getApi().searchReferrerChildUsers(pagination.getPageIndex(), pagination.getPageSize(), keyword));
    }

    @Override
    public PageLoader createPageLoader() {
        return PageLoader.with(this, new ReferrerUserAdapter(this))
                .setViews(listBinding.recyclerView, listBinding.swipeRefreshLayout, listBinding.loadingLayout, emptyBinding.getRoot())
                .enable(false, true)
                .build();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.partner_search);
    }

    @Override
    protected String getEmptyText() {
        // The empty text is identical to the partner search and is built from the current keyword.
        return "暂时没有找到[" + keyword + "]相关经销商";
    }
}
