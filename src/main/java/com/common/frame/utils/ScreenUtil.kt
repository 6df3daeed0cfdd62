/*
 * Converts between dp and pixels using the display density.
 */
package com.common.frame.utils

import android.content.Context

object ScreenUtil {

    /**
     * Adding 0.5 rounds to the nearest value: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * This one is not rounded, so 10 dp at density 2.75 stays 27.5.
     */
    fun dip2pxFloat(context: Context, dpValue: Number): Float =
        dpValue.toFloat() * context.resources.displayMetrics.density

    fun pxToDp(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getWidthDp(): Int = pxToDp(Utils.app, getScreenWidth(Utils.app).toFloat())
}
