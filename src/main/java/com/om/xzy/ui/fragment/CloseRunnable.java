/*
 * On stream close, clears answering and ends the adapter, and resets the adapter's typing state
 * only if the user pressed stop.
 */
package com.om.xzy.ui.fragment;

class CloseRunnable implements Runnable {

    final ChatStreamCallback callback;

    CloseRunnable(ChatStreamCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.answering = false;
        callback.fragment.chatAdapter.setEnded(false);
        if (callback.fragment.userStopped) {
            callback.fragment.chatAdapter.resetState();
        }
    }
}
