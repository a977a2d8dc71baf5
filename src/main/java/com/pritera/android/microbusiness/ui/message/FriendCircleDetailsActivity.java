/*
 * Shows one friend-circle article, given whole in the intent, with its praises and comments.
 * onCreate reads the article, the message type and the share link, then setupContent builds the
 * layout and a header and hands them to setupComments. That method makes the PraiseViewModel,
 * loads the praises and starts the comment list, which has the header on top. messageType decides
 * for each comment request whether the plain endpoints or the partner endpoints with the user's
 * topMemberId are used. The send button posts a comment and puts the server's copy at the head of
 * the list.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.pritera.android.microbusiness.AppConstants;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CommentBinder;
import com.pritera.android.microbusiness.binding.AbstractFriendCircleDetailsBinding;
import com.pritera.android.microbusiness.binding.AbstractSendCommentBinding;
import com.pritera.android.microbusiness.binding.AbstractSquareImageBinding;
import com.pritera.android.microbusiness.binding.FriendCircleBindingBase;
import com.pritera.android.microbusiness.binding.FriendCircleDetailBinding2;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.data.model.message.ListArticleComment;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;

import java.util.ArrayList;

import io.reactivex.Flowable;

/**
 * One article of a friend circle (微商圈 or 微圈精选, EXTRA_KEY_MESSAGE_TYPE), opened by
 * MessageNavigator with the FriendCircleDetail (EXTRA_KEY_OBJECT) and its share link: the circle's
 * avatar and name, the text and pictures, the praises (praise, the praise list) and below them the
 * comments, with a comment bar at the bottom.
 */
public class FriendCircleDetailsActivity extends StatusBarActivity implements View.OnClickListener,
        ListContract.LoadMoreListener, CommentBinder.CommentPraiseListener {

    /**
     * Set from the intent before setupContent, which needs it along with messageType to build the
     * view model, the comment list and the pictures.
     */
    protected FriendCircleDetail detail;
    protected MessageType messageType;
    protected PraiseViewModel viewModel;
    private String shareUrl;
    private AbstractSendCommentBinding inputComment;
    private RefreshListBuilder<Comment> commentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras must be read before setupContent, because setupComments and
        // showPictures use detail and messageType right away.
        detail = (FriendCircleDetail) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        shareUrl = getIntent().getStringExtra(AppConstants.extraShareUrlKey);
        setupContent();
    }

    /**
     * Sets the screen's layout and its header, and hands their views to setupComments.
     */
    protected void setupContent() {
        // The header is inflated with no parent; the comment list adds it as its header view.
        AbstractFriendCircleDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_circle_details);
        FriendCircleDetailBinding2 header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_friend_circle_detail, null, false);
        // Has to run before the title and view model lines below, because it creates viewModel,
        // which both of them read.
        setupComments(binding.inputComment, header.plusOnePanel, header.getRoot(), binding.friendCircleRefreshLayout, binding.recyclerView);
        binding.setActivity(this);
        binding.setTitle(getCircleTitle());
        header.setViewModel(viewModel);
        showPictures(header.recyclerView);
    }

    /**
     * 微商圈 has a fixed title; a partner's circle is titled with the partner's name, which the
     * circle's list stored when it loaded.
     */
    protected String getCircleTitle() {
        // For any type other than FriendCircle this returns the name that setupComments read from
        // the wechatName preference into viewModel.content, so it depends on setupComments having
        // run.
        return messageType == MessageType.FriendCircle ? getString(R.string.micro_business_friend_circle) : viewModel.content.get();
    }

    /**
     * The praise model (avatar and name of the circle as its list stored them), the praise panel,
     * and the comment list under the header.
     */
    protected void setupComments(AbstractSendCommentBinding input, FriendCircleBindingBase praisePanel, View header,
                                 SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The comment bar is kept because onClick reads and clears its edit text.
        inputComment = input;
        viewModel = new PraiseViewModel(this, input.commentEditText, messageType);
        // title and content hold the circle's avatar address and name taken from preferences, not
        // from the article.
        viewModel.title.set(PreferenceUtils.getString(this, "extra_avatar_url"));
        viewModel.content.set(PreferenceUtils.getString(this, "wechatName"));
        viewModel.detail.set(detail);
        // The praise list is drawn into the header's praise panel container before it is loaded.
        viewModel.bindLayout(praisePanel.listContainer);
        viewModel.loadPraiseList();
        // The numeric article id is turned into the string that CommentBinder and the comment
        // requests take.
        commentList = RefreshListBuilder.create(this, new CommentBinder(this, detail.articleId + "", this))
                .setupVertical(refreshLayout, recyclerView)
                .setHeaderView(header)
                .setRefreshLoadEnabled(false, true)
                .build();
        // Loads the first page of comments; later pages come through onLoadMore.
        commentList.refresh();
    }

    /**
     * The article's pictures, three to a row; a tap shows them full size from that one.
     */
    private void showPictures(RecyclerView recyclerView) {
        // A null picture list becomes an empty one, so the adapter shows no cells instead of
        // failing on urls.size().
        final ArrayList<String> urls = detail.imageUrlList == null ? new ArrayList<String>() : new ArrayList<>(detail.imageUrlList);
        // Three cells per row. The list is fixed when the adapter is made, so the adapter is not
        // notified of changes.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                AbstractSquareImageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_cut_bitmap, parent, false);
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the item
                // views are reached through their binding.
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                AbstractSquareImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
                WeChatHelper.getInstance().loadWithDefaultPlaceholder(binding.image, urls.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full-size viewer gets the whole list and the tapped position, so it
                        // opens at the picture that was tapped.
                        PosterViewPagerActivity.start(FriendCircleDetailsActivity.this, position, urls);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
    }

    @Override
    public void onLoadMore() {
        Flowable<Response<ListArticleComment>> observable;
        // The same type test as in onClick: FriendCircle uses the plain endpoint, every other type
        // the partner endpoint with the stored user's topMemberId.
        if (messageType == MessageType.FriendCircle) {
            observable = ApiServices.getChannelService().listArticleComment(commentList.nextPage(), commentList.getPageSize(), detail.articleId + "");
        } else {
            User user = DataManager.getInstance().getLocalData().getUser();
            observable = ApiServices.getChannelService().listArticleCommentPartner(commentList.nextPage(), commentList.getPageSize(), detail.articleId + "", user.topMemberId);
        }
        mCompositeDisposable.add(RxUtils.subscribeCallback(observable, new ErrorCallback<Response<ListArticleComment>>() {
            @Override
            public void onNext(Response<ListArticleComment> response) {
                // The page's comments go to setData; a failed request goes to onLoadFailed.
                commentList.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                commentList.onLoadFailed();
            }
        }));
    }

    /**
     * The comment bar's send button: posts the typed comment, which then heads the list.
     */
    @Override
    public void onClick(View view) {
        // Trimmed first, so text made only of spaces is refused with the field's hint as the
        // toast.
        String text = inputComment.commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, inputComment.commentEditText.getHint().toString());
            return;
        }
        // The comment goes out under the locally stored user's nickname and head, plus the
        // topMemberId on the partner endpoint.
        User user = DataManager.getInstance().getLocalData().getUser();
        Flowable<Response<Comment>> observable;
        if (messageType == MessageType.FriendCircle) {
            observable = ApiServices.getChannelService().addArticleComment(detail.articleId + "", user.nickName, user.head, text);
        } else {
            observable = ApiServices.getChannelService().addArticleCommentPartner(detail.articleId + "", user.nickName, user.head, text, user.topMemberId);
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, observable, new NextCallback<Response<Comment>>() {
            @Override
            public void onNext(Response<Comment> response) {
                // The field is cleared and the keyboard hidden only after the server accepts the
                // comment, so the text stays if the post fails.
                inputComment.commentEditText.setText("");
                CommonUtils.hideKeyboard(FriendCircleDetailsActivity.this);
                // The server's copy of the comment goes in at position 0, and position 1 is
                // redrawn as well.
                commentList.insertItem(0, response.result);
                commentList.refreshItemAt(1);
            }
        }));
    }

    @Override
    public void onCommentPraised(Comment comment) {
        // Redraws just that comment's row after CommentBinder reports the praise.
        commentList.refreshItem(comment);
    }

    /**
     * The share dialog gets the article's title and subtitle and the link from the intent, with
     * null as its last argument.
     */
    public void shareWeb(View view) {
        new WXShareDialog(this, detail.title, detail.subtitle, shareUrl, null);
    }
}
