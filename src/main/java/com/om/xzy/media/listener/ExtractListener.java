/*
 * onFailure has an empty default, so implementers may handle only success.
 */
package com.om.xzy.media.listener;

/**
 * 音频提取回调
 */
public interface ExtractListener {
    void onSuccess(int streamNum, String outputPath);

    default void onFailure(int code, String msg) {
    }
}
