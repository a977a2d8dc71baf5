package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.NewPeopleBinding;
import com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.ToolbarActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;

import java.util.ArrayList;

/**
 * 新人必看: the article categories for newcomers, each with its first three articles
 * (article/hotGoodArticleCategoryList); a tapped article opens by its articleId.
 */
public class NewPeopleMustSeeActivity extends ToolbarActivity implements ListContract.ItemBinder<NewPeopleMustSee>,
        ListContract.LoadMoreListener {

    private RefreshListBuilder<NewPeopleMustSee> listBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_people_must_see);
        setToolbarTitle(getString(R.string.new_people_must_see));
        listBuilder = RefreshListBuilder.create(this, this)
                .setupVertical(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView))
                .setRefreshLoadEnabled(true, false)
                .build();
        listBuilder.refresh();
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().hotGoodArticleCategoryList(),
                new ErrorCallback<Response<ArrayList<NewPeopleMustSee>>>() {
                    @Override
                    public void onNext(Response<ArrayList<NewPeopleMustSee>> response) {
                        listBuilder.setData(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listBuilder.onLoadFailed();
                    }
                }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_new_people, parent, false);
    }

    @Override
    public void bindItem(NewPeopleMustSee item, ViewDataBinding binding, int position) {
        ((NewPeopleBinding) binding).setNewPeople(item);
        // The three article cards (binding_2..4) follow the category title; a card without an article is hidden.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ((ViewGroup) binding.getRoot()).getChildAt(i + 1).setOnClickListener(v -> MessageNavigator.openGoodArticle(
                    this, "" + item.goodArticleList.get(index).articleId, null, null));
        }
    }
}
