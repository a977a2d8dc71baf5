/*
 * Extends ScrollView to report when scrolling is clamped at the top or bottom edge. onOverScrolled
 * derives atTop and atBottom from the vertical position and the clamp flag. Then
 * dispatchScrollState calls the listener set by setScanScrollChangedListener, if there is one.
 */
package com.pritera.android.microbusiness.view.tableRecyclerLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    /**
     * 滚动变化监听器
     */
    private ScrollChangedListener listener;

    /**
     * 是否顶部
     */
    private boolean atTop = true;
    /**
     * 是否底部
     */
    private boolean atBottom = false;

    /**
     * 通用的构造
     * @param context 上下文
     * @param attrs 属性集
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * At the top this calls onScrollBottom, and at the bottom it calls onScrollTop, matching the
     * interface's own descriptions. Nothing fires when neither flag is set.
     */
    private void dispatchScrollState() {
        if(atTop) {
            if(listener != null)
                listener.onScrollBottom();
        } else if(atBottom) {
            if(listener != null)
                listener.onScrollTop();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A position of 0 counts as the top edge, and any other clamped position counts as the
        // bottom. For example, scrollY 0 with clampedY true sets atTop and triggers
        // onScrollBottom.
        if(scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        dispatchScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 设置滚动变化监听器
     * @param scrollChangedListener 监听器的回调
     */
    public void setScanScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.listener = scrollChangedListener;
    }

    public interface ScrollChangedListener {

        /**
         * 滚动到了底部
         */
        void onScrollTop();

        /**
         * 滚动到了顶部
         */
        void onScrollBottom();
    }
}
