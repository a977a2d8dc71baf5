/*
 * Plays course audio in a background Android service with IjkMediaPlayer, streaming each source
 * through HttpProxyCacheServer and keeping the notification, audio focus and registered listeners
 * in step. Clients bind, obtain the instance through PlayBinder and call playCourse; notification
 * buttons arrive as start commands whose actions map onto togglePlayPause, playNext, playPrevious
 * and shutdown. prepareCurrent is the shared path: it resets the player, sets the proxied source,
 * prepares asynchronously and announces the start, and onPrepared then starts playback and seeks
 * to the saved progress. currentCourse.isPlaying and currentCourse.progress are the state that
 * pause, resume, completion and the one-second progress runnable read and write.
 */
package com.pritera.android.microbusiness.music;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.util.NetworkUtil;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayService extends Service implements AudioManager.OnAudioFocusChangeListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    private IjkMediaPlayer mediaPlayer;
    private CourseDetail currentCourse;
    /**
     * Adopted or replaced in playCourse; skipCourse reads it, so it must be set before next,
     * previous or a first toggle.
     */
    private List<CourseDetail> playlist;

    private AudioManager audioManager;
    private PlayNotifier notifier;

    // 网络代理
    private HttpProxyCacheServer proxyServer;

    private final long progressIntervalMs = 1000;
    /**
     * Non-null exactly while updates are scheduled; start checks it to avoid double posting and
     * every stop path nulls it.
     */
    private Runnable progressRunnable;
    private Handler handler = new Handler();
    /**
     * Latest start id, so stopSelf(startId) in shutdown stops the service only if no newer start
     * command has arrived.
     */
    private int startId;

    private List<PlaybackListener> playbackListeners = new ArrayList<>();
    private List<ProgressListener> progressListeners = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Player, audio manager, notifier and proxy are set before onCreate returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mediaPlayer = new IjkMediaPlayer();
                mediaPlayer.setOnCompletionListener(PlayService.this);
                mediaPlayer.setOnBufferingUpdateListener(PlayService.this);
                mediaPlayer.setOnErrorListener(PlayService.this);
                mediaPlayer.setOnPreparedListener(PlayService.this);
                notifier = PlayNotifier.getInstance();
                notifier.setService(PlayService.this);
                proxyServer = SiBuApplication.getInstance().getProxyCache();
            }
        }).run();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder, but each one returns this same service instance.
        return new PlayBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // A null intent, such as one from a system restart, or an intent without an action does
        // nothing, and the service asks not to be restarted.
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        // These strings match the actions PlayNotifier puts on its buttons; any other action falls
        // through and still returns the compatibility sticky mode.
        switch (intent.getAction()) {
            case "ACTION_MEDIA_PLAY_PAUSE":
                togglePlayPause();
                break;
            case "ACTION_MEDIA_NEXT":
                playNext();
                break;
            case "ACTION_MEDIA_PREVIOUS":
                playPrevious();
                break;
            case "ACTION_MEDIA_CLOSE":
                shutdown();
        }
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again after all have
        // unbound.
        return true;
    }

    /**
     * Cancels the notification first, then does the same teardown as onDestroy; nulling the player
     * lets ensurePlayer build a new one if playback is requested later.
     */
    public void shutdown() {
        notifier.cancelNotification();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            stopProgressUpdates();
            audioManager.abandonAudioFocus(this);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            stopProgressUpdates();
            audioManager.abandonAudioFocus(this);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 是否在播放音乐
     *
     * @return
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Counts as paused only if the course flag is also false; right after prepareCurrent the flag
     * is true, so a course still preparing is not paused.
     */
    public boolean isPaused() {
        return mediaPlayer != null && !mediaPlayer.isPlaying() &&
                currentCourse != null && !currentCourse.isPlaying;
    }

    /**
     * 切换播放和暂停
     */
    public void togglePlayPause() {
        // Pauses when playing, resumes when paused, and otherwise re-prepares the current course
        // via skipCourse(0).
        if (isPlaying()) {
            pausePlayback();
        } else if (isPaused()) {
            play();
        } else {
            skipCourse(0);
        }
    }

    /**
     * 增加播放状态监听
     *
     * @param playbackListener
     */
    public void addPlaybackListener(PlaybackListener playbackListener) {
        playbackListeners.add(playbackListener);
    }

    /**
     * 增加播放进度监听
     *
     * @param progressListener
     */
    public void addProgressListener(ProgressListener progressListener) {
        progressListeners.add(progressListener);
        // Registering a listener while a course is loaded starts updates at once instead of
        // waiting for the next play.
        if (currentCourse != null) {
            startProgressUpdates();
        }
    }

    /**
     * 播放列表中的指定课程
     * 传入的列表与当前播放列表不同时，替换当前播放列表
     *
     * @param playlist
     * @param currentCourse
     */
    public void playCourse(List<CourseDetail> playlist, CourseDetail currentCourse, int currentPosition) {
        // The first call adopts the given list; later calls replace it only when hashCodes differ,
        // and List.hashCode depends on the elements, so an equal-content list keeps the stored
        // instance.
        if (this.playlist == null) {
            this.playlist = playlist;
        }
        Log.i("musicList", this.playlist.hashCode() +"&&& "+ playlist.hashCode());
        if (this.playlist != null && this.playlist.hashCode() != playlist.hashCode()) {
            this.playlist = playlist;
        }
        // Position 0 marks a product course, which decides the activity a notification tap opens.
        notifier.setProductCourse(currentPosition == 0);
        this.currentCourse = currentCourse;
        ensurePlayer();
        // Pauses before prepareCurrent resets the player for the new source.
        mediaPlayer.pause();
        prepareCurrent();
    }

    /**
     * Rebuilds the player after shutdown has released it, with the same four listeners onCreate
     * registers.
     */
    private void ensurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
        }
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        skipCourse(1);
    }

    /**
     * Wraps around both ends. With three items and the current at index 2, offset 1 gives 3 and
     * wraps to 0; at index 0, offset -1 gives -1 and wraps to 2. A course missing from the list
     * has index -1, so next plays item 0 and previous plays the last item.
     */
    private void skipCourse(int offset) {
        if (playlist.isEmpty() || (playlist.size() == 0)) {
            return;
        }
        int index = playlist.indexOf(currentCourse) + offset;
        if (index < 0) {
            index = playlist.size() - 1;
        } else if (index >= playlist.size()) {
            index = 0;
        }
        this.currentCourse = playlist.get(index);
        prepareCurrent();
    }

    /**
     * 移除播放状态监听
     *
     * @param playbackListener
     */
    public void removePlaybackListener(PlaybackListener playbackListener) {
        if (playbackListener != null) {
            this.playbackListeners.remove(playbackListener);
        }
    }

    /**
     * 移除播放进度监听，没有监听时停止进度更新
     *
     * @param progressListener
     */
    public void removeProgressListener(ProgressListener progressListener) {
        progressListeners.remove(progressListener);
        // Updates stop only when the last listener is removed; others keep receiving ticks.
        if (mediaPlayer != null && progressRunnable != null && progressListeners.size() == 0) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    /**
     * 播放上一首
     */
    public void playPrevious() {
        skipCourse(-1);
    }

    /**
     * 拖动进度
     *
     * @param progress
     */
    public void seekTo(long progress) {
        // Seeks are ignored while paused; onPrepared relies on the flag being true at that point
        // so the saved position is restored.
        if (!isPaused()) {
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Created lazily. Each run stores the player position in the course, schedules itself again
     * one interval later and then notifies listeners, so it keeps ticking until removeCallbacks
     * cancels it.
     */
    private Runnable getProgressRunnable() {
        if (progressRunnable == null) {
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    Log.i("PlayingCourse", currentCourse.title + " " + currentCourse.progress);
                    currentCourse.progress = mediaPlayer.getCurrentPosition();
                    handler.postDelayed(this, progressIntervalMs);
                    if (progressListeners != null) {
                        for (ProgressListener listener : progressListeners) {
                            listener.onProgress(currentCourse.progress);
                        }
                    }
                }
            };
        }
        return progressRunnable;
    }

    private void prepareCurrent() {
        // Without a source URL the player is reset and the course is reported stopped with a
        // toast; no audio focus is requested.
        if (currentCourse.resourceUrl == null) {
            mediaPlayer.reset();
            stopProgressUpdates();
            notifier.updateNotification(currentCourse, false);
            ToastUtils.showToast(SiBuApplication.getInstance(), "\u8bfe\u4ef6\u52aa\u529b\u52a0\u8f7d\u4e2d");
            if (playbackListeners != null) {
                for (PlaybackListener listener : playbackListeners) {
                    listener.onPlayStopped(currentCourse);
                }
            }
            return;
        }
        try {
            mediaPlayer.reset();
            // Playing through the proxy URL lets HttpProxyCacheServer cache the stream as it is
            // read.
            String sourceUrl = proxyServer.getProxyUrl(currentCourse.resourceUrl);
            mediaPlayer.setDataSource(sourceUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            // The notification, the flag and onPlayStarted are updated before preparation
            // finishes; actual playback begins in onPrepared.
            notifier.updateNotification(currentCourse, true);
            currentCourse.isPlaying = true;
            startProgressUpdates();
            audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (playbackListeners != null) {
                for (PlaybackListener listener : playbackListeners) {
                    listener.onPlayStarted(currentCourse);
                }
            }
        } catch (IOException e) {
            // A failure setting the source is only logged; the player stays reset and listeners
            // are not told.
            e.printStackTrace();
        }
    }

    /**
     * 播放音乐
     */
    public void play() {
        // Resumes a player that has already been prepared; it does not re-prepare, and it reports
        // onPlayResumed rather than onPlayStarted.
        if (isPlaying()) {
            return;
        }
        startProgressUpdates();
        audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mediaPlayer.start();
        notifier.updateNotification(currentCourse, true);
        currentCourse.isPlaying = true;
        if (playbackListeners != null) {
            for (PlaybackListener listener : playbackListeners) {
                listener.onPlayResumed(currentCourse);
            }
        }
    }

    /**
     * 暂停音乐
     */
    private void pausePlayback() {
        if (!isPlaying()) {
            return;
        }
        // Order: pause, stop ticks, release focus, save position, show the paused notification,
        // then mark the course stopped and notify listeners.
        mediaPlayer.pause();
        stopProgressUpdates();
        audioManager.abandonAudioFocus(this);
        currentCourse.progress = mediaPlayer.getCurrentPosition();
        notifier.updateNotification(currentCourse, false);
        updatePausedState();
    }

    /**
     * Shared by pause, completion and error: records the position, clears the flag and sends
     * onPlayStopped to every listener.
     */
    private void updatePausedState() {
        currentCourse.progress = mediaPlayer.getCurrentPosition();
        currentCourse.isPlaying = false;
        if (playbackListeners != null) {
            for (PlaybackListener listener : playbackListeners) {
                listener.onPlayStopped(currentCourse);
            }
        }
    }

    private void startProgressUpdates() {
        // Posts only when someone listens and no runnable is already scheduled, so repeated calls
        // never stack duplicate tick loops.
        if (progressListeners.size() > 0 && progressRunnable == null) {
            handler.post(getProgressRunnable());
        }
    }

    private void stopProgressUpdates() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any loss of focus pauses playback; regaining focus does nothing, so playback is not
        // resumed automatically.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (isPlaying()) {
                    pausePlayback();
                }
                break;
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Progress is reset to 0 after the stopped notice so the finished course would restart
        // from the beginning; the next course plays only when the network is available.
        updatePausedState();
        currentCourse.progress = 0;
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_error));
        } else {
            playNext();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        if (currentCourse != null) {
            updatePausedState();
            ToastUtils.showToast(SiBuApplication.getInstance(), "\u8bfe\u4ef6\u52aa\u529b\u52a0\u8f7d\u4e2d");
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Starts, then restores the saved position; for a new course with progress 0 this is a
        // seek to the start.
        mediaPlayer.start();
        seekTo(currentCourse == null ? 0 : currentCourse.progress);
    }

    public CourseDetail getCurrentCourse() {
        return currentCourse;
    }

    /**
     * onPlayStarted comes from prepareCurrent, onPlayResumed from play, and onPlayStopped from the
     * missing-URL path and updatePausedState.
     */
    public interface PlaybackListener {
        void onPlayStarted(CourseDetail currentCourse);

        void onPlayResumed(CourseDetail currentCourse);

        void onPlayStopped(CourseDetail currentCourse);
    }

    public interface ProgressListener {
        void onProgress(long progress);
    }
}
