/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer-java), which no registry
 * serves: one video plays at a time; the manager knows which player view that is (and whether it is
 * fullscreen) and can pause, release or shrink it.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /**
     * Leaves fullscreen if a video is in it; true when it was.
     */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoManager manager = instance();
        // context is ignored here, while GSYVideoPlayer looks for its fullscreen view in that
        // activity and calls onBackFullscreen on lastListener, not listener.
        if (manager.lastListener != null && manager.listener != null) {
            manager.listener.onBackFullscreen();
            return true;
        }
        return false;
    }

    /**
     * Pauses the playing video.
     */
    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    /**
     * Stops and releases the playing video.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener playing = manager.listener;
        manager.listener = null;
        manager.lastListener = null;
        manager.playPosition = -22;
        if (playing != null) {
            playing.onCompletion();
        }
    }

    /**
     * The list position set on the playing video, or a negative value when none plays.
     */
    public int getPlayPosition() {
        return playPosition;
    }

    /** The player view now playing; a new one releases the one before. */
    public void setListener(GSYMediaPlayerListener listener) {
        if (this.listener != null && this.listener != listener) {
            releaseAllVideos();
        }
        this.listener = listener;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /** Set while the playing view is fullscreen: the view it stands in for; null otherwise. */
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
