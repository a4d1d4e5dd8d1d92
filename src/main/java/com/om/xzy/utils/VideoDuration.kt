/*
 * Wraps FFmpegKit commands for video files: reading a duration from the probe output, moving an
 * MP4's index to the front by re-encoding or remuxing, and copying streams into another container.
 * It also has two helpers that build a file extension and a timestamp string for naming files.
 * Each FFmpeg call runs asynchronously and reports only through its callback. The duration and
 * conversion results are posted to the main thread, while the three repair methods call back from
 * FFmpegKit's own completion callback. No state is shared between calls.
 */
package com.om.xzy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.cyranor.camera.utils.logObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VideoDuration {

    /**
     * 使用 FFmpegKit 获取视频时长
     */
    fun getVideoDurationWithFFmpegKit(filePath: String, onResult: (Long) -> Unit) {


        // Running ffmpeg with an input and no output makes it print the input's header, including
        // its Duration line, to the session output; the return code is not checked here, only that
        // text.
        FFmpegKit.executeAsync(
            "-i \"$filePath\""
        ) { session ->
            val logs = session.output
            val regex = "Duration: (\\d{2}):(\\d{2}):(\\d{2})\\.(\\d{2})".toRegex()
            var duration = 0L
            logObject(this, "时长:$regex")
            val matchResult = regex.find(logs)
            if (matchResult != null) {
                val (hours, minutes, seconds, milliseconds) = matchResult.destructured
                // The last group is hundredths, scaled by 10 to milliseconds: "Duration:
                // 00:01:05.42" gives (0*3600+1*60+5)*1000 + 42*10 = 65420. With no match the
                // callback receives 0.
                duration = (hours.toInt() * 3600 + minutes.toInt() * 60 + seconds.toInt()) * 1000L + milliseconds.toInt() * 10
            }
            logObject(this, "时长---提取:$duration")
            // 在主线程中返回结果
            android.os.Handler(Looper.getMainLooper()).post {
                onResult(duration)
            }
        }
    }

    fun getVideoExtension(url: String): String {
        // Only the last path segment is inspected: ".../clip.mov" gives "mov", while a segment
        // without a dot, or a url containing no '/', gives an empty string and so ".mp4".
        val extension = url.substringAfterLast('/', "").substringAfterLast('.', "")
        // 如果有扩展名，返回带点的扩展名，否则返回默认的 .mp4
        return if (extension.isNotEmpty() && extension.length <= 5) { // 防止URL参数影响
            ".$extension"
        } else {
            ".mp4" // 默认扩展名
        }
    }

    fun generateFileTime(): String {
        // The pattern uses hyphens and an underscore instead of colons and spaces, so the result
        // can go straight into a file name.
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault())
        return sdf.format(Date())
    }

    // 使用FFmpegKit修复视频moov位置
    fun fixVideoWithReencode(inputPath: String, outputPath: String, callback: (Boolean, String?) -> Unit) {
        // 删除可能存在的旧文件
        val outputFile = File(outputPath)
        // Clearing the target first means a file at outputPath after a successful callback comes
        // from this run.
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // FFmpeg命令，重新编码视频确保moov在文件开头
        val command = "-i \"$inputPath\" -vcodec libx264 -preset ultrafast -crf 18 " +
                "-acodec aac -movflags faststart -y \"$outputPath\""

        LogUtils.d("VideoFix", "执行命令: $command")

        // Timing starts before the async submit, so the logged time includes any wait before
        // FFmpegKit starts the session.
        val startTime = System.currentTimeMillis()
        FFmpegKit.executeAsync(command) { session ->
            val endTime = System.currentTimeMillis()
            val executionTime = endTime - startTime

            // The callback is invoked directly here, not posted to the main thread, so callers
            // that touch views must switch threads themselves.
            if (ReturnCode.isSuccess(session.returnCode)) {
                LogUtils.d("VideoFix", "修复成功，用时 ${executionTime}ms")
                callback(true, outputPath)
            } else {
                LogUtils.d("VideoFix", "修复失败，用时 ${executionTime}ms")
                LogUtils.d("VideoFix", session.output)
                callback(false, null)
            }
        }
    }




    /**
     * 使用FFmpeg修复视频，将index移动到文件开头
     *
     * @param inputPath  输入视频文件路径
     * @param outputPath 输出视频文件路径
     * @param callback   结果回调，返回是否成功以及输出文件路径
     */
    fun fixVideoMoovProperly(
        inputPath: String,
        outputPath: String,
        callback: (Boolean, String?) -> Unit
    ) {
        // 删除可能存在的旧文件
        val outputFile = File(outputPath)
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // FFmpeg命令，将index移动到文件开头 (添加适当的编码参数)
        // 使用 ultrafast 预设确保快速处理，根据需要可以调整
        val command = "-i \"$inputPath\" -preset ultrafast -movflags faststart -fflags +genpts -r 30 -y \"$outputPath\""

        // No codecs are named, so FFmpeg uses its default encoders for the output container; -r 30
        // forces 30 fps output and +genpts regenerates presentation timestamps.
        LogUtils.d("VideoFix", "执行命令: $command")

        val startTime = System.currentTimeMillis()
        FFmpegKit.executeAsync(command) { session ->
            val endTime = System.currentTimeMillis()
            val executionTime = endTime - startTime

            if (ReturnCode.isSuccess(session.returnCode)) {
                LogUtils.d("VideoFix", "修复成功，用时 ${executionTime}ms，路径: $outputPath")
                callback(true, outputPath)
            } else {
                LogUtils.d("VideoFix", "修复失败，用时 ${executionTime}ms")
                LogUtils.d("VideoFix", "错误信息: ${session.output}")
                callback(false, null)
            }
        }
    }


    fun fixVideoMoovFastStart(inputPath: String, outputPath: String, callback: (Boolean, String?) -> Unit) {
        // 删除可能存在的旧文件
        val outputFile = File(outputPath)
        if (outputFile.exists()) {
            outputFile.delete()
        }

        // FFmpeg命令，使用快速启动选项
        val command = "-i \"$inputPath\" -movflags faststart -c copy \"$outputPath\""

        // -c copy only rewrites the container with the index moved to the front, with no
        // re-encoding; the command has no -y, so the earlier delete is what keeps an existing
        // output file from blocking the run.
        LogUtils.d("FFmpegFix", "执行命令: $command")

        FFmpegKit.executeAsync(command) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                LogUtils.d("FFmpegFix", "修复完成: $outputPath")
                callback(true, outputPath)
            } else {
                LogUtils.d("FFmpegFix", "修复失败: ${session.failStackTrace}")
                callback(false, null)
            }
        }
    }

    // 视频转换函数：使用FFmpeg Kit将视频按输出文件名的格式重新封装（不重新编码）
    fun convertVideoFormat(context: Context, inputPath: String, outputFileName: String, onComplete: (Boolean, String?) -> Unit) {
        // The file is written to the app's private files directory, and the extension in
        // outputFileName decides which container FFmpeg writes.
        val outputPath = File(context.filesDir, outputFileName).absolutePath

        // 复制所有流到输出文件
        val command = "-i \"$inputPath\" -c copy -map 0 \"$outputPath\""

        // -map 0 keeps every stream of the input rather than the single video and audio streams
        // FFmpeg would pick by default.
        FFmpegKit.executeAsync(command) { session ->
            Handler(Looper.getMainLooper()).post {
                if (ReturnCode.isSuccess(session.returnCode)) {
                    onComplete(true, outputPath)
                } else {
                    onComplete(false, null)
                }
            }
        }
    }


}
