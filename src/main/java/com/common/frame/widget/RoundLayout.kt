/*
 * Clips a ConstraintLayout's children, and optionally its own background, to a rounded rectangle
 * covering the view. On API 28 and later the canvas is clipped to the rounded path before drawing.
 * Below that, the content is drawn into an offscreen layer and the path is drawn over it with a
 * DST_IN paint, keeping only pixels inside the path. mRectF is set in onSizeChanged, and the path
 * is rebuilt from it and mRadius on each draw.
 */
package com.common.frame.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.R

/**
 * Description: 圆角裁剪布局
 */
class RoundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var mPath: Path
    var mPaint: Paint
    var mRadius = 0f
    var mRectF: RectF

    /**
     * When false, draw goes straight to the superclass and only dispatchDraw clips, so children
     * are rounded but the background is not.
     */
    var isClipBackground: Boolean = true // 是否同时裁剪背景
    private fun dispatchDraw27(canvas: Canvas) {
        // 低版本用 DST_IN 混合圆角路径实现裁剪
        canvas.saveLayer(this.mRectF, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        val path: Path = genPath()
        // DST_IN keeps destination pixels only where the path is drawn, so everything outside the
        // rounded rect becomes transparent before restore composites the layer.
        canvas.drawPath(path, this.mPaint)
        canvas.restore()

    }

    private fun dispatchDraw28(canvas: Canvas) {
        canvas.save()
        val path: Path = genPath()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun draw27(canvas: Canvas) {
        if (this.isClipBackground) {
            canvas.saveLayer(this.mRectF, null, Canvas.ALL_SAVE_FLAG)
            super.draw(canvas)
            val path: Path = genPath()
            canvas.drawPath(path, this.mPaint)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    private fun draw28(canvas: Canvas) {
        if (this.isClipBackground) {
            canvas.save()
            val path: Path = genPath()
            canvas.clipPath(path)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    /**
     * Reuses one Path instance, so the returned object is overwritten by the next call.
     */
    private fun genPath(): Path {
        this.mPath.reset()
        this.mPath.addRoundRect(this.mRectF, this.mRadius, this.mRadius, Path.Direction.CW)
        return this.mPath
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) this.dispatchDraw28(canvas) else this.dispatchDraw27(canvas)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) this.draw28(canvas) else this.draw27(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setRadius(radius: Float) {
        this.mRadius = radius
        postInvalidate()
    }

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
        this.mRadius = array.getDimension(R.styleable.RoundLayout_rlRadius, 0.0f)
        this.isClipBackground = array.getBoolean(R.styleable.RoundLayout_rlClipBackground, true)
        array.recycle()
        this.mPath = Path()
        this.mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.mRectF = RectF()
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        this.mPaint.setXfermode(xfermode)
    }
}
