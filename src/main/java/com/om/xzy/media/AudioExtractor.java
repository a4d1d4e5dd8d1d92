/*
 * Follows the same path as AudioConverter, but reports through an ExtractListener.
 */
package com.om.xzy.media;

import android.os.Handler;
import android.os.Looper;

import com.om.xzy.media.listener.ExtractListener;
import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 从视频中提取音轨为 mp3，结果回到主线程
 */
public class AudioExtractor {
    public static void extractAudio(String videoPath, String outPath, ExtractListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> MediaProcessor.transcodeToMp3(videoPath, outPath, new MediaProcessListener() {
            @Override
            public void onSuccess(int code, String result) {
                // The ffmpeg code is replaced by 1 on success, so streamNum is always 1 here; on
                // failure the real code is passed on.
                main.post(() -> listener.onSuccess(1, result));
            }

            @Override
            public void onFailure(int code, String msg) {
                main.post(() -> listener.onFailure(code, msg));
            }
        })).start();
    }
}
