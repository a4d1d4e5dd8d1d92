package com.cyranor.camera.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;

/** The microphone as the recognizer's 16 kHz mono PCM source. */
public class PcmAudioSource implements PcmAudioDataSource {
    private static final int SAMPLE_RATE = 16000;
    private AudioRecord audioRecord;

    /** saveAudio: the manager keeps the PCM itself (WavCache). */
    public PcmAudioSource(boolean saveAudio) {
    }

    @Override
    public void start() throws ClientException {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2 * SAMPLE_RATE / 10));
        audioRecord.startRecording();
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public int read(short[] audioPcmData, int length) {
        return audioRecord == null ? -1 : audioRecord.read(audioPcmData, 0, length);
    }
}
