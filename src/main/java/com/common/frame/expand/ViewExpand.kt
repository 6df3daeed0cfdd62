/*
 * Extension helpers for styled text and simple views. The two builder appenders add text and put a
 * span on only the newly added range, so calls can be chained to mix plain, coloured and clickable
 * runs. setSpannedString then shows the result in a TextView. A factory for rounded, solid-colour
 * drawables and an id-based selection toggle complete the set.
 */
package com.common.frame.expand

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.IdRes
import com.common.frame.utils.Res
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.ClickableSpan

fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    @ColorRes color: Int? = null,
    isUnderLineText: Boolean = false,
    onclick: ((View) -> Unit)
): SpannableStringBuilder {
    val colorSpan = ClickableSpan(color, isUnderLineText, onclick)
    // start is read before append, so the span covers only the new text. For example, a builder of
    // length 5 plus "abc" gets a span from 5 to 8, and null text gives an empty span at the end.
    val start = length
    append(text ?: "")
    setSpan(colorSpan, start, this.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendForegroundColor(
    text: CharSequence?,
    @ColorRes color: Int
): SpannableStringBuilder {
    val colorSpan = ForegroundColorSpan(Res.getColor(color))
    val start = length
    append(text ?: "")
    setSpan(colorSpan, start, this.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


fun createGradientDrawable(
    @Dimension(
        unit = Dimension.DP
    ) radius: Int,
    @ColorRes color: Int
): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // radius is in dp and is converted by ScreenUtil.dip2pxFloat, because cornerRadius expects
    // pixels.
    gradientDrawable.cornerRadius = ScreenUtil.dip2pxFloat(Utils.app, radius)
    gradientDrawable.setColor(Res.getColor(color))
    return gradientDrawable
}

fun View.setSelected(@IdRes resId: Int) {
    // The view becomes selected only when its own id equals resId; any other id deselects it.
    isSelected = id == resId
}


fun TextView.setSpannedString(spanned: SpannedString?) {
    //让TextView设置成响应链接
    movementMethod = LinkMovementMethod.getInstance()
    //去掉点击链接空白原始颜色
    highlightColor = Color.TRANSPARENT
    //加载链接内容
    text = spanned ?: ""
}
