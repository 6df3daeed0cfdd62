/*
 * Extensions that append text to a SpannableStringBuilder and put one span over exactly the
 * appended range, returning the same builder so calls can be chained.
 */
package com.common.frame.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.common.frame.widget.ClickableSpan

fun SpannableStringBuilder.appendClickable(
    text: CharSequence?,
    @ColorInt color: Int? = null,
    isUnderlineText: Boolean = false,
    onclick: (view: View) -> Unit
): SpannableStringBuilder {
    val span = ClickableSpan(
        color,
        isUnderlineText,
        onclick
    )
    val style = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    val start = length
    append(text ?: "")
    // The range runs from the length before appending to the length after, so appending "ab" to a
    // 3-char builder spans 3 to 5; a null text appends nothing and leaves an empty span range.
    setSpan(span, start,
        length, style)
    return this
}

fun SpannableStringBuilder.appendForegroundColor(text: CharSequence?, @ColorRes colorId: Int):
        SpannableStringBuilder {
    // colorId is a resource id and is turned into a color value by getColor before the span is
    // built.
    val span = ForegroundColorSpan(getColor(colorId))
    val style = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    val start = length
    append(text ?: "")
    setSpan(span, start,
        length, style)
    return this
}
