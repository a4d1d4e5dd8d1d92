/*
 * Forwards to AudioConverter.convert, so the ProcessCallback, used here as a Callback, receives
 * the mp3 result or the error on the main thread.
 */
package com.om.xzy.audio;

import com.om.xzy.callback.ProcessCallback;

/**
 * 把下载的音乐文件处理成可播放的 mp3
 */
public class AudioFileProcessor {
    public static void process(String inPath, String outPath, ProcessCallback callback) {
        AudioConverter.convert(inPath, outPath, callback);
    }
}
