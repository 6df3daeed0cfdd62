/*
 * Detects the soft keyboard showing or hiding by checking the height of the activity window's
 * visible display frame on every global layout pass. The constructor stores the callbacks and
 * registers the layout listener on the decor view; a null activity leaves nothing registered. The
 * first pass records a baseline height. Later passes fire a callback and move the baseline only
 * when the height changes by more than the threshold. setListener can replace the callbacks at any
 * time.
 */
package com.common.frame.listener

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(
    activity: Activity?,
    listener: ListenerBuilder.() -> Unit
) {
    var rootView: View? = null
    var rootViewVisibleHeight = 0
    private var mListener: ListenerBuilder

    fun setListener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var mKeyBoardHideAction: ((keyboardHeight: Int) -> Unit)? = null
        fun keyBoardHide(action: (keyboardHeight: Int) -> Unit) {
            mKeyBoardHideAction = action
        }

        internal var mKeyBoardShowAction: ((keyboardHeight: Int) -> Unit)? = null
        fun keyBoardShow(action: (keyboardHeight: Int) -> Unit) {
            mKeyBoardShowAction = action
        }
    }

    init {
        mListener = ListenerBuilder().apply(listener)
        rootView = activity?.window?.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                rootView?.getWindowVisibleDisplayFrame(r)
                val visibleHeight = r.height()
                // Zero means no baseline yet, so the first layout pass only records the height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight
                    return
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return
                }
                // A change of more than 200px in visible height is taken as the keyboard showing or hiding
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: baseline 1920 and visible 1100 fire the show callback with 820, and
                    // 1100 becomes the new baseline.
                    mListener.mKeyBoardShowAction?.invoke(rootViewVisibleHeight - visibleHeight)
                    rootViewVisibleHeight = visibleHeight
                    return
                }
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    mListener.mKeyBoardHideAction?.invoke(visibleHeight - rootViewVisibleHeight)
                    rootViewVisibleHeight = visibleHeight
                    return
                }
            }
        })
    }
}
