/*
 * Draws an image span vertically centered on the text line rather than sitting on the baseline.
 */
package com.common.frame.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // Aims at the ascent–descent midpoint: y 40, ascent -30, descent 8 give 29; minus half a
        // 20px-high drawable puts its top at 19.
        val transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2)
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
