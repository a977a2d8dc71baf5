/*
 * Displays a CMSBase article's HTML body in a WebView, with a bottom bar for commenting and
 * praising and a share action. onCreate reads the article and share URL from the intent, wraps the
 * content in the inherited header, image-click script and footer, and records image URLs for the
 * inherited gallery handler. The article object is the shared state: the praise request and the
 * comment callback both change its counts in place and rebind it so the layout shows the new
 * values. The share thumbnail is fetched in the background and handed to WXShareDialog when
 * shareWeb runs.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.AppConstants;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.WebCommentShareBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.CommentDialogPresenter;
import com.pritera.android.microbusiness.presenter.CommentListener;
import com.pritera.android.microbusiness.presenter.WebViewPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.message.CommentsListActivity;
import com.pritera.android.microbusiness.ui.message.PraiseListActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;

/**
 * 微课视频评论分享
 */
public class WebCommentShareActivity extends WebViewBaseActivity implements CommentListener {

    private WebCommentShareBinding binding;

    /**
     * Null when the intent carries no EXTRA_KEY_OBJECT; onCreate then returns before the layout
     * binding gets this activity or the send button gets a listener.
     */
    private CMSBase article;
    private String shareSource;
    /**
     * Stays null until the loadBitmap callback fires, and is never loaded when the share icon is
     * hidden; shareWeb passes whatever is present at tap time.
     */
    private Bitmap shareBitmap;

    private CommentDialogPresenter commentDialog;

    /**
     * Created on the first tap and reused afterwards, so init runs once and is given this
     * activity, which implements CommentListener.
     */
    private void showCommentDialog() {
        if (commentDialog == null) {
            commentDialog = new CommentDialogPresenter();
            commentDialog.init(this, article.articleId);
        }
        commentDialog.showDialog(getSupportFragmentManager());
    }

    public void allComments(View view) {
        Intent intent = new Intent(this, CommentsListActivity.class);
        intent.putExtra("EXTRA_KEY_ID", article.articleId + "");
        intent.putExtra("EXTRA_KEY_TITLE", article.title);
        startActivity(intent);
    }

    /**
     * A liked article opens the praise list; otherwise the tap sends a praise with the stored
     * user's nickName and head. On success praiseCount rises by one (4 becomes 5) and like is set,
     * so the next tap opens the list instead of praising again.
     */
    public void allParises(View view) {
        if (article.like) {
            Intent intent = new Intent(this, PraiseListActivity.class);
            intent.putExtra("EXTRA_KEY_ID", article.articleId + "");
            startActivity(intent);
        } else {
            User user = DataManager.getInstance().getLocalData().getUser();
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                    ApiServices.getChannelService().praise(article.articleId + "", user.nickName, user.head), new NextCallback<Response<Parise>>() {
                        @Override
                        public void onNext(Response<Parise> parises) {
                            ToastUtils.showToast(WebCommentShareActivity.this, getString(R.string.praise_success));
                            article.praiseCount += 1;
                            article.like = true;
                            binding.setCms(article);
                        }
                    }));
        }
    }

    @Override
    public void onCommentPosted(Comment comment) {
        CommonUtils.hideKeyboard(this);
        commentDialog.dismiss();
        ToastUtils.showToast(this, "评论成功，感谢小主的支持");
        article.commentCount += 1;
        binding.setCms(article);
        // Only a CourseDetail is posted on RxBus with its new count; video and other articles are
        // updated on this screen alone.
        if (article instanceof CourseDetail) {
            CourseDetail course = (CourseDetail) article;
            RxBus.getInstance().post(course);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_comment_share);

        shareSource = getIntent().getStringExtra(AppConstants.extraShareUrlKey);
        article = (CMSBase) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (article == null) return;
        // Courses and videos show the bottom bar and bind the article for its counts; courses bind
        // a fixed string resource as url while videos bind the title. Any other CMSBase hides the
        // bar and is never bound as cms.
        if (article instanceof CourseDetail) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.setCms(article);
            binding.setUrl(getString(R.string.micro_business_course));
        } else if (article instanceof VideoDetail) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.setCms(article);
            binding.setUrl(article.title);
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.setUrl(article.title);
        }
        binding.setActivity(this);
        // Stored in the inherited field so the base class's pause, resume, back-key and destroy
        // handling reach this view.
        webView = binding.webView;
        // A null body becomes "" so the concatenation below does not insert the text "null".
        if (TextUtils.isEmpty(article.content)) {
            article.content = "";
        }
        // The click script follows the content so the img elements already exist when it runs.
        String html = htmlHeader + article.content + imageClickScript + htmlFooter;
        new WebViewPresenter(this, this).setWebview(webView, html);
        parseImages(article.content);
        // For the friend-circle source the share icon is hidden and no thumbnail is loaded.
        if (shareSource.equals(getString(R.string.micro_business_friend_circle))) {
            binding.ivShare.setVisibility(View.GONE);
        } else {
            WeChatHelper.getInstance().loadBitmap(this, article.smallImageUrl, new FrescoLoader.ImageCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    shareBitmap = bitmap;
                }
            });
        }

        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
    }

    public void shareWeb(View view) {
        if (article == null) return;
        // The title is passed as both of the first two text arguments; shareBitmap may still be
        // null.
        new WXShareDialog(this, article.title, article.title, shareSource, shareBitmap);
    }
}
