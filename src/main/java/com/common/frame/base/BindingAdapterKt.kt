/*
 * Data Binding adapters and helpers that style views from XML attributes: fitting text size,
 * building gradient and selection backgrounds, loading images through Glide and Coil, setting
 * sizes, margins, padding, fonts, visibility and input filters. Most adapters change the bound
 * view at once. Image loads run asynchronously and write to the view or its layout params when the
 * library delivers a result. getImageWidthHeight and setImageWidthHeight first decode the bitmap
 * to size the ImageView, then hand the same url to loadPreviewImage to display it. Several
 * adapters cast layoutParams to MarginLayoutParams, so the view's parent must supply that type.
 */
@file:JvmName("BindingAdapterKt")

package com.common.frame.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.common.frame.R
import com.common.frame.extension.createGradientDrawable as createResGradientDrawable
import com.common.frame.extension.dpToPx
import com.common.frame.extension.getColor
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.ChineseFilter

import java.util.concurrent.ExecutionException

/**
 *
 * @Description:    databinding适配器处理
 */

//多个参数
@BindingAdapter(value = ["adjustTextSize", "maxTextWidth"], requireAll = false)
fun TextView.adjustTextSize(str: String?, maxTextWidth: Int? = null) {
    // The text is set straight away, but fitting is posted so it runs after layout, when
    // textView.width is known if maxTextWidth is null.
    text = str
    post { fitTextSize(maxTextWidth, this, str) }
}

private fun fitTextSize(maxTextWidth: Int?, textView: TextView, str: String?) {
    // Available width is the limit, or else the measured width, minus horizontal padding. For
    // example, maxTextWidth 300 with 10px padding on each side gives 280.
    val availableWidth = (maxTextWidth ?: textView.width) - textView.paddingLeft - textView.paddingRight
    // A width of zero or less, as on a view not yet measured, or empty text leaves the size
    // unchanged.
    if (availableWidth <= 0 || TextUtils.isEmpty(str)) {
        return
    }
    // Measuring is done on a copy of the paint, so trial sizes never touch the view until the
    // final size is chosen.
    val textPaintProxy = TextPaint(textView.paint)
    var textSize = textPaintProxy.textSize
    // The size drops one pixel per step until the whole string, measured as one line, fits. It
    // only ever shrinks, so text that already fits keeps its size.
    while (textPaintProxy.measureText(str) > availableWidth) {
        textSize--
        textPaintProxy.textSize = textSize
    }
    // The unit is pixels because Paint.textSize is in pixels; the default sp unit would scale it a
    // second time.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

/**
 * Returns false for null or for a destroyed Activity, and true for any other context.
 * loadBgDrawable uses it so no Glide load is started for a destroyed Activity.
 */
fun checkContext(context: Context?): Boolean {
    if (context == null) return false
    return if (context is Activity) !context.isDestroyed else true
}

/**渐变色图片*/
@BindingAdapter("gradientRadius", "gradientStartColor", "gradientEndColor")
fun View.createGradientBg(radius: Int, startColor: String, endColor: String) {
    //圆角
    val gDrawable = GradientDrawable().apply {
        //圆角弧度
        cornerRadius = radius.dpToPx().toFloat()
        this.gradientType = GradientDrawable.LINEAR_GRADIENT
        // The two parsed colors blend from left (start) to right (end). A malformed color string
        // makes Color.parseColor throw.
        setColors(
            intArrayOf(
                Color.parseColor(startColor),
                Color.parseColor(endColor)
            )
        )
        this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    }
    setBackgroundDrawable(gDrawable)
}

/**根据颜色拼接圆角+边框*/
@BindingAdapter(
    value = ["radius", "colorStr", "strokeColorStr", "strokeWidth"], requireAll = false
)
fun View.createGradientDrawable(radius: Int, colorStr: String, strokeColorStr: String? = null, strokeWidth: Float = 1f) {
    // The imported builder is aliased because this adapter has the same name, and an unqualified
    // call would resolve to the adapter itself.
    setBackgroundDrawable(createResGradientDrawable(radius, colorStr, strokeColorStr, strokeWidth))
}

/**根据颜色拼接圆角+边框*/
@BindingAdapter(
    value = ["topLeftRadius", "topRightRadius", "bottomLeftRadius", "bottomRightRadius", "colorStr", "strokeColorStr", "strokeWidth"], requireAll = false
)
/**
 * Per-corner variant. Data Binding picks between the two overloads by which attributes the layout
 * sets.
 */
fun View.createGradientDrawable(
    topLeftRadius: Int, topRightRadius: Int, bottomLeftRadius: Int, bottomRightRadius: Int, colorStr: String, strokeColorStr: String? = null, strokeWidth: Float = 1f
) {
    setBackgroundDrawable(
        createResGradientDrawable(
            topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, colorStr, strokeColorStr, strokeWidth
        )
    )
}

/**根据颜色设置selected状态圆角*/
@BindingAdapter("bgSelectColor", "bgUnSelectColor", "bgRadius", requireAll = false)
fun View.createViewBg(bgSelectColor: String, bgUnSelectColor: String, bgRadius: Int) {
    // A StateListDrawable uses the first entry whose states match. The selected entry is added
    // before the empty-state catch-all, or the catch-all would always win.
    StateListDrawable().apply {
        GradientDrawable().apply {
            cornerRadius = bgRadius.dpToPx().toFloat()
            setColor(Color.parseColor(bgSelectColor))
            // Inside the inner apply, `this` is the GradientDrawable, while addState resolves to
            // the outer StateListDrawable.
            addState(intArrayOf(android.R.attr.state_selected), this)
        }

        GradientDrawable().apply {
            cornerRadius = bgRadius.dpToPx().toFloat()
            setColor(Color.parseColor(bgUnSelectColor))
            addState(intArrayOf(), this)
        }
        // Here `this` is the StateListDrawable, now holding both entries.
        setBackgroundDrawable(this)
    }
}

//Glide获取bitMap
@Throws(InterruptedException::class, ExecutionException::class)
fun getBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
    // submit().get() blocks the calling thread until the bitmap is decoded at width by height, so
    // call it off the main thread. A failed load surfaces as ExecutionException.
    return Glide.with(context).asBitmap().load(url)
        .submit(width, height).get()
}

//Glide获取bitMap
fun getImageWidthHeight(context: Context, url: String?, listener: (Bitmap) -> Unit) {
    // Only onResourceReady is overridden, so the listener runs only on a successful load.
    Glide.with(context).asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.invoke(resource)
            }
        })
}

//Glide获取图片宽高（通过加载图片，返回图片高宽，然后根据maxWidth的限制，返回最终图片的宽高）
fun getImageWidthHeight(
    imageView: ImageView,
    url: String?,
    maxWidth: Int,
    listener: (imgWidth: Float, imgHeight: Float) -> Unit
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val newParams = imageView.layoutParams
                // The height starts at the screen height, and the width scales to keep the aspect
                // ratio. If that width exceeds maxWidth, it is clamped and the height recomputed.
                // For example, a 1000x500 bitmap on a 2000px-tall screen gives width 4000. With
                // maxWidth 1080 that becomes 1080 by 540. Integer division truncates.
                var showHeight = ScreenUtil.getScreenHeight(imageView.context)
                var showWidth = resource.width * showHeight / resource.height
                if (showWidth > maxWidth) {
                    showWidth = maxWidth
                    showHeight = resource.height * maxWidth / resource.width
                }
                newParams.width = showWidth
                newParams.height = showHeight
                imageView.layoutParams = newParams
                // The listener receives the size the ImageView now has, in pixels.
                listener.invoke(newParams.width.toFloat(), newParams.height.toFloat())

                // The bitmap here only served for measuring; loadPreviewImage issues a second
                // request that displays the image.
                loadPreviewImage(imageView, url)
            }
        })
}

//Glide获取图片宽高（返回图片宽高与显示宽高的比例）
fun setImageWidthHeight(imageView: ImageView, url: String?, maxWidth: Int, listener: (imgWidth: Float, imgHeight: Float) -> Unit) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val newParams = imageView.layoutParams
                var showHeight = ScreenUtil.getScreenHeight(imageView.context)
                // Sizing follows the same rules as getImageWidthHeight above.
                var showWidth = resource.width * showHeight / resource.height
                if (showWidth > maxWidth) {
                    showWidth = maxWidth
                    showHeight = resource.height * maxWidth / resource.width
                }
                newParams.width = showWidth
                newParams.height = showHeight
                imageView.layoutParams = newParams
                // The listener gets the source-to-displayed ratios. For 1000x500 shown at
                // 1080x540, both are about 0.926.
                listener.invoke(
                    (resource.width / newParams.width.toFloat()),
                    (resource.height / newParams.height.toFloat())
                )

                loadPreviewImage(imageView, url)
            }
        })
}

/**加载Drawable图片作为背景*/
@BindingAdapter("loadBgDrawable")
fun ViewGroup.loadBgDrawable(url: String?) {
    if (!checkContext(context)) return
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Glide's Drawable becomes the background. onLoadCleared is left empty, so the
            // background stays in place when the request is cleared.
            background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    })
}

/**加载圆角图片*/
@BindingAdapter("loadRoundImg", "radius")
fun ImageView.loadRoundImg(url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so corners are cut from the cropped image. The radius
    // is passed as raw pixels.
    Glide.with(context)
        .load(url)
        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
        .into(this)
}

/**Coil加载四角分别设置圆角的图片*/
@BindingAdapter(value = ["loadRoundImg", "topLeft", "topRight", "bottomLeft", "bottomRight"], requireAll = false)
fun loadRoundImg(
    imageView: ImageView,
    url: String?,
    topLeft: Int = 0,
    topRight: Int = 0,
    bottomLeft: Int = 0,
    bottomRight: Int = 0
) {
    // The radii arrive in dp and are converted with the application context. Any attribute not set
    // keeps its default 0, a square corner.
    val loader = Coil.imageLoader(imageView.context)
    val builder = ImageRequest.Builder(imageView.context).data(url).target(imageView)
    builder.transformations(
        RoundedCornersTransformation(
            ScreenUtil.dip2pxFloat(Utils.app, topLeft.toFloat()),
            ScreenUtil.dip2pxFloat(Utils.app, topRight.toFloat()),
            ScreenUtil.dip2pxFloat(Utils.app, bottomLeft.toFloat()),
            ScreenUtil.dip2pxFloat(Utils.app, bottomRight.toFloat())
        )
    )
    loader.enqueue(builder.build())
}

//设置控件宽
@BindingAdapter("viewWidth")
fun viewWidth(view: View, dp: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // The dp value is converted to pixels. A 0 is treated as 0.1dp before conversion rather than
    // passed as 0.
    params.width = if (dp == 0) ScreenUtil.dip2px(view.context, 0.1f) else ScreenUtil.dip2px(view.context, dp.toFloat())
    view.layoutParams = params
}

//设置控件高
@BindingAdapter("viewHeight")
fun viewHeight(view: View, dp: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.height = if (dp == 0) ScreenUtil.dip2px(view.context, 0.1f) else ScreenUtil.dip2px(view.context, dp.toFloat())
    view.layoutParams = params
}

//设置控件距离顶部距离
@BindingAdapter("marginTop")
fun View.marginTop(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // The margin is written as raw pixels with no dp conversion. The other three margins keep
    // their current values.
    params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
    layoutParams = params
}

//设置控件距离底部距离
@BindingAdapter("marginBottom")
fun View.marginBottom(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
    layoutParams = params
}

//设置控件距离右边距离
@BindingAdapter("marginRight")
fun View.marginRight(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin)
    layoutParams = params
}

//加载圆形裁切图片
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun ImageView.loadCircleImage(url: String?, errorImageId: Int = getColor(R.color.transparent)) {
    // The same value serves as both the error and the placeholder image.
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
        .error(errorImageId)
        .placeholder(errorImageId)
        .into(this)
}

/**加载圆形裁切图片*/
@BindingAdapter("loadCircleImg")
fun ImageView.loadCircleImg(url: String?) {
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(this)
}

/**加载圆形裁切图片*/
@BindingAdapter(value = ["loadCircleImg", "placeholder"], requireAll = false)
fun ImageView.loadCircleImage(url: String?, placeholder: Drawable) {
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
        .error(placeholder)
        .placeholder(placeholder)
        .into(this)
}

/**加载普通图片*/
@BindingAdapter("loadImg", "placeholder")
fun ImageView.loadImage(url: String?, errorImageId: Int = getColor(R.color.transparent)) {
    Glide.with(context).load(url).placeholder(errorImageId).into(this)
}

/**加载普通图片，以当前图片作为占位图*/
@BindingAdapter("loadImg")
fun ImageView.loadImg(url: String?) {
    // Using the current drawable as placeholder keeps the old image visible until the new one
    // arrives. If the view holds no drawable, it is null.
    Glide.with(context).load(url).placeholder(drawable).into(this)
}

fun ImageView.loadImg(url: Uri?) {
    Glide.with(context).load(url).into(this)
}

/**
 * Loads a resource id through Glide rather than setImageResource, so it passes through Glide's
 * request handling.
 */
fun ImageView.loadImg(resId: Int) {
    Glide.with(context).load(resId).into(this)
}

/**加载图片，signKey作为缓存签名*/
@BindingAdapter("noCacheImg", "signKey")
fun ImageView.loadImageNoCache(url: String?, signKey: String) {
    // The signature is part of Glide's cache key. A new signKey forces a fresh load of the same
    // url, while an unchanged key reuses cached data.
    val signature = ObjectKey(signKey)
    Glide.with(context).load(url).signature(signature).into(this)
}

/**预加载*/
fun preLoadImg(url: String?) {
    // Preloads into Glide's cache through the application context, so the request does not depend
    // on any screen's lifecycle.
    Glide.with(Utils.app).load(url).preload()
}

/**
 * 本地资源点击选中针对于DataBinding
 */
@BindingAdapter("isSelect")
fun isSelect(view: View, enable: Boolean) {
    view.isSelected = enable
}

/**
 * 本地资源点击选中针对于清晰度选择DataBinding
 */
@BindingAdapter("isSelect")
fun definitionSelect(view: View, id: Int) {
    // Selected only when this view's own id equals the bound id. Every other view bound to the
    // same value is deselected.
    view.isSelected = view.id == id
}

/**
 * 本地资源加载
 */
@BindingAdapter("loadResImg")
fun ImageView.loadResImg(res: Int) {
    setImageResource(res)
}

/**
 * 调整大小尺寸dp转px
 */
@BindingAdapter("hintSize")
fun EditText?.hintSize(size: Int) {
    // Returns early when the EditText or its hint is null. The span covers the whole hint, and its
    // second argument marks size as dip.
    val newHint = SpannableString(this?.hint ?: return)
    val ass = AbsoluteSizeSpan(size, true)
    newHint.setSpan(ass, 0, newHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this?.hint = SpannedString(newHint)
}

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(enable: Boolean) {
    if (enable) {
        // The font is read from assets on every bind with true. Typeface.createFromAsset throws if
        // the file is missing. Binding false leaves the current typeface unchanged.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/AlibabaSans-Bold.otf")
        this.setTypeface(typeface)
    }
}

@BindingAdapter("setYouSheHeiText")
fun TextView.setYouSheHeiText(enable: Boolean) {
    if (enable) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/YouSheBiaoTiHei.ttf")
        this.setTypeface(typeface)
    }
}

@BindingAdapter("setDinAlternateBold")
fun TextView.setDinATextView(enable: Boolean) {
    if (enable) {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/DIN_Alternate_Bold.ttf")
        this.setTypeface(typeface)
    }

}
@BindingAdapter("setStatusBarHeight")
fun View.setStatusBarHeight(enable: Boolean) {
    if (enable) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // The height is replaced by the status bar height in pixels.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        params.height =  statusBarHeight
        layoutParams = params
    }
}
@BindingAdapter("setStatusBarMarginTop")
fun View.setStatusBarMarginTop(enable: Boolean) {
    if (enable) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // The status bar height is added to the current top margin rather than replacing it, so
        // each bind with true shifts the view down again.
        params.setMargins(
            params.leftMargin,
            params.topMargin + statusBarHeight,
            params.rightMargin,
            params.bottomMargin
        )
        layoutParams = params
    }
}
@BindingAdapter("setStatusBarPaddingTop")
fun View.setStatusBarPaddingTop(enable: Boolean) {
    if (enable) {
        val left = paddingLeft
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        val right = paddingRight
        val bottom = paddingBottom
        val top = paddingTop
        // Like the margin variant, this adds to the existing top padding on every bind with true.
        setPadding(left, top+ statusBarHeight, right, bottom)
    }
}
/**
 * 对TextView设置不同状态时其画笔的状态
 */
@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(enable: Boolean) {
    // Applies to this view's paint only and can turn bold off as well as on.
    paint.isFakeBoldText = enable
}

//点击双击处理
@BindingAdapter("singleClick")
fun View.onSingleClick(onListener: View.OnClickListener) {
    // The listener is registered through setSingleClick and receives the clicked view.
    this.setSingleClick { onListener.onClick(it) }
}

fun View.isInvisibleOrGone(isInvisible: Boolean) {
    // Not an adapter. It chooses between the two hidden states only and never sets VISIBLE.
    visibility = if (isInvisible) View.INVISIBLE else View.GONE
}

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    // false removes the view from layout (GONE).
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun invisible(view: View, visible: Boolean) {
    // false hides the view but keeps its space (INVISIBLE).
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("lineType")
fun setLineType(textView: TextView, lineType: Int) {
    when (lineType) {
        // Each case replaces the whole flag set, so any other paint flags are cleared. Values
        // other than 1 and 2 leave the paint unchanged.
        1 -> textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //下划线
        2 -> textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    // Null is shown as empty text.
    this.text = Html.fromHtml(text ?: "")
}

/**预览图加载*/
@BindingAdapter("previewImg")
fun loadPreviewImage(imageView: ImageView, url: String?) {
    // The current drawable stays as placeholder while loading. DiskCacheStrategy.ALL caches both
    // the source data and the decoded result.
    Glide.with(imageView.context).load(url).apply(
        RequestOptions().placeholder(imageView.drawable).diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
    ).into(imageView)
}

/***
 * 在已有输入过滤器后追加ChineseFilter
 */
@BindingAdapter("setChineseFilter")
fun setChineseFilter(textView: TextView, isSet: Boolean) {
    // ChineseFilter is appended after the existing filters, which run first. A rebind replaces the
    // one added before, and false leaves it off.
    var oldFilters = textView.filters.filterNot { it is ChineseFilter }.toMutableList()
    if(!isSet){
        textView.filters = oldFilters.toTypedArray()
    }else if(oldFilters.isNotEmpty()){
        oldFilters.add(ChineseFilter())
        textView.filters = oldFilters.toTypedArray()
    }else{
        textView.filters = arrayOf(ChineseFilter())
    }
}
