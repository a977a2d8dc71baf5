/*
 * Shows one short video, passed in as a Serializable extra, with a player on top and a comment
 * list below whose header shows praise, comment count and download state. onCreate reads the
 * video, then sets up the header, player, comment list, download label and RxBus subscription in
 * that order; all of these read shortVideo, so none of them runs when the extra is missing.
 * Download progress arrives as LabelWeightEvent matched on the download URL. Praising and posting
 * comments change the shared ShortVideo in place and set dataChanged, and onDestroy then posts the
 * changed video on RxBus. Fullscreen is entered from the player's button through OrientationUtils
 * and from configuration changes, which only act once the player is prepared and while the
 * activity is not paused.
 */
package com.pritera.android.microbusiness.ui.message;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CommentAdapter;
import com.pritera.android.microbusiness.binding.AbstractShortVideoBinding;
import com.pritera.android.microbusiness.binding.ShortVideoDetailBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.ListArticleComment;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.CommentDialogPresenter;
import com.pritera.android.microbusiness.presenter.CommentListener;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.LabelWeightEvent;
import com.pritera.android.microbusiness.service.DownService;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.pritera.mediaplayer.BaseVideoPlayer;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

public class ShortVideoDetailActivity extends BaseLoadingActivity implements CommentAdapter.ActionListener, CommentListener, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {

    /**
     * binding holds the activity layout (player, refresh list, comment input bar); headerBinding
     * is a separately inflated layout that the comment list shows as its header.
     */
    private AbstractShortVideoBinding binding;
    private ShortVideoDetailBinding headerBinding;
    /**
     * Comment list helper; onLoadMore reads nextPage() and getPageSize() from it to build each
     * request.
     */
    private RefreshListBuilder<Comment> commentAdapter;
    /**
     * Set only in onPrepared; it gates the orientation handling in onConfigurationChanged and the
     * player release in onDestroy.
     */
    private boolean playerPrepared;
    private boolean paused;
    /**
     * Read from the EXTRA_KEY_BOOLEAN extra and cleared by scrollToNext after its first scroll, so
     * the scroll happens at most once.
     */
    private boolean pendingScroll;
    private CommentDialogPresenter commentDialog;
    private OrientationUtils orientationUtils;
    /**
     * 加一动画
     **/
    private Animation animation;

    private ShortVideo shortVideo;
    /**
     * Set by praising or posting a comment; when true, onDestroy posts shortVideo on RxBus.
     */
    private boolean dataChanged = false;
    /**
     * Total from the server on each loaded page, plus one for each comment posted here; shown in
     * both header count views.
     */
    private int commentCount = 0;

    private void shareVideo(ShortVideo shortVideo) {
        if (shortVideo == null) {
            return;
        }
        // For articleId 42 the link is webIndexUrl followed by
        // "/message/ShortVideoDetail/42?_wx_share_".
        final String shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + shortVideo.articleId + "?" + "_wx_share_";
        // The share dialog is created only inside the load callback, so sharing waits for the
        // thumbnail fetch to finish.
        WeChatHelper.getInstance().loadBitmap(this, shortVideo.smallImageUrl, new FrescoLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                new WXShareDialog(ShortVideoDetailActivity.this, shortVideo.title, shortVideo.title, shareUrl, null);
            }
        });
    }

    private void subscribeDownloadProgress() {
        // Kept in mCompositeDisposable together with the activity's request subscriptions.
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(LabelWeightEvent.class, new Consumer<LabelWeightEvent>() {
                    @Override
                    public void accept(LabelWeightEvent event) throws Exception {
                        if (shortVideo == null) {
                            return;
                        }
                        // Events for other downloads are ignored; the match is on downloadUrl, the
                        // same value downloadVideo hands to DownService.
                        if (!shortVideo.downloadUrl.equals(event.label)) {
                            return;
                        }
                        // weight 1.0 gives the downloaded label, any value between 0 and 1 the
                        // in-progress label, and -1 the retry label; for example 0.5 shows in
                        // progress, while 0 or other negative values leave the text as it is.
                        if (event.weight == 1.0) {
                            headerBinding.downloadView.setText("已下载");
                        } else if (event.weight > 0) {
                            headerBinding.downloadView.setText("下载中...");
                        } else if (event.weight == -1) {
                            headerBinding.downloadView.setText("重新下载");
                        }
                    }
                }));
    }

    private void initPlayer() {
        initBackButton();
        // Created disabled and switched on in onPrepared, so rotation is not acted on before the
        // video is ready.
        orientationUtils = new OrientationUtils(this, binding.standardVideoPlayer);
        orientationUtils.setEnable(false);
        SimpleDraweeView imageView = new SimpleDraweeView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(imageView, shortVideo.smallImageUrl);
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        binding.standardVideoPlayer.setThumbImageView(imageView);
        binding.standardVideoPlayer.setEnlargeImageRes(R.drawable.video_enlarge);
        binding.standardVideoPlayer.setShrinkImageRes(R.drawable.video_shrink);
        //增加title
        binding.standardVideoPlayer.getTitleTextView().setText(shortVideo.title);
        binding.standardVideoPlayer.setIsTouchWiget(true);
        binding.standardVideoPlayer.setRotateViewAuto(false);
        binding.standardVideoPlayer.setLockLand(false);
        // Plays resourceUrl, starting at the saved currentPosition (cast to int), and starts
        // playback at once.
        binding.standardVideoPlayer.setUp(shortVideo.resourceUrl, false, null, shortVideo.title);
        binding.standardVideoPlayer.setSeekOnStart((int) shortVideo.currentPosition);
        binding.standardVideoPlayer.startPlayLogic();
        // The fullscreen button goes through orientationUtils.resolveByClick, which is skipped if
        // orientationUtils is null.
        binding.standardVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orientationUtils != null) orientationUtils.resolveByClick();
            }
        });

        binding.standardVideoPlayer.setShareListenter(new BaseVideoPlayer.ShareListener() {
            @Override
            public void onShare() {
                shareVideo(shortVideo);
            }
        });

        binding.standardVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Enabling rotation here, rather than at creation, ties fullscreen switching to a
                // prepared player.
                orientationUtils.setEnable(true);
                playerPrepared = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    // After leaving fullscreen, the player returns to portrait and its back button
                    // is given the finish() listener again, so it closes the activity as it did
                    // before.
                    orientationUtils.backToProtVideo();
                }
                initBackButton();
            }
        });
    }

    private void initBackButton() {
        binding.standardVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initCommentList() {
        // The adapter gets the article id as a string and this activity as its ActionListener;
        // pull-to-refresh is off and load-more is on, so comment pages come in through onLoadMore.
        commentAdapter = RefreshListBuilder.create(this, new CommentAdapter(this, shortVideo.articleId + "", this))
                .setupVertical(binding.swipeRefresh, binding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
        commentAdapter.refresh();

        binding.inputSmallVideo.commentsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        binding.inputSmallVideo.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(shortVideo);
            }
        });

        headerBinding.praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already praised video only shows a toast; no request is sent.
                if (shortVideo.like) {
                    ToastUtils.showToast(ShortVideoDetailActivity.this, getString(R.string.praise_comment_success));
                } else {
                    praiseVideo();
                }
            }
        });
        // Position 1 is the first row after the header view.
        binding.recyclerView.smoothScrollToPosition(1);
    }

    private void showCommentDialog() {
        // The dialog presenter is created on first use and reused afterwards; onCommentPosted
        // dismisses it, which relies on it having been created here.
        if (commentDialog == null) {
            commentDialog = new CommentDialogPresenter();
            commentDialog.init(ShortVideoDetailActivity.this, shortVideo.articleId);
        }
        commentDialog.showDialog(getSupportFragmentManager());
    }

    private void praiseVideo() {
        // Repeats the liked check, so a second request is never sent for a video marked liked,
        // whichever caller triggers it.
        if (shortVideo.like) {
            ToastUtils.showToast(ShortVideoDetailActivity.this, getString(R.string.praise_comment_success));
            return;
        }
        // The praise request carries the article id plus the local user's nickname and head.
        User user = DataManager.getInstance().getLocalData().getUser();
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService()
                .praise(shortVideo.articleId + "", user.nickName, user.head), new NextCallback() {
            public void onSuccess(Response<Parise> response) {
                ToastUtils.showToast(ShortVideoDetailActivity.this, getString(R.string.praise_success));
                // The local model is updated instead of reloaded: a praiseCount of 10 becomes 11
                // and the header is rebound to show it; dataChanged makes onDestroy publish the
                // change.
                shortVideo.like = true;
                shortVideo.praiseCount += 1;
                headerBinding.setShortVideo(shortVideo);
                dataChanged = true;
                startBlinkAnimation(headerBinding.plusOneView);
            }

            @Override
            public void onNext(Object o) {
                // The raw result is cast to Response and forwarded to onSuccess.
                onSuccess((Response) o);
            }
        }));
    }

    @Override
    public void scrollToNext(int currentPosition) {
        // Acts only past position 0 and while pendingScroll is set; it scrolls by the first
        // visible child's width and height, roughly one item, and then clears the flag.
        if (currentPosition > 0 && pendingScroll) {
            int width = binding.recyclerView.getLayoutManager().getChildAt(0).getWidth();
            int height = binding.recyclerView.getLayoutManager().getChildAt(0).getHeight();
            binding.recyclerView.smoothScrollBy(width, height);
            pendingScroll = false;
        }
    }

    public void startBlinkAnimation(final TextView v) {
        // The animation is loaded again on each call; its listener shows the view when it starts
        // and hides it when it ends, so the view is visible only while the animation runs.
        animation = AnimationUtils.loadAnimation(this, R.anim.scale_plus_one);
        v.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.start();
    }

    @Override
    public void onCommentPraised(Comment comment) {
        dataChanged = true;
        if (commentAdapter != null) {
            // The row is found with indexOf, so the match depends on Comment.equals.
            commentAdapter.refreshItemAt(commentAdapter.getList().indexOf(comment));
        }
    }

    public boolean refreshDownloadState() {
        File saveDir = CommonUtils.getMoviesDir(this);
        // The file name is the MD5 of downloadUrl plus ".mp4" in the movies directory; the
        // download click handler in onCreate builds the same path.
        File destFile = new File(saveDir, CommonUtils.md5(shortVideo.downloadUrl) + ".mp4");
        boolean isFinished = false;
        if (destFile.exists()) {
            // A true preference stored under the file name means the file is still being written;
            // the download counts as finished only when the file exists and that flag is false.
            if (!PreferenceUtils.getBoolean(this, destFile.getName())) {
                isFinished = true;
                headerBinding.downloadView.setText("已下载");
            } else {
                headerBinding.downloadView.setText("下载中...");
            }
        } else {
            // With no file on disk the label shows the plain download text and the method returns
            // false.
            headerBinding.downloadView.setText("下载");
        }
        return isFinished;
    }

    @Override
    public void onCommentPosted(Comment comment) {
        // The new comment goes in at index 0 without a reload, and the item at index 1 is
        // refreshed. The counter moves up by one, so 12 becomes 13 in both header views and in
        // shortVideo.commentCount.
        dataChanged = true;
        CommonUtils.hideKeyboard(this);
        commentDialog.dismiss();
        commentAdapter.insertItem(0, comment);
        commentAdapter.refreshItemAt(1);
        commentCount++;
        shortVideo.commentCount += 1;
        headerBinding.commentCountView.setText(commentCount + "");
        headerBinding.allCommentsCountView.setText("小主点评(" + commentCount + ")");
    }

    public void downloadVideo() {
        if (shortVideo == null) return;
        // Both storage permissions are needed; request code 4 is what onPermissionsDenied and
        // onPermissionsGranted check, and a grant calls this method again to start the download.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, DownService.class);
            // DownService gets the download URL under the DOWNLOAD_SHORT_VIDEO_URL key.
            intent.putExtra("DOWNLOAD_SHORT_VIDEO_URL", shortVideo.downloadUrl);
            startService(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, perms);
        }
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getChannelService()
                .listArticleComment(commentAdapter.nextPage(), commentAdapter.getPageSize(), shortVideo.articleId + ""), new ErrorCallback() {
            public void onSuccess(Response<ListArticleComment> response) {
                commentCount = response.result.totalCount;
                headerBinding.allCommentsCountView.setText("小主点评(" + commentCount + ")");

                commentAdapter.setData(response.result.data);
            }

            @Override
            public void onError(Throwable throwable) {
                commentAdapter.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                onSuccess((Response) o);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The player is turned back to portrait before the fullscreen check below.
        if (null != orientationUtils) {
            orientationUtils.backToProtVideo();
        }
        // backFromWindowFull returns true when it has left fullscreen; that back press is then used up and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is ignored until the player is prepared and while the activity is paused.
        // Landscape enters fullscreen if the player is not already fullscreen; any other
        // orientation leaves fullscreen and enables orientation handling again.
        if (playerPrepared && !paused) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!binding.standardVideoPlayer.isIfCurrentIsFullscreen()) {
                    binding.standardVideoPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (binding.standardVideoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.backFromWindowFull(this);
                }
                if (orientationUtils != null) orientationUtils.setEnable(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_short_video_detail);
        // Inflated with no parent because the list builder places it as the list header.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_short_video, null, false);
        headerBinding.setDetailActivity(this);
        headerBinding.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshDownloadState()) {
                    File saveDir = CommonUtils.getMoviesDir(ShortVideoDetailActivity.this);
                    File destFile = new File(saveDir, CommonUtils.md5(shortVideo.downloadUrl) + ".mp4");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("oneshot", 0);
                    intent.putExtra("configchange", 0);
                    intent.setDataAndType(Uri.fromFile(destFile), "video/*");
                    startActivity(intent);
                } else {
                    downloadVideo();
                }
            }
        });
        // The video comes from the EXTRA_KEY_OBJECT extra; without it the layout is shown but
        // nothing is set up.
        shortVideo = (ShortVideo) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (shortVideo != null) {
            pendingScroll = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
            // The header must hold the video before initPlayer and initCommentList run, since both
            // read shortVideo and the list takes the header view.
            headerBinding.setShortVideo(shortVideo);
            initPlayer();
            initCommentList();
            refreshDownloadState();
            subscribeDownloadProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it was prepared; the orientation listener is released
        // whenever it exists.
        if (playerPrepared) {
            binding.standardVideoPlayer.release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
        if (dataChanged) {
            // Publishes the whole ShortVideo with its updated like state and counts.
            RxBus.getInstance().post(shortVideo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.standardVideoPlayer.onVideoPause();
        paused = true;
        // Pauses playback and stores the current play position under PLAY_POSITION.
        PreferenceUtils.putLong(this, "PLAY_POSITION", binding.standardVideoPlayer.getCurrentPositionWhenPlaying());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            downloadVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.standardVideoPlayer.onVideoResume();
        // Clearing paused lets onConfigurationChanged act on rotation again.
        paused = false;
    }
}
