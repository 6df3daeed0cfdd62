/*
 * Restyles the toast library's black style into a light toast with black text on the rgbF4 color
 * resource and a 24dp vertical offset converted to pixels.
 */
package com.common.frame.widget

import android.graphics.Color
import com.common.frame.R
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils
import com.hjq.toast.style.ToastBlackStyle

class BottomToastBlackStyle : ToastBlackStyle() {
    override fun getYOffset(): Int {
        return ScreenUtil.dip2px(Utils.app, 24f)
    }

    override fun getTextColor(): Int {
        return Color.BLACK
    }

    override fun getBackgroundColor(): Int {
        return Res.getColor(R.color.rgbF4)
    }

    override fun getPaddingLeft(): Int {
        return 12
    }

    override fun getPaddingRight(): Int {
        // Reads the left getter, so changing the left value also changes the right and keeps
        // horizontal padding symmetric; the bottom does the same with the top.
        return paddingLeft
    }

    override fun getPaddingTop(): Int {
        return 8
    }

    override fun getPaddingBottom(): Int {
        return paddingTop
    }
}
