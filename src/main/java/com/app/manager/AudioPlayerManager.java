/*
 * Plays audio files by path through one shared static MediaPlayer. play() creates the player on
 * first use, or resets it on later calls. It then sets the source and prepares asynchronously,
 * reporting readiness and completion to the caller's listeners. release() frees the player, and
 * the next play() builds a new one. Most other methods do nothing when no player exists, but
 * start() and seekAndPlay() require one. Durations are read from the file's metadata rather than
 * from the player.
 */
package com.app.manager;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;

public class AudioPlayerManager {
    private static MediaPlayer mediaPlayer;
    static String currentPath;
    private static boolean paused;

    public static void setVolume(int volume) {
        if (mediaPlayer != null) {
            // Maps a 0–100 percentage to the player's 0.0–1.0 gain, so 50 gives 0.5 on both
            // channels; values outside that range are passed on unclamped.
            float f = volume / 100f;
            mediaPlayer.setVolume(f, f);
        }
    }

    public static float percentToSpeed(int percent) {
        // The input is clamped to 25–100 and mapped linearly to 0.5 + 0.02 × (percent − 25): 25
        // gives 0.5, 50 gives 1.0 and 100 gives 2.0.
        int clampedPercent = Math.max(25, Math.min(percent, 100));
        int value = clampedPercent - 25;
        float f = 0.5f;
        if (value != 0) {
            f = 0.5f + (0.02f * value);
        }
        return f;
    }

    public static int getPosition() {
        if (mediaPlayer == null) {
            return 0;
        }

        return mediaPlayer.getCurrentPosition();
    }

    /**
     * Expects play() to have created the player. A value of 0 or below skips the seek and
     * starts from the current position.
     */
    public static void seekAndPlay(int mSeconds) {
        if (mSeconds > 0) {
            mediaPlayer.seekTo(mSeconds);

        }
        mediaPlayer.start();
    }

    public static boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void resumeIfPaused() {
        // The paused flag is set only by pause() and cleared only here, so it tracks pauses made
        // through this class, not the player's own state.
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public static void seekAndStart(int mSeconds) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(mSeconds);
            mediaPlayer.start();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void start() {
        mediaPlayer.start();
    }

    public static Long getDuration(String path) {
        if (path == null || path.isEmpty()) {
            // Null or empty paths return 0 without creating a retriever.
            return 0l;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Long duration = 0l;
        try {
            retriever.setDataSource(path);
            String duration_str = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata duration is a millisecond string; a null or non-numeric value throws inside
            // the try and leaves duration at 0.
            duration = Long.parseLong(duration_str);
        } catch (Exception ex) {

        } finally {
            try {
                // The retriever is released on every path; a failure while releasing is rethrown
                // as an unchecked exception.
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return duration;
    }

    public static boolean isReleased() {
        return null == mediaPlayer;
    }

    public static void play(String path, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener onCompletionListener) {
        currentPath = path;
        // Only the first player gets the error listener; later calls reuse it after reset(),
        // because setDataSource needs an idle player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Resets the shared field rather than the callback argument; returning false
                    // lets MediaPlayer go on to call the completion listener.
                    AudioPlayerManager.mediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            // Preparation finishes later and is reported through preparedListener, not by this
            // method returning.
            mediaPlayer.prepareAsync();
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setOnPreparedListener(preparedListener);
        } catch (Exception e) {
            // Any setup failure resets the player and is reported through the completion listener,
            // so callers handle it like the end of a track.
            mediaPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * Re-reads the metadata of currentPath on every call. Gives 0 before any play() or when the
     * file can't be read.
     */
    public static int getCurrentDuration() {
        return (int) getDuration(currentPath).longValue();
    }

    public static void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                paused = true;
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setSpeed2(int percent) {
        if (mediaPlayer != null) {
            float speedAdjustment = percentToSpeed(percent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Speed changes apply only on API 23 and above; on older versions this call has no
                // effect.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speedAdjustment));
            }
        }
    }
}
