/*
 * Lists every comment on one article, page by page, under a header holding the article's title.
 * The article id and the title come from the intent. The id is used both for the page requests in
 * onLoadMore and by CommentBinder, which binds each row and reports praises back. A praised
 * comment's row is redrawn in place instead of reloading the list.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CommentBinder;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.ListArticleComment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

/**
 * 全部评论: every comment of an article (EXTRA_KEY_ID), page by page, under the article's title
 * (EXTRA_KEY_TITLE); a comment can be praised here.
 */
public class CommentsListActivity extends StatusBarActivity implements ListContract.LoadMoreListener,
        CommentBinder.CommentPraiseListener {

    private RecyclerRefreshBinding binding;
    private RefreshListBuilder<Comment> listHelper;
    /**
     * Read once in onCreate and used by every page request after that.
     */
    private String articleId;

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getChannelService()
                        .listArticleComment(listHelper.nextPage(), listHelper.getPageSize(), articleId),
                new ErrorCallback<Response<ListArticleComment>>() {
                    @Override
                    public void onNext(Response<ListArticleComment> response) {
                        // The page's comments go straight to setData; a failed request goes to
                        // onLoadFailed instead.
                        listHelper.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.onLoadFailed();
                    }
                }));
    }

    @Override
    public void onCommentPraised(Comment comment) {
        // Only that comment's row is redrawn, so the pages already loaded and the scroll position
        // stay as they are.
        listHelper.refreshItem(comment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        articleId = getIntent().getStringExtra("EXTRA_KEY_ID");
        binding.setTitle(getString(R.string.all_comments));
        // Inflated against the recycler view without being attached, so it takes layout params
        // from that parent; the list adds it as its header.
        TextView header = (TextView) getLayoutInflater().inflate(R.layout.list_header_comments, binding.recyclerView, false);
        header.setText(getIntent().getStringExtra("EXTRA_KEY_TITLE"));
        // This activity is passed to the binder as its praise listener, which is how
        // onCommentPraised gets called.
        listHelper = RefreshListBuilder.create(this, new CommentBinder(this, articleId, this))
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setHeaderView(header)
                .build();
        // Starts the first page; later pages come through onLoadMore.
        listHelper.refresh();
    }
}
