/*
 * Gives vertical lists a custom smooth-scroll speed: smoothScrollToPosition builds a
 * LinearSmoothScroller whose time per pixel comes from speedFactor divided by screen density, and
 * starts it toward the requested position.
 */
package com.garvario.recyclerrefresh;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * ScrollSpeedLinearLayoutManger. 控制滑动速度
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private Context context;
    /**
     * Milliseconds per pixel at density 1, lowered in proportion on denser screens.
     */
    private float speedFactor = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // Example: at density 3 each pixel takes 0.01 ms, so a 1500 pixel scroll is
                    // planned at about 15 ms.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // 此处修改返回值, 可改变滑动速度
                        // 返回值越大,速度越慢
                        return speedFactor  / displayMetrics.density;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegates to this manager so the scroller knows which direction the
                        // target lies in.
                        return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
