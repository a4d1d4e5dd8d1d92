package com.om.xzy.callback;

import java.util.List;

/** Answer of a request: the body on success, the reason (and code or flagged words) on failure. */
public interface Callback {
    void onSuccess(String result);

    default void onFailed(String msg) {
    }

    default void onFailed(String code, String msg) {
        onFailed(msg);
    }

    default void onFailed(String msg, List<String> words) {
        onFailed(msg);
    }

    /** The request is about to be sent. */
    default void onBegin() {
    }

    /** The request is over, whatever its answer. */
    default void hideLoading() {
    }
}
