/*
 * Shows the items of one category as a paged, refreshable three-column list, always titled as
 * stories whatever message type arrives in the intent. onCreate reads the type and category id,
 * then setupPresenter starts a ListPresenter2, which calls loadData to fetch twelve items per page
 * from listACSV. Tapping an item opens it through ACSVListActivity.openDetail, and searchCVS
 * starts ACSVListActivity in search mode.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.databinding.ActivityStoryBinding;
import com.pritera.android.microbusiness.databinding.ViewItemCSVBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.ACSVBean;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class StoryActivity extends BaseActivity
        implements ListViewCallback<ACSVBean> {

    ActivityStoryBinding binding;

    ListPresenter2 presenter;

    MessageType messageType;
    /**
     * Passed to listACSV without a check, so a null id is sent in the request, whereas
     * ACSVListActivity skips the request when the id is null.
     */
    String categoryId;
    private void setupPresenter() {
        // The title is fixed to the story string, while ACSVCategoryActivity picks its title from
        // the type.
        binding.setTitle(getString(R.string.micro_business_story));
        presenter = ListPresenter2.builder(this, this)
                .recyclerView(binding.recyclerView, 3)
                .enableRefresh(true, true)
                .build();
        presenter.start();

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_c_s_v, parent, false);
    }

    @Override
    public void loadData() {
        subscriptions.add(ApiClient.request(this,
                ApiClient.getService()
                        .listACSV(MessageType.getType(messageType),
                                presenter.getPage(), 12, categoryId),
                new ApiSubscriber<RequestListResult<ACSVBean>>() {

                    @Override
                    public void onSuccess(RequestListResult<ACSVBean> result) {
                        // Each page's result goes to setData; how pages are combined is up to the
                        // presenter.
                        presenter.setData(result.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        presenter.showError();
                    }
                }));
    }

    @Override
    public void onBindViewHolder(final ACSVBean item, ViewDataBinding holder, int position) {
        ViewItemCSVBinding itemBinding = (ViewItemCSVBinding) holder;
        itemBinding.setItem(item);
        ImageLoader.getInstance().display(itemBinding.thumbnail, item.thumbImg);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail request is added to subscriptions. For an item id that is null,
                // openDetail does nothing.
                subscriptions.add(ACSVListActivity.openDetail(StoryActivity.this, messageType, item.id));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story);
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        categoryId = getIntent().getStringExtra("EXTRA_KEY_ID");
        binding.setHandler(this);
        setupPresenter();
    }

    /**
     * Works like ACSVCategoryActivity.searchCVS: no category id, EXTRA_KEY_TAG set to true, and
     * the current title forwarded for the empty message.
     */
    public void searchCVS(View view) {
        Intent intent = new Intent(this, ACSVListActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", binding.getTitle());
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", messageType);
        intent.putExtra("EXTRA_KEY_TAG", true);
        startActivity(intent);
    }
}
