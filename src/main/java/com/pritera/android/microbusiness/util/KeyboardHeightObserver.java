/*
 * Detects the soft keyboard opening and closing by watching global layout passes of a root view.
 * Each pass measures how much of the root view's height lies outside the visible display frame and
 * compares that with a 200dp threshold. The shown flag flips only when the threshold is crossed,
 * and each registered KeyboardListener is told once per change.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private Context context;
    private boolean keyboardShown;
    private final View rootView;
    private int keyboardHeight;

    /**
     * Listeners are kept in the order added and are not deduplicated, so a listener added twice is
     * called twice; null entries are skipped when notifying.
     */
    private final List<KeyboardListener> listeners = new LinkedList<>();

    /**
     * Registers this object as a layout listener right away. context is set afterwards and must be
     * non-null, because onGlobalLayout converts the threshold with it.
     */
    public KeyboardHeightObserver(final View rootView, Context context) {
        this(rootView, false);
        this.context = context;
    }

    private KeyboardHeightObserver(final View rootView, final boolean keyboardShown) {
        super();
        this.rootView = rootView;
        this.keyboardShown = keyboardShown;

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown(final int keyboardSize) {
        keyboardHeight = keyboardSize;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardSize);
            }
        }
    }

    public void addListener(final KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {

        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        final int screenHeight = rootView.getRootView().getHeight();
        // Height of the window that the visible frame does not cover. For example, a root of 2340
        // px and a visible frame of 1400 px give 940 px, which is above the 600 px threshold at
        // density 3, so the keyboard counts as shown.
        final int keyboardSize = screenHeight - (r.bottom - r.top);

        // Only transitions notify: while the keyboard is shown, further size changes above the
        // threshold send nothing, and a size exactly equal to the threshold changes no state.
        if (!this.keyboardShown && keyboardSize > dpToPx(context, 200)) {
            // Do some stuff here when keyboard is shown
            this.keyboardShown = true;


            notifyKeyboardShown(keyboardSize);

        } else if (this.keyboardShown && keyboardSize < dpToPx(context, 200)) {

            // Do some stuff here when keyboard is hidden
            this.keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    public interface KeyboardListener {

        void onKeyboardShown(int keyboardSize);

        void onKeyboardHidden();
    }
}
