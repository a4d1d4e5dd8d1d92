package com.cyranor.camera.utils

import android.media.MediaMetadataRetriever

object VideoUtils {
    /** Duration in ms, 0 if unreadable. */
    fun getDuration(path: String): Long {
        val r = MediaMetadataRetriever()
        return try {
            r.setDataSource(path)
            r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            r.release()
        }
    }
}
