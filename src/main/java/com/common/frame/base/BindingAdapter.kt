/*
 * Data binding adapters and helper functions for views. Most image functions build a Coil
 * ImageRequest aimed at the ImageView and enqueue it, either on the context's shared imageLoader
 * or on a new ImageLoader that registers an extra decoder for GIF or SVG. The remaining adapters
 * set margins, drawables, click handling and hint text size directly on the view. No state is kept
 * between calls.
 */
@file:JvmName("CoilBindingAdapterKt")

package com.common.frame.base

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.Utils

/**
 * 绑定布局适配器
 */

/**
 * 加载网络图片
 */
@BindingAdapter("loadImg")
fun loadImage(imageView: ImageView, url: String?) {
    // Enqueue returns at once, and Coil sets the result on the target view when the request
    // finishes.
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
    )
}

/**
 * 图片地址,默认图片图片
 */
@BindingAdapter(value = ["loadImg", "placeholder"], requireAll = false)
fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
    // Because requireAll is false, a layout that omits placeholder passes 0. The same drawable is
    // used as both placeholder and error image, and crossfade animates the change.
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
    )
}

/**
 * 加载资源图片
 */
fun loadResImg(imageView: ImageView, resId: Int) {
    // The loadResImg XML attribute maps to setImageResource below. This function is separate and
    // loads the resource id through Coil instead.
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(resId)
            .target(imageView)
            .build()
    )
}
/**
 * 加载Gif资源
 */
fun loadGifImg(imageView: ImageView, url: Uri?) {
    // A new ImageLoader is built on every call so that an animated decoder can be registered. It
    // does not reuse context.imageLoader.
    val gifLoader = ImageLoader.Builder(imageView.context)
        .componentRegistry {
            // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from API 28
            // (P). Older devices fall back to GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder())//Android 9 以上软件
            } else {
                add(GifDecoder())//9 以下
            }
        }
        .build()
    gifLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
    )
}
/**
 * 加载SVG图片
 */
fun loadSvgImg(imageView: ImageView, url: String?) {
    // This follows the same pattern as loadGifImg: a dedicated loader with SvgDecoder registered,
    // built on each call.
    val svgLoader = ImageLoader.Builder(imageView.context)
        .componentRegistry {
            add(SvgDecoder(imageView.context))//Svg加载
        }
        .build()
    svgLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
    )
}
/**
 * 加载圆形图片
 */
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun loadCircleImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
    // CircleCropTransformation crops the loaded image to a circle before it is shown. The
    // placeholder is also used as the error image.
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .transformations(CircleCropTransformation())
            .placeholder(placeholder)
            .error(placeholder)
            .build()
    )
}
/**
 * 加载圆角图片
 */
@BindingAdapter("loadRoundImg", "radius")
fun loadRoundImg(imageView: ImageView, url: String?, radius: Int) {
    // Both attributes are required. The radius is passed through ScreenUtil.dip2pxFloat with the
    // application context, and the result is used for all four corners.
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .transformations(RoundedCornersTransformation(ScreenUtil.dip2pxFloat(Utils.app, radius)))
            .build()
    )
}

/**
 * 圆形图片加载
 */
@BindingAdapter("loadCircleImg")
fun loadCircleImage(imageView: ImageView, url: String?) {
    imageView.context.imageLoader.enqueue(
        ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .transformations(CircleCropTransformation())
            .build()
    )
}

/**设置顶部距离*/
@BindingAdapter("marginTop")
fun marginTop(view: View, marginTop: Float) {
    // The cast requires MarginLayoutParams and throws ClassCastException for any other type. The
    // value is applied as pixels and truncated, so 12.7 becomes 12.
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, marginTop.toInt(), lp.rightMargin, lp.bottomMargin)
    // Assigning layoutParams back to the view requests a new layout; changing the object's fields
    // alone would not.
    view.layoutParams = lp
}

/**加载图标*/
@BindingAdapter("imageDrawable")
fun setImageDrawable(imageView: ImageView, imgDrawable: Drawable?) {
    imageView.setImageDrawable(imgDrawable)
}

/**加载图标*/
@BindingAdapter("loadResImg")
fun setImageResource(imageView: ImageView, imgId: Int) {
    imageView.setImageResource(imgId)
}

//禁止连续点击事件
@BindingAdapter("singleClick")
fun onSingleClick(view: View, onListener: View.OnClickListener) {
    // The listener is wrapped by the setSingleClick extension, which passes the clicked view on to
    // onClick.
    view.setSingleClick {
        onListener.onClick(it)
    }
}

/**
 * HintText大小控制
 *
 * @param size
 */
@BindingAdapter("hintSize")
fun hintSize(editText: EditText?, size: Int) {
    // A null EditText or a null hint gives an empty string, so the span then covers zero
    // characters.
    val info = editText?.hint?.toString() ?: ""
    val ss: Spannable = SpannableString(info)
    // The true flag makes size a dip value, so 14 renders as 14dp rather than 14 pixels.
    val ass = AbsoluteSizeSpan(size, true)
    ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The text of the hint stays the same; only the size span is added through the SpannedString.
    editText?.hint = SpannedString(ss)
}
