/*
 * Reads the system status bar height once, at construction, and uses it in one of two ways chosen
 * by the use_type attribute. Type 0 forces the view's own measured height to exactly that value.
 * Type 1 keeps normal measuring and adds that height as top padding, so its children sit below the
 * status bar.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.common.frame.R

/**
 * 用于获得状态栏高度的view
 */
class StatusBarHeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 状态栏高度
     */
    private var statusBarHeight = 0

    /**
     * 使用类型
     * type 0 当做视图使用
     * type 1 当做状态栏使用
     */
    private var type = 0

    init {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is missing, which leaves the height at 0; a
        // type 0 view then measures zero pixels tall.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        if (null != attrs) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView)
            type = ta.getInt(R.styleable.StatusBarHeightView_use_type, 0)
            ta.recycle()
        }
        if (type == 1) {
            // Only the top padding is replaced; the other sides keep their values from the layout.
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (type == 0) {
            setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
