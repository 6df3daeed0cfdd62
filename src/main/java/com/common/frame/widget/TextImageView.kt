/*
 * Draws an AppCompatTextView whose compound drawables are resized from XML attributes, and can
 * fake a bold font. During construction with attributes, init copies the sizes into fields and
 * then calls setDrawablesSize. For each of the four relative slots, setDrawablesSize picks either
 * the shared width and height or that side's own pair, and hands it to setDrawableBounds.
 * setDrawableBounds fills a missing dimension from the drawable's intrinsic aspect ratio. onDraw
 * reads the isMedium flag and switches the text paint to fill-and-stroke before normal drawing.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.common.frame.R

class TextImageView : AppCompatTextView {
    // drawable在左上右下四个地方的宽度和高度
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    /**
     * Each side's own size is used only when the shared pair above is not set in both dimensions;
     * start and end follow the layout direction because the relative drawables are read.
     */
    private var mStartWidth: Int = 0
    private var mStartHeight: Int = 0
    private var mTopWidth: Int = 0
    private var mTopHeight: Int = 0
    private var mEndWidth: Int = 0
    private var mEndHeight: Int = 0
    private var mBottomWidth: Int = 0
    private var mBottomHeight: Int = 0

    //字体是否是中等字体
    private var mIsMedium: Boolean = false

    /**
     * This constructor skips init, so drawables keep their own bounds and the medium-weight
     * drawing stays off.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // init runs after super, so any compound drawables declared in XML are already attached
        // and can be resized.
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * 设置Drawable的尺寸
     * @param drawable Drawable
     * @param width int
     * @param height int
     */
    private fun setDrawableBounds(drawable: Drawable?, width: Int, height: Int) {
        // An empty slot is skipped, so only drawables that exist get bounds.
        drawable?.let {
            // These locals hold the requested size; a missing side is filled in below from the
            // aspect ratio.
            var mWidth = width
            var mHeight = height
            //width和height必须都不等于0，否则bounds值都为0
            drawable.setBounds(0, 0, mWidth, mHeight)

            //Drawable长宽有一个为0才需要计算
            if (mWidth == 0 || mHeight == 0) {
                //原始长高比
                val whRatio = 1.0 * drawable.intrinsicHeight / drawable.intrinsicWidth
                val bounds = drawable.bounds

                // Only the height is given: with an intrinsic size of 100x50 the ratio is 0.5, so
                // a height of 48 gives a width of 48 / 0.5 = 96.
                if (mWidth == 0 && mHeight != 0) {
                    //只设置了高度
                    mWidth = (bounds.bottom / whRatio).toInt()
                    bounds.right = mWidth
                    drawable.bounds = bounds
                }
                // Only the width is given: with the same 100x50 drawable, a width of 60 gives a
                // height of 60 * 0.5 = 30. When both are 0 neither branch runs and the bounds stay
                // empty.
                if (mWidth != 0 && mHeight == 0) {
                    //只设置了宽度
                    mHeight = (bounds.right * whRatio).toInt()
                    bounds.bottom = mHeight
                    drawable.bounds = bounds
                }
            }
        }
    }

    /**
     * 设置Drawable的尺寸
     */
    private fun setDrawablesSize() {
        //获取设置的Drawable
        val drawables = compoundDrawablesRelative

        // The drawables are resized in place and then passed back through
        // setCompoundDrawablesRelative, so the text view lays them out with the new bounds.
        val size = drawables.size
        for (i in 0 until size) {
            //统一width
            val width: Int
            //统一height
            val height: Int
            // The shared size applies only when both dimensions are non-zero; setting just one of
            // them falls back to the per-side values.
            if (mWidth != 0 && mHeight != 0) {
                //有设置统一尺寸
                width = mWidth
                height = mHeight
            } else {
                //若没有设置统一尺寸，将使用每个方位单独设置的尺寸
                width = 0
                height = 0
            }

            when (i) {
                0 -> {
                    //Drawable左边Drawable
                    drawables[0]?.let {
                        // width and height are either both the shared values or both 0, so this
                        // test means "no shared size". For example, a drawableStartHeight of 48
                        // with no shared size sends (0, 48) to setDrawableBounds.
                        if (width == 0 && height == 0) {
                            setDrawableBounds(drawables[0], mStartWidth, mStartHeight)
                        } else {
                            setDrawableBounds(drawables[0], width, height)
                        }
                    }
                }
                1 -> {
                    //Drawable上边Drawable
                    drawables[1]?.let {
                        if (width == 0 && height == 0) {
                            setDrawableBounds(drawables[1], mTopWidth, mTopHeight)
                        } else {
                            setDrawableBounds(drawables[1], width, height)
                        }
                    }
                }
                2 -> {
                    //Drawable右边Drawable
                    drawables[2]?.let {
                        if (width == 0 && height == 0) {
                            setDrawableBounds(drawables[2], mEndWidth, mEndHeight)
                        } else {
                            setDrawableBounds(drawables[2], width, height)
                        }
                    }
                }
                3 -> {
                    //Drawable下边Drawable
                    drawables[3]?.let {
                        if (width == 0 && height == 0) {
                            setDrawableBounds(drawables[3], mBottomWidth, mBottomHeight)
                        } else {
                            setDrawableBounds(drawables[3], width, height)
                        }
                    }
                }
                else -> {
                }
            }
        }

        //为TextView设置四个方位的Drawables
        setCompoundDrawablesRelative(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3]
        )
    }

    /**
     * The attributes are read with getDimensionPixelOffset, which truncates to whole pixels, and
     * an absent attribute gives 0, meaning "not set".
     */
    fun init(context: Context, attrs: AttributeSet) {
        // 获取属性值
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextImageView)
        //统一宽高
        mWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableWidth, 0)
        mHeight = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableHeight, 0)

        //实现前，后，上，下分别设置宽度和高度的功能
        mStartWidth =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartWidth, 0)
        mStartHeight =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableStartHeight, 0)
        mTopWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopWidth, 0)
        mTopHeight =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableTopHeight, 0)
        mEndWidth = typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndWidth, 0)
        mEndHeight =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableEndHeight, 0)
        mBottomWidth =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomWidth, 0)
        mBottomHeight =
            typedArray.getDimensionPixelOffset(R.styleable.TextImageView_drawableBottomHeight, 0)

        //是否使用中等字体
        mIsMedium = typedArray.getBoolean(R.styleable.TextImageView_isMedium, false)

        // The TypedArray is recycled before sizing because every value it supplies has already
        // been copied into fields.
        typedArray.recycle()

        //设置Drawables
        setDrawablesSize()
    }

    public override fun onDraw(canvas: Canvas) {
        // Faked bold: stroking the glyph outlines as well as filling them thickens the text
        // without changing the typeface.
        if (mIsMedium) {
            //实现TextView字体加粗
            paint.strokeWidth = 0.9f
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        super.onDraw(canvas)
    }

}
