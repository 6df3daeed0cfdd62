/*
 * Converts between dp and px through ScreenUtil, defaulting to the application context.
 */
package com.common.frame.extension

import android.content.Context
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils

/**
 * 其他扩展函数
 */
fun Int.dpToPx(context:Context = Utils.app): Int {
    return ScreenUtil.dip2px(context, this.toFloat())
}
fun Float.dpToPx(context:Context = Utils.app): Int {
    // Float input allows fractional dp values such as 0.5f.
    return ScreenUtil.dip2px(context, this)
}
fun Int.pxToDp(context: Context = Utils.app):Int{
    return ScreenUtil.pxToDp(context, this.toFloat())
}
