/*
 * Turns a text view into a single-line marquee that repeats without end. A marquee scrolls for
 * focused or selected views, so isFocused always reports true to keep it running.
 */
package com.common.frame.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description: 自动滚动文字
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSingleLine = true
    }

    override fun isFocused() = true
}
