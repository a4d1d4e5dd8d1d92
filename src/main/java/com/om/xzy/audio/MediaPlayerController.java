/*
 * Wraps one MediaPlayer for streaming playback of a URL and reports state changes to a single
 * PlayerListener. play resets or recreates the player, sets the source and prepares
 * asynchronously. The loading flag stays set until onPrepared starts playback at the stored
 * volume, or until a failure or error clears it. Completion and error release the player, and
 * pause, stop and release each report onStop. The next play builds a new player whenever the
 * previous one was released.
 */
package com.om.xzy.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer player;
    private PlayerListener listener;
    private String source;
    private float volume = 1.0f;
    private boolean loading = false; // 是否正在加载音频（PREPARING）

    public MediaPlayerController() {
        createPlayer();
    }

    private void createPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Works with no player as well: it still clears loading and reports onStop, so a listener can
     * receive onStop more than once.
     */
    public synchronized void release() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                // 忽略 release 错误
            }
            player = null;
        }
        loading = false;
        if (listener != null) listener.onStop();
    }

    public synchronized void pause() {
        if (player != null) {
            try {
                player.pause();
            } catch (IllegalStateException e) {
                // 忽略状态异常
            }
        }
        // Clears loading and reports onStop whether or not the pause call succeeded.
        loading = false;
        if (listener != null) listener.onStop();
    }

    public void play(String url) {
        this.source = url;
        loading = true;
        try {
            // A null player means an earlier stop, release, completion or error; a fresh player is
            // built with all three listeners attached.
            if (player == null) {
                createPlayer();
            } else {
                try {
                    // reset returns an existing player to the idle state, so setDataSource can be
                    // called on it again.
                    player.reset();
                } catch (IllegalStateException e) {
                    // reset 失败时重建播放器
                    e.printStackTrace();
                    player.release();
                    createPlayer();
                }
            }
            player.setDataSource(url);
            player.prepareAsync();
            // onStart fires when preparation begins, before any sound; onPrepared follows once
            // playback actually starts.
            if (listener != null) listener.onStart();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            loading = false;
            if (listener != null) listener.onStop();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // 忽略异常
            }
            // stop always releases the player, so a later play builds a new one.
            player.release();
            player = null;
        }
        loading = false;
        if (listener != null) listener.onStop();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        loading = false;
        // The listener sees onComplete first, then onStop from release.
        if (listener != null) listener.onComplete();
        release();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        loading = false;
        // release() reports onStop to the listener.
        release();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loading = false;
        // Checks the field rather than mp, so nothing starts once stop or release has cleared it.
        if (player != null) {
            player.start();
            // Reapplies the stored volume, which setVolume records even when no player exists.
            player.setVolume(volume, volume);
            if (listener != null) listener.onPrepared();
        }
    }

    public void setVolume(float volume) {
        // Stored first so that onPrepared applies it to players created later.
        this.volume = volume;
        if (player != null) {
            try {
                player.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                // 忽略
            }
        }
    }

    public interface PlayerListener {
        void onPrepared();

        void onStart();

        void onStop();

        void onComplete();
    }
}
