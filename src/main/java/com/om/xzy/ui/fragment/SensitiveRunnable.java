/*
 * Handles a flagged-content error from the stream. It ends the answer, flags the user entry and
 * the answer as sensitive, and removes both from the request history. It then hides the stop
 * control and shows the server text in place of the answer.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import java.util.List;

class SensitiveRunnable implements Runnable {

    final ChatStreamCallback callback;
    final String code;
    final List<String> words;
    final String text;

    SensitiveRunnable(ChatStreamCallback callback, String code, List<String> words, String text) {
        this.callback = callback;
        this.code = code;
        this.words = words;
        this.text = text;
    }

    @Override
    public void run() {
        callback.fragment.answering = false;
        callback.fragment.chatAdapter.setEnded(false);
        // A 417 with no word list also flags every earlier entry through markSensitive.
        if ("417".equals(code) && (words == null || words.isEmpty())) {
            callback.fragment.markSensitive(callback.userInfo);
        }
        callback.answerInfo.setSensitiveWords(true);
        callback.userInfo.setSensitiveWords(true);
        callback.fragment.requestHistory.remove(callback.userInfo);
        callback.fragment.requestHistory.remove(callback.answerInfo);
        callback.fragment.mStopAnswer.setVisibility(View.GONE);
        String display = text;
        // With words, the list is appended in List.toString form; for example, text "X" and words
        // a, b give "X敏感词为：[a, b]". A null text with no words shows an empty answer.
        if (words != null && !words.isEmpty()) {
            display = text + "敏感词为：" + words;
        }
        final String result = display == null ? "" : display;
        callback.fragment.updateAnswer(callback.answerInfo, result);
    }
}
