package com.om.xzy.requests.interfaces;

/**
 * @Description: 数据回调
 */
public interface DataCallback<T> {

    /**
     * 成功回调
     *
     * @param t 回调数据
     */
    default void onSuccess(T t) {
    }

    /**
     * 失败回调
     *
     * @param msg 错误信息
     */
    default void onFailed(String msg) {
    }

    default void onError(String msg) {
        onFailed(msg);
    }

}
