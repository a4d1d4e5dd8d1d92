/*
 * Runs MediaProcessor.transcodeToMp3 from inPath to outPath on a new thread and posts the outcome
 * to the main thread, where the callback's onSuccess gets the result string and onFailed gets the
 * message; the numeric codes are dropped.
 */
package com.om.xzy.audio;

import android.os.Handler;
import android.os.Looper;

import com.om.xzy.callback.Callback;
import com.om.xzy.media.MediaProcessor;
import com.om.xzy.media.listener.MediaProcessListener;

/**
 * 下载的音乐转成 mp3，结果回到主线程
 */
public class AudioConverter {
    public static void convert(String inPath, String outPath, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // The Handler was built on the main looper before the thread started, so the callbacks run
        // on the main thread whatever thread the listener fires on.
        new Thread(() -> MediaProcessor.transcodeToMp3(inPath, outPath, new MediaProcessListener() {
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
