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


    default void onSuccess(HSfSi8h8Ih.fsiS8.IHsFifHs_2 call, String toolId, String toolCode) {
        onSuccess(toolCode);
    };


    /**
     * 关闭
     *
     */
    default void onClose() {};

}
