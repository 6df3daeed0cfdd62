/*
 * Thickens text slightly by stroking glyph outlines as well as filling them. The stroke width is
 * read from a styleable attribute at construction, defaulting to 0.9, and pushed onto the view's
 * text paint at the start of each onDraw.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.common.frame.R

/**
 * Description: 文字中等加粗
 */
class MediumBoldTextView : AppCompatTextView {

    /**
     * Applied to the paint on every draw; assigning it does not invalidate, so a new value shows
     * only on the next redraw.
     */
    var strokeWidth: Float = 0.9f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.MediumBoldTextView,
            defStyleAttr, 0
        )
        strokeWidth =
            ta.getFloat(R.styleable.MediumBoldTextView_mediumStrokeWidth, 0.9f)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = this.strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }
}
