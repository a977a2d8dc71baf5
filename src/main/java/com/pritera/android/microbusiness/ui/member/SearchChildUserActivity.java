/*
 * Shows a paged list of partners that match a search keyword, with a gray divider between rows.
 * The inherited pagination and keyword drive each request, and the inherited list and empty-state
 * bindings host the views.
 */
package com.pritera.android.microbusiness.ui.member;

import android.support.v4.content.ContextCompat;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ChildUserAdapter;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.ui.BaseListActivity;
import com.pritera.android.microbusiness.view.decoration.DividerDecoration;
import com.garvario.sr.PageLoader;

public class SearchChildUserActivity extends BaseListActivity<ChildUser> {

    @Override
    public void loadData() {
        // Each call asks for the single page given by the shared pagination index and size,
        // filtered by the current keyword, and passes the result to the inherited request
        // handling.
        request(ApiClient.getApi().searchPartners(pagination.getPageIndex(), pagination.getPageSize(), keyword));
    }

    @Override
    public PageLoader createPageLoader() {
        return PageLoader.with(this, new ChildUserAdapter(this))
                .setViews(listBinding.recyclerView, listBinding.swipeRefreshLayout, listBinding.loadingLayout, emptyBinding.getRoot())
                .enable(false, true)
                .addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1))
                .build();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.partner_search);
    }

    @Override
    protected String getEmptyText() {
        // The keyword is placed inside the brackets; a null keyword would appear as the text
        // "null" through string concatenation.
        return "暂时没有找到[" + keyword + "]相关经销商";
    }
}
