/*
 * Image view whose corners are clipped to a radius, read from the corner_radius attribute or set
 * later through setRoundCorner. Clipping is done by the view outline built by
 * RoundOutlineProvider.
 */
package com.common.frame.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.common.frame.R

import kotlin.jvm.JvmOverloads


class CornerImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attributeSet, defStyleAttr) {

    var radius = 0

    init {
        attributeSet?.let {
            val obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CornerImageView)
            // Read in pixels; with no attribute the default 0 leaves the view unclipped.
            radius = obtainStyledAttributes.getLayoutDimension(R.styleable.CornerImageView_corner_radius, 0)
            obtainStyledAttributes.recycle()
        }
        if (radius != 0) setRoundCorner(radius)
    }

    /**
     * 设置圆角大小
     * @param radius 圆角大小
     */
    fun setRoundCorner(radius: Int) {
        // Without clipToOutline the outline would only shape the shadow, not the drawn image.
        clipToOutline = true
        outlineProvider = RoundOutlineProvider(radius)
    }
}
