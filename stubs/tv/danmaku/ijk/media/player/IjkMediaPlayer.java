/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, native player),
 * which no registry serves. It decodes nothing: it keeps the data source, the playback state and a
 * position that advances with the clock while started, and fires the prepared, buffering and error
 * callbacks on the main thread. The length is read from local media (file path or file:// URL);
 * other media has unknown length (0), so only local media ever completes.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

/**
 * Tracks playback as a state field plus a position formula: the base position, plus clock time
 * since start while started. Every start or seek while started re-posts one delayed completion
 * task for the remaining length, and pause, stop, reset and release cancel it. Callbacks fire in
 * place of the native player's events.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, END }

    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state == State.STARTED) {
                basePosition = duration;
                state = State.COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        }
    };

    private State state = State.IDLE;
    private String dataSource;
    private long duration;
    /** Position when playback last started or paused, ms. */
    private long basePosition;
    /** Clock time playback last started, ms. */
    private long startedAt;
    private int audioStreamType;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    /**
     * Prepares in the background: onPrepared (or onError for a missing local file) follows on the
     * main thread.
     */
    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        final boolean readable = readLength();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                if (!readable) {
                    state = State.IDLE;
                    if (onErrorListener != null) {
                        onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    }
                    return;
                }
                state = State.PREPARED;
                // Buffering is reported once, at 100, when preparing ends, while the real player
                // reports progress repeatedly as a stream buffers.
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED && state != State.STARTED) {
            throw new IllegalStateException("start in state " + state);
        }
        if (state == State.STARTED) {
            return;
        }
        if (state == State.COMPLETED) {
            basePosition = 0;
        }
        state = State.STARTED;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (state == State.STARTED) {
            basePosition = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(completion);
        }
    }

    public void stop() {
        if (state == State.STARTED) {
            basePosition = getCurrentPosition();
        }
        handler.removeCallbacks(completion);
        if (state != State.IDLE && state != State.END) {
            state = State.STOPPED;
        }
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        duration = 0;
        basePosition = 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = State.END;
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public void seekTo(long msec) {
        long target = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        basePosition = target;
        if (state == State.STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    /**
     * The playback position, ms.
     */
    public long getCurrentPosition() {
        long position = basePosition;
        if (state == State.STARTED) {
            position += SystemClock.uptimeMillis() - startedAt;
        }
        return duration > 0 ? Math.min(position, duration) : position;
    }

    /**
     * The length of the media, ms; 0 when unknown.
     */
    public long getDuration() {
        return duration;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - basePosition));
        }
    }

    /**
     * Reads the length of local media; false when a local file is missing.
     */
    private boolean readLength() {
        duration = 0;
        String path = dataSource;
        if (path != null && path.startsWith("file:")) {
            path = Uri.parse(path).getPath();
        } else if (path == null || path.contains("://")) {
            return true;
        }
        if (!new java.io.File(path).isFile()) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = length == null ? 0 : Long.parseLong(length);
        } catch (RuntimeException e) {
            duration = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
        return true;
    }
}
