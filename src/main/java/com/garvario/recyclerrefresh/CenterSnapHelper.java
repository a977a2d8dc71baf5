/*
 * Snaps a scrolled list so the target child settles centred between the padded edges of the list,
 * on whichever axis the layout manager scrolls. attachToRecyclerView stores the list so distance
 * checks can look up adapter positions. LinearSnapHelper picks the target view and calls
 * calculateDistanceToFinalSnap, which gets each axis distance from distanceToCenter using
 * orientation helpers created on first use. The first item resting at coordinate 0 and the last
 * item flush with the padded end get no snap distance.
 */
package com.garvario.recyclerrefresh;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 把满足的第一个item的居中
 */
public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Each helper is created on first request and reused for every later call.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    /**
     * Set in attachToRecyclerView; distanceToCenter reads it, so snapping depends on attach having
     * run through this override.
     */
    private RecyclerView recyclerView;

    /**
     * Returns how many pixels the child's centre lies past the centre of the padded area; a
     * positive value means the list must scroll forward. Example: a child from 300 to 500 has
     * centre 400, and with start padding 0 and end after padding 600 the container centre is 300,
     * giving 100.
     */
    private int distanceToCenter(View targetView, OrientationHelper helper) {

        // 首尾两个Item
        boolean isStartView = (helper.getDecoratedStart(targetView) == 0)
                && (recyclerView.getChildAdapterPosition(targetView) == 0);
        boolean isEndView = (helper.getDecoratedEnd(targetView) == helper.getEndAfterPadding())
                && (recyclerView.getChildAdapterPosition(targetView)
                == recyclerView.getAdapter().getItemCount() - 1);

        // 如果是首尾Item则不要动画
        if (isStartView || isEndView) {
            return 0;
        }

        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedEnd(targetView) - helper.getDecoratedStart(targetView)) / 2;
        // The container center is offset by the start padding so it shares the child's absolute
        // coordinates.
        final int containerCenter = helper.getStartAfterPadding()
                + (helper.getEndAfterPadding() - helper.getStartAfterPadding()) / 2;
        return childCenter - containerCenter;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }


    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager,
                                              View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis the layout manager
        // cannot scroll gets 0.
        int[] out = new int[2];
        // 这里分别处理横向滑动和纵向滑动
        // 根据2个方向返回targetView的滑动距离
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }
}
