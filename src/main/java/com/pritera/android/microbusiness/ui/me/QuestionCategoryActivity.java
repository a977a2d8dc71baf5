/*
 * Shows the question categories, each row holding its own nested list of that category's
 * questions. onCreate builds a refresh list with load flags true and false and calls refresh.
 * onLoadMore fetches every category in one request and gives the whole list to the helper.
 * bindItem fills a category row and makes a tap on it open QuestionActivity with the category's
 * name and id. It also builds a nested list on the row's recycler, whose question rows fetch the
 * article detail on tap and open it in the web view. The extra keys used here must match the ones
 * QuestionActivity reads in onCreate.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.QuestionCategoryBinding;
import com.pritera.android.microbusiness.binding.QuestionDetailBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.model.question.QuestionCategory;
import com.pritera.android.microbusiness.data.model.question.QuestionDetail;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;

public class QuestionCategoryActivity extends StatusBarActivity implements ListContract.ItemBinder<QuestionCategory>, ListContract.LoadMoreListener {
    private RecyclerRefreshBinding binding;
    private RefreshListBuilder listHelper;

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_question_category, parent, false);
    }

    @Override
    public void bindItem(final QuestionCategory item, ViewDataBinding viewDataBinding, int position) {
        // This local binding hides the activity field of the same name, so binding.recyclerView
        // below is the row's own nested recycler, not the activity's.
        final QuestionCategoryBinding binding = (QuestionCategoryBinding) viewDataBinding;
        binding.setCategory(item);
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and category go under the exact keys QuestionActivity reads, so renaming
                // either key on one side breaks the question screen.
                Intent intent = new Intent(QuestionCategoryActivity.this, QuestionActivity.class);
                intent.putExtra("EXTRA_KEY_TITLE", item.categoryName);
                intent.putExtra("EXTRA_KEY_CATEGORY", item.categoryId);
                startActivity(intent);
            }
        });
        // Nested list showing the questions of this category
        ListBuilder listBuilder = ListBuilder.create(null, new ListContract.ItemBinder<QuestionDetail>() {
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
                QuestionDetailBinding questionDetailBinding = (QuestionDetailBinding) viewDataBinding;
                questionDetailBinding.setQuestionDetail(item);
                questionDetailBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail is requested again by articleId on each tap; a null result
                        // opens nothing.
                        mCompositeDisposable.add(RxUtils.subscribeWithContext(QuestionCategoryActivity.this, ApiServices.getChannelService().questionDetail(item.articleId),
                                new NextCallback<Response<QuestionDetail>>() {
                            @Override
                            public void onNext(final Response<QuestionDetail> questionDetail) {
                                QuestionDetail result = questionDetail.result;
                                if (result != null) {
                                    KTWebViewActivity.launch(QuestionCategoryActivity.this, result.title, result.content);
                                }
                            }
                        }));
                    }
                });
            }
        }).setVerticalRecycler(binding.recyclerView)
                .build();
        // A new ListBuilder is built on each bind. When a row view is reused for a category with
        // no questionList, clear() empties the rows left from the previous category.
        if (item.questionList == null) {
            listBuilder.clear();
        } else {
            listBuilder.setList(item.questionList);
        }
    }

    @Override
    public void onLoadMore() {
        // The request takes no page argument, so each call fetches the complete category list
        // again.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService().questionCategories(),
                new ErrorCallback<Response<ArrayList<QuestionCategory>>>() {
                    @Override
                    public void onNext(Response<ArrayList<QuestionCategory>> response) {
                        // The response's result is the full ArrayList of categories and goes
                        // straight to the helper.
                        listHelper.setData(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the refresh indicator is stopped; no data is set.
                        listHelper.stopRefreshing();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        binding.setTitle(getString(R.string.question_category));
        // Unlike QuestionActivity, this list adds no divider and calls setRefreshLoadEnabled with
        // true then false.
        listHelper = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView).setRefreshLoadEnabled(true, false)
                .build();
        // refresh starts the first category load and relies on listHelper already being built.
        listHelper.refresh();
    }
}
