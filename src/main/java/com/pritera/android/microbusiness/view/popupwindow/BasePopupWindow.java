/*
 * Base class for the app's popups. Each constructor inflates the layout id a subclass returns,
 * sets it as the content and sets the size, then passes the view to the subclass's initViews
 * before wiring key and touch handling. showAtBottom and showAtCenter dim the host activity's
 * window to half alpha. The dismiss listener set in initPopup restores full alpha, so the dim is
 * undone however the popup closes. The context must be an Activity, because setWindowAlpha casts
 * it.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow基类
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnKeyListener, View.OnTouchListener {

    /**
     * Host context; setWindowAlpha and subclasses cast it to Activity to reach its window.
     */
    public Context context;

    public BasePopupWindow(Context context) {
        super();
        this.context = context;
        // getLayoutId and, through initPopup, initViews run inside the superclass constructor, so
        // they run before any subclass field initializers; a subclass field with an initializer is
        // assigned again after initViews returns.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initPopup(contentView);
    }

    private void initPopup(View contentView) {
        initViews(contentView);
        // The content view must be focusable in touch mode to receive key events, which is how
        // onKey sees the menu key.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(this);
        contentView.setOnTouchListener(this);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The colour's alpha byte is zero, so the background is fully see-through.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 alpha set by showAtBottom and showAtCenter whenever the popup
                // closes.
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Same setup as the one-argument constructor but with a caller-given width and height, such as
     * MATCH_PARENT for a full-screen popup.
     */
    public BasePopupWindow(Context context, int width, int height) {
        super();
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        initPopup(contentView);
    }

    /**
     * 获取显示的布局id
     *
     * @return int -- 布局控件id
     */
    public abstract int getLayoutId();

    /**
     * 显示在指定view的下边
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * PopupWindow初始化,以及view的绑定等工作
     */
    public abstract void initViews(View contentView);

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Throws ClassCastException if context is not an Activity; alpha runs from 0 (transparent)
        // to 1 (opaque) and applies to the whole activity window.
        Activity act = (Activity) this.context;
        final WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = alpha;
        act.getWindow().setAttributes(params);
    }

    /**
     * 是否显示。显示则dismiss
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The menu key closes the popup and is consumed; returning false for other keys leaves
        // them to normal handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismissIfShowing();
            return true;
        }
        return false;
    }

    /**
     * 在窗口底部显示
     */
    public void showAtBottom(View v) {
        setWindowAlpha(0.5f);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在窗口中间显示
     */
    public void showAtCenter(View v) {
        setWindowAlpha(0.5f);
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false never consumes a touch, so child views still get their clicks.
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
