/*
 * Shows a chat conversation with a streaming assistant, keeps it encrypted per chat key, and sends
 * each new question along with a trimmed slice of recent history. onCreateView binds the views and
 * calls setupViews, which wires both adapters and ends by loading stored messages. sendMessage
 * checks the gates and appends the user entry plus a shared loading placeholder; submitRequest
 * then builds the context and starts the stream with a ChatStreamCallback. The callback's
 * runnables in this package write straight into the package-visible fields answering, userStopped,
 * loadingInfo, requestHistory, chatAdapter and mStopAnswer, and they replace the last list item
 * with the growing answer. The stop button, the keyboard listener and RxBus "refresh" events
 * adjust scrolling, the bottom tool panel and the input box.
 */
package com.om.xzy.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.ItemsClickCallback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.AppDatabase;
import com.om.xzy.db.UserInfo;
import com.om.xzy.db.entity.RecordEntity;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.KeyboardHelper;
import com.app.manager.TaskExecutor;
import com.app.manager.ClipboardHelper;
import com.app.manager.VipManager;
import com.app.manager.VisitorLoginManager;
import com.om.xzy.popup.ClearPopups;
import com.om.aifish.requests.ChatClient;
import com.om.xzy.requests.bean.ChatTextBean;
import com.om.xzy.requests.bean.FavoriteRecords;
import com.om.xzy.requests.bean.SendBottomBean;
import com.om.xzy.requests.bean.StreamInfo;
import com.om.xzy.ui.BaseFragment;
import com.om.xzy.ui.activity.FavoriteRecordsActivity;
import com.om.xzy.ui.activity.mine.ChargeActivity;
import com.om.xzy.ui.adapter.recyclerview.ChatAdapter;
import com.om.xzy.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.om.xzy.ui.adapter.recyclerview.SendBottomAdapter;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;
import com.om.xzy.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.socks.library.KLog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseFragment implements HandlerHelper, KeyboardHelper {
    private SendBottomAdapter sendBottomAdapter;

    @BindView(R.id.creative_results_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_send_iv)
    ImageView mSendIv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    /**
     * Single placeholder with role "load", reused for every request. It sits at the end of the
     * list while a reply is awaited, and is later removed or overwritten in place by the answer at
     * the last index.
     */
    StreamInfo loadingInfo;
    @BindView(R.id.tv_stop_answer)
    TextView mStopAnswer;
    @BindView(R.id.send_bottom_recycler)
    RecyclerView sendBottomRecycler;
    ChatAdapter chatAdapter;
    @BindView(R.id.recycler_view)
    SlideRecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter in setupViews. loadChatData appends to it rather than
     * replacing it, which is why resetChat clears before reloading.
     */
    List<StreamInfo> messages = new ArrayList<>();
    /**
     * Entries sent as context to the assistant. It is seeded from the last historyLimit list items
     * when empty, pruned by buildContext, and stripped of any entry flagged sensitive.
     */
    List<StreamInfo> requestHistory = new ArrayList<>();
    /**
     * Written by the stream runnables and directly by ChatStreamCallback.onSubmit; volatile makes
     * each write visible to other threads without locking. While it is true, sending, deleting,
     * copying, clearing, collecting and image selection are refused.
     */
    volatile boolean answering = false;
    /**
     * Updated by onNestedScrollChanged and true when the scroll view is within 100 px of its end,
     * so refresh events only follow the bottom when the user has not scrolled up.
     */
    private boolean atBottom = true;
    private final int historyLimit = 20;
    /**
     * Once the adapter holds more than 500 entries, submitRequest stops and offers a reset instead
     * of sending.
     */
    private final int maxMessages = 500;

    /**
     * Set by the stop button and cleared by showStopButton and the adapter's onStart.
     * CloseRunnable reads it to decide whether to reset the adapter's typing state.
     */
    boolean userStopped = false;

    private String chatKey, avatarUrl = "";
    private ChatClient chatClient;
    private Unregistrar keyboardUnregistrar;


    /**
     * Empties the shown list and the request history, then saves the now-empty list as JSON under
     * "chat_data" for the current chat key.
     */
    private void clearChat() {
        chatAdapter.getData().clear();
        requestHistory.clear();
        chatAdapter.notifyDataSetChanged();
        SPUtils.putEncryption("chat_data", chatKey, GsonUtils.beanToJson(chatAdapter.getData()));
    }

    /**
     * Copies the text saved under "crop_txt" into the input box, on the "camera_sysc" refresh
     * event, and puts the caret at the end. An empty saved value leaves the box unchanged.
     */
    private void fillCropText() {
        String text = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(text)) {
            mInputEt.setText(text);
        }
        int length = mInputEt.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        mInputEt.setSelection(length);
    }

    //键盘变化
    private void onKeyboardVisibilityChanged(boolean isOpen) {
        // When the keyboard opens, the send icon is shown, the tool panel is hidden, the list
        // scrolls down, and focus is requested 100 ms later. When it closes with an empty input,
        // the icon and its tag go back to icon_add, which onViewClicked reads to toggle the panel.
        if (isOpen) {
            mSendIv.setImageResource(R.mipmap.icon_chat_send);
            sendBottomRecycler.setVisibility(View.GONE);
            scrollToBottom();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInputEt.requestFocus();
                }
            }, 100);
        } else {
            if (mInputEt.getText().length() <= 0) {
                mSendIv.setImageResource(R.mipmap.icon_add);
                mSendIv.setTag(R.mipmap.icon_add);
            }
        }
    }

    /**
     * Called from the 406 branch of ChatStreamResponseRunnable. It cancels pending adapter
     * callbacks so no earlier chunk keeps typing, reads "message", and posts it to updateAnswer so
     * it replaces the last list item. A missing key makes getString throw JSONException, which
     * reaches the caller's catch.
     */
    final void onStreamMessage(JSONObject object, StreamInfo info) throws JSONException {
        chatAdapter.removeAllCallbacks();
        String sensitiveInfo = object.getString("message");
        if (sensitiveInfo == null) {
            sensitiveInfo = "";
        }
        String finalSensitiveInfo = sensitiveInfo;
        post(new Runnable() {
            @Override
            public void run() {
                updateAnswer(info, finalSensitiveInfo);
            }
        });
    }

    /**
     * Reads the chat key from "TITLE" and a ChatTextBean from "TEXT", then restores the decrypted
     * history stored under that key. If the store is empty and the bean has a firstContent, it
     * shows firstAsk (if any) and the loading placeholder. After 650 ms it replaces the
     * placeholder with an assistant entry holding firstContent. A missing key falls back to
     * "chat", and the bottom tool items are set at the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadChatData() {
        String message = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatKey = arguments.getString("TITLE");
            final ChatTextBean bean = arguments.getParcelable("TEXT");
            avatarUrl = bean.imgIdKey;
            message = SPUtils.getDecryption("chat_data", chatKey, "[]");
            if (!StringUtil.isEmpty(bean.firstContent) && "[]".equals(message)) {
                if (!StringUtil.isEmpty(bean.firstAsk)) {
                    StreamInfo info = new StreamInfo("user");
                    info.setContent(bean.firstAsk);
                    messages.add(info);
                }
                if (loadingInfo == null) {
                    loadingInfo = new StreamInfo("load");
                    loadingInfo.setAvatarURL(avatarUrl);
                }
                messages.add(loadingInfo);
                chatAdapter.notifyDataSetChanged();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StreamInfo info = new StreamInfo("assistant");
                        info.setAvatarURL(avatarUrl);
                        info.setContent(bean.firstContent);
                        replaceLoading(info);
                    }
                }, 650);
            }
        }
        if (StringUtil.isEmpty(chatKey)) {
            chatKey = "chat";
        }
        // A missing stored value is treated like the empty list "[]", so only a stored non-empty
        // list is parsed below.
        if (StringUtil.isEmpty(message)) {
            message = "[]";
        }
        if (!"[]".equals(message)) {
            // A stored conversation with no user entry is discarded. The store is reset to "[]"
            // and loading runs again as for an empty store.
            if (!message.contains("\"role\":\"user\"")) {
                SPUtils.putEncryption("chat_data", chatKey, "[]");
                loadChatData();
                return;
            }
            // Stored entries are appended after any already present, and the scroll to the end is
            // delayed by 200 ms.
            messages.addAll(GsonUtils.jsonToList(message, StreamInfo.class));
            chatAdapter.notifyDataSetChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            }, 200);
        }
        sendBottomAdapter.setNewData(getSendBottomItems());
    }

    //发送消息到ai
    private void sendMessage(final String msg) {
        // Gates run in order. A click inside the 2-second double-click window, or an answer still
        // running or typing, shows a wait message. An invalid session opens login. A visitor login
        // attempt that returns true stops here. Non-VIP users get a message and the charge screen.
        // For VIP users the user entry and the loading placeholder are appended at once. If the
        // serialized user entry exceeds 2000 characters, the placeholder is removed and nothing is
        // sent; otherwise the stop button appears and submitRequest starts the stream.
        if (Utils.isFastDoubleClick(2000) || answering || chatAdapter.isTyping()) {
            showMessage("思考中，请稍后尝试");
            return;
        }
        if (!UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin(requireActivity());
            return;
        }
        if (VisitorLoginManager.getInstance().tryVisitorLogin(requireActivity())) {
            return;
        }
        if (VipManager.getInstance(requireActivity()).isVip()) {
            StreamInfo user = new StreamInfo("user");
            user.setContent(msg);
            messages.add(user);
            chatAdapter.notifyItemInserted(messages.size() - 1);
            if (loadingInfo == null) {
                loadingInfo = new StreamInfo("load");
                loadingInfo.setAvatarURL(avatarUrl);
            }
            messages.add(loadingInfo);
            chatAdapter.notifyItemInserted(messages.size() - 1);
            scrollToBottom();
            // The limit counts the JSON of the whole entry, not only the text, so the role and
            // other fields add to the count on top of the 1500-character input cap.
            if (GsonUtils.beanToJson(user).length() > 2000) {
                showMessage("请精简提问内容后重试");
                chatAdapter.getData().remove(loadingInfo);
                chatAdapter.notifyItemRemoved(messages.size());
            } else {
                showStopButton();
                submitRequest(user);
            }
        } else {
            showMessage("请开通会员再使用！");
            startActivity(new Intent(requireActivity(), ChargeActivity.class));
        }
    }

    /**
     * Replaces the last list item, normally the loading placeholder, with info holding only the
     * first character of the text. The rest goes to appendChunk at the same index for typed-out
     * display. For "Hello" the row first shows "H" and then "ello" is appended; an empty text
     * leaves an empty entry and appends nothing. It returns early when the adapter or its data is
     * missing or empty.
     */
    final void updateAnswer(StreamInfo info, String sensitiveInfo) {
        if (chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().isEmpty()) {
            return;
        }
        if (sensitiveInfo == null) {
            sensitiveInfo = "";
        }
        int index = chatAdapter.getItemCount() - 1;
        info.setContent(sensitiveInfo.length() > 0 ? sensitiveInfo.substring(0, 1) : "");
        chatAdapter.getData().set(index, info);
        chatAdapter.notifyItemChanged(index);
        if (sensitiveInfo.length() > 1) {
            chatAdapter.appendChunk(sensitiveInfo.substring(1), index);
        }
    }

    /**
     * Builds the fragment with the chat key under "TITLE" and the starter bean under "TEXT", the
     * two arguments loadChatData reads.
     */
    public static ChatFragment newInstance(String title, ChatTextBean chatTextBean) {
        Bundle args = new Bundle();
        ChatFragment fragment1 = new ChatFragment();
        args.putString("TITLE", title);
        args.putParcelable("TEXT", chatTextBean);
        fragment1.setArguments(args);
        return fragment1;
    }

    /**
     * Posts to the list so the scroll runs after pending layout; it does nothing before the views
     * are bound.
     */
    private void scrollToBottom() {
        if (mRecyclerView == null) return;
        mRecyclerView.post(() -> {
            // 2. 滚动到最后一项
            scrollRecyclerToEnd();
        });
    }

    /**
     * Shows the stop control and clears userStopped, so the close of a new answer is not treated
     * as a user stop.
     */
    private void showStopButton() {
        mStopAnswer.setVisibility(View.VISIBLE);
        userStopped = false;
    }


    //提交ai请求
    private void submitRequest(final StreamInfo user) {
        // Past maxMessages it offers a reset instead of sending, and either choice then removes
        // the loading placeholder. Otherwise it fills requestHistory if empty, adds the user
        // entry, and builds the context. It then clears the input, hides the keyboard, sets
        // answering, and streams into a fresh assistant entry whose callbacks replace the
        // placeholder.
        if (chatAdapter.getData() != null && chatAdapter.getData().size() > maxMessages) {
            Utils.showTip(requireActivity(), "聊天记录过多，建议清空重置？", "取消", "确定", itemIndex -> {
                if (itemIndex == 1) {
                    resetChat();
                }
                chatAdapter.getData().remove(loadingInfo);
                chatAdapter.notifyDataSetChanged();
            });
            return;
        }
        // When the history is empty, up to the last 20 items are copied in chronological order,
        // skipping sensitive ones. For example, with 35 items i runs from 20 down to 1 and pos
        // runs from 15 to 34. The placeholder, being the last item, is copied too and is removed
        // just below.
        if (chatAdapter.getData() != null && requestHistory.isEmpty()) {
            // Load up to 20 most-recent messages
            final int total = chatAdapter.getData().size();
            final int take = Math.min(historyLimit, total);
            for (int i = take; i > 0; i--) {
                final int pos = total - i;
                final StreamInfo item = chatAdapter.getItem(pos);
                if (!item.isSensitiveWords()) {
                    requestHistory.add(item);
                }
            }
        }
        requestHistory.remove(loadingInfo);
        // The user entry is added only if it is not already the last history item, which is the
        // case when the seeding above copied it from the list.
        if (!user.equals(requestHistory.get(requestHistory.size() - 1))) {
            requestHistory.add(user);
        }
        String context = buildContext();
        // The adapter's typing state is reset and its ended flag set before streaming. The stream
        // runnables set the flag back to false when they finish.
        chatAdapter.resetState();
        chatAdapter.setEnded(true);
        mInputEt.setText("");
        hideKeyboard(mInputEt);
        answering = true;
        final StreamInfo answer = new StreamInfo("assistant");
        answer.setAvatarURL(avatarUrl);
        chatClient = ChatClient.getInstance();
        chatClient.streamChat(requireActivity(), context, chatKey, new ChatStreamCallback(this, answer, user));

    }

    /**
     * Creates both adapters and wires their listeners before loadChatData runs at the end, since
     * loading uses chatAdapter and sendBottomAdapter. The list stacks from the end, the input is
     * capped at 1500 characters, and the keyboard listener registered here is removed in
     * onDestroyView.
     */
    @SuppressLint("ClickableViewAccessibility")
    /**
     * 初始化部分UI界面监听事件等
     */
    private void setupViews() {
        sendBottomAdapter = new SendBottomAdapter();
        sendBottomAdapter.setOnItemClickListener(sendBottomListener);
        GridLayoutManager sendBottomLayoutManager = new GridLayoutManager(requireContext(), 4);
        sendBottomRecycler.setLayoutManager(sendBottomLayoutManager);
        sendBottomRecycler.setAdapter(sendBottomAdapter);
        chatAdapter = new ChatAdapter(requireContext());
        // On the adapter's close event the list is saved, but only when no answer is in progress,
        // so a half-streamed reply is not stored.
        chatAdapter.setCloseListener(new UploadCallback() {
            @Override
            public void onClose() {
                if (!answering) {
                    SPUtils.putEncryption("chat_data", chatKey, GsonUtils.beanToJson(chatAdapter.getData()));
                }
            }
        });
        chatAdapter.setData(messages);
        chatAdapter.setStreamListener(new ChatAdapter.StreamListener() {
            @Override
            public void onStart() {
                mStopAnswer.setVisibility(View.VISIBLE);
                userStopped = false;
            }

            @Override
            public void onStop() {
                // The stop control is hidden only when both the adapter's typing and the network
                // answer have finished.
                if (!chatAdapter.isTyping() && !answering) {
                    mStopAnswer.setVisibility(View.GONE);
                    KLog.d("GONEGONEGONE-STOP");
                }
            }
        });
        // A long press opens a popup with delete, copy, clear-all and collect actions, each
        // refused while an answer is running or typing. Delete removes the pressed row from both
        // the history and the list, then saves the list.
        chatAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, final View itemView, final int position) {
                new ClearPopups.Builder(requireContext())
                        .setStyle(R.style.IOSAnimStyle)
                        .addItemClick(R.id.del_tv, (dialog, v) -> {
                            if (answering || chatAdapter.isTyping()) {
                                showMessage("请回答停止后再删除");
                            } else {
                                requestHistory.remove(messages.get(position));
                                chatAdapter.getData().remove(position);
                                chatAdapter.notifyDataSetChanged();
                                SPUtils.putEncryption("chat_data", chatKey, GsonUtils.beanToJson(chatAdapter.getData()));
                                dialog.dismiss();
                                showMessage("删除成功");
                            }
                        })
                        .addItemClick(R.id.copy_tv, (dialog, v) -> {
                            if (answering || chatAdapter.isTyping()) {
                                showMessage("请回答停止后再复制");
                            } else {
                                StreamInfo clipInfo = chatAdapter.getItem(position);
                                ClipboardHelper.getInstance(requireActivity())
                                        .copyWithPermission(getActivity(), clipInfo.getContent());
                                dialog.dismiss();
                            }
                        })
                        .addItemClick(R.id.del_all_tv, (dialog, v) -> {
                            if (answering || chatAdapter.isTyping()) {
                                showMessage("请回答停止后再清空");
                            } else {
                                clearChat();
                                dialog.dismiss();
                                showMessage("清空成功");
                            }
                        })
                        .addItemClick(R.id.collect_tv, (dialog, v) -> {
                            if (answering || chatAdapter.isTyping()) {
                                showMessage("请回答停止后再收藏");
                            } else {
                                // The text comes from the row's view. Duplicates are detected by
                                // exact content, and the database work runs on TaskExecutor.
                                final String content = ((TextView) itemView.findViewById(R.id.content_tv)).getText().toString();
                                TaskExecutor.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecordEntity records = AppDatabase.favoriteRecordDao().findByRecord(content);
                                        KLog.d("rrrcccddd:" + records);
                                        if (records == null) {
                                            FavoriteRecords favoriteRecords = new FavoriteRecords();
                                            favoriteRecords.record = content;
                                            AppDatabase.getInstance().insert(favoriteRecords);
                                            showMessage("收藏成功");
                                        } else {
                                            showMessage("请勿重复收藏!");
                                        }
                                    }
                                });
                                dialog.dismiss();
                            }
                        }).setGravity(Gravity.BOTTOM)
                        .showAsDropDown(itemView.findViewById(R.id.head_iv));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chatAdapter);
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                this::onNestedScrollChanged);
        mSendIv.setImageResource(R.mipmap.icon_add);
        mSendIv.setTag(R.mipmap.icon_add);
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1500)});
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty input shows the send icon without changing the tag, so the tag still
                // holds the last panel state that onViewClicked reads.
                if (s.length() > 0) {
                    mSendIv.setImageResource(R.mipmap.icon_chat_send);
                } else {
                    mSendIv.setImageResource(R.mipmap.icon_add);
                    mSendIv.setTag(R.mipmap.icon_add);
                }
            }
        });
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), isOpen -> {
            onKeyboardVisibilityChanged(isOpen);
        });
        loadChatData();
    }

    private void scrollNestedToBottom() {
        mNestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Removes the shared placeholder, if there is one, and appends info as the new last item.
     * loadChatData uses it for the delayed starter answer.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void replaceLoading(StreamInfo info) {
        if (chatAdapter != null) {
            if (loadingInfo != null) {
                chatAdapter.removeData(loadingInfo);
            }
            chatAdapter.appendItem(info);
            chatAdapter.notifyDataSetChanged();
        }
    }

    //向上遍历标记敏感词
    final void markSensitive(StreamInfo info) {
        // Walks the list from its first entry, flags every entry before info as sensitive, and
        // removes each from requestHistory. The placeholder is skipped, and the walk stops at
        // info, which stays unflagged here. If info is not in the list, every non-placeholder
        // entry is flagged.
        if (chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().isEmpty()) {
            return;
        }
        List<StreamInfo> items = chatAdapter.getData();
        for (StreamInfo item : items) {
            if (item != null && item != loadingInfo) {
                if (item.equals(info)) {
                    return;
                }
                item.setSensitiveWords(true);
                requestHistory.remove(item);
            }
        }
    }

    //构建ai上下文
    private String buildContext() {
        // Collapses each run of same-role entries to its last entry and serializes the list. It
        // then drops the oldest entry and recurses while the JSON is 2000 characters or longer, or
        // the count is even. Example roles user, assistant, assistant, assistant, user: at i=2 the
        // run length is 2, so subList(1,3) is cleared, leaving user, assistant, user (three
        // entries). The pruning changes requestHistory itself, so later requests start from the
        // trimmed list.
        for (int i = 0; i < requestHistory.size(); i++) {
            if (i > 0 && requestHistory.get(i).getRole().equals(requestHistory.get(i - 1).getRole())) {
                int sameRole = 1;
                int j = i + sameRole;
                while (j < requestHistory.size() && requestHistory.get(j).getRole().equals(requestHistory.get(i).getRole())) {
                    sameRole++;
                    j = i + sameRole;
                }
                requestHistory.subList(i - 1, (i + sameRole) - 1).clear();
                if (i + sameRole < requestHistory.size()) {
                    // the loop increment then continues at i + sameRole
                    i += sameRole - 1;
                }
            }
        }
        String context = GsonUtils.beanToJson(requestHistory);
        if (!requestHistory.isEmpty() && requestHistory.size() > 0 && context.length() >= 2000) {
            requestHistory.remove(0);
            context = buildContext();
        }
        if (!requestHistory.isEmpty() && requestHistory.size() % 2 == 0) {
            requestHistory.remove(0);
            context = buildContext();
        }
        KLog.d("mChatInfosRequest.size() = " + requestHistory.size());
        return context;
    }

    /**
     * Jumps the list to its last item unless that item is already the last visible one. It then
     * scrolls the outer NestedScrollView to its end in a later post, since the list sits inside
     * it.
     */
    private void scrollRecyclerToEnd() {
        // 滚动RecyclerView到底部
        int lastVisiblePosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .findLastVisibleItemPosition();
        int targetPosition = chatAdapter.getItemCount() - 1;

        if (lastVisiblePosition != targetPosition) {
            mRecyclerView.scrollToPosition(targetPosition);
        }

        // 滚动NestedScrollView到底部
        mNestedScrollView.post(() -> {
            scrollNestedToBottom();
        });
    }

    // 监听NestedScrollView滚动状态
    private void onNestedScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The remaining distance is the child height minus the viewport height minus scrollY. For
        // example, 3000 − 1000 − 1950 = 50, which is within 100 px, so atBottom becomes true.
        final View child = v.getChildAt(0);
        atBottom = (child.getHeight() - v.getHeight() - scrollY) <= 100;
    }

    public void scrollToBottomIfAtBottom() {
        if (atBottom) {
            scrollToBottom();
        }
    }

    //重置对话
    public void resetChat() {
        // Clears and saves an empty list, then reloads, so a chat with a firstContent shows its
        // starter exchange again.
        clearChat();
        loadChatData();
    }

    /**
     * Two tool items in the order image recognition, then favorites, matching positions 0 and 1 in
     * sendBottomListener.
     */
    public List<SendBottomBean> getSendBottomItems() {
        List<SendBottomBean> sendBottomList = new ArrayList<>();
        int[] pic = new int[]{R.mipmap.icon_identify, R.mipmap.icon_collect};
        String[] title = new String[]{"图片识别", "收藏记录"};
        for (int i = 0; i < 2; i++) {
            SendBottomBean sendBottomBean = new SendBottomBean();
            sendBottomBean.setSendBottomPic(pic[i]);
            sendBottomBean.setSendBottomTitle(title[i]);
            sendBottomList.add(sendBottomBean);
        }
        return sendBottomList;
    }

    /**
     * Reports only the adapter's typing state, not the network answering flag; isAnswering gives
     * the latter.
     */
    public boolean isBusy() {
        if (chatAdapter != null) {
            return chatAdapter.isTyping();
        }
        return false;
    }

    /**
     * Position 0 opens the image picker unless an answer is running or typing; position 1 opens
     * the favorites screen.
     */
    OnItemClickListener sendBottomListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> parent, @NonNull final View view, final int position) {
            switch (position) {
                case 0:
                    if (answering || chatAdapter.isTyping()) {
                        showMessage("请回答停止后再使用");
                        break;
                    }
                    ConfirmDialog2.showSelectImageDialog(requireActivity());
                    break;
                case 1:
                    startActivity(new Intent(requireContext(), FavoriteRecordsActivity.class));
                    break;
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, null);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy. setupViews runs after binding because it
        // uses the bound views.
        RxBus.get().register(this);
        setupViews();
        return view;
    }

    /**
     * Unregisters the keyboard listener together with the view, so it no longer fires for this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
    }

    /**
     * Cancels pending adapter callbacks so no queued chunk runs after destruction, and unregisters
     * from RxBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        chatAdapter.removeAllCallbacks();
        RxBus.get().unregister(this);
    }

    /**
     * Handles RxBus "refresh" events on the main thread. "SCROLL_BOTTOM" follows the end only when
     * the user was already near it, and "camera_sysc" fills the input from the saved crop text;
     * other types are ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(WorkDraft halfChatRefresh) {
        if ("SCROLL_BOTTOM".equals(halfChatRefresh.type)) {
            scrollToBottomIfAtBottom();
        } else if ("camera_sysc".equals(halfChatRefresh.type)) {
            fillCropText();
        }
    }

    /**
     * For send, a non-empty "protectionMinors" value blocks everything with an info dialog. With
     * an empty input, the button toggles the tool panel using the icon resource stored as the tag:
     * icon_cancel closes the panel, and otherwise the panel opens, hiding the keyboard first when
     * the tag is icon_add. With text, sending needs a network connection.
     */
    @OnClick({R.id.m_send_iv, R.id.tv_stop_answer, R.id.photo_fetch_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_send_iv:
                String protectionMinors = (String)SPUtils.get("protectionMinors", "");
                if (StringUtil.isEmpty(protectionMinors)){
                    String message = mInputEt.getText().toString().trim();
                    if (StringUtil.isEmpty(message)) {
                        if ((int) mSendIv.getTag() == R.mipmap.icon_cancel) {
                            sendBottomRecycler.setVisibility(View.GONE);
                            mSendIv.setImageResource(R.mipmap.icon_add);
                            mSendIv.setTag(R.mipmap.icon_add);
                        } else {
                            if ((int) mSendIv.getTag() == R.mipmap.icon_add) {
                                hideKeyboard(mInputEt);
                            }
                            sendBottomRecycler.setVisibility(View.VISIBLE);
                            mSendIv.setImageResource(R.mipmap.icon_cancel);
                            mSendIv.setTag(R.mipmap.icon_cancel);
                        }
                    } else {
                        if (!Utils.isHasNet(OmiApplication.getInstance())) {
                            ToastUtils.show("请检查网络");
                        } else {
                            sendBottomRecycler.setVisibility(View.GONE);
                            sendMessage(message);
                        }
                    }
                }else {
                    ConfirmDialog2.showTipDialog(requireActivity(), "提示", "青少年保护模式下该功能不能使用。如果您是家长，可通过【我的-设置】页面关闭青少年保护模式。",null, "知道了", new com.om.xzy.callback.OnItemClickListener() {
                        @Override
                        public void onItemsClick(int which) {

                        }
                    });
                }

                break;
            // Sets userStopped so CloseRunnable resets the adapter state, then clears answering
            // and ends the adapter. It drops pending posts from both the fragment and the adapter,
            // and cancels the stream through the stored client or the singleton.
            case R.id.tv_stop_answer:
                userStopped = true;
                answering = false;
                mStopAnswer.setVisibility(View.GONE);
                chatAdapter.setEnded(false);
                removeAllCallbacks();
                chatAdapter.removeAllCallbacks();
                if (chatClient != null) {
                    chatClient.cancelStream();
                } else {
                    ChatClient.getInstance().cancelStream();
                }
                break;
            case R.id.photo_fetch_iv:
                if (answering || chatAdapter.isTyping()) {
                    showMessage("请回答停止后再使用");
                    break;
                }
                ConfirmDialog2.showSelectImageDialog(requireActivity());
                break;
        }
    }

    public boolean isAnswering() { return answering;}
}
