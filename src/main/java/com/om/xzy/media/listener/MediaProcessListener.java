package com.om.xzy.media.listener;

/**
 * 音视频处理结果：code 为 ffmpeg 返回码，result 为输出路径或错误信息
 */
public interface MediaProcessListener {
    void onSuccess(int code, String result);

    default void onFailure(int code, String msg) {
    }
}
