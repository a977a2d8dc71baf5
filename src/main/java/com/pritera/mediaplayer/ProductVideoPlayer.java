/*
 * A product-page player whose height is fixed at 0.53 of its width whenever exactly one dimension
 * is given exactly. On completion it shows its title row only in full screen.
 */
package com.pritera.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ProductVideoPlayer extends BaseVideoPlayer {

    /**
     * Height divided by width. The zero checks in onMeasure turn off resizing if this is set to 0.
     */
    private double ratio = 0.53;
    private LinearLayout titleLayout;

    public ProductVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        titleLayout = (LinearLayout) findViewById(R.id.llTitle);
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        titleLayout.setVisibility(mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_video_player;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Example: an exact width of 1000 px with no padding gives (int)(1000 * 0.53 + 0.5) = 530
        // as the exact height. An exact height of 530 gives (int)(530 / 0.53 + 0.5) = 1000 as the
        // width.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            //如果宽度固定而高度不确定,要保持ratio,根据宽度和ratio设置高度;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (widthSize * ratio + 0.5), MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0) {
            //如果高度固定而宽度不确定,要保持ratio,根据高度和ratio设置宽度;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (heightSize / ratio + 0.5), MeasureSpec.EXACTLY);
        }
        // When both or neither dimension is exact, the specs reach the superclass unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
