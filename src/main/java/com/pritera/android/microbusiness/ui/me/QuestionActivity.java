/*
 * Lists the questions of one category passed in the intent extras and opens a question's full
 * content in a web view when tapped. onCreate reads the category and title, builds a
 * pull-to-refresh vertical list with this activity as both row binder and load listener, and calls
 * refresh. The list helper then calls onLoadMore, which fetches the category's question list and
 * passes the page's data to the helper. Tapping a row fetches that article's detail by articleId
 * and launches the web view with its title and content. Each request's disposable is added to
 * mCompositeDisposable.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.QuestionDetailBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.model.question.QuestionDetail;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.view.decoration.BottomDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class QuestionActivity extends StatusBarActivity implements ListContract.ItemBinder<QuestionDetail>, ListContract.LoadMoreListener {
    /**
     * Both are read from extras in onCreate; without a category, onLoadMore has nothing to
     * request.
     */
    private String category, title;
    private RecyclerRefreshBinding binding;
    private RefreshListBuilder listHelper;

    /**
     * There is only one view type, so every row inflates item_question.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_question, parent, false);
    }

    @Override
    public void bindItem(final QuestionDetail item, ViewDataBinding viewDataBinding, int position) {
        // The cast relies on createBinding inflating item_question for every row.
        QuestionDetailBinding binding = (QuestionDetailBinding) viewDataBinding;
        binding.setQuestionDetail(item);
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new detail request for this row's articleId rather than showing
                // the list item directly; subscribeWithContext ties the request to this activity.
                mCompositeDisposable.add(RxUtils.subscribeWithContext(QuestionActivity.this, ApiServices.getChannelService().questionDetail(item.articleId),
                        new NextCallback<Response<QuestionDetail>>() {
                    @Override
                    public void onNext(final Response<QuestionDetail> questionDetail) {
                        QuestionDetail result = questionDetail.result;
                        // A response with no result opens nothing, and the tap has no visible
                        // effect.
                        if (result != null) {
                            KTWebViewActivity.launch(QuestionActivity.this, result.title, result.content);
                        }
                    }
                }));
            }
        });
    }

    @Override
    public void onLoadMore() {
        // With no category nothing is fetched, so only the refresh indicator is stopped and the
        // list stays empty.
        if (category == null) {
            listHelper.stopRefreshing();
            return;
        }
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().questionList(category),
                new ErrorCallback<Response<OrderPage<QuestionDetail>>>() {
                    @Override
                    public void onNext(Response<OrderPage<QuestionDetail>> response) {
                        // Only the page's data list reaches the helper; the other fields of
                        // OrderPage are not used here.
                        listHelper.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the refresh indicator is stopped and no data is set.
                        listHelper.stopRefreshing();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        category = getIntent().getStringExtra("EXTRA_KEY_CATEGORY");
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        // The title is optional; when the extra is absent, the layout's title binding is left
        // unset.
        if (title != null) {
            binding.setTitle(title);
        }
        // Rows are separated by a divider_gray divider of thickness 1.
        listHelper = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView)
                .addDecoration(new BottomDividerDecoration(ContextCompat.getColor(this, R.color.divider_gray), 1))
                .build();
        // This starts the first load and has to follow build, because onLoadMore uses listHelper.
        listHelper.refresh();
    }
}
