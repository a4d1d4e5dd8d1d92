/*
 * Decides from a video's pixel size whether to run an FFmpegKit scale command, and reports the
 * outcome through caller callbacks. compressVideoIfNeeded compresses to any target when
 * shouldCompress agrees. compressIfNeeded stops at or below 1080P; above that it reads the
 * duration, asks the user through a dialog, and starts a P720 job. Both paths run FFmpeg
 * asynchronously and post the final result to the main looper, while their early exits call back
 * at once on the calling thread. The object keeps no state between calls.
 */
package com.om.xzy.video

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Statistics
import com.cyranor.camera.utils.logObject
import com.om.xzy.utils.Utils
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * 视频压缩工具类，自动判断是否需要压缩并执行压缩
 */
object VideoCompressor {
    /**
     * 自动判断是否需要压缩并执行压缩
     * @param inputPath 输入视频路径
     * @param outputPath 输出视频路径
     * @param targetResolution 目标分辨率（如 VideoResolution.P1080）
     * @param onResult 压缩完成回调 (success, msg)
     */
    @Throws(IOException::class)
    fun compressVideoIfNeeded(
        inputPath: String,
        outputPath: String,
        targetResolution: VideoResolution,
        onResult: (Boolean, String) -> Unit
    ) {
        // 获取视频分辨率
        val videoResolution = getVideoResolution(inputPath)
        // This early exit, like the one below, calls onResult synchronously on the caller's
        // thread, before any FFmpeg work starts.
        if (videoResolution == null) {
            onResult.invoke(false, "无法获取视频分辨率")
            return
        }

        val shouldCompress = shouldCompress( videoResolution.first, videoResolution.second, targetResolution)
        if (!shouldCompress) {

            // The label only feeds the message; an unmatched resolution leaves it empty, so the
            // message then carries no label.
            val str480 = when (targetResolution) {
                VideoResolution.P1080 -> "1080P"
                VideoResolution.P720 -> "720P"
                VideoResolution.P480 -> "480P"
                else -> ""
            }

            onResult.invoke(false, "当前视频分辨率已经低于 $str480，无需压缩")
            return
        }

        // executeAsync returns immediately and the result arrives through handleScaleSession. Logs
        // and statistics go to empty handlers, so this path reports no progress.
        FFmpegKit.executeAsync(
            getCompressCommandString(inputPath, outputPath, targetResolution),
            { session -> handleScaleSession(onResult, session) },
            ::ignoreLog,
            ::ignoreStatistics

        )
    }

    private fun ignoreLog(ffmpegLog: Log?) {
    }

    private fun ignoreStatistics(ffmpegStatistics: Statistics) {
    }

    private fun handleScaleSession(
        onResult: (Boolean, String) -> Unit,
        session: FFmpegSession?
    ) {
        // With a null session nothing is posted, so onResult is not invoked.
        session?.let {
            val logs = session.allLogsAsString
            logObject(session, logs)
            if (ReturnCode.isSuccess(session.returnCode)) {
                // The completion callback runs on an FFmpegKit thread, and posting moves onResult
                // onto the main thread.
                Handler(Looper.getMainLooper()).post {
                    notifyScaleSuccess(onResult)
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    notifyScaleFailure(onResult, session)
                }
            }
        }
    }

    private fun notifyScaleFailure(
        onResult: (Boolean, String) -> Unit,
        session: FFmpegSession
    ) {
        // A null failStackTrace is rendered as the text "null" by the string template.
        onResult.invoke(
            false, "分辨率压缩失败: ${session.failStackTrace}"
        )
    }

    private fun notifyScaleSuccess(onResult: (Boolean, String) -> Unit) {
        onResult.invoke(
            true, "分辨率压缩成功"
        )
    }

    /**
     * Each side is normalised to long and short before comparing, so portrait and landscape are
     * treated alike. For example, against a reference of 1500 by 2000, a 1000x3000 video gives
     * true because 3000 > 2000, even though its short side is smaller.
     */
    fun isGreaterThan1080P(width: Int, height: Int): Boolean {
        val videoResolutionWidth = max(width, height)
        val videoResolutionHeight = min(width, height)
        val p1080Width = max(
            VideoResolution.P1080.width,
            VideoResolution.P1080.height
        )
        val p1080Height = min(
            VideoResolution.P1080.width,
            VideoResolution.P1080.height
        )
        // Exceeding on either side is enough, so a very long but narrow video counts as above
        // 1080P.
        if (videoResolutionWidth > p1080Width || videoResolutionHeight > p1080Height) {
            return true
        }
        return false
    }

    /**
     * 根据需要压缩视频，超过1080P时弹窗确认
     * @param context 上下文
     * @param inputPath 输入视频路径
     * @param outputPath 输出视频路径
     * @param onStart 调用开始压缩
     * @param onResult 压缩结果回调 (success, msg, code)
     * @param onProgress 压缩进度回调 (percent)
     */
    fun compressIfNeeded(
        context: Context,
        inputPath: String,
        outputPath: String,
        onStart: (String) -> Unit,
        onResult: (Boolean, String, Int) -> Unit,
        onProgress: (Int) -> Unit
    ) {
        // Code -2 is returned synchronously, before any logging or dialog.
        val videoResolution = getVideoResolution(inputPath)
        if (videoResolution == null) {
            onResult.invoke(false, "无法获取视频分辨率", -2)
            return
        }
        
        logObject(this,
            "分辨率:[${videoResolution.first}:${videoResolution.second}]"
        )
       
        
        // Result codes: 0 success, -1 FFmpeg failure, -2 unreadable resolution, 1 cancelled, 2
        // within P720, 3 above P720 but not above 1080P.
        if (!isGreaterThan1080P(videoResolution.first, videoResolution.second)) {
            // Long side is compared with long side and short with short, so orientation does not matter.
            if (max(videoResolution.first, videoResolution.second) <= max(VideoResolution.P720.width, VideoResolution.P720.height) &&
                min(videoResolution.first, videoResolution.second) <= min(VideoResolution.P720.width, VideoResolution.P720.height)) {
                onResult.invoke(false, "视频分辨率在 720P 及以下，无需压缩", 2) // 2 代表 720P 及以下
            } else {
                onResult.invoke(false, "视频分辨率在 720P~1080P 之间，无需压缩", 3) // 3 代表 720P~1080P
            }
            return
        }
        
        // 超过1080P，弹窗提示用户选择
        onStart.invoke("开始压缩")
        // The duration is in milliseconds. A missing or non-numeric value becomes 0, which later
        // turns progress reporting off.
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(inputPath)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = durationStr?.toLongOrNull() ?: 0L
        retriever.release()
        // The context must be an Activity, or the cast throws. onStart has already fired before
        // the user picks an option, even if they then cancel.
        Utils.showTip(
            context as Activity,
            "视频分辨率超出1080P，是否压缩分辨率？",
            "取消",
            "压缩分辨率"
        ) { which ->
            startCompression(inputPath, outputPath, onResult, duration, onProgress, which)
        }
    }

    /**
     * 获取固定输出路径
     * @param context 上下文
     * @return 固定输出视频路径
     */
    fun getFixedOutputVideoPath(context: Context): String {
        // When getExternalFilesDir returns null, File with a null parent gives a bare relative
        // file name. The timestamp makes each call produce a new name unless two calls fall in the
        // same millisecond.
        val dir = context.getExternalFilesDir("compressed_videos")
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "compressed_temp_${System.currentTimeMillis()}.mp4").absolutePath
    }

    private fun startCompression(
        inputPath: String,
        outputPath: String,
        onResult: (Boolean, String, Int) -> Unit,
        duration: Long,
        onProgress: (Int) -> Unit,
        which: Int
    ) {
        // Only choice 1 starts compression, always to P720; any other choice ends with code 1,
        // which the caller takes as cancelled.
        if (which == 1) {
            // The log and statistics callbacks are not posted, so logFfmpegOutput and onProgress
            // run on FFmpegKit's threads rather than the main thread.
            FFmpegKit.executeAsync(
                getCompressCommandString(inputPath, outputPath, VideoResolution.P720),
                { session -> handleCompressSession(onResult, session) },
                { log -> logFfmpegOutput(log) },
                { statistics ->
                    reportProgress(duration, onProgress, statistics)
                }
            )
        } else {
            onResult.invoke(false, "已取消压缩", 1)
        }
    }

    private fun reportProgress(
        duration: Long,
        onProgress: (Int) -> Unit,
        statistics: Statistics
    ) {
        if (duration > 0) {
            // Statistics time and duration are both in milliseconds. For example, a time of 4500
            // with a duration of 9000 gives 50. The cap keeps any overshoot at 100, and toInt
            // truncates, so 49.9 reports 49.
            val progress = ((statistics.time * 100) / duration).coerceAtMost(100.0)
            onProgress.invoke(progress.toInt())
        }
    }

    private fun logFfmpegOutput(log: Log?) {
        // A null log is logged as an empty message.
        logObject(this, log?.message ?: "")
    }

    private fun handleCompressSession(
        onResult: (Boolean, String, Int) -> Unit,
        session: FFmpegSession?
    ) {
        session?.let {
            val logs = session.allLogsAsString
            logObject(session, logs)
            // The return code is read on the FFmpeg thread before posting, and the posted block
            // only evaluates it.
            val returnCode = session.returnCode
            Handler(Looper.getMainLooper()).post {
                notifyCompressResult(returnCode, onResult, session)
            }
        }
    }

    private fun notifyCompressResult(
        returnCode: ReturnCode?,
        onResult: (Boolean, String, Int) -> Unit,
        session: FFmpegSession
    ) {
        // Any non-success code maps to -1, and the failure text comes from the session's stack
        // trace.
        if (ReturnCode.isSuccess(returnCode)) {
            onResult.invoke(true, "压缩成功", 0)
        } else {
            onResult.invoke(false, "压缩失败: ${session.failStackTrace}", -1)
        }
    }
}
