package com.om.xzy.callback;

/** A step the caller lets run: each caller overrides the moments it cares about. */
public interface ActionCallback {
    default void onSuccess() {
    }

    default void onStart() {
    }

    default void onConfirm() {
    }

    default void onAgree() {
    }

    default void onAction() {
    }

    default void onComplete() {
    }

    default void onFinish() {
    }

    default void onCancel() {
    }

    default void onFailure() {
    }

    default void onIndexes(int[] size) {
    }
}
