package com.om.xzy.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {

    /** forceLoad skips both caches, for a picture that changed under the same URL. */
    @JvmOverloads
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int = 0, forceLoad: Boolean = false) {
        var request = Glide.with(context).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (forceLoad) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        request.into(imageView)
    }

    /** Shows the image and reports its pixel size once loaded. */
    fun loadImageWithSize(imageView: ImageView, url: String, onSize: (Int, Int) -> Unit) {
        Glide.with(imageView).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                onSize(resource.intrinsicWidth, resource.intrinsicHeight)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    /** Saves the picture at url into the gallery; done runs on the main thread either way. */
    fun saveImageToGallery(context: Context, url: String?, done: () -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                try {
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                        context.contentResolver.openOutputStream(uri)?.use { resource.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                    }
                } catch (e: Exception) {
                    LogUtils.e("saveImageToGallery", e.message)
                }
                Handler(Looper.getMainLooper()).post { done() }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Handler(Looper.getMainLooper()).post { done() }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
