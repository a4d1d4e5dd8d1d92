/*
 * Plays a lyric in a text view by sliding the whole view upward with a linear translation
 * animation while coloring the text line by line. Each call to setText while not playing splits
 * the laid-out text into visual lines on a background loader, whose result lyricLines feeds both
 * timing and highlighting. startScrolling derives delays from the stored speed setting, starts the
 * animation and a handler chain that grows the highlighted prefix one line per tick.
 * stopScrolling, resumeScrolling and setTextRecognizer pause, continue or jump that shared state.
 */
package com.om.xzy.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.om.app.R;
import com.om.xzy.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LyricTextView extends AppCompatTextView {
    String lyricText;
    int highlightColor;
    int defaultColor;
    long totalDuration;
    long startDelay;
    long lineDuration;
    /**
     * Visual lines as cut by the text layout; their lengths add up to the text length, so summing
     * them gives character offsets.
     */
    List<String> lyricLines = new ArrayList<>();
    LyricLineLoader lineLoader;
    boolean playing = false;
    boolean seeking = false;

    /**
     * Bound to the looper of the thread that builds the view, so posted runnables run there and
     * may touch the view.
     */
    Handler handler = new Handler();
    /**
     * Each tick adds the next line's length to the highlighted prefix, repaints, and reschedules
     * itself; after the last line the pending repost is removed so the chain stops.
     */
    Runnable lineAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            if (lineIndex < lyricLines.size()) {
                highlightedLength += lyricLines.get(lineIndex).length();
                lineIndex++;
                handler.post(highlightRunnable);
                handler.postDelayed(lineAdvanceRunnable, lineDuration);
                if (lineIndex == lyricLines.size()) {
                    handler.removeCallbacks(lineAdvanceRunnable);
                }
            }
        }
    };

    /**
     * 高亮
     */
    Runnable highlightRunnable = new Runnable() {
        @Override
        public void run() {
            // Colors characters 0 to highlightedLength; setText is re-entered here, and the
            // playing flag keeps it from reloading lines.
            CharSequence cs = getText();
            SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
            ForegroundColorSpan fcs = new ForegroundColorSpan(highlightColor);
            ssb.setSpan(fcs, 0, highlightedLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(ssb);
            if (seeking) {
                int totalIndex = 0;
                for (int i = 0; i < lyricLines.size(); i++) {
                    Layout layout = getLayout();
                    if (layout != null) {
                        totalIndex += lyricLines.get(i).length();
                        if (highlightedLength < totalIndex) {
                            if (i > 3) {
                                int lineHeight = getLineHeight();
                                int toY = (i - 3) * lineHeight;
                                scrollTo(0, toY);
                            }
                            break;
                        }
                    }
                }
            }

        }
    };
    /**
     * Number of lines already highlighted by the advance chain.
     */
    int lineIndex = 0;
    /**
     * Character count of the highlighted prefix, which must not exceed the text length.
     */
    int highlightedLength = 0;
    ObjectAnimator scrollAnimator;


    public LyricTextView(Context context) {
        this(context, null);
    }

    public LyricTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * 启动高亮
     */
    private void startHighlight() {
        // Highlighting always restarts from the first line after the start delay.
        lineIndex = 0;
        highlightedLength = 0;
        handler.postDelayed(lineAdvanceRunnable, startDelay);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LyricTextView);
        // Styleable index 1 gives the normal color and index 0 the highlight color, both falling
        // back to the current text color.
        defaultColor = a.getColor(1, getTextColors().getDefaultColor());
        highlightColor = a.getColor(0, getTextColors().getDefaultColor());
        a.recycle();

        lineLoader = new LyricLineLoader();
    }

    /**
     * 重置高亮
     */
    private void resetHighlight() {
        // Repaints the whole text in the normal color, clears both flags and cancels the advance
        // chain.
        CharSequence cs = getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
        ForegroundColorSpan fcs = new ForegroundColorSpan(defaultColor);
        ssb.setSpan(fcs, 0, getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(ssb);
        seeking = false;
        playing = false;
        handler.removeCallbacks(lineAdvanceRunnable);
    }

    /**
     * 启动滚动
     */
    public void startScrolling() {
        // Speed is 5 minus the stored setting; the default 2 gives speed 3, so a 4500 ms start
        // delay and 3300 ms per line, and 10 lines take 4500 + 33000 = 37500 ms.
        int SPEED_INT = (int) SPUtils.get("font_speed", 2);
        double speed = 5 - SPEED_INT;
        startDelay = (long) (speed * 1.5 * 1000);//高亮前延迟
        lineDuration = (long) (speed * 1.1 * 1000);//每行高亮时间间隔
        totalDuration = startDelay + lineDuration * lyricLines.size();//歌词滚动总时间
        // Moves the view up by its height less 200 pixels, keeping the end of the text in sight.
        scrollAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -(getHeight() - 200.0F));
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(totalDuration);
        scrollAnimator.start();
        playing = true;
        // resetHighlight clears playing, so it is set again before the highlight chain starts.
        resetHighlight();
        playing = true;
        startHighlight();
    }

    /**
     * 加载歌词行
     */
    public void loadLines() {
        // Lines are split off the main thread after a pause; lyricLines stays unchanged until the
        // posted result runs.
        new Thread(lineLoader).start();
    }

    /**
     * 是否正在滚动
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 停止滚动
     */
    public void stopScrolling() {
        // Stops the highlight chain and the animation without restoring the translation.
        resetHighlight();
        if (scrollAnimator != null) scrollAnimator.cancel();
        clearAnimation();
        invalidate();
    }

    /**
     * 继续滚动
     */
    public void resumeScrolling() {
        // Start offset is the fraction of time reached at the current line, using the timings from
        // before recomputing: height 1200, 5 of 10 lines at speed 3 gives 21000 * -1000 / 37500 =
        // -560.
        float curr = (startDelay + lineDuration * lineIndex) * -(getHeight() - 200) / totalDuration;
        int SPEED_INT = (int) SPUtils.get("font_speed", 2);
        double speed = 5 - SPEED_INT;
        startDelay = (long) (speed * 1.5 * 1000);
        lineDuration = (long) (speed * 1.1 * 1000);
        totalDuration = startDelay + lineDuration * lyricLines.size();
        scrollAnimator = ObjectAnimator.ofFloat(this, "translationY", curr, -(getHeight() - 200));
        scrollAnimator.setDuration(totalDuration);
        scrollAnimator.start();
    }

    /**
     * Repaints all text in the new color; the setText call reloads lines when not playing.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        CharSequence cs = getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
        ForegroundColorSpan fcs = new ForegroundColorSpan(this.defaultColor);
        ssb.setSpan(fcs, 0, getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(ssb);
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // While playing, the highlight repaint calls this, so the line split is kept.
        if (playing) return;
        lyricText = text.toString();
        loadLines();
    }

    /**
     * 调整播放位置
     */
    public void setTextRecognizer(int index) {
        // The index is a character offset into the text and becomes the new highlighted prefix
        // length.
        highlightedLength = index;
        seeking = true;
        handler.post(highlightRunnable);
    }

    /**
     * 歌词加载器
     */
    class LyricLineLoader implements Runnable {
        private ReentrantLock lock = new ReentrantLock();

        @Override
        public void run() {
            // A loader started while playing does nothing, keeping the current line list.
            if (playing) return;
            // Serializes loaders started by quick successive setText calls, so their waits and
            // posts happen one after another.
            lock.lock();
            try {
                Thread.sleep(500);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the handler thread, because getLayout returns null until the
                        // view is laid out and layout offsets must be read there.
                        int lineCount = getLineCount();
                        List<String> lines = new ArrayList<>();
                        for (int i = 0; i < lineCount; i++) {
                            Layout layout = getLayout();
                            if (layout != null) {
                                int lineStart = layout.getLineStart(i);
                                int lineEnd = layout.getLineEnd(i);
                                String line = lyricText.substring(lineStart, lineEnd);
                                lines.add(line);
                            }
                        }
                        lyricLines = lines;
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

}
