/*
 * Runs MediaProcessor.transcodeToMp3 on a new thread, which blocks until ffmpeg ends. The outcome
 * is posted to the main looper: onSuccess maps to onSuccess and onFailure to onError, with the
 * ffmpeg code unchanged.
 */
package com.om.xzy.media;

import android.os.Handler;
import android.os.Looper;

import com.om.xzy.media.listener.FileCallback;
import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 音频（或视频的音轨）转 mp3，结果回到主线程
 */
public class AudioConverter {
    public static void convert(String inPath, String outPath, FileCallback callback) {
        // Bound to the main looper, so callbacks land on the main thread whichever thread calls
        // convert.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> MediaProcessor.transcodeToMp3(inPath, outPath, new MediaProcessListener() {
            @Override
            public void onSuccess(int code, String result) {
                main.post(() -> callback.onSuccess(code, result));
            }

            @Override
            public void onFailure(int code, String msg) {
                main.post(() -> callback.onError(code, msg));
            }
        })).start();
    }
}
