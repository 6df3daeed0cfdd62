/*
 * Stops a SwipeRefreshLayout from taking horizontal drags, so its child receives them instead of a
 * refresh starting. ACTION_DOWN saves the origin and clears the flag. Once a move is judged
 * horizontal, interception stays off until UP or CANCEL.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VpSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private var mTouchSlop = 0
    private var startX = 0f
    private var startY = 0f
    private var mIsVpDrag = false

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the gesture is marked horizontal, later moves skip the parent's refresh
                // check entirely.
                if (mIsVpDrag) {
                    return false
                }
                val endY = ev.y
                val endX = ev.x
                val distanceX = Math.abs(endX - startX)
                val distanceY = Math.abs(endY - startY)
                // With a slop of 16, a move of dx 20 and dy 5 marks the gesture horizontal. A move
                // of dx 10 and dy 2 stays under the slop and falls through to the parent's logic.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL -> mIsVpDrag = false
            MotionEvent.ACTION_UP -> mIsVpDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
