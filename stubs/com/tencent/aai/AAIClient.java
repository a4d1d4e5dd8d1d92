// Stand-in for Tencent AAI's AAIClient: no recognition service; a task starts and stops with an empty result.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {

    private AudioRecognizeRequest request;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    /**
     * Only stores the listeners and calls onStartRecord; the real client reads the audio source
     * and streams it to the recognition service.
     */
    public synchronized void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                                 AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        this.request = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        if (stateListener != null) {
            stateListener.onStartRecord(request);
        }
    }

    public synchronized void stopAudioRecognize() {
        AudioRecognizeRequest r = request;
        if (r == null) {
            return;
        }
        cancelAudioRecognize();
        if (resultListener != null) {
            resultListener.onSuccess(r, "");
        }
    }

    /** Returns whether a task was running. */
    public synchronized boolean cancelAudioRecognize() {
        AudioRecognizeRequest r = request;
        request = null;
        if (r != null && stateListener != null) {
            stateListener.onStopRecord(r);
        }
        return r != null;
    }
}
