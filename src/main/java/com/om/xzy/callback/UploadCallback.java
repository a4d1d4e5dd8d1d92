package com.om.xzy.callback;

import java.util.List;

import okhttp3.sse.EventSource;

/** Events of a streamed answer: each chunk, the end, a failure, flagged words. */
public interface UploadCallback {
    default void onSubmit(EventSource eventSource, String content, String id, String data) {
    }

    default void onClose() {
    }

    default void onFailed() {
    }

    default void onError(String code, List<String> words, String data) {
    }
}
