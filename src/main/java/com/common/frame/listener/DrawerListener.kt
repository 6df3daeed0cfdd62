/*
 * Bridges DrawerLayout drawer events to optional lambdas chosen through a builder block. The
 * constructor runs the block once on a fresh ListenerBuilder. Each overridden callback then
 * invokes the matching stored lambda, or does nothing when that event's lambda was never set.
 */
package com.common.frame.listener

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerListener(callback: ListenerBuilder.() -> Unit) : DrawerLayout.DrawerListener {
    /**
     * Built once at construction; if a builder setter is called twice in the block, only the last
     * lambda is kept.
     */
    val listener = ListenerBuilder().apply(callback)

    override fun onDrawerStateChanged(newState: Int) {
        listener.onDrawerStateChanged?.invoke(newState)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        listener.onDrawerSlide?.invoke(drawerView, slideOffset)
    }

    override fun onDrawerClosed(drawerView: View) {
        listener.onDrawerClosed?.invoke(drawerView)
    }

    override fun onDrawerOpened(drawerView: View) {
        listener.onDrawerOpened?.invoke(drawerView)
    }

    class ListenerBuilder {
        fun onDrawerClosed(action: (View) -> Unit) {
            onDrawerClosed = action
        }

        fun onDrawerOpened(action: (View) -> Unit) {
            onDrawerOpened = action
        }

        fun onDrawerSlide(action: (View, Float) -> Unit) {
            onDrawerSlide = action
        }

        fun onDrawerStateChanged(action: (Int) -> Unit) {
            onDrawerStateChanged = action
        }

        internal var onDrawerClosed: ((View) -> Unit)? = null
        internal var onDrawerOpened: ((View) -> Unit)? = null
        internal var onDrawerSlide: ((View, Float) -> Unit)? = null
        internal var onDrawerStateChanged: ((Int) -> Unit)? = null
    }
}
