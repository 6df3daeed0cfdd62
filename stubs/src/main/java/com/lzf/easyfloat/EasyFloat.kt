// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): floats kept by tag, added to the WindowManager as app overlays.
// Kotlin, not Java: registerCallback takes a lambda with receiver, which a Java signature cannot declare.
package com.lzf.easyfloat

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils

object EasyFloat {
    private const val DEFAULT_TAG = "default"
    private val floats = HashMap<String, View>()

    fun with(context: Context) = Builder(context)

    /**
     * This removes the view at once and runs no callback, whereas the real library also offers a
     * dismiss callback, which FloatCallbacks here lacks.
     */
    fun dismiss(tag: String? = null) {
        floats.remove(tag ?: DEFAULT_TAG)?.let { windowManager(it.context).removeView(it) }
    }

    private fun windowManager(context: Context) = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    class Builder(private val context: Context) {
        private var tag = DEFAULT_TAG
        private var sidePattern = SidePattern.RESULT_SIDE
        private var immersionStatusBar = false
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var matchParent = false
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private val callbacks = FloatCallbacks()

        /**
         * The pattern is ignored in this stub, so every float is an overlay shown at all times.
         * The real library can limit a float to the current activity, the foreground or the
         * background.
         */
        fun setShowPattern(showPattern: ShowPattern) = this
        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) =
            apply { this.gravity = gravity; this.offsetX = offsetX; this.offsetY = offsetY }
        /**
         * Only the width can match the screen here, while the real setMatchParent also takes a
         * height flag.
         */
        fun setMatchParent(widthMatch: Boolean) = apply { matchParent = widthMatch }
        fun setTag(tag: String?) = apply { this.tag = tag ?: DEFAULT_TAG }
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) =
            apply { this.layoutId = layoutId; this.invokeView = invokeView }
        fun registerCallback(builder: FloatCallbacks.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            if (floats.containsKey(tag)) {
                callbacks.createResult?.invoke(false, "Tag exists", null)
                return
            }
            // The real library requests the permission and shows the float once it is granted.
            // Here the settings screen opens, creation is reported as failed, and show must be
            // called again.
            if (!PermissionUtils.checkPermission(context)) {
                context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                callbacks.createResult?.invoke(false, "No overlay permission", null)
                return
            }
            val wm = windowManager(context)
            val screen = context.resources.displayMetrics
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                format = PixelFormat.TRANSLUCENT
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    if (immersionStatusBar) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else 0
                gravity = Gravity.TOP or Gravity.START
                width = if (matchParent) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            val container = FloatLayout(context, params, wm)
            val view = LayoutInflater.from(context).inflate(layoutId, container, true).let { container.getChildAt(0) }
            container.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST))
            val place = Rect()
            val w = if (matchParent) screen.widthPixels else container.measuredWidth
            Gravity.apply(gravity, w, container.measuredHeight, Rect(0, 0, screen.widthPixels, screen.heightPixels), offsetX, offsetY, place)
            params.x = place.left
            params.y = place.top
            container.floatView = view
            container.callbacks = callbacks
            container.sidePattern = sidePattern
            wm.addView(container, params)
            floats[tag] = container
            invokeView?.invoke(view)
            callbacks.createResult?.invoke(true, null, view)
        }
    }

    private class FloatLayout(context: Context, val params: WindowManager.LayoutParams, val wm: WindowManager) : FrameLayout(context) {
        lateinit var floatView: View
        lateinit var callbacks: FloatCallbacks
        lateinit var sidePattern: SidePattern
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            callbacks.touchEvent?.invoke(floatView, event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX; downY = event.rawY; startX = params.x; startY = params.y; dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) > touchSlop) dragging = true
                    if (dragging) {
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        wm.updateViewLayout(this, params)
                        callbacks.drag?.invoke(floatView, event)
                        return true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    val right = resources.displayMetrics.widthPixels - width
                    params.x = when (sidePattern) {
                        SidePattern.LEFT -> 0
                        SidePattern.RIGHT -> right
                        // In this stub, RESULT_SIDE picks only the nearer of the left and right
                        // edges, while in the real library it settles on the nearest of all four
                        // edges.
                        SidePattern.RESULT_SIDE -> if (params.x + width / 2 < resources.displayMetrics.widthPixels / 2) 0 else right
                    }
                    wm.updateViewLayout(this, params)
                    callbacks.dragEnd?.invoke(floatView)
                    return true
                }
            }
            return super.dispatchTouchEvent(event)
        }
    }
}

class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var touchEvent: ((View, MotionEvent) -> Unit)? = null
    internal var drag: ((View, MotionEvent) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null

    fun createResult(action: (Boolean, String?, View?) -> Unit) { createResult = action }
    fun touchEvent(action: (View, MotionEvent) -> Unit) { touchEvent = action }
    fun drag(action: (View, MotionEvent) -> Unit) { drag = action }
    fun dragEnd(action: (View) -> Unit) { dragEnd = action }
}
