package com.om.xzy.requests.interfaces;

/**
 * @Description: 监听
 */
public interface OnToolsListener {
    /**
     * 成功回调
     *
     * @param msg 回调数据
     */
    void onSuccess(String msg);


    /**
     * 失败回调
     */
    void onFailed();


    default void onSuccess(okhttp3.sse.EventSource call, String toolId, String toolCode) {
        onSuccess(toolCode);
    };


    /**
     * 关闭
     *
     */
    default void onClose() {};

}
