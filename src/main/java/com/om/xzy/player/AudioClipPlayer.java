/*
 * Wraps one MediaPlayer and a main-looper tick that runs every 200 ms while playing, pauses at
 * endSec, and writes elapsed over selected length as mm:ss. load must succeed before playRange or
 * toggle do anything, and each load releases the previous player first. The selection is in whole
 * seconds, but getDuration returns milliseconds.
 */
package com.om.xzy.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import android.util.Log;

import java.util.Locale;

/**
 * 片段试听：在选中的起止秒之间播放，并把进度写到进度文字上
 */
public class AudioClipPlayer {
    private final TextView progressView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private int startSec;
    private int endSec;
    /**
     * Reposts itself only while playing and before endSec. Reaching endSec pauses and shows the
     * full length: start 10 and end 25 show 00:15/00:15.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop when the player was released or paused elsewhere.
            if (player == null || !player.isPlaying()) {
                return;
            }
            int pos = player.getCurrentPosition() / 1000;
            if (pos >= endSec) {
                player.pause();
                pos = endSec;
            } else {
                handler.postDelayed(this, 200);
            }
            progressView.setText(format(pos - startSec) + "/" + format(endSec - startSec));
        }
    };

    public AudioClipPlayer(TextView progressView) {
        this.progressView = progressView;
    }

    public void load(String path) {
        release();
        if (path == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // prepare is synchronous, so load blocks the calling thread until the source is ready.
            player.prepare();
        } catch (Exception e) {
            Log.e("AudioClipPlayer", "load", e);
            // On failure the half-built player is released and left null, so later calls do
            // nothing.
            release();
        }
    }

    /** 毫秒 */
    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /**
     * Only stores the bounds; a running tick uses the new ones at its next run.
     */
    public void updateSelection(int start, int end) {
        startSec = start;
        endSec = end;
    }

    public void playRange(int start, int end) {
        updateSelection(start, end);
        if (player == null) {
            return;
        }
        // Seconds are converted to milliseconds for seekTo.
        player.seekTo(start * 1000);
        player.start();
        handler.post(tick);
    }

    public void toggle() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            // Restarts from startSec when the position is at or past endSec or before startSec, so
            // resuming stays inside the selection.
            if (player.getCurrentPosition() / 1000 >= endSec || player.getCurrentPosition() / 1000 < startSec) {
                player.seekTo(startSec * 1000);
            }
            player.start();
            handler.post(tick);
        }
    }

    public void release() {
        // The tick is removed first, so it cannot run against a released player.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static String format(int seconds) {
        // Minutes are not capped: 125 gives "02:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
