/*
 * Wraps ToastUtils so implementers can show toasts from objects, text or string resources. All the
 * text variants make the same show call, and showToastDuration passes its duration to delayedShow.
 */
package com.om.xzy.listener;

import androidx.annotation.StringRes;

import com.hjq.toast.ToastUtils;

/**
 * @Description: Toast工具类
 *
 */
public interface ToastHelper {


    default void showToast(Object d) {
        ToastUtils.show(d);
    }

    default void showTextToast(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    default void showCenterToast(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    default void showMessage(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    default void showErrorMessage(CharSequence charSequence) {
        ToastUtils.show(charSequence);
    }

    default void showToastDuration(Object d, long duration) {
        ToastUtils.delayedShow(d, duration);
    }

    default void showToastRes(@StringRes int resId) {
        ToastUtils.show(resId);
    }

}
