/*
 * Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu:gsyVideoPlayer-java), which no
 * registry serves: what GSYVideoManager asks of the player view that is playing.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    /** Pause playback. */
    void onVideoPause();

    /** Playback is released: stop and show the start state. */
    void onCompletion();

    /** Leave fullscreen. */
    void onBackFullscreen();
}
