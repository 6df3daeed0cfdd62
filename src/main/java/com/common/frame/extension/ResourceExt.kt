/*
 * Reads colors, drawables, dimensions, strings and raw streams from the application resources held
 * by Utils.app, and builds GradientDrawable backgrounds in code. The drawable builders take either
 * color resource ids, resolved through getColor, or color strings parsed by Color.parseColor. They
 * convert every corner radius and stroke width from dp to px with dpToPx. A stroke is added only
 * when strokeColor is non-null.
 */
package com.common.frame.extension

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.common.frame.utils.Utils
import java.io.InputStream

fun getColor(id: Int) = Utils.app.resources.getColor(id)

fun Int.getDrawable(): Drawable {
    return Utils.app.resources.getDrawable(this)
}

fun getDimen(id: Int) = Utils.app.resources.getDimension(id)

fun getDimensionPixelSize(id: Int) = Utils.app.resources.getDimensionPixelSize(id)

fun Int.getString(): String {
    return Utils.app.resources.getString(this)
}

fun Int.getString(vararg formatArgs: Any): String {
    // formatArgs are spread into the resource's format string, so the id of "%1$d items" with 3
    // gives "3 items".
    return Utils.app.resources.getString(this, *formatArgs)
}

fun Int.openRawResource(): InputStream {
    return Utils.app.resources.openRawResource(this)
}

/**
 * 快速创建带颜色或者边色并且带角度的GradientDrawable
 * GradientDrawable实现圆角矩形半圆
 * radius        圆角
 * colorRes      背景颜色
 * strokeColor   边框颜色
 * strokeWidth   边框宽度
 * */
fun createGradientDrawable(radius: Int, colorRes: Int, strokeColor: Int? = null, strokeWidth: Float = 1f): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // A radius of 8 becomes 8 dp in pixels and applies equally to all four corners.
    gradientDrawable.cornerRadius = radius.dpToPx().toFloat()
    gradientDrawable.setColor(getColor(colorRes))
    // strokeWidth is in dp, so the default 1f gives a one-dp border.
    strokeColor?.let { gradientDrawable.setStroke(strokeWidth.dpToPx(), getColor(it))}
    return gradientDrawable
}

/** 圆形
 * 创建椭圆形的背景shape
 * 圆形通过 ((ViewGroup.LayoutParams) 宽高相等实现
 * */
fun createOvalGradientDrawable(colorRes: Int, strokeColor: Int? = null, strokeWidth: Float = 1f):GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // OVAL fills the drawable's bounds, so the shape is a circle only when the view is square.
    gradientDrawable.shape = GradientDrawable.OVAL
    gradientDrawable.setColor(getColor(colorRes))
    strokeColor?.let { gradientDrawable.setStroke(strokeWidth.dpToPx(), getColor(it)) }
    return gradientDrawable
}

/** 自定义角度
 * topLeft/topRight/bottomLeft/bottomRight 各角圆角
 * colorStr 颜色字符串
 * strokeColor  描边颜色
 * strokeWidth  描边宽度
* */
fun createGradientDrawable(topLeft: Int, topRight: Int, bottomLeft: Int ,bottomRight: Int, colorStr: String, strokeColor: String? = null, strokeWidth: Float = 1f): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
    // "FF0000" without its leading #.
    gradientDrawable.setColor(Color.parseColor(colorStr))
    strokeColor?.let { gradientDrawable.setStroke(strokeWidth.dpToPx(), Color.parseColor(it)) }
    //依次为左上、右上、右下、左下的圆角
    gradientDrawable.cornerRadii = floatArrayOf(topLeft.dpToPx().toFloat(), topLeft.dpToPx().toFloat(), topRight.dpToPx().toFloat(), topRight.dpToPx().toFloat(), bottomRight.dpToPx().toFloat(), bottomRight.dpToPx().toFloat(), bottomLeft.dpToPx().toFloat(), bottomLeft.dpToPx().toFloat())
    return gradientDrawable
}

/**
 * 快速创建带颜色或者边色并且带角度的GradientDrawable
 * radius         圆角
 * colorStr       背景颜色
 * strokeColor    边框颜色
 * strokeWidth    边框宽度
 * */
fun createGradientDrawable(radius: Int, colorStr: String, strokeColor: String? = null, strokeWidth: Float = 1f): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.cornerRadius = radius.dpToPx().toFloat()
    gradientDrawable.setColor(Color.parseColor(colorStr))
    strokeColor?.let { gradientDrawable.setStroke(strokeWidth.dpToPx(), Color.parseColor(it)) }
    return gradientDrawable
}

/**
 * 创建椭圆shape背景带透明方法
 * 圆形通过 ((ViewGroup.LayoutParams) 宽高相等实现
 * @param colorStr 背景颜色 #FF
 * @param strokeColor 描边颜色
 * @param strokeWidth 描边宽度
 */
fun createOvalGradientDrawable(colorStr: String, strokeColor: String? = null, strokeWidth: Float = 1f):GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.OVAL
    gradientDrawable.setColor(Color.parseColor(colorStr))
    strokeColor?.let { gradientDrawable.setStroke(strokeWidth.dpToPx(), Color.parseColor(it)) }
    return gradientDrawable
}
