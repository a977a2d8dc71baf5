/*
 * Runs a subclass's onDebouncedClick only when at least 1000 ms have passed since the last click
 * seen by any SafeClickListener.
 */
package com.pritera.android.microbusiness.listener2;

import android.view.View;

/**
 * 防抖动点击事件监听
 */
public abstract class SafeClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so every instance shares it, and it is updated even on a rejected click: clicks at
     * 0, 600 and 1200 ms let only the first one through.
     */
    public static long lastClickTime;

    public abstract void onDebouncedClick(View v);

    public boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean allowed = currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = System.currentTimeMillis();
        return allowed;
    }

    @Override
    public void onClick(View v) {
        if (isClickAllowed()) {
            onDebouncedClick(v);
        }
    }

}
