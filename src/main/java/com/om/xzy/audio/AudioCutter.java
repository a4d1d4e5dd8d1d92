/*
 * Runs MediaProcessor.transcodeRange on a new thread to take length seconds of path from startTime
 * on, writing to the path CommonConfig.getMp3TmpPath() returns, and posts success or failure to
 * the callback on the main thread without the numeric codes.
 */
package com.om.xzy.audio;

import android.os.Handler;
import android.os.Looper;

import com.om.xzy.callback.ResultCallback;
import com.om.xzy.media.MediaProcessor;
import com.om.xzy.media.listener.MediaProcessListener;
import com.om.xzy.utils.CommonConfig;

/**
 * 裁剪音乐：从 startTime（时:分:秒 或秒数）起截 length 秒，存到 CommonConfig.getMp3TmpPath()，结果回到主线程
 */
public class AudioCutter {
    public static void cut(String path, String startTime, String length, ResultCallback callback) {
        // The output path is read on the calling thread before the worker starts, so each call
        // uses the path current at that moment.
        String out = CommonConfig.getMp3TmpPath();
        Handler main = new Handler(Looper.getMainLooper());
        // startTime and length are passed through unchanged as strings.
        new Thread(() -> MediaProcessor.transcodeRange(path, startTime, length, out, new MediaProcessListener() {
            @Override
            public void onSuccess(int code, String result) {
                main.post(() -> callback.onSuccess(result));
            }

            @Override
            public void onFailure(int code, String msg) {
                main.post(() -> callback.onFailed(msg));
            }
        })).start();
    }
}
