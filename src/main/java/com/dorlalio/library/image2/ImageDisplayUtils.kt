package com.dorlalio.library.image2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorlalio.library.image2.callback.DownloadImageCallBack

/**
 * Loads images through Glide, with the images set by [init] shown while loading, on error and for
 * an empty url.
 */
object ImageDisplayUtils {

    @DrawableRes var placeholder: Int = 0
        private set
    @DrawableRes var error: Int = 0
        private set
    @DrawableRes var fallback: Int = 0
        private set

    fun init(@DrawableRes placeholder: Int, @DrawableRes error: Int, @DrawableRes fallback: Int) {
        this.placeholder = placeholder
        this.error = error
        this.fallback = fallback
    }

    fun display(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).fallback(fallback).into(imageView)
    }

    /** Loads the image at the given size and hands the bitmap (null on failure) to the callback. */
    fun downloadImage(context: Context, url: String?, width: Int, height: Int, callBack: DownloadImageCallBack) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack.callBack(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callBack.callBack(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
