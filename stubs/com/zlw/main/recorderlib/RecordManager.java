// Stand-in for zlw recorder's RecordManager: records the microphone with MediaRecorder (AAC in an MPEG-4 file).
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;

import java.io.File;

public final class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordConfig recordConfig = new RecordConfig();
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File file;

    private final Runnable levelPoll = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (soundSizeListener != null) {
                soundSizeListener.onSoundSize(recorder.getMaxAmplitude() * 100 / 32767);
            }
            handler.postDelayed(this, 100);
        }
    };

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty in this stub, which needs no set-up, whereas the library keeps the application here
     * for its recording service.
     */
    public void init(Application application, boolean showLog) {
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public void changeRecordDir(String dir) {
        recordConfig.setRecordDir(dir);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        if (recorder != null) {
            return;
        }
        File dir = new File(recordConfig.getRecordDir());
        dir.mkdirs();
        // The configured RecordFormat is ignored: this stub always writes AAC in an .m4a file,
        // where the library writes MP3, WAV or PCM as the config sets.
        file = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            handler.post(levelPoll);
        } catch (Exception e) {
            Log.e("RecordManager", "start failed", e);
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        MediaRecorder r = recorder;
        recorder = null;
        try {
            r.stop();
        } catch (RuntimeException e) {
            Log.e("RecordManager", "stop failed", e);
        }
        r.release();
        if (resultListener != null) {
            resultListener.onResult(file);
        }
    }
}
