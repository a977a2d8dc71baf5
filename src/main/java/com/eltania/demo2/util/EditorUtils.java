package com.eltania.demo2.util;

import com.eltania.demo2.AppContextHolder;

/**
 * Helpers of the poster text editor. A poster stores font sizes in its design pixels, drawn at
 * twice the editor's text size.
 */
public class EditorUtils {

    /**
     * The editor's text size for a stored poster font size: 32 gives 16.
     */
    public static float fromFontSize(Float posterFontSize) {
        // The Float is unboxed here, so a null size throws NullPointerException rather than giving
        // 0.
        return posterFontSize / 2f;
    }

    /**
     * The poster font size to store for an editor text size: 16 gives 32.
     */
    public static float toFontSize(float textSize) {
        return textSize * 2f;
    }

    public static void runOnUiThread(Runnable task) {
        AppContextHolder.runOnUiThread(task);
    }
}
