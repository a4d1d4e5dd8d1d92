/*
 * Lets the user pick a clip in whole seconds, with a VideoView preview above start and end
 * SeekBars and a range text. setVideo loads the file and sets both bars' range. A shared listener
 * keeps end after start and within maxDuration of it, and releasing either bar seeks the preview
 * to the start.
 */
package com.om.xzy.widget.videotrimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

/**
 * 视频片段选择：预览 + 起点、终点两条滑杆（秒），片段不超过 maxDuration
 */
public class K4LVideoTrimmer extends LinearLayout {
    private final VideoView videoView;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final TextView rangeText;
    private int maxDuration;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (300 * getResources().getDisplayMetrics().density)));
        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        rangeText = new TextView(context);
        addView(startBar);
        addView(endBar);
        addView(rangeText);
        // Each setProgress that changes a bar calls this same listener again for that bar, so the
        // rules are re-applied from the other side.
        SeekBar.OnSeekBarChangeListener l = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == startBar) {
                    // End is pushed to at least start plus one, then pulled back to at most start
                    // plus maxDuration; with maxDuration 15, dragging start to 20 while end is 10
                    // gives end 21.
                    endBar.setProgress(Math.max(endBar.getProgress(), progress + 1));
                    endBar.setProgress(Math.min(endBar.getProgress(), progress + maxDuration));
                    // SeekBar clamps to its max, so with a 60 s video dragging start to 60 leaves
                    // end at 60 and start falls back to 59.
                    if (endBar.getProgress() <= progress) {
                        startBar.setProgress(endBar.getProgress() - 1);
                    }
                } else {
                    startBar.setProgress(Math.min(startBar.getProgress(), progress - 1));
                    startBar.setProgress(Math.max(startBar.getProgress(), progress - maxDuration));
                    if (startBar.getProgress() >= progress) {
                        endBar.setProgress(startBar.getProgress() + 1);
                    }
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds and VideoView seeks in milliseconds.
                videoView.seekTo(startBar.getProgress() * 1000);
            }
        };
        startBar.setOnSeekBarChangeListener(l);
        endBar.setOnSeekBarChangeListener(l);
    }

    /** durationSec 为视频总长，maxDuration 为可选片段的最长秒数 */
    public void setVideo(String path, int durationSec, int maxDuration) {
        // Kept at 1 or more. Both maxima are set before the progress values because setProgress
        // clamps to the current max; a 90 s video with 15 starts at 00:00 - 00:15.
        this.maxDuration = Math.max(1, maxDuration);
        videoView.setVideoPath(path);
        startBar.setMax(durationSec);
        endBar.setMax(durationSec);
        startBar.setProgress(0);
        endBar.setProgress(Math.min(durationSec, this.maxDuration));
        showRange();
    }

    public int getStartSecond() {
        return startBar.getProgress();
    }

    public int getEndSecond() {
        return endBar.getProgress();
    }

    private void showRange() {
        // Minutes are not wrapped into hours, so 3725 s shows as 62:05.
        rangeText.setText(String.format(Locale.getDefault(), "%02d:%02d - %02d:%02d", getStartSecond() / 60, getStartSecond() % 60,
                getEndSecond() / 60, getEndSecond() % 60));
    }
}
