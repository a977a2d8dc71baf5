/*
 * Plays a paged list of short videos for one category. Each row embeds its own GSY player and
 * keeps its playback position on the ShortVideo model, so rows restore their place when they are
 * rebound. The player that last reported onPrepared becomes the fragment's active player, and
 * rotation, scrolling, pausing, visibility and back presses all act on it. Opening a video's
 * detail page stores it in pendingVideo. On return, either a ShortVideo bus event copies the new
 * counts into it, or restorePlayPosition resumes from a position saved in preferences. A share
 * popup on each row handles praise, download (after storage permission), link copying and WeChat
 * sharing.
 */
package com.pritera.android.microbusiness.ui.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractShortVideoBinding2;
import com.pritera.android.microbusiness.binding.TitledFrameRecyclerAltBinding;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.data.model.ShortVideoCategory;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.data.net.OrderPage;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.service.DownService;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.popupwindow.ShortVideoSharePopup;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.pritera.mediaplayer.BaseVideoPlayer;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.LoadMoreScrollListener;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class ShortVideoListFragment extends BaseFragment implements
        ListContract.ItemBinder<ShortVideo>, ListContract.LoadMoreListener,
        EasyPermissions.PermissionCallbacks {

    public static ShortVideoListFragment newInstance(ShortVideoCategory category) {
        ShortVideoListFragment f = new ShortVideoListFragment();
        f.getArguments().putSerializable("EXTRA_KEY_OBJECT", category);
        return f;
    }

    private LayoutInflater inflater;

    private TitledFrameRecyclerAltBinding binding;

    private ShortVideoCategory category;

    private RefreshListBuilder refreshHelper;

    /**
     * Player of the row that most recently reported onPrepared. It is null until some video
     * starts.
     */
    private StandardGSYVideoPlayer videoPlayer;

    /**
     * Set once any video has been prepared. Rotation and scroll pausing are skipped while it is
     * false.
     */
    private boolean playing;

    /**
     * Adapter position of the active row, or of the last row whose details were opened. Used for
     * scroll pausing and for redrawing after returning from details.
     */
    private int playingPosition = -1;

    private OrientationUtils orientationUtils;

    private static String playTag = "c";

    /**
     * Video whose detail page was opened last. It is cleared once a matching bus event updates it.
     */
    private ShortVideo pendingVideo;

    private VideoActionListener actionListener;

    private boolean pausedByUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        category = (ShortVideoCategory) getArguments().getSerializable(
                "EXTRA_KEY_OBJECT");
    }

    /**
     * Follows device rotation only while a video is active. Landscape enters fullscreen once. Any
     * other orientation leaves fullscreen and re-enables orientation tracking.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!playing) {
            return;
        }

        //如果旋转了就全屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (!videoPlayer.isIfCurrentIsFullscreen()) {
				videoPlayer.startWindowFullscreen(getActivity(), true, true);
			}
		} else {
			if (videoPlayer.isIfCurrentIsFullscreen()) {
				GSYVideoManager.backFromWindowFull(getContext());
			}
			if (orientationUtils != null) {
			    orientationUtils.setEnable(true);
            }
		}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view_search, container, false);
        this.inflater = inflater;
        // Subscribed here, but refreshHelper is only created later in onActivityCreated.
        observeVideoUpdates();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases every player the manager holds, and detaches the orientation listener
        // so it does not outlive the fragment.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Matches a posted ShortVideo to pendingVideo by articleId, copies its comment and praise
     * counts, and redraws that row. Clearing pendingVideo afterwards means a later
     * restorePlayPosition call returns at once.
     */
    private void observeVideoUpdates() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(ShortVideo.class, new Consumer<ShortVideo>() {
            @Override
            public void accept(ShortVideo event) throws Exception {
                if (pendingVideo != null && pendingVideo.articleId == event.articleId) {
                    pendingVideo.commentCount = event.commentCount;
                    pendingVideo.praiseCount = event.praiseCount;
                    refreshHelper.refreshItemAt(refreshHelper.indexOf(pendingVideo));
                    pendingVideo = null;
                }
            }
        }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_short_video, parent, false);
    }

    @Override
    public void bindItem(final ShortVideo video,
                         ViewDataBinding binding,
                         final int position) {

        // Rows are recycled, so every listener below is replaced on each bind and captures this
        // bind's video and position.
        final AbstractShortVideoBinding2 itemBinding = (AbstractShortVideoBinding2) binding;

        itemBinding.setVideo(video);

        //thumbnail
        SimpleDraweeView thumb = new SimpleDraweeView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

        WeChatHelper.getInstance().loadWithDefaultPlaceholder(thumb, video.smallImageUrl);

        if (thumb.getParent() != null) {
            ((ViewGroup) thumb.getParent()).removeView(thumb);
        }

        //背景和视频
        itemBinding.mPlayer.setThumbImageView(thumb);
        // Points the row's player at the video URL without caching and shows the title.
        itemBinding.mPlayer.setUp(video.resourceUrl, false, null, video.title);

        //设置全屏按键功能
        itemBinding.mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全屏
                startFullscreen(itemBinding.mPlayer);
            }
        });

        itemBinding.mPlayer.setEnlargeImageRes(R.drawable.video_enlarge);
        itemBinding.mPlayer.setShrinkImageRes(R.drawable.video_shrink);

        //旋转
        itemBinding.mPlayer.setRotateViewAuto(true);

        //是否锁屏
        itemBinding.mPlayer.setLockLand(true);

        // The shared tag and this row's adapter position are set on every bind, so the player
        // always carries the position of the row it is drawn in.
        itemBinding.mPlayer.setPlayTag(playTag);
        itemBinding.mPlayer.setPlayPosition(position);

        // Resumes from the position recorded by the progress listener, or by restorePlayPosition,
        // instead of the start.
        if (video.currentPosition > 0L) {
            itemBinding.mPlayer.setSeekOnStart(video.currentPosition);
        }

        // A video already played to the end shows the completed state. For example, duration 30000
        // with position 30000 matches here, while position 0 does not. Otherwise, a video just
        // back from its details autoplays once, and the flag is reset so later rebinds do not
        // start it again.
        if (video.duration > 0L && video.currentPosition >= video.duration) {
            itemBinding.mPlayer.changeUiToCompleteShow();
        } else if (video.isBackFromPlayDetails) {
            itemBinding.mPlayer.startPlayLogic();
            video.isBackFromPlayDetails = false;
        }

        //记录播放的位置
        itemBinding.mPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress,
                                   int secProgress,
                                   int currentPosition,
                                   int duration) {
                // Writes progress back into the model, so a recycled row restores its place on the
                // next bind.
                video.currentPosition = currentPosition;
                video.duration = duration;
            }
        });

        itemBinding.mPlayer.setShareListenter(new BaseVideoPlayer.ShareListener() {
            @Override
            public void onShare() {
                // -1 makes shareVideo open the share dialog without a preset target.
                shareVideo(video, -1);

            }
        });

        itemBinding.mPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // The row being prepared becomes the active player. Any previous OrientationUtils
                // listener is released before a new one is bound to this player, so only one
                // tracks rotation.
                videoPlayer = itemBinding.mPlayer;
                playingPosition = position;

                if (orientationUtils != null) {
                    orientationUtils.releaseListener();
                }
                orientationUtils = new OrientationUtils(getActivity(), itemBinding.mPlayer);

                orientationUtils.setEnable(true);

                playing = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                //列表返回的样式判断
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (actionListener != null) {
                    actionListener.onFullscreenClosed();
                }
            }
        });

        //comment or details
        View.OnClickListener handler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same handler serves both views. The flag is true only when mItemLayout was
                // clicked, and false for mCommentText.
                boolean isCommentClick = v == itemBinding.mItemLayout;
                pendingVideo = video;
                playingPosition = position;

                int currentPosition = itemBinding.mPlayer.getCurrentPositionWhenPlaying();
                // A negative value from the player is clamped to 0 before it is passed as the
                // start position for the detail page.
                if (currentPosition < 0) {
                    currentPosition = 0;
                }

                MessageNavigator.openShortVideoDetail((BaseLoadingActivity) getActivity(),
                        isCommentClick,
                        video.articleId + "",
                        currentPosition,
                        new MessageNavigator.DetailCallback() {
                            @Override
                            public void onDetailLoaded(CMSBase result) {
                                // When the detail loads, the server's view, praise and comment
                                // counts replace the row's values, and the row is redrawn in
                                // place.
                                video.viewCount = result.viewCount;
                                video.praiseCount = result.praiseCount;
                                video.commentCount = result.commentCount;
                                refreshHelper.refreshItemAt(refreshHelper.indexOf(video));
                            }
                        }, null);
            }
        };

        itemBinding.mItemLayout.setOnClickListener(handler);
        itemBinding.mCommentText.setOnClickListener(handler);

        //shares
        itemBinding.mCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the popup opens so the video does not keep playing
                // behind it.
                pausedByUser = true;
                GSYVideoManager.onPause();

                new ShortVideoSharePopup(getContext(), ShortVideoListFragment.this, video)
                        .setShareListener(new ShortVideoSharePopup.ShortVideoShareListener() {
                            @Override
                            public void onPraiseSuccess() {
                                // A successful praise is reflected locally by marking the video
                                // liked and adding one to its praise count, with no reload.
                                video.like = true;
                                video.praiseCount += 1L;
                                refreshHelper.refreshItemAt(refreshHelper.indexOf(video));
                            }

                            @Override
                            public void onDownload(ShortVideo shortVideo) {
                                downloadVideo(video);
                            }

                            @Override
                            public void onCopy() {
                                // Builds the same detail link that shareVideo sends.
                                String shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + video.articleId + "?_wx_share_";
                                MoneyFormatter.copyToClipboard(getContext(), "分享链接", shareUrl);
                            }

                            @Override
                            public void onWxCircle() {
                                shareVideo(video, 1);
                            }

                            @Override
                            public void onWxFriend() {
                                shareVideo(video, 0);
                            }
                        })
                        .showAtBottom(v);

            }
        });
    }

    public void setActionListener(VideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called from outside after the detail page closes, and does nothing if no detail was opened
     * or a bus event already consumed pendingVideo. A saved position of 0 or more is applied to
     * pendingVideo, which is flagged so the rebind of playingPosition seeks and autoplays.
     * Otherwise the active player resumes where it was. The saved key is removed either way so it
     * cannot be reused.
     */
    public void restorePlayPosition() {
        if (pendingVideo == null) {
            return;
        }

        long position = PreferenceUtils.getLong(getContext(), "PLAY_POSITION");
        if (position > -1L) {
            //对于视频的播放位置的应该在返回之后就重新考虑更新一下
            pendingVideo.currentPosition = position;
            pendingVideo.isBackFromPlayDetails = true;
            //刷新当前item，从记录的位置开始播放
            refreshHelper.refreshItemAt(playingPosition);
        } else {
            //继续播放
            if (videoPlayer != null) {
                videoPlayer.onVideoResume();
            }
        }

        PreferenceUtils.remove(getContext(), "PLAY_POSITION");

        pausedByUser = false;
    }

    private void setupRecycler() {
        // Enables both pull-to-refresh and load-more. The scroll listener pauses playback once the
        // active row is outside the visible range.
        refreshHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, true)
                .setLoadMoreScrollListener(new LoadMoreScrollListener(binding.refreshLayout, this) {
                    @Override
                    public void onVisibleRangeChanged(int first, int last) {
                        //没数据的时候
                        if (last == 0) {
                            return;
                        }

                        // For example, when playingPosition is 5 and rows 0 to 3 are visible,
                        // playback pauses. It keeps playing while 5 is between first and last.
                        if (playing && (playingPosition < first || playingPosition > last)) {
                            GSYVideoManager.onPause();
                        }
                    }
                })
                .build();
        // Starts the first load, which reaches onLoadMore through the helper.
        refreshHelper.refresh();

    }

    private void startFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(getActivity(), true, true);
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribeCallback(
                ApiServices.getChannelService().shortVideoList(
                        refreshHelper.nextPage(), refreshHelper.getPageSize(), category.categoryId),
                new ErrorCallback<Response<OrderPage<ShortVideo>>>() {
                    @Override
                    public void onNext(Response<OrderPage<ShortVideo>> response) {
                        refreshHelper.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed request only stops the refresh indicator and leaves the list
                        // unchanged.
                        refreshHelper.stopRefreshing();
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedByUser = true;

        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //May be called before the fragment is attached to an activity
        if (this.getActivity() == null) {
            return;
        }

        //退出的时候停止视频的播放
        if (!isVisibleToUser && playing) {
            pausedByUser = true;
            if (videoPlayer != null) {
                videoPlayer.onVideoPause();
            }
        }
    }

    /**
     * Returns true only when a fullscreen player was just closed, so the caller can consume the
     * back press. Otherwise the caller handles it normally.
     */
    public boolean handleBackPressed() {
        boolean isFullscreen = false;
        if (videoPlayer != null) {
            isFullscreen = videoPlayer.isIfCurrentIsFullscreen();
            if (isFullscreen) {
                GSYVideoManager.backFromWindowFull(getContext());
            }
        }
        return isFullscreen;
    }

    public void downloadVideo(ShortVideo video) {
        if (video == null) {
            return;
        }

        // Both storage permissions must be held before the download service is started with the
        // video's download URL. Otherwise request code 4 is asked for, and onPermissionsDenied
        // checks for that code.
        if (EasyPermissions.hasPermissions(getContext(),
                         Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //have permission
            Intent intent = new Intent(getContext(), DownService.class);
            intent.putExtra("DOWNLOAD_SHORT_VIDEO_URL", video.downloadUrl);
            getContext().startService(intent);
        } else {
            //request permission
            EasyPermissions.requestPermissions(ShortVideoListFragment.this,
                            "需要以下权限:\n\n" + "1.存储",
                            4,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    /**
     * shareType -1 uses the dialog constructor without a share type. Any other value, 0 from
     * onWxFriend or 1 from onWxCircle, is passed through. The dialog is created only after the
     * thumbnail bitmap has loaded, so it appears asynchronously.
     */
    public void shareVideo(final ShortVideo video, final int shareType) {
        if (video == null) {
            return;
        }

        final String shareUrl = ApiUrls.webIndexUrl + "/message/ShortVideoDetail/" + video.articleId + "?_wx_share_";

        WeChatHelper.getInstance().loadBitmap(getContext(), video.smallImageUrl, new FrescoLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap thumbnail) {
                if (shareType == -1) {
                    new WXShareDialog(getContext(),
                            video.title,
                            video.title,
                            shareUrl,
                            thumbnail);
                } else {
                    new WXShareDialog(getContext(),
                            video.title,
                            video.title,
                            shareUrl,
                            thumbnail,
                            shareType);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            ToastUtils.showToast(getContext(), "您拒绝了「存储」所需要的相关权限!");
        }
    }

    /**
     * Lets the host react each time a row's player leaves fullscreen.
     */
    public interface VideoActionListener {
        void onFullscreenClosed();
    }
}
