/*
 * On request failure, clears answering, hides the stop control, ends the adapter, and removes the
 * loading placeholder, redrawing the whole list. The user's question stays in the list without an
 * answer.
 */
package com.om.xzy.ui.fragment;

import android.view.View;

class FailedRunnable implements Runnable {

    final ChatStreamCallback callback;

    FailedRunnable(ChatStreamCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.answering = false;
        callback.fragment.mStopAnswer.setVisibility(View.GONE);
        callback.fragment.chatAdapter.setEnded(false);
        callback.fragment.chatAdapter.getData().remove(callback.fragment.loadingInfo);
        callback.fragment.chatAdapter.notifyDataSetChanged();
    }
}
