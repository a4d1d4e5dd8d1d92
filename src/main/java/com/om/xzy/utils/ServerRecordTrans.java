/*
 * Sends an audio or video file to a remote transcription service and reports the outcome through a
 * CodeMessageListener. startRecordTrans picks the route: with transcoding requested, wav and mp3
 * files are uploaded as they are and other files first have their audio extracted to a temporary
 * mp3. uploadFile passes the hosted URL to startFileTranscriber, while the non-transcoding route
 * sends the given path straight to it. startFileTranscriber submits a job on a TaskExecutor
 * thread, and waitLoop4Complete then polls that job on the same thread until it finishes or the
 * remotely configured poll limit runs out. Success arrives as code 2 with the text; failures and
 * timeouts arrive as code 3 with a message.
 */
package com.om.xzy.utils;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.om.baseutils.text.DateUtils;
import com.om.xzy.callback.CodeMessageListener;
import com.om.xzy.callback.ResultCallback;
import com.app.manager.RemoteConfigManager;
import com.app.manager.AiRequestManager;
import com.app.manager.TaskExecutor;
import com.om.xzy.media.AudioExtractor;
import com.om.xzy.media.listener.ExtractListener;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ServerRecordTrans {
    /**
     * A single client serves both the submit and poll calls; the 180-second timeouts allow for
     * slow replies, and the pool keeps up to 20 idle connections for 5 minutes.
     */
    OkHttpClient okHttpClient;
    Activity activity;
    CodeMessageListener onTransCallBackListener;
    String mp3Path;
    /**
     * Poll limit per job, read once from remote config when the object is built; if it is zero or
     * less, the first poll reports the timeout message at once.
     */
    private final int mMaxRequestTimes;
    /**
     * Number of poll requests made for the current job; waitLoop4Complete raises it by one per
     * request.
     */
    private int mCurrentRequestTimes ;
    public ServerRecordTrans(Activity act, CodeMessageListener onTransCallBackListener)
    {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        okHttpClient = httpBuilder
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)).build();
        mMaxRequestTimes = RemoteConfigManager.getInstance().getMaxExtractCopyRequestNum();
        mCurrentRequestTimes = 0;
        this.onTransCallBackListener = onTransCallBackListener;
        this.activity = act;
    }

    /**
     * Posts audioUrl as videoPath in a "videoTrans" command on a background thread. On code "200"
     * it decrypts "data", reads taskId and polls on that same thread. Any other code reports 3
     * with the server's "message", and any exception, including a missing field, reports 3 with
     * the fixed failure text.
     */
    private void startFileTranscriber(String audioUrl) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The "1054" in the c parameter is the same string passed to Base64DES for
                // encrypting the request and decrypting the reply.
                String api = ApiConfig.BASE_URL + "/tuiwen/tts/api/c=1054&v=3.0&t=" + DateUtils.getTimestamp() + "&a=APP_ID";
                Map<String,Object> map = new HashMap<String, Object>();
                map.put("videoPath",audioUrl);
                JSONObject obj = new JSONObject();
                obj.put("cmd","videoTrans");
                obj.put("base",ApiConfig.getBaseParams());
                obj.put("param",map);
                String txt = obj.toJSONString();
                // The body sent under the JSON media type is this Base64DES output, not the plain
                // txt that is logged below.
                String postData = Base64DES.encrypt2(txt,"1054");

                LogUtils.d(api);
                LogUtils.d(txt);

                final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postData);
                Request postRequest = new Request.Builder()
                        .url(api)
                        .header("Content-Type","application/json; charset=utf-8")
                        .post(body)
                        .build();
                try{
                    Response result = okHttpClient.newCall(postRequest).execute();
                    String bodyContent = result.body().string();
                    // Checked after the blocking call returns, so no callback fires once the
                    // activity is gone or finishing.
                    if (activity == null || activity.isFinishing()){
                        return;
                    }
                    LogUtils.d(bodyContent);
                    org.json.JSONObject json = new org.json.JSONObject(bodyContent);
                    String code = json.getString("code");
                    if (code.equals("200"))
                    {
                        String data = json.getString("data");
                        String msg =Base64DES.decrypt2(data,"1054");

                        org.json.JSONObject object = new org.json.JSONObject(msg);
                        String taskId = object.getString("taskId");

                        // Reset before polling so each new job on this instance gets the full poll
                        // budget.
                        mCurrentRequestTimes = 0;
                        waitLoop4Complete(taskId);
                    }
                    else
                    {
                        // Reading "data" first means a reply without it throws and falls through
                        // to the outer catch; "message" is then preferred, with the fixed failure
                        // text as the fallback.
                        String ret = json.getString("data");
                        try{
                            ret = json.getString("message");
                        }catch(Exception ex)
                        {
                            ex.printStackTrace();
                            ret = "提取失败!";
                        }
                        onTransCallBackListener.onResult(3, ret);
                    }
                    result.close();
                }
                catch (Exception ex)
                {
                    if (onTransCallBackListener != null) {
                        onTransCallBackListener.onResult(3, "提取失败!");
                    }
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Status "2" delivers the result text with code 2, status "3" reports failure, and any other
     * status sleeps 5 seconds and calls itself again. It blocks the calling thread until the job
     * ends. Example with a limit of 3: polls 1 to 3 all come back pending, each followed by a 5 s
     * sleep, and the fourth call fails the check 3 < 3 and reports timeout after about 15 s of
     * sleeping.
     */
    private void waitLoop4Complete(final String taskId)
    {
        if (mCurrentRequestTimes < mMaxRequestTimes) {
            mCurrentRequestTimes++;
            //非主线程中
            String api = ApiConfig.BASE_URL + "/tuiwen/tts/api/c=1053&v=3.0&t="+ DateUtils.getTimestamp()+"&a=APP_ID";
            Map<String,Object> map = new HashMap<String, Object>();
            map.put("taskId",taskId);
            JSONObject obj = new JSONObject();
            obj.put("cmd","getTransResult");
            obj.put("base",ApiConfig.getBaseParams());
            obj.put("param",map);
            String txt = obj.toJSONString();
            String postData = Base64DES.encrypt2(txt,"1053");

            LogUtils.d(api);
            LogUtils.d(txt);

            final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postData);
            Request postRequest = new Request.Builder()
                    .url(api)
                    .header("Content-Type","application/json; charset=utf-8")
                    .post(body)
                    .build();
            try{
                Response result = okHttpClient.newCall(postRequest).execute();
                String bodyContent1 = result.body().string();

                // The body is already read into a string, so the response can be released before
                // parsing.
                result.close();
                if (activity == null || activity.isFinishing()){
                    return;
                }
                LogUtils.d(bodyContent1);
                org.json.JSONObject json = new org.json.JSONObject(bodyContent1);
                String msg;
                String code = json.getString("code");
                // A non-200 reply ends polling with failure; it is not retried.
                if ("200".equals(code)) {
                    String data = json.getString("data");
                    msg = Base64DES.decrypt2(data, "1053");
                    org.json.JSONObject transResult = new org.json.JSONObject(msg);
                    String status = transResult.getString("status");
                    if (status.equals("2")) {
                        String transTxt = transResult.getString("result");
                        onTransCallBackListener.onResult(2, transTxt);
                    } else if (status.equals("3")) {
                        onTransCallBackListener.onResult(3, "提取失败!");
                    } else {
                        // Each pending reply adds one level of recursion, bounded by
                        // mMaxRequestTimes.
                        Thread.sleep(5000);
                        waitLoop4Complete(taskId);
                    }
                } else {
                    onTransCallBackListener.onResult(3, "提取失败!");
                    return;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                if (onTransCallBackListener != null) {
                    onTransCallBackListener.onResult(3, "提取失败!");
                }
            }
        }
        else {
            if (onTransCallBackListener != null) {
                onTransCallBackListener.onResult(3, "提取超时!");
            }
        }
    }


    /**
     * When isNeedTransCode is false, the path itself is sent to the server as videoPath without
     * any upload. The suffix checks are case-sensitive, so a name ending in "WAV" goes through
     * extraction.
     */
    public void startRecordTrans(String absolutePath, boolean isNeedTransCode) {

        if (isNeedTransCode){
            mp3Path = absolutePath;
            if (mp3Path.endsWith("wav")){
                uploadFile("wav");
            } else if (mp3Path.endsWith("mp3")){
                uploadFile("mp3");
            }else{
                // Extraction always writes to the same extract.mp3 under
                // CommonConfig.getTmpPath2(); on success mp3Path is pointed at it and uploaded as
                // mp3.
                AudioExtractor.extractAudio(absolutePath, CommonConfig.getTmpPath2() + "extract.mp3", new ExtractListener() {
                    @Override
                    public void onSuccess(int StreamNum, String outputPath) {
                        mp3Path = CommonConfig.getTmpPath2() + "extract.mp3";
                        uploadFile("mp3");
                    }
                });

            }
        }else{
            mp3Path = absolutePath;
            startFileTranscriber(mp3Path);
        }
    }

    /**
     * Uploads the file at mp3Path, so that field must be set first, under the name
     * "extract_<seconds>.<suffix>". For example, 12345678 ms with "mp3" gives "extract_12345.mp3"
     * through integer division. The returned URL starts the transcription job.
     */
    public void uploadFile(final String suffix){
        AiRequestManager.getInstance(activity).requestWithCallback(activity, mp3Path, "extract_" + System.currentTimeMillis()/1000 + "." + suffix, new ResultCallback() {
            @Override
            public void onSuccess(String url) {
                startFileTranscriber(url);
            }
        });
    }
}
