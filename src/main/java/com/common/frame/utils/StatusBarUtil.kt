/*
 * Adjusts the window's status bar: it turns on transparent edge-to-edge drawing, sets the icon
 * color and looks up the bar's height.
 */
package com.common.frame.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtil {

    /** Lets the content draw under a transparent status bar. */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // Clears the translucent flag so that the transparent color set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Assigns the whole flag set, which wipes an earlier light-status-bar flag, so
        // setStatusBarDarkTheme has to be called afterwards.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** [dark] true shows dark status bar icons (for light backgrounds). */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Sets or clears only the light-icon bit and keeps the other flags.
        decor.systemUiVisibility =
            if (dark) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the platform dimen, the height is reported as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
