/*
 * Runs media jobs through VideoHandle, building command-line style arguments for two jobs and an
 * editor object for the third. cropVideo applies a caller-supplied video filter on a GlobalScope
 * IO coroutine. video2Mp3 extracts audio on the caller's thread. cropVideoCenter reads the source
 * size, computes a centred rectangle for the target ratio, and hands it to VideoEditor.
 */
package com.cyranor.camera.utils

import android.graphics.Rect
import com.cyranor.media.VideoHandle.OnEditorListener
import com.cyranor.media.VideoHandle.VideoEditor
import com.cyranor.media.VideoHandle.VideoHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FFmpegCmd {

    fun cropVideo(
        inputPath: String,//原视频
        outputPath: String,//目标视频
        calculateCropParams: String,
        isPortrait: Boolean,
        onComplete: () -> Unit,
        onFailure: () -> Unit,
        onProgress: (Float) -> Unit,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The filter string goes in unchanged as the -vf argument, both paths are quoted so
            // spaces survive, and -y overwrites an existing output.
            val cmd = " -i \"${inputPath}\" -vf \"${calculateCropParams}\" -y \"${outputPath}\""
            VideoHandle.execute(cmd, 0, object : OnEditorListener {
                override fun onSuccess() {
                    onComplete.invoke()
                }

                override fun onFailure() {
                    onFailure.invoke()
                }

                override fun onProgress(progress: Float) {
                    onProgress.invoke(progress)
                }
            })
        }
    }

    fun video2Mp3(mp4Url: String, onSuccess: () -> Unit) {
        // The output sits beside the input with a suffix appended, e.g. "a.mp4" becomes
        // "a.mp4_v_2_m.mp3".
        val outputPath = mp4Url + "_v_2_m.mp3"
        // Resamples to 16 kHz stereo and encodes with LAME at quality level 4.
        val cmd = " -i \"${mp4Url}\" -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y \"${outputPath}\""
        VideoHandle.execute(cmd, 0, object : OnEditorListener {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            // Failure and progress are not forwarded, so onSuccess is the only signal the caller
            // gets.
            override fun onFailure() {
            }

            override fun onProgress(progress: Float) {
            }
        })
    }

    fun cropVideoCenter(
        inputPath: String,
        outputPath: String,
        targetRatio: Float,
        onComplete: () -> Unit,
        onFailure: () -> Unit,
    ) {
        val wh = VideoInfoUtils.getVideoSize(inputPath, true)
        // If the size cannot be read, width and height fall back to 0.
        val w = wh?.first ?: 0
        val h = wh?.second ?: 0
        logObject(this, "视频:W:$w  H:$h  时长${VideoUtils.getDuration(inputPath)}")
        val cropRect = calculateCropRegion(w, h, targetRatio)
        val editor = VideoEditor(inputPath)
        // The editor expects width and height first, then the left and top offset.
        editor.setCropRect(cropRect.width(), cropRect.height(), cropRect.left, cropRect.top)
        VideoHandle.edit(editor, VideoHandle.OutputOptions(outputPath), object : OnEditorListener {
            override fun onSuccess() {
                // Each result callback is relaunched on the IO dispatcher instead of running on
                // the listener's thread.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        onComplete.invoke()
                    }
                }
            }

            override fun onFailure() {
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        onFailure.invoke()
                    }
                }
            }

            override fun onProgress(progress: Float) {
            }

        })
    }

    /**
     * Computes the largest centred region with the target ratio. For 1920x1080 and ratio 1.0, 1.78
     * > 1 gives a 1080x1080 crop, left 420 and top 0, so Rect(420, 0, 1500, 1080). With 0x0 input,
     * 0/0 is NaN and the comparison is false, giving Rect(0, 0, 0, 0).
     */
    private fun calculateCropRegion(videoWidth: Int, videoHeight: Int, targetRatio: Float): Rect {
        var cropWidth: Float
        var cropHeight: Float
        val videoWidthF = videoWidth.toFloat()
        val videoHeightF = videoHeight.toFloat()

        // 判断视频的宽高比是否大于裁剪框的宽高比
        if ((videoWidthF / videoHeightF) > targetRatio) {
            // 视频宽高比大于目标比例，以高度为基准
            cropWidth = videoHeightF * targetRatio
            cropHeight = videoHeightF
        } else {
            // 视频宽高比小于目标比例，以宽度为基准
            cropHeight = videoWidthF / targetRatio
            cropWidth = videoWidthF
        }

        // 计算裁剪框在原视频中的左上角位置
        val left = ((videoWidthF - cropWidth) / 2).toInt()
        val top = ((videoHeightF - cropHeight) / 2).toInt()

        // 计算裁剪框的右下角位置
        val right = (left + cropWidth).toInt()
        val bottom = (top + cropHeight).toInt()

        return Rect(left, top, right, bottom)
    }


}
