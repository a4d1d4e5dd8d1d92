/*
 * Plays a 16 kHz mono 16-bit PCM file after skipping its 44-byte header, streaming it into an
 * AudioTrack on a new worker thread. startPlayback and restartPlayback run the same read-write
 * loop, but only startPlayback hands every fifth chunk to a PcmChunkListener. Both share filePath,
 * audioTrack, stopCurrent and mIsPlaying. While a playback runs, a new request sets stopCurrent
 * and retries itself through a main-looper Handler every 500 ms until the worker clears
 * mIsPlaying.
 */
package com.app.manager;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class PcmFilePlayer {

    private static final String TAG = "PcmFilePlayer";
    /**
     * Message codes for the delayed retries: MSG_START is handled by restartPlayback and
     * MSG_RESTART by startPlayback, so each one re-enters the method that posted it.
     */
    private static final int MSG_START = 1;
    private static final int MSG_RESTART = 2;

    private int sampleRate = 16000;
    private int streamType = AudioManager.STREAM_MUSIC;
    private int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private AudioTrack audioTrack;
    private int mode = AudioTrack.MODE_STREAM;
    /**
     * Set by requestStop, releasePlayer or a new request to end the running loop after its current
     * chunk; the worker clears it once its own track has started.
     */
    private volatile boolean stopCurrent = false;
    private PcmChunkListener pcmChunkListener;
    /**
     * True from the moment a request is accepted until the worker ends; onStart, onFinish and
     * onCancel all fire while it is still true.
     */
    private volatile boolean mIsPlaying = false;
    /**
     * The delayed retries read this field, so a later request replaces the file that an earlier
     * pending retry will play.
     */
    private String filePath;
    private  PlaybackCallback mPlaybackCallback;

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public PcmFilePlayer(PlaybackCallback callback) {
        mPlaybackCallback = callback;
    }

    /**
     * The messages carry no data, so each retry uses whatever filePath and pcmChunkListener hold
     * when it runs.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    restartPlayback(filePath);
                    break;
                case MSG_RESTART:
                    startPlayback(filePath,pcmChunkListener);
                    break;
            }
        }
    };

    public void startPlayback(String filePath, PcmChunkListener listener) {
        this.pcmChunkListener = listener;
        this.filePath = filePath;

        if (mIsPlaying) {
            stopCurrent = true;
            handler.sendEmptyMessageDelayed(MSG_RESTART, 500);
            return;
        }
        handler.removeMessages(MSG_RESTART);
        // Set before the thread starts, so a call made right after this one already sees the
        // player as busy.
        mIsPlaying = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                mIsPlaying = true;
                DataInputStream dis = null;
                try {
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmFilePlayer.this.filePath)));
                    // skip the 44-byte WAV header
                    dis.skip(44);
                } catch (Exception e) {
                    mIsPlaying = false;
                    mPlaybackCallback.onError(e.getMessage());
                    return;
                }
                // The read buffer is exactly the platform minimum buffer size, so each write
                // passes the track at most that many bytes.
                int bufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufSize, mode);
                int bufferSize = bufSize;
                byte[] buffer = new byte[bufferSize];

                // If play() throws IllegalStateException, the track is released and rebuilt once.
                // A second failure releases the track, closes the file and reports an error.
                try {
                    audioTrack.play();
                } catch (IllegalStateException e) {
                    if (audioTrack != null) {
                        try {
                            audioTrack.stop();
                            audioTrack.release();
                        } catch (IllegalStateException ignored) {


                        }
                    }
                    audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufSize, mode);

                    try {
                        audioTrack.play();
                    } catch (IllegalStateException e2) {
                        failPlayback(dis, e2);
                        return;
                    }
                }
                if (mPlaybackCallback != null) {
                    mPlaybackCallback.onStart();
                }

                // It is cleared only after the track starts, so the flag that ended the previous
                // playback does not stop this one at once.
                stopCurrent = false;
                int count = 0;
                while (true) {
                    int i = 0;
                    try {
                        // Reads byte by byte until the buffer is full or available() reports
                        // nothing; an IOException reports onError, but the bytes already read are
                        // still written.
                        while (dis.available() > 0 && i < buffer.length) {
                            buffer[i] = dis.readByte();
                            i++;
                        }
                    } catch (IOException e) {
                        mPlaybackCallback.onError(e.getMessage());
                    }
                    count++;
                    // hand every fifth chunk to the listener
                    if (count % 5 == 0) {

                        // The listener receives the buffer array itself, which the next pass
                        // overwrites, so it must copy what it keeps; count starts at 1, so the
                        // 5th, 10th, 15th chunks are passed.
                        listener.onChunk(buffer);
                    }


                    audioTrack.write(buffer, 0, i);
                    // A partial read ends playback. With a 1000-byte buffer and 2500 bytes after
                    // the header, the passes read 1000, 1000 and 500, and the loop ends after
                    // writing the 500. If the data is an exact multiple, a last pass reads 0 bytes
                    // and writes nothing.
                    if (i != buffer.length || stopCurrent) break;
                }
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // Read once into a local, so releasePlayer clearing the field during playback
                // silences both onCancel and onFinish.
                PlaybackCallback callback = mPlaybackCallback;
                if (callback != null && stopCurrent) {
                    callback.onCancel();
                } else if (callback != null) {
                    callback.onFinish();
                }
                // The track is released only after the callback returns, so a startPlayback called
                // from onFinish sees isPlaying() true and waits for a 500 ms retry.
                audioTrack.stop();
                audioTrack.release();
                mIsPlaying = false;
                mIsPlaying = false;

            }
        }).start();


    }

    /**
     * While playing, this only flags the worker to stop and drops the callback; otherwise it stops
     * and releases the last track that was built.
     */
    public void releasePlayer() {
        if (mIsPlaying) {
            stopCurrent = true;
            this.mPlaybackCallback = null;
            return;
        }
        if (audioTrack != null) {

            audioTrack.stop();
            audioTrack.release();
            this.mPlaybackCallback = null;
        }
    }


    /**
     * A second play() failure: the track is released, the file closed and the error reported.
     */
    private void failPlayback(DataInputStream dis, IllegalStateException e) {
        audioTrack.release();
        try {
            dis.close();
        } catch (IOException ignored) {
        }
        mIsPlaying = false;
        PlaybackCallback callback = mPlaybackCallback;
        if (callback != null) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Ends the running loop after the chunk being written; with nothing playing, the next worker
     * clears the flag once its track starts.
     */
    public void requestStop() {
        stopCurrent = true;
    }


    /**
     * Plays the same way as startPlayback but with no chunk listener, and it leaves the
     * pcmChunkListener field unchanged.
     */
    public void restartPlayback(String filePath) {
        this.filePath = filePath;

        if (mIsPlaying) {
            stopCurrent = true;
            handler.sendEmptyMessageDelayed(MSG_START, 500);
            return;
        }
        handler.removeMessages(MSG_START);
        mIsPlaying = true;


        new Thread(new Runnable() {
            @Override
            public void run() {


                mIsPlaying = true;
                DataInputStream dis = null;
                try {
                    dis = new DataInputStream(new BufferedInputStream(new FileInputStream(PcmFilePlayer.this.filePath)));
                    // skip the 44-byte WAV header
                    dis.skip(44);
                } catch (Exception e) {
                    mIsPlaying = false;
                    mPlaybackCallback.onError(e.getMessage());
                    return;
                }
                int bufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufSize, mode);
                int bufferSize = bufSize;
                byte[] buffer = new byte[bufferSize];

                try {
                    audioTrack.play();
                } catch (IllegalStateException e) {
                    if (audioTrack != null) {
                        try {
                            audioTrack.stop();
                            audioTrack.release();
                        } catch (IllegalStateException ignored) {


                        }
                    }
                    audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufSize, mode);

                    try {
                        audioTrack.play();
                    } catch (IllegalStateException e2) {
                        failPlayback(dis, e2);
                        return;
                    }
                }
                if (mPlaybackCallback != null) {
                    mPlaybackCallback.onStart();
                }

                stopCurrent = false;
                while (true) {
                    int i = 0;
                    try {
                        while (dis.available() > 0 && i < buffer.length) {
                            buffer[i] = dis.readByte();
                            i++;
                        }
                    } catch (IOException e) {
                        mPlaybackCallback.onError(e.getMessage());
                    }


                    audioTrack.write(buffer, 0, i);
                    if (i != buffer.length || stopCurrent) break;
                }
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                PlaybackCallback callback = mPlaybackCallback;
                if (callback != null && stopCurrent) {
                    callback.onCancel();
                } else if (callback != null) {
                    callback.onFinish();
                }
                audioTrack.stop();
                audioTrack.release();
                mIsPlaying = false;
                mIsPlaying = false;

            }
        }).start();


    }

    public interface PlaybackCallback {
        void onFinish();

        void onCancel();

        void onError(String err);

        void onStart();
    }

    public interface PcmChunkListener{
        void onChunk(byte[] chunk);


    }


}
