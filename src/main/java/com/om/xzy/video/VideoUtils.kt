/*
 * Reads a video's pixel size, checks it against a target resolution regardless of orientation, and
 * builds a space-joined ffmpeg argument string that fits the video inside the target box.
 */
package com.om.xzy.video

import android.media.MediaMetadataRetriever
import java.util.Locale

/**
 * Returns null when either dimension is missing or not numeric, or when opening the source throws;
 * the retriever is released either way.
 */
fun getVideoResolution(videoPath: String): Pair<Int, Int>? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(videoPath)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
        if (width != null && height != null) {
            Pair(width, height)
        } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        retriever.release()
    }
}

/**
 * Longest side is compared with longest side, so 1080x1920 against 1280x720 gives 1920 > 1280 and
 * returns true; equal sizes return false.
 */
fun shouldCompress(currentWidth: Int, currentHeight: Int, target: VideoResolution): Boolean {
    // 判断当前分辨率是否大于目标分辨率，如果大于则需要压缩
    val currentBigger = maxOf(currentWidth, currentHeight)
    val currentSmaller = minOf(currentWidth, currentHeight)
    val targetBigger = maxOf(target.width, target.height)
    val targetSmaller = minOf(target.width, target.height)

    // 如果当前的大边大于目标大边，或者当前的小边大于目标小边，则需要压缩
    return currentBigger > targetBigger || currentSmaller > targetSmaller
}

/**
 * If the input aspect a exceeds the target ratio, width is fixed to target.width, otherwise height
 * to target.height, with -1 keeping aspect; pad rounds sides up to even.
 */
fun getCompressCommandString(inputPath: String, outputPath: String, target: VideoResolution): String {
    // 基于目标分辨率的缩放参数
    val scaleFilter = "scale='if(gt(a,%.6f),%d,-1)':'if(gt(a,%.6f),-1,%d)',pad=ceil(iw/2)*2:ceil(ih/2)*2"
        .format(Locale.US, target.width / target.height.toFloat(), target.width, target.width / target.height.toFloat(), target.height)

    val commandList = listOf(
        "-i", "\"$inputPath\"",
        "-vf", "\"$scaleFilter\"",
        "-c:v", "libx264",
        "-preset", "ultrafast",  // 使用ultrafast提高速度
        "-crf", "28",              // 较高的CRF值表示更高的压缩率
        "-c:a", "aac",
        "-b:a", "128k",
        "-movflags", "+faststart",
        "\"$outputPath\""
    )
    return commandList.joinToString(" ")
}
