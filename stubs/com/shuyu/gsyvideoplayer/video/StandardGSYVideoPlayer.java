/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), which no
 * registry serves. A FrameLayout that inflates getLayoutId() and takes its controls by the GSY id
 * names (start, layout_top, title, back, layout_bottom, fullscreen, thumb, current, total, progress;
 * a control the layout lacks is made here). Playback goes through the ijkplayer stand-in, so it
 * keeps the URL, state and position and fires the VideoAllCallBack / progress events; fullscreen
 * moves this view over the activity's content. Touch slides (with the touch widget on) seek, or
 * change volume (right half) or brightness (left half), through the show*Dialog hooks, which
 * subclasses fill in; here they show nothing.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one IjkMediaPlayer at a time, and setState alone decides which controls show and whether
 * the progress tick runs. Unlike the library's player, this one does not inflate a standard layout
 * of its own, and it does not hand fullscreen to a separate player copy. It also reports fewer
 * events than the library's VideoAllCallBack defines.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * There is no buffering state (3) here, unlike the library, which marks buffering pauses with
     * it; values 3 and 4 are simply unused.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 500;
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SEEK = 1;
    private static final int TOUCH_VOLUME = 2;
    private static final int TOUCH_BRIGHTNESS = 3;

    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected boolean mIfCurrentIsFullscreen;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (state == CURRENT_STATE_PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private IjkMediaPlayer mediaPlayer;
    private int state = CURRENT_STATE_NORMAL;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private long seekOnStart;
    private int bufferedPercent;
    private int playPosition = -22;
    private String playTag = "";
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean touchWidget = true;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;

    private ViewGroup smallParent;
    private int smallIndex;
    private ViewGroup.LayoutParams smallLayoutParams;
    private boolean hidStatusBar;

    private int touchMode;
    private float downX;
    private float downY;
    private int seekStartPosition;
    private int seekTimePosition;
    private int volumeStart;
    private float brightnessStart;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout and finds the controls.
     */
    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        if (mThumbImageViewLayout == null) {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTopContainer = (ViewGroup) find("layout_top");
        if (mTopContainer == null) {
            mTopContainer = bar(context, Gravity.TOP);
        }
        mBackButton = (ImageView) find("back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mTopContainer.addView(mBackButton);
        }
        mTitleTextView = (TextView) find("title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTopContainer.addView(mTitleTextView);
        }
        mBottomContainer = (ViewGroup) find("layout_bottom");
        if (mBottomContainer == null) {
            mBottomContainer = bar(context, Gravity.BOTTOM);
        }
        mCurrentTimeTextView = (TextView) find("current");
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = new TextView(context);
            mBottomContainer.addView(mCurrentTimeTextView);
        }
        mProgressBar = (SeekBar) find("progress");
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mTotalTimeTextView = (TextView) find("total");
        if (mTotalTimeTextView == null) {
            mTotalTimeTextView = new TextView(context);
            mBottomContainer.addView(mTotalTimeTextView);
        }
        mFullscreenButton = (ImageView) find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton);
        }
        mStartButton = find("start");
        if (mStartButton == null) {
            mStartButton = new ImageView(context);
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
                    clickStartIcon();
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                if (duration > 0 && isInPlayingState()) {
                    mediaPlayer.seekTo(duration * seekBar.getProgress() / 100);
                }
            }
        });
        // the subclasses' hooks may need views they find after this, so they are not run here
        showNormal();
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /**
     * The layout to inflate; 0 makes the controls here.
     */
    public int getLayoutId() {
        // Returning 0 means the controls are built in code. The library's StandardGSYVideoPlayer
        // instead returns its own standard layout resource.
        return 0;
    }

    /**
     * Sets the video up to play from url (through the video cache when cacheWithPlay), titled title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (isInPlayingState() && GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        }
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Starts playing the video set up, stopping any other video.
     */
    public void startPlayLogic() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setListener(this);
        manager.setPlayPosition(playPosition);
        releaseMedia();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                onMediaPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                onAutoCompletion();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                bufferedPercent = percent;
            }
        });
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                releaseMedia();
                // No callback hears of the error, and the view only shows the start state again.
                // The library reports a failed play through VideoAllCallBack's onPlayError.
                setState(CURRENT_STATE_ERROR);
                return true;
            }
        });
        try {
            String source = cacheWithPlay ? new HttpProxyCacheServer(getContext()).getProxyUrl(url) : url;
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
            setState(CURRENT_STATE_PREPAREING);
        } catch (IOException | RuntimeException e) {
            releaseMedia();
            setState(CURRENT_STATE_ERROR);
        }
    }

    private void onMediaPrepared() {
        if (seekOnStart > 0) {
            mediaPlayer.seekTo(seekOnStart);
            seekOnStart = 0;
        }
        mediaPlayer.start();
        setState(CURRENT_STATE_PLAYING);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title);
        }
    }

    private void onAutoCompletion() {
        setState(CURRENT_STATE_AUTO_COMPLETE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url, title);
        }
    }

    private void clickStartIcon() {
        if (url == null || url.isEmpty()) {
            return;
        }
        switch (state) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickStop(url, title);
                }
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickResume(url, title);
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (videoAllCallBack != null) {
                    videoAllCallBack.onClickStartIcon(url, title);
                }
                startPlayLogic();
                break;
        }
    }

    @Override
    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE && mediaPlayer != null) {
            mediaPlayer.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Released by GSYVideoManager: stops and goes back to the start state.
     */
    @Override
    public void onCompletion() {
        releaseMedia();
        if (mIfCurrentIsFullscreen) {
            quitFullscreen();
        }
        setState(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBackFullscreen() {
        quitFullscreen();
    }

    /**
     * Stops this video if it is the one playing.
     */
    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        } else {
            releaseMedia();
        }
    }

    private void releaseMedia() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        bufferedPercent = 0;
    }

    public boolean isInPlayingState() {
        return state != CURRENT_STATE_NORMAL && state != CURRENT_STATE_AUTO_COMPLETE && state != CURRENT_STATE_ERROR;
    }

    /**
     * Position while playing or paused, ms; 0 otherwise.
     */
    public int getCurrentPositionWhenPlaying() {
        if ((state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) && mediaPlayer != null) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    private void setState(int newState) {
        state = newState;
        handler.removeCallbacks(progressTick);
        switch (newState) {
            case CURRENT_STATE_PREPAREING:
                setVisible(mThumbImageViewLayout, false);
                setVisible(mStartButton, false);
                break;
            case CURRENT_STATE_PLAYING:
                setVisible(mThumbImageViewLayout, false);
                setVisible(mStartButton, true);
                setVisible(mBottomContainer, true);
                mStartButton.setSelected(true);
                handler.post(progressTick);
                break;
            case CURRENT_STATE_PAUSE:
                setVisible(mStartButton, true);
                mStartButton.setSelected(false);
                reportProgress();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mStartButton.setSelected(false);
                changeUiToCompleteShow();
                break;
            default:
                mStartButton.setSelected(false);
                changeUiToNormal();
                break;
        }
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Start state: title, start button and cover shown, progress bar hidden. */
    protected void changeUiToNormal() {
        showNormal();
    }

    private void showNormal() {
        setVisible(mTopContainer, true);
        setVisible(mBottomContainer, false);
        setVisible(mStartButton, true);
        setVisible(mThumbImageViewLayout, true);
    }

    /** After the end: title, progress bar, start button and cover shown. */
    protected void changeUiToCompleteShow() {
        setVisible(mTopContainer, true);
        setVisible(mBottomContainer, true);
        setVisible(mStartButton, true);
        setVisible(mThumbImageViewLayout, true);
    }

    /** All controls hidden. */
    protected void changeUiToClear() {
        setVisible(mTopContainer, false);
        setVisible(mBottomContainer, false);
        setVisible(mStartButton, false);
    }

    private void reportProgress() {
        if (mediaPlayer == null) {
            return;
        }
        int position = (int) mediaPlayer.getCurrentPosition();
        int duration = (int) mediaPlayer.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(bufferedPercent);
        mCurrentTimeTextView.setText(formatTime(position));
        mTotalTimeTextView.setText(formatTime(duration));
        if (progressListener != null) {
            progressListener.onProgress(progress, bufferedPercent, position, duration);
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Shows this player over the whole activity, hiding the status bar and action bar as asked.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (mIfCurrentIsFullscreen || activity == null) {
            return this;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        smallParent = (ViewGroup) getParent();
        smallLayoutParams = getLayoutParams();
        if (smallParent != null) {
            smallIndex = smallParent.indexOfChild(this);
            smallParent.removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Entering fullscreen tells no callback, while quitFullscreen does fire onQuitFullscreen.
        // The library's VideoAllCallBack has an onEnterFullscreen event for this.
        mIfCurrentIsFullscreen = true;
        if (shrinkImageRes != 0) {
            mFullscreenButton.setImageResource(shrinkImageRes);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != this && isInPlayingState()) {
            manager.setListener(this);
        }
        manager.setLastListener(this);
        checkAutoFullSizeWhenFull();
        // This returns the same view that was moved into the content. The library instead returns
        // a newly made fullscreen player, so code that keeps the result gets a different object
        // there than here.
        return this;
    }

    private void quitFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        if (smallParent != null) {
            smallParent.addView(this, Math.min(smallIndex, smallParent.getChildCount()), smallLayoutParams);
        }
        if (activity != null) {
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            if (lockLand) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        mIfCurrentIsFullscreen = false;
        if (enlargeImageRes != 0) {
            mFullscreenButton.setImageResource(enlargeImageRes);
        }
        GSYVideoManager.instance().setLastListener(null);
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title);
        }
    }

    /**
     * Run after entering fullscreen; the video's own size is unknown here, so nothing changes.
     */
    protected void checkAutoFullSizeWhenFull() {
    }

    /**
     * Follows a rotation: landscape goes fullscreen, portrait comes back.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            // orientationUtils goes unused in this stub. The library's version re-enables it when
            // rotation brings the player back out of fullscreen.
            quitFullscreen();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchWidget) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchMode = TOUCH_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                if (touchMode == TOUCH_NONE) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return true;
                    }
                    startSlide(Math.abs(dx) >= Math.abs(dy));
                }
                slide(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endSlide(event.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startSlide(boolean horizontal) {
        if (horizontal) {
            if (mediaPlayer != null && mediaPlayer.getDuration() > 0 && isInPlayingState()) {
                touchMode = TOUCH_SEEK;
                seekStartPosition = getCurrentPositionWhenPlaying();
            }
        } else if (downX > getWidth() / 2f) {
            touchMode = TOUCH_VOLUME;
            volumeStart = audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                touchMode = TOUCH_BRIGHTNESS;
                float brightness = activity.getWindow().getAttributes().screenBrightness;
                brightnessStart = brightness < 0 ? 0.5f : brightness;
            }
        }
    }

    private void slide(float dx, float dy) {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        if (touchMode == TOUCH_SEEK) {
            int duration = (int) mediaPlayer.getDuration();
            seekTimePosition = Math.max(0, Math.min(duration, (int) (seekStartPosition + dx * duration / width)));
            showProgressDialog(dx, formatTime(seekTimePosition), seekTimePosition, formatTime(duration), duration);
        } else if (touchMode == TOUCH_VOLUME) {
            AudioManager audioManager = audioManager();
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, volumeStart - (int) (dy * max / height)));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showVolumeDialog(-dy, max == 0 ? 0 : volume * 100 / max);
        } else if (touchMode == TOUCH_BRIGHTNESS) {
            Activity activity = findActivity(getContext());
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = Math.max(0.01f, Math.min(1f, brightnessStart - dy / height));
            activity.getWindow().setAttributes(attributes);
            showBrightnessDialog(attributes.screenBrightness);
        }
    }

    private void endSlide(boolean lifted) {
        if (touchMode == TOUCH_SEEK) {
            dismissProgressDialog();
            if (lifted && mediaPlayer != null) {
                mediaPlayer.seekTo(seekTimePosition);
                reportProgress();
            }
        } else if (touchMode == TOUCH_VOLUME) {
            dismissVolumeDialog();
        } else if (touchMode == TOUCH_BRIGHTNESS) {
            dismissBrightnessDialog();
        } else if (lifted) {
            performClick();
        }
        touchMode = TOUCH_NONE;
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Shows the seek target while sliding; nothing here. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                                      int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    /** Shows the volume (percent) while sliding; nothing here. */
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    /** Shows the brightness (0..1) while sliding; nothing here. */
    protected void showBrightnessDialog(float percent) {
    }

    protected void dismissBrightnessDialog() {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The cover shown until the video plays. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Fullscreen-button image while not fullscreen. */
    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (!mIfCurrentIsFullscreen && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    /** Fullscreen-button image while fullscreen. */
    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        if (mIfCurrentIsFullscreen && res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    /** Whether OrientationUtils turns the screen with the device. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return rotateViewAuto;
    }

    /** Fullscreen is always landscape. */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public boolean isLockLand() {
        return lockLand;
    }

    /** Animate entering fullscreen; this stand-in switches at once either way. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** Tag of the list this player belongs to. */
    public void setPlayTag(String playTag) {
        // The tag is only stored: nothing here reads it or passes it to GSYVideoManager. The
        // library's manager keeps the playing tag next to the play position, so list code can
        // match both.
        this.playTag = playTag;
    }

    /** Position in its list, reported by GSYVideoManager.getPlayPosition while it plays. */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Where playback starts, ms. */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    /** Whether slides on the player seek and change volume and brightness. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
