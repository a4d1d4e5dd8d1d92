package com.om.xzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import io.noties.markwon.Markwon;

/**
 * An EditText that types streamed text out a few characters at a time. While the stream is open
 * (setSend(true)) or text is still being typed, it is busy; once the stream is closed and all text
 * is typed, the stream listener's onClose runs.
 */
public class StreamEditText extends EditText {

    public interface OnStreamListener {
        void onClose();
    }

    private static final long TYPE_DELAY_MS = 30;
    private static final int CHARS_PER_TICK = 2;

    private final StringBuilder pending = new StringBuilder();
    private final StringBuilder markdown = new StringBuilder();
    private boolean send;
    private boolean typing;
    private OnStreamListener onStreamListener;

    private final Runnable typeTask = new Runnable() {
        @Override
        public void run() {
            if (pending.length() == 0) {
                typing = false;
                closeIfDone();
                return;
            }
            int n = Math.min(CHARS_PER_TICK, pending.length());
            append(pending.substring(0, n));
            pending.delete(0, n);
            postDelayed(this, TYPE_DELAY_MS);
        }
    };

    public StreamEditText(Context context) {
        this(context, null);
    }

    public StreamEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener runs once, when the stream is closed and typing is over (text added at once types nothing). */
    public void setOnStreamListener(OnStreamListener listener) {
        this.onStreamListener = listener;
        postDelayed(() -> {
            if (!typing) closeIfDone();
        }, 100);
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /** Queues text to be typed out; an empty text only checks whether the stream is done. */
    public void setTypingText(String text) {
        if (text != null && !text.isEmpty()) {
            pending.append(text);
            markdown.append(text);
        }
        if (!typing) {
            typing = true;
            post(typeTask);
        }
    }

    /** Adds text at once, or typed out when typing is true. */
    public void appendChatInfo(String text, boolean typing) {
        if (text == null) {
            return;
        }
        if (typing) {
            setTypingText(text);
        } else {
            markdown.append(text);
            append(text);
        }
    }

    private void closeIfDone() {
        OnStreamListener listener = onStreamListener;
        if (!send && listener != null) {
            onStreamListener = null;
            listener.onClose();
        }
    }

    public boolean isStreaming() {
        return send;
    }

    public boolean isLoading() {
        return send;
    }

    public boolean isPrinting() {
        return typing || pending.length() > 0;
    }

    public boolean isThinking() {
        return isPrinting();
    }

    /** The text as received (markdown source), or the current text if nothing was streamed. */
    public String getMarkDownText() {
        return markdown.length() > 0 ? markdown.toString() : getText().toString();
    }

    public void renderMarkdown() {
        Markwon.create(getContext()).setMarkdown(this, markdown.toString());
    }

    /** Stops typing and the stream, keeping the text shown. */
    public void resetState() {
        removeCallbacks(typeTask);
        pending.setLength(0);
        typing = false;
        send = false;
    }

    public void resetText() {
        resetState();
        markdown.setLength(0);
        setText("");
    }

    public void clearResult() {
        resetText();
    }

    public void reset() {
        resetText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (typing) {
            removeCallbacks(typeTask);
            post(typeTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeTask);
        super.onDetachedFromWindow();
    }
}
