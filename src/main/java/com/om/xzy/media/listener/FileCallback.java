/*
 * Both methods are abstract, so implementers must handle errors too.
 */
package com.om.xzy.media.listener;

/**
 * 文件处理回调：成功给出输出文件
 */
public interface FileCallback {
    void onSuccess(int code, String path);

    void onError(int code, String msg);
}
