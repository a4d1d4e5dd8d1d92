package com.om.xzy.oss;

/**
 * 上传回调：onProgress 在上传线程（0~1），onResult 在主线程；成功时 msg 为对象名，url 为文件地址，失败时 msg 为原因
 */
public interface UploadCallback {
    void onResult(boolean success, String msg, String url);

    void onProgress(float progress);
}
