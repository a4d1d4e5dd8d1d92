/*
 * Runs when ChatStreamResponseRunnable fails on a chunk: it logs the error and cancels the stream.
 * Only when the chunk parses as StreamChatErrInfo with code 200 does it show the error text in
 * place of the answer and drop the exchange from the request history.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

import com.om.xzy.requests.bean.StreamChatErrInfo;
import com.om.xzy.utils.GsonUtils;

import com.socks.library.KLog;

class ChatStreamErrorRunnable implements Runnable {

    final ChatStreamResponseRunnable response;
    final Exception exception;

    ChatStreamErrorRunnable(ChatStreamResponseRunnable response, Exception exception) {
        this.response = response;
        this.exception = exception;
    }

    @Override
    public void run() {
        final String errorMessage = exception.getMessage();
        KLog.d(errorMessage);
        response.dialog.cancel();

        final StreamChatErrInfo errorInfo = GsonUtils.jsonToBean(response.response, StreamChatErrInfo.class);
        if (errorInfo == null || errorInfo.getCode() != 200) {
            return;
        }

        try {
            // A first result hides the stop control and ends the answer. If data or results are
            // missing or empty, get(0) throws, and the catch shows the top-level message instead.
            if (errorInfo.getData() != null && errorInfo.getData().getResults() != null && errorInfo.getData().getResults().size() > 0) {
                response.callback.fragment.mStopAnswer.setVisibility(View.GONE);
                KLog.d("GONEGONEGONE");
                response.callback.fragment.answering = false;
                response.callback.fragment.chatAdapter.setEnded(false);
            }
            response.callback.fragment.updateAnswer(response.callback.answerInfo, errorInfo.getData().getResults().get(0));
        } catch (Exception e) {
            response.callback.fragment.updateAnswer(response.callback.answerInfo, errorInfo.getMessage());
        }

        // Both entries are flagged so submitRequest skips them when seeding history, and they are
        // removed from the current history.
        response.callback.answerInfo.setSensitiveWords(true);
        response.callback.userInfo.setSensitiveWords(true);
        response.callback.fragment.requestHistory.remove(response.callback.userInfo);
        response.callback.fragment.requestHistory.remove(response.callback.answerInfo);
    }
}
