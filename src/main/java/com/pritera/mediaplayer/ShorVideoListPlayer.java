/*
 * A list-item player that reuses the detail layout. In the normal and complete states it shows the
 * back button only in full screen; inline the button is INVISIBLE, so it still keeps its space.
 */
package com.pritera.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShorVideoListPlayer extends BaseVideoPlayer {

    public ShorVideoListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_details_player;
    }
}
