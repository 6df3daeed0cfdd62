/*
 * Image view the user can drag around the screen, where a touch that never moves more than 10
 * pixels counts as a click. onMeasure caches the view and screen sizes that onTouchEvent uses to
 * clamp each new position. isDrag is reset on each press and set once movement passes the
 * threshold, and at release it decides whether the custom OnClickListener fires.
 */
package com.common.frame.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.common.frame.utils.ScreenUtil

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class DragView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attributeSet, defStyleAttr) {
    var mContext: Context
    var viewWidth = 0
    var viewHeight = 0
    var screenWidth = 0
    var screenHeight = 0
    /**
     * Touch position at press, in the view's own coordinates.
     */
    private var downX = 0f
    private var downY = 0f
    var isDrag = false
    private var onClickListener: OnClickListener? = null

    init {
        mContext = context
        isDrag = true
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Screen size is refreshed on each measure and serves as the drag limit.
        screenWidth = ScreenUtil.getScreenWidth(context)
        screenHeight = ScreenUtil.getScreenHeight(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // When enabled, every event is consumed so move and up events keep arriving; a disabled
        // view returns false.
        return if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDrag = false
                    downX = event.x
                    downY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // event.x is relative to the view, which moves with the finger, so the offset
                    // from the press point is the step to apply each time.
                    var dX = event.x - downX
                    var dY = event.y - downY
                    // Jitter of 10 pixels or less on both axes neither moves the view nor cancels
                    // the click.
                    if (abs(dX) > 10 || abs(dY) > 10) {
                        isDrag = true
                        var newL = (left + dX).toInt()
                        var newR = newL + width
                        var newT = (top + dY).toInt()
                        var newB = newT + height

                        //左右
                        if (newL < 0) {
                            // For example, left 5 and dX -20 give newL -15, clamped to 0, with
                            // newR kept one width to the right.
                            newL = 0
                            newR = newL + width
                        } else if (newR > screenWidth) {
                            newR = screenWidth
                            newL = newR - width
                        }
                        //上下，底部留出50dp
                        if (newT < 0) {
                            newT = 0
                            newB = newT + height
                        } else if (newB > screenHeight - ScreenUtil.dip2px(context, 50f)) {
                            newB = screenHeight - ScreenUtil.dip2px(context, 50f)
                            newT = newB - height
                        }
                        // The position is applied by calling layout directly; the layout params
                        // are left unchanged.
                        layout(newL, newT, newR, newB)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                }

                MotionEvent.ACTION_UP -> {
                    // 未发生拖动时才视为点击
                    isPressed = false
                    if (!isDrag) {
                        if (onClickListener != null) {
                            onClickListener!!.onClick()
                        }
                    }
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * Reports whether the last gesture moved the view; it is true before any touch because init
     * sets isDrag.
     */
    val dragStatus: Boolean
        get() = isDrag

    /**
     * This overload takes the custom OnClickListener, which fires only from ACTION_UP at the end
     * of a gesture that did not drag.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick()
    }
}
