/*
 * Paged list of submitted feedback with pull-to-refresh and an empty view that invites a new
 * complaint. The list builder calls onLoadMore, which fetches the page from nextPage() and
 * getPageSize() and hands the rows back through setData. Tapping a row opens
 * FeedbackDetailActivity with that Feedback as an extra. FeedbackActivity posts a
 * FeedbackRefreshEvent after a successful submit, and that event reloads this list.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFeedbackBinding2;
import com.pritera.android.microbusiness.binding.RefreshListBindingBase;
import com.pritera.android.microbusiness.binding.TextButtonBinding;
import com.pritera.android.microbusiness.data.model.feedback.Feedback;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.FeedbackRefreshEvent;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;

public class FeedbackListActivity extends StatusBarActivity implements View.OnClickListener,
        ListContract.ItemBinder<Feedback>, ListContract.LoadMoreListener {

    private RefreshListBindingBase binding;
    private RefreshListBuilder listAdapter;

    private void subscribeRefreshEvent() {
        // Kept in mCompositeDisposable with the requests. The handler uses listAdapter, so it is
        // subscribed only after onCreate has built the adapter.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(FeedbackRefreshEvent.class, new Consumer<FeedbackRefreshEvent>() {
            @Override
            public void accept(FeedbackRefreshEvent event) throws Exception {
                listAdapter.refresh();
            }
        }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        // Every row uses the same item_feedback layout, which matches type 0.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_feedback, parent, false);
    }

    @Override
    public void bindItem(final Feedback feedback, ViewDataBinding binding, int position) {
        AbstractFeedbackBinding2 itemBinding = (AbstractFeedbackBinding2) binding;
        itemBinding.setFeedback(feedback);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackListActivity.this, FeedbackDetailActivity.class);
                // FeedbackDetailActivity reads the object back with getSerializableExtra under
                // this same key.
                intent.putExtra("EXTRA_KEY_OBJECT", feedback);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getMainService()
            .feedBackList(listAdapter.nextPage(), listAdapter.getPageSize()), new ErrorCallback<Response<OrderPage<Feedback>>>() {
            @Override
            public void onNext(Response<OrderPage<Feedback>> response) {
                listAdapter.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the refresh indicator is stopped so the list does not stay in its
                // loading state.
                listAdapter.stopRefreshing();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Header button handler, wired through setClickHandler(this); it and the empty-view button
        // both open FeedbackActivity.
        startActivity(FeedbackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain_feedback_list);
        // Empty-state view, inflated without a parent and handed to the list builder together with
        // frameLayout.
        TextButtonBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty_feedback,
            null, false);
        emptyBinding.setText("对您的上级服务有什么意见，赶快反馈给我们吧！");
        binding.setTitle("投诉列表");
        binding.tvTip.setText("投诉");
        emptyBinding.setButtonText("立 即 投 诉");
        binding.setClickHandler(this);
        emptyBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FeedbackActivity.class);
            }
        });
        listAdapter = RefreshListBuilder.create(this, this).setupVerticalWithEmpty
            (binding.swipeRefresh, binding.recyclerView, binding.frameLayout, emptyBinding
                .getRoot()).build();
        // The first load starts at once; the refresh subscription comes next, so its handler never
        // sees a null listAdapter.
        listAdapter.refresh();
        subscribeRefreshEvent();
    }

}
