/*
 * Plays an audio course through a bound PlayService and shows its cover, progress bar, times and
 * play button above a paged comment list. onCreate binds the service. Once connected, the course
 * from the intent starts playing, or else the course already playing in the service is shown, and
 * then the header, the comment list and the playback and progress listeners are set up. Playback
 * callbacks from the service keep the play button, progress bar and header up to date. Comment,
 * praise and share actions all act on the service's current course. onDestroy removes the
 * listeners and unbinds.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.CommentBinder;
import com.pritera.android.microbusiness.binding.VoiceCoursePlayBaseBinding;
import com.pritera.android.microbusiness.binding.VoiceCoursePlayBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.ListArticleComment;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.data.net.service.ChannelService;
import com.pritera.android.microbusiness.music.PlayService;
import com.pritera.android.microbusiness.presenter.CommentDialogPresenter;
import com.pritera.android.microbusiness.presenter.CommentListener;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.NetworkUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;

public class VoiceCoursePlayActivity extends StatusBarActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        CommentBinder.CommentPraiseListener, PlayService.PlaybackListener, PlayService.ProgressListener,
        CommentListener, ListContract.LoadMoreListener {
    private VoiceCoursePlayBaseBinding headerBinding;
    private VoiceCoursePlayBinding binding;
    private PlayService playService;
    /**
     * Created lazily by showCommentDialog; onCommentPosted dismisses it after a comment is posted.
     */
    private CommentDialogPresenter commentDialog;
    private Drawable playIcon;
    private Drawable pauseIcon;
    private RefreshListBuilder<Comment> commentList;
    /**
     * Decides which way the messageLayout tap slides the cover: true slides it back into view,
     * false hides it. The scroll listener also sets it true whenever the list reaches its top or
     * its bottom.
     */
    private Boolean headerExpanded = false;
    private TranslateAnimation slideAnimation;
    private CourseDetail courseDetail;
    /**
     * The binding is made in onCreate and undone in onDestroy; playService stays null until
     * onServiceConnected runs. Handlers that touch playService before then will throw.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // A course in the intent is started as a one-item playlist and marked as playing, so
            // bindCourseDetail shows the pause icon. With no extra, the screen shows whatever the
            // service is already playing.
            playService = ((PlayService.PlayBinder) service).getService();
            if (null != playService) {
                courseDetail = (CourseDetail) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
                if (null == courseDetail) {
                    courseDetail = playService.getCurrentCourse();
                } else {
                    List<CourseDetail> courses = new ArrayList<>();
                    courses.add(courseDetail);
                    courseDetail.isPlaying = true;
                    playService.playCourse(courses, courseDetail, 1);
                }

                // nothing to play
                if (null == courseDetail) {
                    return;
                }
                // bind course detail
                bindCourseDetail(courseDetail);
                // The seek listener and the service listeners are added only after a course is
                // bound, so their callbacks always find a course in the header.
                headerBinding.progressSeekBar.setOnSeekBarChangeListener(VoiceCoursePlayActivity.this);
                loadComments(courseDetail);
                playService.addPlaybackListener(VoiceCoursePlayActivity.this);
                playService.addProgressListener(VoiceCoursePlayActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };

    /**
     * The header view becomes the first row of the comment list. CommentBinder gets the article id
     * as a string and this activity as its praise listener. Pages are then requested through
     * onLoadMore.
     */
    private void loadComments(CourseDetail detail) {
        commentList = RefreshListBuilder
                .create(this, new CommentBinder(this, detail.articleId + "", this))
                .setupVertical(binding.swipeRefresh, binding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .setRefreshLoadEnabled(false, true)
                .build();
        commentList.refresh();
    }

    private void bindListeners() {
        binding.inputComment.commentsEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        binding.inputComment.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanding, the list first scrolls to the top. The cover then slides down
                // from one full height above to its place and is shown.
                if (headerExpanded) {
                    binding.recyclerView.scrollToPosition(0);
                    slideAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

                    slideAnimation.setDuration(500);
                    headerBinding.coverImage.setAnimation(slideAnimation);
                    headerBinding.coverImage.setVisibility(View.VISIBLE);
                } else {
                    // When collapsing, the cover slides up by its own height and is hidden.
                    slideAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    slideAnimation.setDuration(500);
                    headerBinding.coverImage.setAnimation(slideAnimation);
                    headerBinding.coverImage.setVisibility(View.GONE);
                }
                // Keeps the view at the end of the slide once the animation finishes.
                slideAnimation.setFillAfter(true);
                headerExpanded = !headerExpanded;
            }
        });
    }

    private void bindPlayService() {
        // Binds only while no service is connected. BIND_AUTO_CREATE creates the service if it is
        // not running.
        if (null == playService) {
            Intent play = new Intent();
            play.setClass(this, PlayService.class);
            bindService(play, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void praiseCourse() {
        // The like state comes from the course bound to the header. The request, however, is sent
        // for the service's current course.
        CourseDetail course = headerBinding.getCourseDetail();
        if (null == course) {
            return;
        }
        if (!course.like) {
            User user = DataManager.getInstance().getLocalData().getUser();
            ChannelService servicePraise = ApiServices.getChannelService();
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this, servicePraise.praise(playService.getCurrentCourse().articleId + "", user.nickName, user.head), new NextCallback() {
                public void handleResponse(Response<Parise> response) {
                    ToastUtils.showToast(VoiceCoursePlayActivity.this, getString(R.string.praise_success));
                    CourseDetail courseDetail = headerBinding.getCourseDetail();
                    // On success, the course is marked liked and its praise count is raised
                    // locally. It is then rebound to both the header and the input bar, so both
                    // show the new count without reloading.
                    courseDetail.like = true;
                    courseDetail.praiseCount++;
                    headerBinding.setCourseDetail(courseDetail);
                    binding.inputComment.setCourseDetail(courseDetail);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((Response) o);
                }
            }));
        } else {
            // A course already liked sends no request and only shows a message.
            ToastUtils.showToast(VoiceCoursePlayActivity.this, getString(R.string.praise_comment_success));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed only if the service connected, so the service stops calling back
        // into this activity. The unbind that follows always runs, because onCreate always bound.
        if (null != playService) {
            playService.removePlaybackListener(this);
            playService.removeProgressListener(this);
        }
        unbindService(serviceConnection);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is inflated with no parent, because the comment list attaches it later in
        // loadComments.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_course_play);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_play_course, null, false);
        binding.setActivity(this);
        headerBinding.setActivity(this);
        // The icons are loaded after the bind call. This does not race, because the connection
        // callback runs later on the main thread.
        bindPlayService();
        playIcon = ContextCompat.getDrawable(this, R.drawable.ic_play_start);
        pauseIcon = ContextCompat.getDrawable(this, R.drawable.ic_play_pause);
        bindListeners();

        // Reaching either end of the list marks the header as expanded, so the next messageLayout
        // tap slides the cover back in.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!binding.recyclerView.canScrollVertically(1)) {
                    headerExpanded = true;
                }
                if (!binding.recyclerView.canScrollVertically(-1)) {
                    headerExpanded = true;
                }
            }
        });
    }

    private void showCommentDialog() {
        // The dialog is created once; each opening ties it to the article id of the course
        // playing at that moment.
        if (null == commentDialog) {
            commentDialog = new CommentDialogPresenter();
        }
        // Uses playService, so the dialog can only be opened once the service is connected.
        commentDialog.init(this, playService.getCurrentCourse().articleId);
        commentDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With nothing playing or paused, a drag snaps back to the start. Otherwise the bar's
        // value, in milliseconds, is sent to seekTo, and 65000 shows as formatTime(65).
        if (!playService.isPlaying() && !playService.isPaused()) {
            seekBar.setProgress(0);
            headerBinding.currentTimeText.setText("00:00");
        } else {
            int progress = seekBar.getProgress();
            headerBinding.currentTimeText.setText(CommonUtil.formatTime(progress / 1000));
            playService.seekTo(progress);
        }
    }

    @Override
    public void onProgress(long progress) {
        // The progress is in milliseconds, on the same scale as the seek bar maximum set in
        // bindCourseDetail.
        headerBinding.progressSeekBar.setProgress((int) progress);
        headerBinding.currentTimeText.setText(CommonUtil.formatTime(progress / 1000));
    }

    /**
     * bind course detail
     */
    private void bindCourseDetail(CourseDetail course) {
        if (null == course) {
            return;
        }
        headerBinding.setCourseDetail(course);
        binding.inputComment.setCourseDetail(course);

        headerBinding.subTitleText.setText(course.subtitle);
        // resourceTime is in seconds, so a 180 second course gives a bar maximum of 180000
        // milliseconds.
        headerBinding.progressSeekBar.setMax(course.resourceTime * 1000);
        headerBinding.progressSeekBar.setProgress((int) course.progress);
        // The time text starts at zero whatever progress the bar was given; onProgress updates it
        // from then on.
        headerBinding.currentTimeText.setText(CommonUtil.formatTime(0));
        headerBinding.totalTimeText.setText(CommonUtil.formatTime(course.resourceTime));

        if (course.isPlaying) {
            headerBinding.playButton.setImageDrawable(pauseIcon);
        } else {
            headerBinding.playButton.setImageDrawable(playIcon);
        }
    }

    @Override
    public void onCommentPraised(Comment comment) {
        if (null != commentList) {
            // The row is found by list equality of Comment and redrawn so the new praise state
            // shows.
            int index = commentList.getList().indexOf(comment);
            commentList.refreshItemAt(index);
        }
    }

    @Override
    public void onPlayStarted(CourseDetail courseDetail) {
        // The comparison must come before bindCourseDetail replaces the header's course; after
        // that it would always match.
        boolean otherCourse = !courseDetail.equals(headerBinding.getCourseDetail());
        bindCourseDetail(courseDetail);
        // Another course brings its own comments: the list starts again from its first page.
        if (otherCourse) {
            commentList.refresh();
        }
    }

    @Override
    public void onCommentPosted(Comment comment) {
        CommonUtils.hideKeyboard(this);//尝试一次关闭输入法
        commentDialog.dismiss();
        // The new comment is put at the top of the list without reloading.
        commentList.insertItem(0, comment);
        commentList.refreshItemAt(1);
        // Both the local count and the service's course count go up. The course is then posted on
        // the bus so other subscribers see the new comment count.
        commentCount++;
        playService.getCurrentCourse().commentCount++;
        binding.inputComment.messageView.setText(commentCount + "");
        RxBus.getInstance().post(playService.getCurrentCourse());
    }

    @Override
    public void onPlayResumed(CourseDetail courseDetail) {
        headerBinding.playButton.setImageDrawable(pauseIcon);
    }

    @Override
    public void onPlayStopped(CourseDetail courseDetail) {
        headerBinding.playButton.setImageDrawable(playIcon);
    }

    /**
     * The play, prev and next methods take a View so they can be used as click handlers. Each
     * needs a connected service.
     */
    public void play(View view) {
        playService.togglePlayPause();
    }

    public void prev(View view) {
        // Without a network the previous and next course calls are not made, and a message is
        // shown instead.
        if (!NetworkUtil.isNetworkAvailable(VoiceCoursePlayActivity.this)) {
            ToastUtils.showToast(VoiceCoursePlayActivity.this, getString(R.string.network_error));
            return;
        }
        playService.playPrevious();
    }

    public void next(View view) {
        if (!NetworkUtil.isNetworkAvailable(VoiceCoursePlayActivity.this)) {
            ToastUtils.showToast(VoiceCoursePlayActivity.this, getString(R.string.network_error));
            return;
        }
        playService.playNext();
    }

    /**
     * Total comments for the current course. Each loaded page sets it and each posted comment
     * raises it by one.
     */
    int commentCount = 0;

    @Override
    public void onLoadMore() {
        ChannelService channelService = ApiServices.getChannelService();
        // Each page is fetched for the service's current course, so after a course change the
        // refreshed list follows the new article id.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, channelService.listArticleComment(commentList.nextPage(), commentList.getPageSize(), playService.getCurrentCourse().articleId + ""), new ErrorCallback() {
            public void handleResponse(Response<ListArticleComment> response) {
                // The server's total, not the loaded page size, drives the count on the input bar.
                commentCount = response.result.totalCount;
                binding.inputComment.messageView.setText(commentCount + "");
                commentList.setData(response.result.data);
            }

            @Override
            public void onError(Throwable e) {
                // Tells the list the page failed, so the list can update its load-more state.
                commentList.onLoadFailed();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

        }));
    }

    @Override
    public void onClick(View view) {
        // The click listener and the praise handler lead to the same praise logic.
        praiseCourse();
    }

    public void praise(View view) {
        praiseCourse();
    }

    public void shareWeb(View view) {
        final CourseDetail detail = playService.getCurrentCourse();
        if (null == detail) {
            return;
        }
        // The share link is the web index URL plus the detail path, the article id and a fixed
        // query marker.
        final String url = ApiUrls.webIndexUrl + "/message/trDetail/" + detail.articleId + "?_wx_share_";
        // The dialog opens only after the small cover image loads as a bitmap. The course title is
        // used both as the share title and as its description.
        WeChatHelper.getInstance().loadBitmap(this, detail.smallImageUrl, new FrescoLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                new WXShareDialog(VoiceCoursePlayActivity.this, detail.title, detail.title, url, bitmap);
            }
        });
    }
}
