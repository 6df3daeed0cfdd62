/*
 * Measures and draws text by its tight glyph bounds instead of line metrics and padding.
 * calculateTextParams refreshes the shared rect. onMeasure uses that rect to size the view when
 * both specs are AT_MOST, and onDraw uses it to center the glyphs itself, skipping the superclass
 * text drawing.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.common.frame.R

/**
 * Description: 获取无padding 的文字宽高
 */
class NoPaddingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val rect: Rect = Rect()

    var isMedium = false //是否中黑

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView)
        isMedium = ta.getBoolean(R.styleable.NoPaddingTextView_isMedium, false)
        ta.recycle()
    }

    /**
     * 计算出text 的坐标
     */
    private fun calculateTextParams(): String {
        var text = this.text.toString()
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        val textLength = text.length
        paint.getTextBounds(text, 0, textLength, this.rect)
        // Empty text gets a zero-width box, so measuring treats it as no content.
        if (textLength == 0) {
            this.rect.right = this.rect.left
        }
        return text
    }

    /**
     * 画文字
     */
    private fun drawText(canvas: Canvas?) {
        val text = calculateTextParams()
        //计算baseline和x的坐标，这里是计算左对齐的
        val baseline = rect.bottom.toFloat()
        val startLeft = rect.left.toFloat()
        //计算上下居中的y值
        val centramY = (height - (rect.bottom - rect.top)) / 2f
        //计算左右居中的x值
        val centramX = (width - (rect.right - rect.left)) / 2f
        //偏移，让矩形移动到左上角   这样在画的时候,就能够到正确的位置
        this.rect.offset(-this.rect.left, -this.rect.top)
        paint.isAntiAlias = true
        paint.color = currentTextColor
        paint.typeface = typeface
        // After the offset, rect.bottom equals the glyph height, so this y places the baseline
        // where the glyph box is vertically centered. Example: height 100, bounds top -30 and
        // bottom 8 give centramY 31 and y = 38 - 8 + 31 = 61, so the glyphs span 31 to 69.
        canvas?.drawText(text, centramX - startLeft, rect.bottom - baseline + centramY, paint)
    }

    override fun onDraw(canvas: Canvas) {
        if (isMedium) {
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 0.9f
        }
        drawText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        calculateTextParams()
        // Only when both modes are AT_MOST is the superclass size replaced by the glyph box.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            val w = rect.right - rect.left   //宽
            val h = rect.bottom - rect.top    //高
            setMeasuredDimension(w, h)
        }
    }
}
