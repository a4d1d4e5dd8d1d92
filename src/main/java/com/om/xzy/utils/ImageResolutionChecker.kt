package com.om.xzy.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.app.manager.RemoteConfigManager
import com.hjq.toast.ToastUtils
import com.om.xzy.requests.bean.ResolutionRange

/**
 * Image resolution validation tool
 * 
 * Reads the allowed resolution range from RemoteConfigManager, default to 400x400 .. 7000x7000.
 */
object ImageResolutionChecker {
    // Default value, overridden by the configured range
    private var MIN_WIDTH = 400
    /**
     * Every validation whose config parses overwrites these fields. A failed parse keeps the last
     * parsed values, not the defaults.
     */
    private var MIN_HEIGHT = 400

    // Default value, overridden by the configured range
    private var MAX_WIDTH = 7000
    private var MAX_HEIGHT = 7000

    /**
     * Parse resolution range string, format: "400x400|7000x7000"
     */
    private fun parseResolutionRange(rangeStr: String): ResolutionRange? {
        try {
            val parts = rangeStr.split("|")
            if (parts.size != 2) return null
            val minParts = parts[0].split("x")
            val maxParts = parts[1].split("x")
            // Splitting is case-sensitive and does not trim, so "400X400" or " 400x400" yields
            // null.
            if (minParts.size != 2 || maxParts.size != 2) return null
            val minWidth = minParts[0].toInt()
            val minHeight = minParts[1].toInt()
            val maxWidth = maxParts[0].toInt()
            val maxHeight = maxParts[1].toInt()
            return ResolutionRange(minWidth, minHeight, maxWidth, maxHeight)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    /**
     * Validate whether image resolution meets the requirement
     * 
     * @param width Image width
     * @param height Image height
     * @return true if ok; false if the resolution is unknown, too low or too high
     */
    private fun validateResolution(width: Int, height: Int): Boolean {
        // Get configuration from RemoteConfigManager
        val picSizeStr = RemoteConfigManager.getInstance().picSize
        val resolutionRange = parseResolutionRange(picSizeStr)
        
        // Apply parsed values
        if (resolutionRange != null) {
            MIN_WIDTH = resolutionRange.minWidth
            MIN_HEIGHT = resolutionRange.minHeight
            MAX_WIDTH = resolutionRange.maxWidth
            MAX_HEIGHT = resolutionRange.maxHeight
        }
        
        // Must run before the range checks: an unreadable image leaves outWidth/outHeight
        // non-positive.
        if (width <= 0 || height <= 0) {
            ToastUtils.show("无法获取图片分辨率")
            return false
        }
        // Limits are inclusive, so 400x400 passes with the defaults. The minimum is checked first,
        // so 300x8000 gets the too-low message.
        if (width < MIN_WIDTH || height < MIN_HEIGHT) {
            ToastUtils.show("图片分辨率不得低于 ${MIN_WIDTH}×${MIN_HEIGHT}")
            return false
        }
        if (width > MAX_WIDTH || height > MAX_HEIGHT) {
            ToastUtils.show("图片分辨率不得高于 ${MAX_WIDTH}×${MAX_HEIGHT}")
            return false
        }
        return true
    }

    /**
     * Validate by file path
     */
    fun checkByPath(imagePath: String): Boolean {
        // Only the header is read and no pixels are allocated. decodeFile returns null here, so
        // its result is ignored.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imagePath, options)
        return validateResolution(options.outWidth, options.outHeight)
    }

    /**
     * Validate by Uri
     */
    fun checkByUri(context: Context, uri: Uri): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }
        return validateResolution(options.outWidth, options.outHeight)
    }
}
