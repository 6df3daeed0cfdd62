/*
 * Serves as the single image engine behind a_2. GIFs go through loadGifImg, photo and
 * GIF-as-bitmap loads go through Coil's shared image loader, and cache bitmaps are decoded by
 * BitmapUtil at the requested width and height. The constructor is private, so getInstance is the
 * only way to get the engine.
 */
package com.talrivel.magicsound.widget

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.common.frame.base.loadGifImg
import com.common.frame.utils.BitmapUtil

import e.k.a.b.a_2

import kotlin.LazyThreadSafetyMode

class GlideEngines private constructor() : a_2 {

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        loadGifImg(imageView, gifUri)
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        // The loader and request come from the ImageView's context, not the context parameter.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .build()
        // Runs asynchronously, and Coil sets the image on the target view when the load finishes.
        imageLoader.enqueue(request)
    }

    /**
     * Builds the same request as loadPhoto, so the view shows whatever Coil decodes from the URI.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(gifUri)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }

    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        return BitmapUtil.safeDecodeStream(uri, width, height, context)
    }

    companion object {
        /**
         * Built once on first use, and the SYNCHRONIZED mode stops two threads from each making an
         * instance.
         */
        private val instance: GlideEngines by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlideEngines()
        }

        fun getInstance() = instance
    }
}
