package com.om.xzy.utils

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

object PicCompressAndSaveToCache {

    /** A JPEG copy (at most 1280 px a side, quality 80) in the app cache, or null if it fails. Call off the main thread. */
    fun compressAndSaveToCache(context: Context, path: String): File? {
        return try {
            Compressor(context)
                .setMaxWidth(1280)
                .setMaxHeight(1280)
                .setQuality(80)
                .setDestinationDirectoryPath(context.cacheDir.absolutePath)
                .compressToFile(File(path))
        } catch (e: Exception) {
            LogUtils.e("compressAndSaveToCache", e.message)
            null
        }
    }
}
