/*
 * Keeps the activity's root content view clear of the soft keyboard by padding its bottom.
 * addLayoutListener attaches a listener to the decor view that, on each layout pass, sets the
 * content view's bottom padding to the gap between screen height and the visible frame. A
 * process-wide flag records keyboard visibility and decides whether the navigation bar height is
 * added.
 */
package com.pritera.android.microbusiness.util

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener

/**
 * Keyboard layout helper
 */
object KeyboardLayoutHelper {

    private var keyboardVisible: Boolean = false

    private class GlobalLayoutListener(private val decorView: View, private val contentView: View, private val activity: Activity)
        : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val context = decorView.context
            val displayMetrics = context.resources.displayMetrics
            // For example, heightPixels 2000 and rect.bottom 1200 give diff 800, so the padding
            // becomes 800, plus the navigation bar height when the flag is set.
            val diff = displayMetrics.heightPixels - rect.bottom
            if (diff > 0) {
                if (contentView.paddingBottom != diff) {
                    val navigationBarHeight = if (isKeyboardVisible()) getNavigationBarHeight(activity) else 0
                    contentView.setPadding(0, 0, 0, diff + navigationBarHeight)
                }
            } else {
                if (contentView.paddingBottom != 0) {
                    contentView.setPadding(0, 0, 0, 0)
                }
                // diff is zero or negative here, so the flag becomes true only when it is
                // negative; the listener writes the flag nowhere else.
                setKeyboardVisible(if (diff != 0) true else false)
            }
        }
    }

    private fun createLayoutListener(decorView: View, contentView: View, activity: Activity): OnGlobalLayoutListener {
        return GlobalLayoutListener(decorView, contentView, activity)
    }

    @SuppressWarnings("deprecation")
    fun addLayoutListener(act: Activity) {
        val decorView = act.window.decorView
        val contentView = act.findViewById<View>(android.R.id.content)
        val viewTreeObserver = decorView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(createLayoutListener(decorView, contentView!!, act))
    }

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    fun isKeyboardVisible(): Boolean {
        return keyboardVisible
    }

    @SuppressWarnings("deprecation")
    fun hasNavigationBar(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val pointSize = Point()
        val pointRealSize = Point()
        display.getSize(pointSize)
        display.getRealSize(pointRealSize)
        // Differing real and usable heights, for example 2340 versus 2210, count as a navigation
        // bar.
        return pointRealSize.y != pointSize.y
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        if (!hasNavigationBar(activity)) {
            return 0
        }
        val resources = activity.resources
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
    }

}
