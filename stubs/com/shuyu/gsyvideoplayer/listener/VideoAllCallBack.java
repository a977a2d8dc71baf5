/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu:gsyVideoPlayer-java), which no registry
 * serves: the player events the app listens to; url is the video's URL, objects its title.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback is ready and begins. */
    void onPrepared(String url, Object... objects);

    /** The start button started a video that was not playing. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button paused the video. */
    void onClickStop(String url, Object... objects);

    /** The start button resumed the paused video. */
    void onClickResume(String url, Object... objects);

    /** The video played to its end. */
    void onAutoComplete(String url, Object... objects);

    /** The player left fullscreen. */
    void onQuitFullscreen(String url, Object... objects);
}
