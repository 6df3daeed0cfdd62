/*
 * Turns a click lambda into a text span that can recolor and underline its text.
 */
package com.common.frame.widget

import android.text.TextPaint
import android.view.View
import com.common.frame.utils.Res

/**
 * 可点击的span
 */
class ClickableSpan(
    private val color: Int? = null,
    private val isUnderLineText: Boolean = false,
    private val onclick: (View) -> Unit
) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        onclick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        color?.let {
            // color holds a resource id, resolved on every draw; when null the paint keeps its
            // existing color.
            ds.color = Res.getColor(it)
        }
        ds.isUnderlineText = isUnderLineText
    }
}
