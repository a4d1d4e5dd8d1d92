/*
 * Bridges the streaming client's callbacks to the fragment. It holds the fragment, the assistant
 * entry being filled and the user entry that started the request, and posts one runnable per event
 * to the fragment.
 */
package com.om.xzy.ui.fragment;

import okhttp3.sse.EventSource;

import com.om.xzy.callback.UploadCallback;
import com.om.xzy.requests.bean.StreamInfo;

import java.util.List;

class ChatStreamCallback implements UploadCallback {

    final ChatFragment fragment;
    final StreamInfo answerInfo;
    final StreamInfo userInfo;

    ChatStreamCallback(ChatFragment fragment, StreamInfo answer, StreamInfo user) {
        this.fragment = fragment;
        this.answerInfo = answer;
        this.userInfo = user;
    }

    @Override
    public void onSubmit(EventSource dialog, String message, String answer, String sensitiveInfo) {
        // answering is cleared on the calling thread for every chunk, before the posted
        // ChatStreamResponseRunnable parses that chunk.
        fragment.answering = false;
        fragment.post(new ChatStreamResponseRunnable(this, sensitiveInfo, dialog));
    }

    @Override
    public void onClose() {
        fragment.post(new CloseRunnable(this));
    }

    @Override
    public void onFailed() {
        fragment.post(new FailedRunnable(this));
    }

    @Override
    public void onError(String code, List<String> sensitiveWords, String info) {
        fragment.post(new SensitiveRunnable(this, code, sensitiveWords, info));
    }
}
