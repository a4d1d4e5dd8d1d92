/*
 * Handles one streamed chunk after ChatStreamCallback posts it to the fragment. Code "406" bans
 * the user, and any code other than "0" ends the exchange with a message, a login redirect or a
 * toast. A successful first chunk replaces the loading placeholder with the answer and adds it to
 * the history; later chunks are appended to the last row. Any exception goes to
 * ChatStreamErrorRunnable with this runnable's raw response and stream.
 */
package com.om.xzy.ui.fragment;

import okhttp3.sse.EventSource;

import com.om.xzy.db.UserInfo;
import com.app.manager.BanManager;
import com.om.aifish.requests.MemberRights;
import com.om.xzy.requests.bean.MessageResultBean;
import com.om.xzy.requests.bean.StreamChatStrInfo;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import org.json.JSONObject;

class ChatStreamResponseRunnable implements Runnable {

    final ChatStreamCallback callback;
    final String response;
    final EventSource dialog;

    ChatStreamResponseRunnable(ChatStreamCallback callback, String response, EventSource dialog) {
        this.callback = callback;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            final JSONObject object = new JSONObject(response);
            final String code = object.getString("code");
            // 406 ends the answer, flags both entries, removes them from the history, cancels the
            // stream, bans the user through BanManager, and shows the chunk's "message" as the
            // answer.
            if ("406".equals(code)) {
                callback.fragment.answering = false;
                callback.fragment.chatAdapter.setEnded(false);
                callback.answerInfo.setSensitiveWords(true);
                callback.userInfo.setSensitiveWords(true);
                callback.fragment.requestHistory.remove(callback.userInfo);
                callback.fragment.requestHistory.remove(callback.answerInfo);
                dialog.cancel();
                BanManager.getInstance().banUser(callback.fragment.requireActivity(), UserInfo.userId);
                callback.fragment.onStreamMessage(object, callback.answerInfo);
                return;
            }

            final StreamChatStrInfo messageInfo = GsonUtils.jsonToBean(response, StreamChatStrInfo.class);
            // Any code other than "0" ends handling here. "400" shows its message as the answer,
            // the user-id-not-found message opens login, and anything else toasts the message and
            // removes the loading placeholder.
            if (messageInfo == null || !"0".equals(messageInfo.code)) {
                if (messageInfo != null && "400".equals(messageInfo.code)) {
                    callback.fragment.answering = false;
                    callback.fragment.chatAdapter.setEnded(false);
                    callback.answerInfo.setSensitiveWords(true);
                    callback.userInfo.setSensitiveWords(true);
                    callback.fragment.requestHistory.remove(callback.userInfo);
                    callback.fragment.requestHistory.remove(callback.answerInfo);
                    dialog.cancel();
                    if (StringUtil.isEmpty(messageInfo.msg)) {
                        messageInfo.msg = "服务器错误，请修改后重试!";
                    }
                    // msg may itself be JSON with a result field; when that parses to a non-empty
                    // result, it replaces the raw msg.
                    final MessageResultBean resultBean = GsonUtils.jsonToBean(messageInfo.msg, MessageResultBean.class);
                    if (resultBean != null && !StringUtil.isEmpty(resultBean.getResult())) {
                        messageInfo.msg = resultBean.getResult();
                    }
                    final String resultMsg = messageInfo.msg != null ? messageInfo.msg : "";
                    callback.fragment.updateAnswer(callback.answerInfo, resultMsg);
                    return;
                } else if (messageInfo != null && "用户id不存在".equals(messageInfo.msg)) {
                    dialog.cancel();
                    Utils.goLogin(callback.fragment.requireActivity());
                    return;
                } else {
                    callback.fragment.showMessage(messageInfo != null ? messageInfo.msg : null);
                    // The index is read before removal so notifyItemRemoved gets the old position.
                    // If the placeholder is absent, remove returns false and nothing is notified.
                    final int loadingIndex = callback.fragment.chatAdapter.getData().indexOf(callback.fragment.loadingInfo);
                    if (callback.fragment.chatAdapter.getData().remove(callback.fragment.loadingInfo)) {
                        callback.fragment.chatAdapter.notifyItemRemoved(loadingIndex);
                    }
                    return;
                }
            }

            // A null content marks the first chunk. One unit of member rights is consumed, the
            // last item is replaced by the answer holding the first character, and the answer
            // joins requestHistory. After 50 ms the row is refreshed and the rest appended; for
            // example, "Hi there" shows "H", then "i there". Empty chunks before any text are
            // ignored and consume nothing.
            if (callback.answerInfo.getContent() == null) {
                if (messageInfo.getChatInfo() == null || messageInfo.getChatInfo().isEmpty()) {
                    return;
                }
                new MemberRights(callback.fragment.requireActivity()).consume(1);
                final String chatInfo = messageInfo.getChatInfo();
                callback.answerInfo.setContent(chatInfo.length() > 0 ? chatInfo.substring(0, 1) : "");
                callback.fragment.chatAdapter.getData().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.answerInfo);
                callback.fragment.requestHistory.add(callback.answerInfo);
                callback.fragment.postDelayed(() -> {
                    callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
                    if (chatInfo.length() > 1) {
                        callback.fragment.chatAdapter.appendChunk(chatInfo.substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
                    }
                }, 50);
            } else {
                // Later chunks are appended to the last row after the same 50 ms delay, so they
                // queue behind the first chunk's delayed refresh.
                callback.fragment.postDelayed(() -> callback.fragment.chatAdapter.appendChunk(messageInfo.getChatInfo(), callback.fragment.chatAdapter.getItemCount() - 1), 50);
            }
        } catch (Exception e) {
            // Any failure above, including a missing "code" key, is handed to
            // ChatStreamErrorRunnable.
            callback.fragment.post(new ChatStreamErrorRunnable(this, e));
        }
    }
}
