/*
 * Sends requests to the AI chat backend: two server-sent-event streams and one blocking text
 * request. Each builds a JSON body, encrypts it and POSTs it to a BASE_URL path whose query names
 * a command code. The class is a lazily created singleton that holds the application context, one
 * shared OkHttpClient built on first use, and the EventSource of the most recently started stream.
 * Stream events are routed to an UploadCallback, and cancelStream tears down the current stream
 * along with every call on the shared client.
 */
package com.om.aifish.requests;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ConnectionPool;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;
import okhttp3.sse.EventSourceListener;
import okhttp3.MediaType;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.db.UserInfo;
import com.app.manager.BanManager;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatClient {
    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static ChatClient instance = null;

    /**
     * Created lazily by buildHttpClient and reused by both streaming methods. It stays null until
     * the first request builds it.
     */
    private OkHttpClient httpClient;
    /**
     * Holds only the most recent stream. Starting another stream overwrites this reference, so an
     * earlier stream can no longer be cancelled through it.
     */
    private EventSource eventSource;

    Context context;

    private ChatClient() {
    }

    /**
     * Builds the shared client only once; later calls see a non-null httpClient and change
     * nothing. Connect, read and write timeouts are all 180 seconds, and the pool keeps up to 20
     * idle connections for 5 minutes.
     */
    private void buildHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient
                    .Builder();
            int timeOut = 180;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            httpClient = builder
                    .connectTimeout(timeOut, timeUnit)
                    .readTimeout(timeOut, timeUnit)
                    .writeTimeout(timeOut, timeUnit)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }

    /**
     * The outer null check skips locking after the first call. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ChatClient getInstance() {
        if (instance == null) {
            synchronized (ChatClient.class) {
                if (instance == null) {
                    // Binds the singleton to the application object, so the stored context
                    // outlives any single activity.
                    instance = new ChatClient(OmiApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private ChatClient(Context context) {
        this.context = context;
    }


    /**
     * AI文字聊天
     */
    public void streamChat(Activity activity, String content, String system, UploadCallback callback) {
        // Starts streaming a chat reply for content with the given system prompt and returns as
        // soon as the stream is set up. Event handling is delivered to callback on the activity's
        // UI thread.
        String requestBodyObject = "";
        String requestUrl = ApiConfig.BASE_URL + "/chat/api/c=14013&v=9.1&a=aifish";
        // The t parameter is the current time in whole seconds; for example, 1700000000123 ms
        // divided by 1000 gives 1700000000. The encrypt call below reads the clock again in the
        // same way.
        requestUrl = requestUrl + "&t=" + System.currentTimeMillis() / 1000;
        LogUtils.d(requestUrl);

        HashMap<String,Object> requestBodyJson = new HashMap<>();
        requestBodyJson.put("cmd", "bdStreamNew");
        // The base block comes from ChatApiClient, unlike the other two requests, which fill it
        // field by field.
        requestBodyJson.put("base", ChatApiClient.getInstance().getBaseParams());
        // 文本消息参数
        Map<String, String> textMessageParam = new HashMap<>();

        textMessageParam.put("content", content);
        textMessageParam.put("system", system);
        requestBodyJson.put("param", textMessageParam);
        String json = new Gson().toJson(requestBodyJson);
        // The body sent is this encrypted string, not the plain JSON. The command code, app id and
        // seconds timestamp go into the encryption alongside the JSON.
        String strSendparams = CryptoHelper.INSTANCE.encrypt(json, "14013", "aifish", System.currentTimeMillis() / 1000 + "");
        LogUtils.d(json);
        LogUtils.d(strSendparams);
        requestBodyObject = strSendparams;

        buildHttpClient();

        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), requestBodyObject);
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(formBody)
                .build();
        try {
            eventSource = EventSources.createFactory(httpClient)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onEvent(EventSource eventSource, String id, String type,
                                            String data) {
                            LogUtils.d(data);
                            // onEvent runs on an OkHttp worker thread, so the handling is posted
                            // to the activity's UI thread and every callback call below happens
                            // there.
                            activity.runOnUiThread(()-> {
                                // Events whose data does not begin with an opening brace are
                                // dropped without any callback.
                                if (data.startsWith("{")) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(data);
                                        String code = jsonObj.getString("code");
                                        String msg = jsonObj.getString("msg");



                                        // Codes "0" and "400" both count as a normal chunk; any
                                        // other code is an error. getString throws JSONException
                                        // if code or msg is missing, and that path ends in
                                        // onFailed below.
                                        if (!"0".equals(code)&&!"400".equals(code)) {
                                            // When the shared error handler returns false, the
                                            // failure is reported and the stream is left open.
                                            // When it returns true, the error is classified and
                                            // the stream is cancelled.
                                            if(!ApiErrorHandler.getInstance().handleApiError(activity, "14013", code, msg)){
                                                callback.onFailed();
                                                return;
                                            }
                                            // For a sensitive-word rejection, the whole request
                                            // map is saved, and the response data is parsed for
                                            // the flagged texts and result. If either of those is
                                            // null, the plain code and message are reported
                                            // instead.
                                            if (msg.contains("内容包含敏感词")) {
                                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(requestBodyJson));
                                                IllegalBean illegalBean = GsonUtils.jsonToBean(jsonObj.getString("data"),IllegalBean.class);
                                                if(illegalBean.getIllegalTexts()!=null&&illegalBean.getResult()!=null){
                                                    // The code passed on here is always "400", whatever
                                                    // the server sent.
                                                    callback.onError("400", illegalBean.getIllegalTexts(),illegalBean.getResult());
                                                }else {
                                                    callback.onError(code,null,msg);
                                                }
                                            }else {
                                                callback.onError(code,null,msg);
                                            }

                                            // Cancels the stream this event came from, which is
                                            // the listener's own parameter rather than the field.
                                            eventSource.cancel();

                                        } else {
                                            // A normal chunk clears any previously saved illegal
                                            // text before its data is passed on with its event id.
                                            BanManager.getInstance().saveIllegalText("");
                                            callback.onSubmit(eventSource, content, id, data);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed();
                                    }

                                }
                            });



                        }

                        @Override
                        public void onOpen(EventSource eventSource, Response response) {
                            LogUtils.d("onOpen");
                        }

                        @Override
                        public void onFailure(EventSource eventSource, Throwable t,
                                              Response response) {
                            // Runs on the OkHttp thread, not the UI thread. It logs whichever of
                            // the throwable and the response are present, then reports onFailed.
                            LogUtils.d("onFailure");
                            if (t != null) {
                                LogUtils.d("onFailure  " + t.getMessage());
                            }
                            if (response != null) {
                                LogUtils.d("onFailure  " + response.message());
                            }
                            callback.onFailed();
                        }

                        @Override
                        public void onClosed(EventSource eventSource) {
                            // Fires on the OkHttp thread when the stream ends without failure.
                            LogUtils.d("onClosed");
                            if (callback != null) {
                                callback.onClose();
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup errors are only printed; the callback receives nothing in that case.
            e.printStackTrace();
        }
    }
    /**
     * AIGC文本请求
     */
    public void requestAiText( ResultCallback callback) {
        // Performs a blocking POST on the calling thread and passes the raw body to callback. It
        // must not run on the Android main thread, where network calls throw.
        String requestBodyObject = "";
        String requestUrl = ApiConfig.BASE_URL + "/chat/api/c=1113&v=4&a=aifish";
        LogUtils.d(requestUrl);

        ParamsInfos params = new ParamsInfos();
        params.cmd = "aigcText";

        ParamsInfos baseParam = new ParamsInfos();
        // params.base and baseParam refer to the same object, so writes through either name fill
        // one base block.
        params.base = baseParam;
        baseParam.sha1 = "844838ea7fa37d1b8ca50e811cb740570d9e380b";
        baseParam.userid = UserInfo.userId;
        // A valid session supplies its stored device id; otherwise the id is read from the device
        // itself.
        String deviceId= UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().deviceId : Utils.getDeviceId(context);
        baseParam.deviceid = deviceId;
        baseParam.sid = "";
        baseParam.osid = "android";
        baseParam.lg = "zh_hans";
        baseParam.df = Utils.getAppChannel();
        params.base.version = Utils.getVersionName();
        params.base.ua = DeviceInfo.getInstance().userAgent;
        baseParam.ap = "wifi";
        baseParam.apiVersion = "2";
        baseParam.appId = "aifish";
        baseParam.pid = "mix";
        baseParam.thirduid = OmiApplication.getGravityClientId();
        params.base.installfrom = OmiApplication.getInstallerPackageName();

        String jsonTextDY = new Gson().toJson(params);
        // The body is encrypted with the command code "1113", the same value as c in the URL.
        String requestBodyJsonEn = Base64DES.encrypt2(jsonTextDY, "1113");
        requestBodyObject = requestBodyJsonEn;

        // Builds the shared client, although the call below does not use it.
        buildHttpClient();

        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), requestBodyObject);
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(formBody)
                .build();
        try {
            // This call runs through a fresh OkHttpClient with default settings. The 180-second
            // timeouts therefore don't apply, and cancelStream's dispatcher cancel does not reach
            // it.
            Response response = new OkHttpClient().newCall(request).execute();
            // The body is read whole and passed to onSuccess whatever the HTTP status, because the
            // response's success flag is never checked.
            String bodyString = response.body().string();
            response.close();
            callback.onSuccess(bodyString);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing body, reports the exception's message, which can be
            // null.
            callback.onFailed(e.getMessage());
        }
    }

    /**
     * 发送流式请求
     */
    public void sendBdStream(String content, UploadCallback callback) {
        // Streams a reply for content through the "1012" endpoint, using the same hand-built base
        // block as requestAiText plus a param block holding the content.
        String requestBodyObject = "";
        String requestUrl = ApiConfig.BASE_URL + "/chat/api/c=1012&v=4&a=aifish";
        LogUtils.d(requestUrl);

        ParamsInfos params = new ParamsInfos();
        params.cmd = "bdStream";

        ParamsInfos baseParam = new ParamsInfos();
        params.base = baseParam;
        baseParam.sha1 = "d576d7cd54b69d30e84d03a36f6fbf268d8d0940";
        baseParam.userid = UserInfo.userId;
        String deviceId= UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().deviceId : Utils.getDeviceId(context);
        baseParam.deviceid = deviceId;
        baseParam.sid = "";
        baseParam.osid = "android";
        baseParam.lg = "zh_hans";
        baseParam.df = Utils.getAppChannel();
        params.base.version = Utils.getVersionName();
        params.base.ua = DeviceInfo.getInstance().userAgent;
        baseParam.ap = "wifi";
        baseParam.apiVersion = "2";
        baseParam.appId = "aifish";
        baseParam.pid = "mix";
        baseParam.thirduid = OmiApplication.getGravityClientId();
        params.base.installfrom = OmiApplication.getInstallerPackageName();

        params.param = new ParamsInfos();
        params.param.content = content;

        String params2Json = new Gson().toJson(params);
        String requestBodyJsonEn = Base64DES.encrypt2(params2Json, "1012");
        LogUtils.d(params2Json);
        LogUtils.d(requestBodyJsonEn);
        requestBodyObject = requestBodyJsonEn;

        buildHttpClient();

        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), requestBodyObject);
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(formBody)
                .build();
        try {
            eventSource = EventSources.createFactory(httpClient)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onEvent(EventSource eventSource, String id, String type,
                                            String data) {
                            LogUtils.d(data);

                            // Unlike streamChat, JSON events go straight to the callback on the
                            // OkHttp thread, with no code check and no switch to the UI thread.
                            if (data.startsWith("{")) {
                                callback.onSubmit(eventSource, content, id, data);
                            }
                        }

                        @Override
                        public void onOpen(EventSource eventSource, Response response) {
                            LogUtils.d("onOpen");
                        }

                        @Override
                        public void onFailure(EventSource eventSource, Throwable t,
                                              Response response) {
                            LogUtils.d("onFailure");
                            if (t != null) {
                                LogUtils.d("onFailure  " + t.getMessage());
                            }
                            if (response != null) {
                                LogUtils.d("onFailure  " + response.message());
                            }
                            callback.onFailed();
                        }

                        @Override
                        public void onClosed(EventSource eventSource) {
                            LogUtils.d("onClosed");
                            if (callback != null) {
                                callback.onClose();
                            }
                        }
                    });
        } catch (Exception e) {
            // As in streamChat, setup errors are only printed and the callback is not told.
            e.printStackTrace();
        }
    }

    /**
     * Cancels the stored stream, then every queued and running call on the shared client. That
     * second step also ends an earlier stream whose reference was overwritten.
     */
    public void cancelStream() {
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }
}
