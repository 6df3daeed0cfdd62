/*
 * RecyclerView whose height is capped at a maxHeight attribute while it can still shrink to fit
 * shorter content.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.common.frame.R

import kotlin.jvm.JvmOverloads

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attributeSet, defStyleAttr) {

    var mMaxHeight = 0

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView).run {
            // Read in pixels; a missing attribute keeps 0, which disables the cap.
            mMaxHeight = this.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight)
            recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a cap, the parent's height spec is replaced by AT_MOST mMaxHeight. Content needing
        // 500px under a 300px cap measures 300, while content needing 100px measures 100.
        super.onMeasure(
            widthMeasureSpec,
            if (mMaxHeight > 0) View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST)
            else heightMeasureSpec
        )
    }
}
