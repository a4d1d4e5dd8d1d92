/*
 * A VideoView with two helpers that fit a video's aspect ratio into an area: the screen for
 * calculateVideoSize and the view's current size for adjustVideoSize. Both only compute a size,
 * and the caller applies it.
 */
package com.cyranor.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.VideoView
import com.cyranor.camera.utils.ScreenUtils

/**
 * 可按视频比例计算显示尺寸的VideoView
 */
class RoundedVideoView : VideoView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    fun calculateVideoSize(videoWidth: Int, videoHeight: Int): Pair<Int, Int>? {
        val screenWidth  = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        val videoRatio = videoWidth.toFloat() / videoHeight
        val screenRatio = screenWidth.toFloat() / screenHeight

        // A video wider than the screen fills the width: a 1920x1080 video on a 1080x2340 screen
        // gives 1080x607.
        return if (videoRatio > screenRatio) {
            val newWidth = screenWidth
            val newHeight = (screenWidth / videoRatio).toInt()
            Pair(newWidth, newHeight)
        } else {
            val newWidth = (screenHeight * videoRatio).toInt()
            Pair(newWidth, screenHeight)
        }
    }

    fun adjustVideoSize(videoWidth: Int, videoHeight: Int): Size? {
        // Non-positive dimensions give null.
        if (videoWidth > 0 && videoHeight > 0) {
            val viewWidth = width
            val viewHeight = height

            // 计算视频比例和View比例
            val videoRatio = videoWidth.toFloat() / videoHeight
            // Before layout both sizes are 0, so the ratio is NaN, the test below is false, and
            // the result is Size(0, 0).
            val viewRatio = viewWidth.toFloat() / viewHeight

            // 动态计算新的宽高
            val (newWidth, newHeight) = if (viewRatio > videoRatio) {
                // 视图比例大于视频比例，以高度为准
                val newWidth = (viewHeight * videoRatio).toInt()
                Pair(newWidth, viewHeight)
            } else {
                // 视图比例小于或等于视频比例，以宽度为准
                val newHeight = (viewWidth / videoRatio).toInt()
                // For example, a 1280x720 video in a 1080x1920 view gives 1080x607.
                Pair(viewWidth, newHeight)
            }

            return Size(newWidth, newHeight)
        }
        return null
    }

}
