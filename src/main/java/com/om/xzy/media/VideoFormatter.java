/*
 * Starts an async FFmpegKit session without blocking, wraps it in an FFmpegTask for the caller,
 * and posts the result to the main thread.
 */
package com.om.xzy.media;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.om.xzy.ffmpeg.FFmpegTask;
import com.om.xzy.media.callback.ConvertCallback;

/**
 * 视频格式转换：输出格式由输出文件的扩展名决定，结果回到主线程
 */
public class VideoFormatter {
    public static FFmpegTask startConvert(String inPath, String outPath, ConvertCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        return new FFmpegTask(FFmpegKit.executeAsync("-y -i " + MediaProcessor.q(inPath) + " " + MediaProcessor.q(outPath), session -> main.post(() -> {
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                // Success always reports 0, not ffmpeg's code. Failure passes the code, or -1 when
                // it is null, together with the full log.
                callback.onSuccess(0, outPath);
            } else {
                callback.onFailure(session.getReturnCode() == null ? -1 : session.getReturnCode().getValue(), session.getOutput());
            }
        })));
    }
}
