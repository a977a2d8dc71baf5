/*
 * A short-video detail player. In the complete and normal states it shows the top bar's background
 * image and the title only in full screen; inline, the top bar is transparent and the title
 * hidden. init and checkAutoFullSizeWhenFull only defer to the superclass.
 */
package com.pritera.mediaplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ShorVideoDetailsPlayer extends BaseVideoPlayer {

    public ShorVideoDetailsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // The same branch appears in changeUiToNormal, so both must change together to keep the
        // states matched.
        if (mIfCurrentIsFullscreen) {
            mTopContainer.setBackgroundResource(R.drawable.img_short_video_name_bg);
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTopContainer.setBackgroundColor(Color.TRANSPARENT);
            mTitleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (mIfCurrentIsFullscreen) {
            mTopContainer.setBackgroundResource(R.drawable.img_short_video_name_bg);
            mTitleTextView.setVisibility(View.VISIBLE);
        } else {
            mTopContainer.setBackgroundColor(Color.TRANSPARENT);
            mTitleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void checkAutoFullSizeWhenFull() {
        super.checkAutoFullSizeWhenFull();
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_details_player;
    }

}
