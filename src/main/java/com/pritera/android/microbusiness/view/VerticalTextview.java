/*
 * Cycles a list of strings through a TextSwitcher on the main thread: the nextText runnable
 * advances currentIndex, calls setText and reposts itself every stillTime milliseconds.
 * startScroll and stopScroll begin and end that loop, and attaching to or detaching from the
 * window resumes or pauses it according to the scrolling flag. makeView builds the switcher's text
 * views, styled from the shared size, padding and colour fields, and their click handler reports
 * currentIndex to the listener.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line notice ticker: shows the texts of a list in turn, each scrolling up into view and
 * staying for a while; a tap reports the index of the text shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float textSize = 14;
    private int padding = 5;
    private int textColor = 0xff000000;
    private long stillTime = 3000;
    private ArrayList<String> textList = new ArrayList<>();
    /**
     * -1 means no text has been shown yet; the first tick moves it to 0, and taps are ignored
     * until then.
     */
    private int currentIndex = -1;
    /**
     * Kept across detach so that onAttachedToWindow knows whether to resume the loop.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;
    /**
     * Bound to the main looper, so the ticks and setText calls run on the UI thread whichever
     * thread starts the scroll.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps back to the first text; with three texts the index goes 0, 1, 2, 0.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            // Reposts even when the list is empty, so texts set later begin showing without
            // another startScroll. The delay counts from the switch, so the in animation runs
            // inside stillTime.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any setText, since TextSwitcher builds its two children
        // from makeView.
        setFactory(this);
        setAnimTime(300);
    }

    /**
     * @param textSize  size in sp
     * @param padding   horizontal padding in px
     * @param textColor colour of the text
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        // Existing children are restyled here; children made later get the new style in makeView
        // through the same fields.
        for (int i = 0; i < getChildCount(); i++) {
            styleText((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        // The new text slides up from one full height below into place while the old one moves one
        // height up and fades out, both over animDuration.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new AnimationSet(true);
        ((AnimationSet) out).addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1));
        ((AnimationSet) out).addAnimation(new AlphaAnimation(1, 0));
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Restarts from the first text on the next tick; it neither starts nor stops the loop
        // itself.
        currentIndex = -1;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void startScroll() {
        // Removing first keeps repeated calls from running two loops at once, which would switch
        // texts twice as often.
        handler.removeCallbacks(nextText);
        scrolling = true;
        handler.post(nextText);
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(nextText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(nextText);
            // Same removal as in startScroll, so a reattach never adds a second loop.
            handler.post(nextText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while detached; the scrolling flag stays set so a later reattach resumes
        // the loop.
        handler.removeCallbacks(nextText);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        styleText(t);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index of the text last switched in; nothing is reported before the
                // first tick or while the list is empty.
                if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    itemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return t;
    }

    private void styleText(TextView t) {
        // The same padding is applied to all four sides.
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        // The size is read as sp, so it follows the user's font scale.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
