/*
 * Searches the user's dealers by keyword on top of a shared search-list screen. It uses the same
 * page flag as the dealer tabs: 0 for direct dealers and 1 for dealers awaiting activation. The
 * flag comes from the launching intent and chooses the row adapter, the status sent with each
 * search page, and the search hint. Paging goes through onLoadMore, which hands the search request
 * to the base class's subscribePage.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.ChildUserAdapter;
import com.pritera.android.microbusiness.adapter.InactiveChildUserAdapter;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.SearchListActivity;
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class SearchChildUserActivity extends SearchListActivity<ChildUser> {

    private int pageFlag = -1;

    /**
     * The flag travels in the "pageFlag" extra that onCreate reads.
     */
    public static Intent newIntent(Context context, int pageFlag) {
        Intent intent = new Intent(context, SearchChildUserActivity.class);
        intent.putExtra("pageFlag",pageFlag);
        return intent;
    }

    @Override
    public RefreshListBuilder createPageList() {
        ListContract.ItemBinder<ChildUser> binder = null;
        // Flag 0 builds the child-user adapter with false for its boolean, unlike the tab list,
        // which passes true.
        switch (pageFlag){
            //直属的经销商
            case 0:
                binder = new ChildUserAdapter(this,false,null);
                break;
            //待激活
            case 1:
                binder = new InactiveChildUserAdapter(this,null);
                break;
        }

        return RefreshListBuilder.create(this, binder)
                .setupVerticalWithEmpty(searchBinding.swipeRefresh, searchBinding.recyclerView, searchBinding.frameContent, emptyBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .addDecoration(new BottomDividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1))
                .build();
    }

    @Override
    public void onLoadMore() {
        // Same mapping as the tab list, status 1 for flag 0 and 0 otherwise; the current keyword
        // is sent with each page.
        int statusTemp=0;
        switch (pageFlag){
            case 0:
                statusTemp=1;
                break;
        }
        subscribePage(ApiServices.getMainService().searchPartners(pageList.nextPage(), pageList.getPageSize(), keyword, statusTemp));
    }

    @Override
    public String getHint() {
        // Any flag other than 0 or 1 leaves the hint empty.
        String hint = "";
        switch (pageFlag){
            case 0:
                hint="搜索直属经销商";
                break;
            case 1:
                hint="搜索待激活经销商";
                break;
        }
        return hint;
    }

    @Override
    protected String getEmptyText() {
        // Puts the searched keyword in brackets inside the no-results message.
        return "暂时没有找到[" + keyword + "]相关经销商";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that overrides called during base setup already see
        // the flag rather than -1; a missing extra gives 0, the direct-dealer list.
        pageFlag=getIntent().getIntExtra("pageFlag",0);
        super.onCreate(savedInstanceState);
    }
}
