/*
 * Declares two callbacks, each given an int code and a message string.
 */
package com.om.xzy.media.callback;

/**
 * 格式转换回调
 */
public interface ConvertCallback {
    void onSuccess(int what, String message);

    void onFailure(int what, String message);
}
