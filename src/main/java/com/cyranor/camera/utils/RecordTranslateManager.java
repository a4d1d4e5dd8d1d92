/*
 * Wraps the Tencent AAI speech-recognition client in a lazily created singleton that streams
 * PcmAudioSource audio for recognition. getInstance reads the credentials before the constructor
 * builds the two listeners and the AAIClient. startRecording, stopRecording and cancelRecording
 * make their client calls on new threads. The SDK callbacks post results and start/stop events
 * through the main-Looper handler to the one RecordListener set by setCallback. Recognized text is
 * kept per sequence id in results, and the recording flag follows the SDK's start and stop
 * callbacks so toggleRecording can choose between starting and stopping.
 */
package com.cyranor.camera.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.log.AAILogger;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 录音服务
 */
public class RecordTranslateManager {

    private static final String TAG = "RecordTranslateManagerT";

    /**
     * Built on the main Looper. The dispatch methods, and so every RecordListener call, are
     * reached only through this handler's post.
     */
    private CancelableHandler handler = new CancelableHandler(Looper.getMainLooper());

    /**
     * Static values filled once in getInstance and passed to AAIClient by the constructor. A
     * direct call to the public constructor before getInstance would see 0 and empty strings.
     */
    static int appId;

    static String secretKey = "";
    static String secretId = "";

    /**
     * Passed unchanged as the third AAIClient constructor argument and never changed.
     */
    int recognizeIndex = 0;

    /**
     * Passed to PcmAudioSource. It also decides whether onStartRecord creates the executor that
     * onNextAudioData uses, so for each recording onStartRecord must run before any audio data
     * arrives.
     */
    boolean saveAudio = true;

    /**
     * Becomes true only when the SDK calls onStartRecord, not when startRecording is called. A
     * second toggle before that callback therefore calls startRecording again, which first cancels
     * the pending task.
     */
    boolean recording = false;

    /**
     * Keyed by the callback seqId as a string, kept in insertion order. A later result with the
     * same seqId replaces the text but keeps the entry's first position. Every access locks on the
     * map itself.
     */
    LinkedHashMap<String, String> results = new LinkedHashMap<>();

    private static volatile RecordTranslateManager instance;

    /**
     * Stays null when the constructor's setup throws, and each client call checks for that.
     */
    AAIClient client;

    AudioRecognizeResultListener resultListener;

    AudioRecognizeStateListener stateListener;

    private RecordListener recordListener;


    /**
     * Credentials and appId are read from PrefsStore only when the first instance is created.
     * Later changes to the stored values are not seen in this process. Empty values fall back to
     * the literal defaults. A non-numeric stored app id makes parseInt throw NumberFormatException
     * out of getInstance.
     */
    public static RecordTranslateManager getInstance() {
        if (instance == null) {
            synchronized (RecordTranslateManager.class) {
                if (instance == null) {
                    PrefsStore prefsStore = PrefsStore.openDefault();
                    secretKey = prefsStore.getString("getRecognizerSecretKey");
                    Log.e(TAG,"secretKey是否为空->" + TextUtils.isEmpty(secretKey));
                    if (TextUtils.isEmpty(secretKey)){
                        secretKey = "YOUR_SECRET_KEY";
                    }
                    secretId = prefsStore.getString("getRecognizerSecretId");
                    Log.e(TAG,"secretId是否为空->" + TextUtils.isEmpty(secretId));
                    if (TextUtils.isEmpty(secretId)){
                        secretId = "YOUR_SECRET_ID";
                    }
                    String recognizerAppId = prefsStore.getString("getRecognizerAppId");
                    if (TextUtils.isEmpty(recognizerAppId)){
                        appId = 0;
                    }else{
                        appId = Integer.parseInt(recognizerAppId);
                    }
                    instance = new RecordTranslateManager();

                }
            }
        }
        return instance;
    }


    /**
     * Connect and write timeouts are in milliseconds and set on the static ClientConfiguration, so
     * they apply process-wide. A setup exception is only printed, which can leave client null.
     * startRecognize then logs an error and returns without recognizing.
     */
    public RecordTranslateManager() {
        try {
            //连接超时时间和写超时时间设置
            ClientConfiguration.setAudioRecognizeConnectTimeout(3000);
            ClientConfiguration.setAudioRecognizeWriteTimeout(5000);
            /* 识别结果回调监听 */
            resultListener = new AudioRecognizeResultListener() {
                @Override
                public void onSliceSuccess(AudioRecognizeRequest audioRecognizeRequest,
                                           final AudioRecognizeResult outputMessage, int seqId) {
                    AAILogger.info(TAG, "分片on slice success..");
                    AAILogger.info(TAG, "分片slice seq =" + seqId + "voiceid =" + outputMessage.getVoiceId() + "result = " + outputMessage.getText() + "startTime =" + outputMessage.getStartTime() +  "endTime = " + outputMessage.getEndTime());
                    AAILogger.info(TAG, "分片on slice success..   ResultJson =" + outputMessage.getResultJson());
                    // Locked because SDK callbacks write here from their own threads while
                    // startRecording clears the map from the caller's thread.
                    synchronized (results) {
                        results.put(String.valueOf(seqId), outputMessage.getText());
                    }
                    // Slice text is only stored and logged. Only segment results below go on to
                    // the RecordListener.
                    String msg = outputMessage.getText();
                    AAILogger.info(TAG, "分片slice msg=" + msg);
                }

                @Override
                public void onSegmentSuccess(AudioRecognizeRequest audioRecognizeRequest,
                                             final AudioRecognizeResult outputMessage, int seqId) {
                    AAILogger.info(TAG, "语音流on segment success");
                    AAILogger.info(TAG, "语音流segment seq =" + seqId + "voiceid =" + outputMessage.getVoiceId() + "result = " + outputMessage.getText() + "startTime =" + outputMessage.getStartTime() +  "endTime = " + outputMessage.getEndTime());
                    AAILogger.info(TAG, "语音流segment success..   ResultJson =" + outputMessage.getResultJson());
                    synchronized (results) {
                        results.put(String.valueOf(seqId), outputMessage.getText());
                    }

                    String msg = outputMessage.getText();
                    AAILogger.info(TAG, "语音流segment msg=" + msg);
                    // The segment text reaches RecordListener.onResult on the main thread through
                    // notifyResult's post.
                    notifyResult(msg);
                }
                @Override
                public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String outputMsg){
                    AAILogger.info(TAG, "识别结束, onSuccess..");
                    AAILogger.info(TAG, "识别结束, result = " + outputMsg);
                }
                @Override
                public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException clientException,
                                      ServerException serverException, String outputMsg) {
                    if (outputMsg!=null)
                        AAILogger.info(TAG, "onFailure response.. :" + outputMsg);
                    if (clientException != null){
                        AAILogger.info(TAG, "onFailure..:" + clientException);
                    }
                    if (serverException != null){
                        AAILogger.info(TAG, "onFailure..:" + serverException);
                    }
                    // The posted task calls notifyResult, which posts again, so the message
                    // reaches the listener after two handler hops. A client exception wins over a
                    // server exception when both are present, and when neither is present nothing
                    // is sent.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (clientException != null){
                                notifyResult("识别状态：失败,  " + String.valueOf(clientException));
                                AAILogger.info(TAG,"识别状态：失败,  " + String.valueOf(clientException));
                            }else if (serverException != null){
                                notifyResult("识别状态：失败,  " + String.valueOf(serverException));
                            }
                        }
                    });
                }
            };

            /* 识别状态回调监听 */
            stateListener = new AudioRecognizeStateListener() {
                String savePath = null;
                String fileName = null;
                DataOutputStream outputStream;
                // A single thread, so audio chunks are written in the order they arrive. It is
                // created on the first start with saveAudio set and reused for later recordings.
                ExecutorService executor;
                @Override
                public void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
                    // Both this result and dispatchStartRecord go through the same main-Looper
                    // handler, so the listener gets onResult("") before onStartRecord.
                    notifyResult("");
                    recording = true;
                    AAILogger.info(TAG, "onStartRecord..");
                    handler.post(() -> dispatchStartRecord(audioRecognizeRequest));

                    if (saveAudio && executor == null){
                        executor = Executors.newSingleThreadExecutor();
                    }

                }

                @Override
                public void onNextAudioData(final short[] shorts, int i) {
                    if (saveAudio){
                        // The shorts array is captured as passed and written later on the executor
                        // thread.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                WavCache.savePcmData(outputStream, shorts, i);
                            }
                        });
                    }
                }
                @Override
                public void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
                    AAILogger.info(TAG, "onStopRecord..");
                    // Lets toggleRecording choose start again. The listener learns of the stop
                    // through the post below.
                    recording = false;
                    handler.post(() -> dispatchStopRecord(audioRecognizeRequest));
                }
                @Override
                public void onVoiceDb(float v) {
                }

                @Override
                public void onVoiceVolume(AudioRecognizeRequest audioRecognizeRequest, int volume){
                    AAILogger.info(TAG, "onVoiceVolume..");
                }

                @Override
                public void onSilentDetectTimeOut() {}

            };

            if (null == client){
                // Uses the application from APP.getInstance() and the static credentials, so
                // getInstance must have filled them before construction.
                client = new AAIClient(APP.getInstance(), appId, recognizeIndex,
                        secretId, new LocalCredentialProvider(secretKey));
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does nothing but log when client is null. Runs on the worker thread started by startRecording.
     */
    private void startRecognize(AudioRecognizeRequest audioRecognizeRequest,
                               AudioRecognizeConfiguration audioRecognizeConfiguration){
        if (null == client){
            Log.e(TAG, "client is null, recognize not started");
            return;
        }
        client.startAudioRecognize(audioRecognizeRequest, resultListener, stateListener,
                audioRecognizeConfiguration);
    }

    private void stopRecognize(){
        if (null != client){
            client.stopAudioRecognize();
        }
    }

    private void cancelRecognize(){
        if (null != client){
            client.cancelAudioRecognize();
        }
    }

    private void notifyResult(String msg) {
        Log.i(TAG, msg);
        handler.post(() -> dispatchResult(msg));
    }

    /**
     * Joins values in map order, each followed by "\r\n". For example, {"0":"你好","1":"世界"} gives
     * "你好\r\n世界\r\n". When passing the shared results map, hold its lock, because the callbacks
     * write to it under that lock.
     */
    private String joinResults(Map<String, String> results) {
        StringBuffer buffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = results.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String msg = entry.getValue();
            buffer.append(msg + "\r\n");
        }
        return buffer.toString();
    }

    /**
     * Each method has an empty default, so implementers override only what they need. All three
     * are called on the main thread.
     */
    public interface RecordListener {
        default void onStartRecord(AudioRecognizeRequest audioRecognizeRequest){}
        default void onStopRecord(AudioRecognizeRequest audioRecognizeRequest){}

        default void onResult(String msg){}
    }

    /**
     * Replaces the single listener, and null stops delivery. Events already posted go to whatever
     * listener is set when they run.
     */
    public void setCallback(RecordListener callback) {
        this.recordListener = callback;
    }

    public void startRecording() {
        Log.e("##########", "start  --------------->");
        // Clears earlier text so the new recording's seqIds start from an empty map.
        synchronized (results) {
            results.clear();
        }
        if (null != client){
            boolean taskExist;
            // Cancels any running task on the caller's thread before the new request is built, and
            // only logs the returned flag.
            taskExist = client.cancelAudioRecognize();
            AAILogger.info(TAG, "taskExist=" + taskExist);
        }
        // 创建识别请求，以 PcmAudioSource 作为识别数据源
        AudioRecognizeRequest audioRequest =
                new AudioRecognizeRequest.Builder()
                        .pcmAudioDataSource(new PcmAudioSource(saveAudio))
                        .setEngineModelType("16k_zh")
                        .setFilterDirty(0)
                        .setFilterModal(1)
                        .setFilterPunc(0)
                        .setConvert_num_mode(1)
                        .setVadSilenceTime(300)
                        .setNeedvad(1)
                        .setWordInfo(1)
                        .build();
        // 根据需要设置支持录音的最小音量回调间隔和音频流中单次请求的最大无声超时时间，
        //详见 AudioRecognizeConfiguration
        AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .audioFlowSilenceTimeOut(5000)
                .minVolumeCallbackTime(80)
                .build();

        // 非阻塞性调用
        new Thread(() -> startRecognize(audioRequest, configuration)).start();
    }

    public void toggleRecording() {
        AAILogger.info(TAG, "the start button has clicked..");
        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    public void stopRecording() {
        Log.e("##########", "stop  --------------->");
        AAILogger.info(TAG, "stop button is clicked..");
        // Returns at once. recording becomes false only when the SDK calls onStopRecord.
        new Thread(() -> stopRecognize()).start();
    }

    public void cancelRecording(){
        Log.e("##########", "cancel  --------------->");
        AAILogger.info(TAG, "cancel button is clicked..");
        new Thread(() -> cancelRecognize()).start();
    }

    private void dispatchResult(String msg) {
        // Reads the field once into a local, so a setCallback(null) between the null check and the
        // call cannot cause a NullPointerException.
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onResult(msg);
        }
    }

    private void dispatchStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onStartRecord(audioRecognizeRequest);
        }
    }

    private void dispatchStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
        RecordListener listener = recordListener;
        if (listener != null) {
            listener.onStopRecord(audioRecognizeRequest);
        }
    }
}
