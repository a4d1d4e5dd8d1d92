/*
 * Plays a chosen range of an audio file and shows the elapsed time, plus a play or stop icon, in
 * one TextView. load prepares a MediaPlayer synchronously, setRange or playRange fixes the start
 * and end seconds, and toggle starts or pauses playback. While playing, a handler polls the
 * position every 500 ms, updates the label with the seconds elapsed since the range start, and
 * pauses and seeks back to the start once the end second is reached. The playing flag is shared by
 * these methods and gates the polling loop.
 */
package com.om.xzy.audio;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.om.app.R;

import java.io.IOException;

public class CutPlayer {
    private TextView label;              // 显示时长的TextView
    private MediaPlayer player;
    /**
     * Bound to the looper of the thread that constructs this object; the progress task updates the
     * label, so that thread must be the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable progressTask;
    private boolean playing = false;

    private String path;
    private int startSec = 0;
    private int endSec = 0;
    private int durationSec = 0;

    public CutPlayer(TextView label) {
        this.label = label;
    }

    private void updateLabel(int currentSec, int totalSec) {
        if (label != null) {
            label.setText(formatTime(currentSec) + "/" + formatTime(totalSec));
        }
    }

    private void scheduleProgress() {
        progressTask = new Runnable() {
            @Override
            public void run() {
                if (playing && player != null) {
                    int pos = player.getCurrentPosition();
                    int currentSec = pos / 1000;

                    // The end is checked in whole seconds because the position is divided and
                    // truncated: with endSec 30, a position of 30000 ms stops playback, but 29999
                    // ms keeps playing.
                    if (currentSec >= endSec) {
                        stopAtStart();  // 到结束时间，停回起点
                        return;
                    }

                    // Time elapsed inside the range, for example a position of 47 s with startSec
                    // 40 shows 00:07. The value is clamped at 0 when the position lies before the
                    // start.
                    int processed = Math.max(0, currentSec - startSec);
                    updateLabel(processed, durationSec);
                    // Reposts itself only while playing; once pause or stop clears the flag, the
                    // loop ends on its next run.
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.post(progressTask);
    }

    private String formatTime(int sec) {
        int min = sec / 60;
        int s = sec % 60;
        return String.format("%02d:%02d", min, s);
    }

    @SuppressLint("ResourceType")
    public void setPlayIcon(boolean playing) {
        if (label == null) return;
        // Also writes the playing flag, so callers pass the new state after each change; with a
        // null label the flag is left unchanged.
        this.playing = playing;
        int resId = playing ? R.mipmap.icon_cut_stop : R.mipmap.icon_cut_play;

        Drawable drawable = ContextCompat.getDrawable(label.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without explicit bounds; the intrinsic size keeps
            // the image unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // 图标放在文字下方
        label.setCompoundDrawables(null, null, null, drawable);
    }

    public void load(String p) {
        // Releases any earlier player and cancels the progress loop before a new player is
        // created.
        release();
        this.path = p;
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On natural end, rewinds to the range start; the playing flag is cleared through
                // setPlayIcon.
                mp.seekTo(startSec * 1000);
                setPlayIcon(false);
                updateLabel(0, durationSec);
            }
        });
        try {
            player.setDataSource(path);
            // Blocks until the source is ready. On IOException the player is released and
            // set to null.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }
    }

    /**
     * 停止播放，切回起点位置
     */
    public void stopAtStart() {
        // Does nothing unless the player is playing, so playRange on a paused player only changes
        // the range and the label.
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(startSec * 1000);
            playing = false;
            setPlayIcon(false);
            updateLabel(0,durationSec);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Removes every pending callback, which ends the progress loop.
        handler.removeCallbacksAndMessages(null);
        playing = false;
        setPlayIcon(false);
    }

    public void setRange(int start, int end) {
        this.startSec = start;
        this.endSec = end;
        // The range length becomes the total shown in the label; for example, 40 to 70 displays
        // 00:00/00:30.
        this.durationSec = end - start;
        /** 设置起止时间后立即更新显示 */
        updateLabel(0, durationSec);
    }

    public void toggle() {
        // The player is null after a failed load or after release, in which case toggle does
        // nothing.
        if (player == null) return;

        if (playing) {
            pause();
        } else {
            // 当前位置不在区间内时，seek到起点
            int currentSec = player.getCurrentPosition() / 1000;
            // Resuming inside the range continues from the paused position; outside it, including
            // exactly at the end second, playback restarts from startSec.
            if (currentSec < startSec || currentSec >= endSec) {
                player.seekTo(startSec * 1000);
            }
            player.start();
            playing = true;
            setPlayIcon(true);
            scheduleProgress();
        }
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
            setPlayIcon(false);
        }
    }

    public int getDuration() {
        if (player == null) return 0;
        // Returns the full file length in milliseconds as MediaPlayer reports it, not the range
        // length in seconds.
        return player.getDuration();
    }

    public void playRange(int start, int end) {
        setRange(start, end);
        stopAtStart();
    }
}
