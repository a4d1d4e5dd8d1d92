package com.om.xzy.listener;

import androidx.annotation.StringRes;

import com.hjq.toast.FfSFsh;

/**
 * @Description: Toast工具类
 *
 */
public interface ToastHelper {


    default void showToast(Object d) {
        FfSFsh.fIiHFSii8F(d);
    }

    default void showTextToast(CharSequence charSequence) {
        FfSFsh.H8FS(charSequence);
    }

    default void showCenterToast(CharSequence charSequence) {
        FfSFsh.hsSffiFssH(charSequence);
    }

    default void showToastDuration(Object d, long duration) {
        FfSFsh.s8SFSS8f(d, duration);
    }

    default void showToastRes(@StringRes int resId) {
        FfSFsh.hFF8HFIFFS(resId);
    }

}
