/*
 * A friend-circle player with its own layout; on completion it shows the title row only in full
 * screen.
 */
package com.pritera.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FrendCirclePlayer extends BaseVideoPlayer {

    private LinearLayout titleLayout;

    public FrendCirclePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // llTitle must exist in friend_circle_player, since changeUiToCompleteShow uses it
        // unchecked.
        titleLayout = (LinearLayout) findViewById(R.id.llTitle);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        titleLayout.setVisibility(mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_circle_player;
    }
}
