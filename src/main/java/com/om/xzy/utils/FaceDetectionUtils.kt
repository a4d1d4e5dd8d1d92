package com.om.xzy.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Finds whether a picture shows a face (platform FaceDetector), off the main thread. */
object FaceDetectionUtils {

    interface FaceDetectionCallback {
        fun onResult(hasFace: Boolean, error: Exception?)
    }

    private var executor: ExecutorService? = null
    private val main = Handler(Looper.getMainLooper())

    fun detectFaceAsync(path: String, callback: FaceDetectionCallback) {
        val ex = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        ex.execute {
            try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bounds)
                var sample = 1
                while (bounds.outWidth / sample > 1024 || bounds.outHeight / sample > 1024) sample *= 2
                val opts = BitmapFactory.Options().apply {
                    inSampleSize = sample
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                val decoded = BitmapFactory.decodeFile(path, opts) ?: throw IllegalArgumentException("cannot read $path")
                // FaceDetector needs an even width.
                val bitmap = if (decoded.width % 2 == 0) decoded else Bitmap.createBitmap(decoded, 0, 0, decoded.width - 1, decoded.height)
                val faces = arrayOfNulls<FaceDetector.Face>(1)
                val found = FaceDetector(bitmap.width, bitmap.height, 1).findFaces(bitmap, faces)
                main.post { callback.onResult(found > 0, null) }
            } catch (e: Exception) {
                main.post { callback.onResult(false, e) }
            }
        }
    }

    /** Stops the detection thread once the detection already asked for has answered. */
    fun release() {
        executor?.shutdown()
        executor = null
    }
}
