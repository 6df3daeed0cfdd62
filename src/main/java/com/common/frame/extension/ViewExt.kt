/*
 * Extensions for common view chores: Glide image loading, putting fragment lists into ViewPager
 * and ViewPager2, throttled or double-tap clicks, clickable and image spans, margins and
 * RecyclerView grid spacing. Several helpers defer work with post, so it runs after layout, when
 * width and height are known. The click helpers keep their timestamps in local variables captured
 * by the listener, so each call has its own independent timer. Clicks on spans built here reach
 * their handlers only when the TextView has a LinkMovementMethod, which setSpannedString installs.
 */
package com.common.frame.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.common.frame.base.CommonFragmentStateAdapter
import com.common.frame.base.FragmentPagerAdapter
import com.common.frame.widget.CenterAlignImageSpan
import com.common.frame.widget.MyFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.File

fun ImageView.loadImg(file: File?) {
    Glide.with(context).asBitmap().load(file).into(this)
}

fun ViewPager2.setViewPager(
    lifecycle: LifecycleOwner,
    fragmentList: List<Fragment>,
    userInputEnabled: Boolean = true
) {
    // Only a FragmentActivity or a Fragment gets a new adapter; any other LifecycleOwner leaves
    // the adapter as it was, while input and the offscreen limit are still set.
    when (lifecycle) {
        is FragmentActivity -> {
            adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
        }
        is Fragment -> {
            adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
        }
    }
    isUserInputEnabled = userInputEnabled
    // 优化: 预加载的页面数量
    offscreenPageLimit = fragmentList.size
}

/**
 * 解决 ViewPager2 + RecyclerView item 不会滚动导致高度显示不完钻的问题
 */
fun ViewPager2.updatePagerHeightForChild(
    fragmentList: List<Fragment>
) = registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
    // fragmentList must be in the same order as the pager pages; a fragment whose view is not
    // created yet is skipped.
    override fun onPageSelected(position: Int) {
        fragmentList[position].view?.let {
            it.post {
                //宽度要使得平分，高度不需要平分，这个MeasureSpec其实是个int值
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
                // The width is fixed to the page's current width, while an UNSPECIFIED height lets
                // the page report its full content height rather than the pager's.
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                //计算普通UI的尺寸
                it.measure(wMeasureSpec, hMeasureSpec)
                // The pager's params are reassigned only when the height really changes, because
                // assigning layoutParams requests a new layout.
                if (this@updatePagerHeightForChild
                        .layoutParams.height != it.measuredHeight
                ) {
                    layoutParams =//重新设置VP的LP，高度就是需要的
                        this@updatePagerHeightForChild
                            .layoutParams.apply { height = it.measuredHeight }
                }
            }
        }
    }
})

/**
 * 横向排列、自动换行的 FlexboxLayoutManager
 */
fun getFlexboxLayoutManager(context: Context?): FlexboxLayoutManager {
    // Items are laid out left to right in rows, wrap onto new lines when a row is full, and are
    // packed toward the start.
    return MyFlexboxLayoutManager(context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }
}

/**
 * 设置可点击的富文本
 */
fun TextView.setSpannedString(spanned: SpannedString?) {
    // LinkMovementMethod is what routes taps to ClickableSpans; the transparent highlight hides
    // the pressed-link background. A null value shows empty text.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spanned ?: ""
}

/**
 * 两次默认间隔为300
 */
@SuppressLint("ClickableViewAccessibility")
fun View?.setDoubleClickListener(interval: Int = 300, onclick: ((View) -> Unit)) {
    // Only ACTION_DOWN times are compared, and the time is updated on every down. With 300 ms,
    // downs at 1000 and 1250 fire, and a third at 1400 fires again. Returning true consumes every
    // touch event, so normal click handling on the view does not run.
    var lastClickTime: Long = 0
    this?.run {
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTime = event.downTime
                    currentTime.toString().debugLog()
                    if (currentTime - lastClickTime < interval) {
                        onclick(v)
                        "双击".debugLog()
                    }
                    lastClickTime = currentTime
                }
            }
            true
        }

    }
}

/**
 * 一秒钟响应一次的点击监听器
 */
fun List<View>.setSingleClick(interval: Int = 1000,
                              onclick: ((View) -> Unit)) {
    // Each view gets its own separate timer, so clicks on one view do not block the others.
    forEach {
        it.setSingleClick(interval, onclick)
    }
}

/**
 * 一秒钟响应一次的点击监听器
 */
fun View?.setSingleClick(interval: Int = 1000,
                         onclick: ((View) -> Unit)) {
    // The first click always passes. With 1000 ms, clicks at t, t+400 and t+1000 fire at t and
    // t+1000. The timestamp moves only on accepted clicks, so ignored clicks do not stretch the
    // window. Exceptions thrown by onclick are caught and printed.
    var lastClickMills = 0L
    this?.run {
        setOnClickListener { v ->
            try {
                val currentMills = System.currentTimeMillis()
                if (currentMills - lastClickMills >= interval) {
                    lastClickMills = currentMills
                    onclick(v)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * 滚动到底部
 */
fun NestedScrollView.scrollBottom() {
    // Posting lets pending layout finish first, so the scroll reaches the real bottom of the
    // content.
    post { fullScroll(View.FOCUS_DOWN) }
}

/**
 * 将 view 从父布局中移除
 */
fun View?.removeFromParent() {
    // A null view, or a parent that is not a ViewGroup, leaves nothing to do.
    this ?: return
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * 设置 view 的外边距
 *
 * @param start   开始距离
 * @param top     顶部距离
 * @param end     结束距离
 * @param bottom  底部距离
 */
fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        // The values go to the left and right margins, not to RTL-aware start and end. The cast
        // above throws if the params are not MarginLayoutParams. Reassigning the params makes the
        // new margins take effect.
        setMargins(start, top, end, bottom)
        layoutParams = this
    }
}


/**
 * 获 view 在屏幕中央的位置
 */
fun View.getCenterLocation(): IntArray {
    // The result is the screen position of the top-left corner plus half the size, using integer
    // division. At (100, 200) with size 50x31, it gives (125, 215).
    val center = IntArray(2)
    val location = IntArray(2)
    getLocationOnScreen(location)
    center[0] = location[0] + width / 2
    center[1] = location[1] + height / 2
    return center
}

fun ViewPager.setAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>,
    titleList: MutableList<String>? = null
) {
    adapter = FragmentPagerAdapter(fm, fragments, titleList)
    // 优化: 预加载的页面数量
    offscreenPageLimit = fragments.size
}

fun ImageView.setTint(
    colorStr: String,//parseColor()不支持长度为3/4 != 7/9
    drawable: Drawable = this.drawable
) {
    // Copying the drawable through its constant state and mutating it keeps the color filter off
    // other drawables that share that state. Without a constant state, the image is set to null.
    val newDrawable = drawable.constantState?.newDrawable()
        ?.mutate()
    newDrawable?.setColorFilter(
        Color.parseColor(colorStr),
        PorterDuff.Mode.SRC_IN
    )
    setImageDrawable(newDrawable)
}

fun SeekBar.setOnChangeListener(onProgressChanged: (Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Only progress is forwarded, and fromUser is ignored, so programmatic changes trigger
            // the callback too.
            onProgressChanged.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    })
}

fun View.setSelected(realSelectedId: Int) {
    // Calling this on each sibling with the same id leaves only the matching view selected.
    isSelected = id == realSelectedId
}

fun View.postGetWH(callback: (Int, Int) -> Unit) {
    // Posting waits until the view is measured; before layout, width and height are still 0.
    post {
        callback(width, height)
    }
}

/**
 * 点击回车键搜索
 */

fun EditText.setOnSearchListener(callback : (String) -> Unit) {
    // Only the ENTER key's release triggers the search. Returning false lets the EditText still
    // handle the key in its usual way.
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            //点击回车键搜索
            callback(text.toString())
        }
        false
    }
}


fun Rect.addItemGridSpace(position: Int, space: Int, spanCount: Int) {
    // max is the left and right offset each item carries, so all columns keep equal width. With
    // spanCount 3 and space 10, max is 13, and the columns get left/right of 10/3, 7/6 and 4/9.
    // That makes 10 between neighbors, with outer edges of 10 and 9 because of the integer
    // rounding. Top and bottom are not touched.
    val max = (spanCount + 1) * space / spanCount //两者之间的距离
    val column = position % spanCount //所在列
    val right = space * (column + 1)
    left = right - column * max
    this.right = max * (column + 1) - right
}

fun RecyclerView.addItemDecorationListener(callback: (outRect: Rect, child: View,
                                                      parent: RecyclerView,
                                                      state: RecyclerView.State) -> Unit) {
    // Each call adds another decoration, and the callback must fill outRect for every item it is
    // asked about.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            callback(outRect, view, parent, state)
        }
    })
}

inline fun TextView.setCanScroll() {
    // With this movement method, text taller than the view can be scrolled inside it.
    movementMethod = ScrollingMovementMethod()
}

fun EditText.setMaxLength(length: Int) {
    // A length of 0 or less leaves the filters alone; a positive one replaces all existing
    // filters.
    if (length > 0) {
        filters = arrayOf(InputFilter.LengthFilter(length))
    }
}

fun SpannableStringBuilder.appendImageSpan(imageSpan: CenterAlignImageSpan,
        onClickAction: (() -> Unit)? = null): SpannableStringBuilder {
    val start = length
    // A single space is the placeholder that the image span draws over; the optional click span
    // covers the same one-char range.
    append(" ")
    val end = length
    setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    if (onClickAction != null) {
        setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                onClickAction()
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun RecyclerView.cancelAnimator() {
    // Copying the property into a local value allows the smart cast. Only a SimpleItemAnimator has
    // supportsChangeAnimations, and turning it off stops the crossfade when items change.
    val itemAnimator = itemAnimator
    if (itemAnimator is SimpleItemAnimator) {
        itemAnimator.supportsChangeAnimations = false
    }
}
