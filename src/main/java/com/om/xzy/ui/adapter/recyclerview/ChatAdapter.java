/*
 * Shows chat messages held as StreamInfo items and picks a row layout from each item's role:
 * "user" uses the right text row, "assistant" the left text row, and any other role an animated
 * placeholder row. Streamed reply text comes in through appendChunk, which queues chunks in
 * pendingChunks. typeText then adds them to an assistant row one character every TYPING_DELAY_MS,
 * writing each step back into the item's content. chunkIndex walks the queue, the typing flag
 * allows one typist at a time, and closeListener and streamListener are told when the queue runs
 * dry. Text with a ``` fence after its first character gets a green clickable span that copies the
 * code to the clipboard.
 */
package com.om.xzy.ui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.image.ImageLoader;
import com.om.app.R;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.listener.ToastHelper;
import com.app.manager.ClipboardHelper;
import com.om.xzy.requests.bean.StreamInfo;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends SimpleListAdapter<StreamInfo> implements HandlerHelper, ToastHelper {

    /**
     * Delay between characters. For example, a 20-character chunk takes about one second to type.
     */
    public static final long TYPING_DELAY_MS = 50;
    /**
     * Chunks are never removed as they are typed. chunkIndex points into this list, and only
     * resetState clears it.
     */
    private List<String> pendingChunks = new ArrayList<>();

    /**
     * Set to true by typeText and back to false only when the queue is exhausted. While it is
     * true, appendChunk just queues.
     */
    private volatile boolean typing = false;

    // 是否结束
    private volatile boolean ended = false;
    /**
     * onClose is called each time the queue finishes typing.
     */
    private UploadCallback closeListener;

    public boolean isEnded() {
        return ended;
    }

    /**
     * These values are the view types that onCreateViewHolder switches on.
     */
    private static final int TYPE_ASSISTANT = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_UNKNOWN = -1;

    public interface StreamListener {
        void onStart();

        void onStop();
    }

    public void setTyping(boolean isTyping) {
        this.typing = isTyping;
    }

    public void setCloseListener(UploadCallback callback) {
        this.closeListener = callback;
    }

    /**
     * The queue and chunkIndex are cleared together because the index is only meaningful for this
     * list.
     */
    public void resetState() {
        pendingChunks.clear();
        chunkIndex = 0;
        typing = false;
        ended = false;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public ChatAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is compared first, so a null role falls through to TYPE_UNKNOWN.
        StreamInfo ti = getItem(position);
        if ("user".equals(ti.getRole())) {
            return TYPE_USER;
        } else if ("assistant".equals(ti.getRole())) {
            return TYPE_ASSISTANT;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    /**
     * Index of the chunk being typed. After the last chunk it is left one past the end, so the
     * next typing run starts with the next chunk appended.
     */
    private volatile int chunkIndex = 0;
    StreamListener streamListener;

    public void setStreamListener(StreamListener streamListener) {
        this.streamListener = streamListener;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch covers TYPE_UNKNOWN, and any other value too.
        switch (viewType) {
            case TYPE_USER:
                return new RightTextViewHolder();
            case TYPE_ASSISTANT:
                return new LeftTextViewHolder();
            default:
                return new LeftAnimViewHolder();
        }
    }

    /**
     * Every chunk is queued. Typing starts whenever none is running. Otherwise the running typist
     * reaches the chunk through finishOrNext.
     */
    public synchronized void appendChunk(final String chunk, final int position) {
        // Synchronized with typeText, so queuing and the typing check do not interleave.
        pendingChunks.add(chunk);
        if (typing) {
            return;
        }
        // The first post scrolls so the row gets laid out. The nested post runs after that layout,
        // so findViewHolderForAdapterPosition can return the holder. If the row is not an
        // assistant text row, nothing is typed and the chunk waits until a later appendChunk
        // starts typing at chunkIndex.
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                getRecyclerView().scrollToPosition(position);
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForAdapterPosition(position);
                        if (viewHolder instanceof LeftTextViewHolder) {
                            LeftTextViewHolder holder = (LeftTextViewHolder) viewHolder;
                            typeText(position, holder.contentView);
                        } else if (viewHolder instanceof LeftAnimViewHolder) {
                            // 动画条目不做打字效果
                        } else if (viewHolder instanceof RightTextViewHolder) {
                            // 用户消息不做打字效果
                        }
                    }
                });
            }
        });
    }

    final synchronized void typeText(final int position, final TextView textView) {
        // Guards against a second typist, since several posted runnables can reach this method
        // before the first finishes.
        if (typing) return;
        typing = true;
        // One runnable types the whole queue, reposting itself and keeping its position in the
        // fields below.
        postDelayed(new Runnable() {
            int charIndex = 0;//当前段的字符位置
            // The chunk is read when the runnable is created, at the current chunkIndex.
            String chunk = pendingChunks.get(chunkIndex);

            @Override
            @SuppressLint("SetTextI18n")
            public void run() {
                // An empty chunk is skipped straight to the next chunk, or to the finish.
                if (StringUtil.isEmpty(chunk)) {
                    finishOrNext();
                } else {
                    if (charIndex < chunk.length()) {
                        // Builds on whatever the TextView already shows, so each chunk is appended
                        // after the text typed so far.
                        String newText = textView.getText().toString() + chunk.charAt(charIndex);

                        // A fence at index 0 is not styled. If only one fence exists, the code
                        // runs to the end. For example, "ab```cd" gives start 2 and end 7, so
                        // codeText is "```cd". In this typing path the fences stay in both the
                        // shown text and the copied code.
                        int startIndex = newText.indexOf("```");
                        if (startIndex > 0) {
                            int endIndex = newText.lastIndexOf("```");
                            if (startIndex == endIndex) {
                                endIndex = newText.length();
                            }

                            List<TextColorSizeHelper.SpanInfo> spanList = new ArrayList<>();
                            final String codeText = newText.substring(startIndex, endIndex);
                            spanList.add(new TextColorSizeHelper.SpanInfo(
                                    codeText,
                                    com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16.0f),
                                    Color.parseColor("#43B478"),
                                    new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View widget) {
                                            ClipboardHelper.getInstance(getContext()).copyWithPermission(getContext(), codeText);
                                            GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
                                        }
                                    },
                                    false,
                                    false));
                            textView.setText(TextColorSizeHelper.getTextSpan(
                                    getContext(),
                                    newText,
                                    spanList));
                        } else {
                            textView.setText(newText);
                        }

                        // Writing the text back means a rebind of this row shows the progress
                        // typed so far.
                        getItem(position).setContent(textView.getText().toString());
                        charIndex++;
                        // Reposting the same runnable keeps charIndex and chunk between
                        // characters.
                        postDelayed(this, TYPING_DELAY_MS);
                    } else {
                        // 当前chunk结束
                        finishOrNext();
                    }
                }
                // Runs on every tick, including the finishing one, so the list follows the text as
                // it grows.
                postScrollToBottom();
            }

            private void finishOrNext() {
                // The next chunk reuses this runnable with charIndex reset. Otherwise chunkIndex
                // moves past the last chunk and typing stops.
                if (chunkIndex < pendingChunks.size() - 1) {//有下一条消息
                    chunkIndex++;
                    charIndex = 0;
                    chunk = pendingChunks.get(chunkIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // This leaves chunkIndex one past the last chunk. For example, with chunks at
                    // 0..2 it becomes 3, which is exactly where the next appended chunk lands.
                    chunkIndex++;
                    typing = false;
                    // Guards against the list having shrunk while typing was in progress.
                    if (position < getItemCount()) {
                        getItem(position).setContent(textView.getText().toString());
                    }

                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                    // The stop callback is skipped once the stream has been marked ended.
                    if (!ended) {
                        streamListener.onStop();
                    }
                }
            }

        }, TYPING_DELAY_MS);
    }

    /**
     * The scrolling itself is done by whichever subscriber handles the "refresh" tag with
     * SCROLL_BOTTOM.
     */
    private void postScrollToBottom() {
        RxBus.get().post("refresh", new WorkDraft("SCROLL_BOTTOM"));
    }

    /**
     * Row for assistant text. contentView is not private because typeText writes into it directly.
     */
    final class LeftTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {

        final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView avatarView = findViewById(R.id.head_iv);

        private LeftTextViewHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);

            // Uses the same fence rule as typing, but strips the fences from both the shown text
            // and the copied code, and sets LinkMovementMethod so the span can be tapped. For
            // example, "see```x=1```" gives start 3 and end 9, so the code is "x=1" and the text
            // is "seex=1".
            int start = item.getContent().indexOf("```");
            if (start > 0) {
                int end = item.getContent().lastIndexOf("```");
                if (start == end) {
                    end = item.getContent().length();
                }
                List<TextColorSizeHelper.SpanInfo> spanList = new ArrayList<>();
                String codeText = item.getContent().substring(start, end).replaceAll("```", "");
                spanList.add(new TextColorSizeHelper.SpanInfo(
                        codeText,
                        com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16.0f),
                        Color.parseColor("#43B478"),
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                ClipboardHelper.getInstance(getContext()).copyWithPermission(getContext(), codeText);
                                GravityEngineAutoTrackHelper.trackViewOnClick(widget, "");
                            }
                        },
                        false,
                        false));
                contentView.setText(TextColorSizeHelper.getTextSpan(
                        getContext(),
                        item.getContent().replaceAll("```", ""),
                        spanList));
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(item.getContent());
            }

            // The default AI head image is shown both while the avatar loads and when it fails.
            Glide.with(avatarView)
                    .load(item.getAvatarURL())
                    .placeholder(R.mipmap.ic_chat_ai_head)
                    .error(R.mipmap.ic_chat_ai_head)
                    .into(avatarView);
        }
    }

    final class LeftAnimViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {

        private final ImageView animView = findViewById(R.id.anim_iv);
        private final ImageView avatarView = findViewById(R.id.head_iv);
        private final AnimationDrawable animDrawable = (AnimationDrawable) animView.getDrawable();

        private LeftAnimViewHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);
            // Stopping, returning to frame 0 and starting again makes a recycled holder replay the
            // animation from the beginning.
            animDrawable.stop();
            animDrawable.selectDrawable(0);
            animDrawable.start();
            Glide.with(avatarView)
                    .load(item.getAvatarURL())
                    .placeholder(R.mipmap.ic_chat_ai_head)
                    .error(R.mipmap.ic_chat_ai_head)
                    .into(avatarView);
        }
    }

    final class RightTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.AdapterViewHolder>.AdapterViewHolder {

        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView avatarView = findViewById(R.id.head_iv);

        private RightTextViewHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);
            contentView.setText(item.getContent());
            // The avatar comes from the UserInfo singleton's photo, not from the item.
            ImageLoader.with(getContext()).placeholder(R.mipmap.icon_head_gray).load(UserInfo.getInstance().photo).into(avatarView);
        }
    }

    @Override
    public void removeAllCallbacks() {
        // resetState runs after the HandlerHelper default removal, so the queue, index and flags
        // start fresh for the next appendChunk.
        HandlerHelper.super.removeAllCallbacks();
        // 重置所有变量
        resetState();
    }
}
