/*
 * Drives streaming speech recognition through the Tencent AAI client and delivers the recognized
 * text to a single RecognizeCallback. startRecording cancels any running task, builds a 16k_zh
 * request fed by PcmDataSource and starts it on a new thread. The result listener stores slice and
 * segment texts by sequence number in segmentResults, and on each segment it sends the joined text
 * through post(). Failures reach the callback with index -1. stopRecording and cancelRecording
 * clear isRecording and call the client off the calling thread.
 */
package com.app.manager;

import android.util.Log;

import com.om.app.OmiApplication;
import com.om.xzy.listener.HandlerHelper;
import com.tencent.aai.AAIClient;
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

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordTranslateManager implements HandlerHelper {
    private static final String TAG = "RecordTranslateManagerT";
    private static volatile RecordTranslateManager instance;

    int appId = 1301524251; // 腾讯云appId
    int projectId = 0; //腾讯云projectId
    String secretId = "YOUR_SECRET_ID"; // 腾讯云secretId
    String secretKey = "YOUR_SECRET_KEY"; // 腾讯云secretKey
    boolean usePcmSource = true;
    private RecordTranslateManager.RecognizeCallback callback;

    AAIClient client;


    public interface RecognizeCallback {
        default void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
        }

        default void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
        }

        default void onResult(int slice, String result) {

        }
    }

    /**
     * Reflects only the start, stop and cancel calls made here; it does not turn false when
     * recognition ends or fails by itself.
     */
    boolean isRecording = false;
    AudioRecognizeStateListener stateListener;
    /**
     * Holds one text per sequence number in first-insertion order. For example, slice 0 "he",
     * slice 0 "hello", segment 0 "hello." and then slice 1 "wor" leave {0:"hello.", 1:"wor"},
     * which joins to "hello.\r\nwor\r\n".
     */
    LinkedHashMap<String, String> segmentResults = new LinkedHashMap<>();

    AudioRecognizeResultListener resultListener;

    /**
     * Sets the client-wide connect and write timeouts to 3 s and 5 s. Any exception is printed and
     * can leave client null, in which case stop and cancel do nothing.
     */
    public RecordTranslateManager() {
        try {
            ClientConfiguration.setAudioRecognizeConnectTimeout(3000);
            ClientConfiguration.setAudioRecognizeWriteTimeout(5000);


            resultListener = new AudioRecognizeResultListener() {
                // 语音流分片回调
                @Override
                public void onSliceSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int i) {
                    AAILogger.info(TAG, "分片" + "on slice success..");
                    AAILogger.info(TAG, "分片" + "slice seq =" + i
                            + "voiceid =" + audioRecognizeResult.getVoiceId()
                            + "result = " + audioRecognizeResult.getText()
                            + "startTime =" + audioRecognizeResult.getStartTime()
                            + "endTime = " + audioRecognizeResult.getEndTime());
                    AAILogger.info(TAG, "分片" + "on slice success..  "
                            + " ResultJson =" + audioRecognizeResult.getResultJson());

                    // Slice results update the stored text for sequence i, but they are only
                    // logged and never sent to the callback.
                    segmentResults.put(String.valueOf(i), audioRecognizeResult.getText());
                    String msg = joinResults(segmentResults);
                    AAILogger.info(TAG, "分片" + "slice msg=" + msg);
                }

                // 语音流断句回调
                @Override
                public void onSegmentSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int i) {

                    AAILogger.info(TAG, "语音流" + "on segment success");
                    AAILogger.info(TAG, "语音流" + "segment seq =" + i
                            + "voiceid =" + audioRecognizeResult.getVoiceId()
                            + "result = " + audioRecognizeResult.getText()
                            + "startTime =" + audioRecognizeResult.getStartTime()
                            + "endTime = " + audioRecognizeResult.getEndTime());
                    AAILogger.info(TAG, "语音流" + "segment success.. "
                            + "  ResultJson =" + audioRecognizeResult.getResultJson());

                    segmentResults.put(String.valueOf(i), audioRecognizeResult.getText());
                    String msg = joinResults(segmentResults);
                    AAILogger.info(TAG, "语音流" + "segment msg=" + msg);
                    // Only segment results reach the callback, carrying the segment's sequence
                    // number and the whole joined text so far.
                    dispatchResult(i, msg);
                }

                // 识别结束回调
                @Override
                public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String result) {
                    AAILogger.info(TAG, "识别结束, " + "onSuccess..");
                    AAILogger.info(TAG, "识别结束, " + "result = " + result);
                }

                @Override
                public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException e, ServerException serverException, String response) {

                    if (response != null) {

                        AAILogger.info(TAG, "onFailure response.. :" + response);
                    }

                    if (e != null) {

                        AAILogger.info(TAG, "onFailure..:" + e);
                    }

                    if (serverException != null) {

                        AAILogger.info(TAG, "onFailure..:" + serverException);
                    }

                    // A ClientException takes precedence over a ServerException; if both are null,
                    // nothing is dispatched.
                    post(() -> {


                        //识别失败
                        if (e != null) {

                            dispatchResult(-1, "识别状态：失败,  " + e);
                            AAILogger.info(TAG, "识别状态：失败,  " + e);
                        } else if (serverException != null) {

                            dispatchResult(-1, "识别状态：失败,  " + serverException);

                        }
                    });
                }
            };
            if (client == null) {
                client = new AAIClient(OmiApplication.getInstance(), appId, projectId, secretId, new LocalCredentialProvider(secretKey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRecognition() {
        if (client != null) {
            client.stopAudioRecognize();
        }
    }

    private void notifyResult(int index, String text) {
        if (callback != null) {
            callback.onResult(index, text);
        }

    }


    private void cancelRecognition() {
        if (client != null) {
            client.cancelAudioRecognize();
        }
    }

    public static RecordTranslateManager getInstance() {
        if (instance == null) {
            synchronized (RecordTranslateManager.class) {
                if (instance == null) {
                    instance = new RecordTranslateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs the text, then delivers it through post() instead of calling the callback directly from
     * the listener.
     */
    private void dispatchResult(int index, String text) {
        Log.i(TAG, text);
        post(() -> notifyResult(index, text));
    }

    /**
     * Each value is followed by \r\n in the map's insertion order; an empty map gives an empty
     * string.
     */
    private String joinResults(Map<String, String> results) {
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = results.entrySet().iterator();

        while (iterator.hasNext()) {
            sb.append(iterator.next().getValue() + "\r\n");
        }

        return sb.toString();
    }

    private void startRecognition(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeConfiguration audioRecognizeConfiguration) {
        client.startAudioRecognize(
                audioRecognizeRequest,
                resultListener,
                stateListener,
                audioRecognizeConfiguration);
    }


    /**
     * Replaces any earlier callback; null turns delivery off, because notifyResult checks for it.
     */
    public void setCallback(RecordTranslateManager.RecognizeCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears the stored text and cancels any running task before building the new request, so the
     * new session starts from empty results.
     */
    public void startRecording() {
        segmentResults.clear();
        isRecording = true;

        if (client != null) {
            boolean taskIsExist = client.cancelAudioRecognize();
            AAILogger.info(TAG, "taskExist=" + taskIsExist);
        }

        AudioRecognizeRequest.Builder requestBuilder = new AudioRecognizeRequest.Builder();
        AudioRecognizeRequest audioRecognizeRequest = requestBuilder.pcmAudioDataSource(new PcmDataSource(usePcmSource))
                .setEngineModelType("16k_zh") // 16k的模型
                .setFilterDirty(0)  // 0 ：默认状态 不过滤脏词 1：过滤脏词 2：将脏词替换为 *
                .setFilterModal(0) // 0 ：默认状态 不过滤语气词  1：部分过滤 2：严格过滤
                .setFilterPunc(0)	// 0 ：默认状态 不过滤句末的句号 1：滤句末的句号
                .setConvert_num_mode(1) 	//1：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字。
                .setNeedvad(0)      //0：关闭 vad，1：开启 vad
                .setWordInfo(1)   //是否显示词级别时间戳。0：不显示；1：显示，不包含标点时间戳，2：显示，包含标点时间戳。
                .build();


        //实例化AudioRecognizeConfiguration
        AudioRecognizeConfiguration audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)
                .audioFlowSilenceTimeOut(2000)
                .minVolumeCallbackTime(80)
                .build();

        // The client call runs on its own thread, so this method returns at once.
        new Thread(() -> {
            startRecognition(audioRecognizeRequest, audioRecognizeConfiguration);
        }).start();


    }

    public void stopRecording() {
        AAILogger.info(TAG, "stop button is clicked..");
        isRecording = false;
        // Like cancelRecording, this calls the client on a fresh thread; stop goes through
        // stopAudioRecognize and cancel through cancelAudioRecognize.
        new Thread(() -> {
            stopRecognition();
        }).start();
    }

    /**
     * Decides by isRecording alone, so after a recognition that ended by itself the next toggle
     * still calls stopRecording.
     */
    public void toggleRecording() {
        AAILogger.info(TAG, "the start button has clicked..");
        if (isRecording) {


            stopRecording();

        } else {
            startRecording();

        }

    }

    public void cancelRecording() {
        AAILogger.info(TAG, "cancel button is clicked..");
        isRecording = false;
        new Thread(() -> {
            cancelRecognition();
        }).start();

    }
}
