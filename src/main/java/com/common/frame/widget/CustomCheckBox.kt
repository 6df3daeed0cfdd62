/*
 * Check box that stretches its left compound drawable over the width not taken by the text and
 * padding, and resizes it on every draw.
 */
package com.common.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import kotlin.jvm.JvmOverloads

class CustomCheckBox @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatCheckBox(context, attributeSet) {
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val compoundDrawable = compoundDrawables[0]
        val textWidth: Int = paint.measureText(text.toString()).toInt()
        // For example, width 300, padding 10 on each side and text 80 wide give bounds 200 wide.
        compoundDrawable.setBounds(
            0,
            0,
            width - paddingLeft - paddingRight - textWidth,
            height - paddingTop - paddingBottom
        )
        setCompoundDrawables(compoundDrawable, null, null, null)
    }
}
