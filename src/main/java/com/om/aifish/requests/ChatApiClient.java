/*
 * Builds encrypted chat-service requests and streams their replies as server-sent events to an
 * UploadCallback. Each public request method assembles a map with a command name, the shared user
 * and device fields from getBaseParams and a command-specific param map. It serializes the map
 * with Gson, encrypts it through CryptoHelper, then calls initClient before sendRequest so the
 * lazily built OkHttpClient exists. sendRequest opens an EventSource, keeps it in currentCall and
 * turns each JSON event into onSubmit, onError or onFailed on the activity's UI thread.
 * cancelRequests stops the latest stream and every call still running on the shared client.
 */
package com.om.aifish.requests;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.om.app.AppConstants;
import com.om.app.DeviceInfo;
import com.om.app.OmiApplication;
import com.om.xzy.callback.UploadCallback;
import com.om.xzy.listener.ToastHelper;
import com.om.xzy.db.UserInfo;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.ParamsInfos;
import com.app.manager.BanManager;
import com.om.xzy.utils.AdUtils;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ToastHelper, which supplies the showCenterToast used by requestBdStream, since no
 * such method is declared here.
 */
public class ChatApiClient implements ToastHelper {
    /**
     * Set from the application instance by getInstance, so it outlives any Activity passed to the
     * request methods; getBaseParams and createParamsInfos use it for the device-id fallback.
     */
    Context context;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed client.
     */
    private static volatile ChatApiClient instance;

    private ChatApiClient() {
    }

    private ChatApiClient(Context context) {
        this.context = context;
    }

    /**
     * Created by initClient and then reused by every request, so all streams share one connection
     * pool and one dispatcher, which cancelRequests clears.
     */
    private OkHttpClient httpClient;


    /**
     * The first null check skips locking once the client exists; the second check inside the lock
     * stops two threads that both saw null from each creating a client.
     */
    public static ChatApiClient getInstance() {
        if (instance == null) {
            synchronized (ChatApiClient.class) {
                if (instance == null) {
                    instance = new ChatApiClient(OmiApplication.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * Sends command 14019 ("pseudoMaxBd") with intensity, change type, conditions, content and
     * platform, and sends maxoutputwords as an empty string.
     */
    public void requestPseudoMaxBd(final Activity activity, final ParamsInfos infos, final UploadCallback callback) {
        String cmd = "14019";
        String version = "9.1";
        String app = "aifish";
        // Whole seconds since the epoch, e.g. 12345678 ms becomes "12345"; it goes only into the
        // URL, while encrypt takes its own reading of the clock a moment later.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String url = ApiConfig.BASE_URL + "/chat/api/c=" + cmd + "&v=" + version + "&a=" + app + "&t=" + timestamp;
        LogUtils.d(url);

        final HashMap<String, Object> params = new HashMap<>();

        //cmd
        params.put("cmd", "pseudoMaxBd");

        //baseParams
        var baseParams = getBaseParams();
        params.put("base", baseParams);

        //textParam
        HashMap<String, Object> textParam = new HashMap<>();
        // String concatenation sends the intensity as text whatever its type, e.g. 3 becomes "3".
        textParam.put("intensity", "" + infos.intensity);
        textParam.put("changetype", infos.changeType);
        textParam.put("conditions", infos.conditions);
        textParam.put("content", infos.content);
        textParam.put("plateform", infos.plateform);
        textParam.put("maxoutputwords", "");
        params.put("param", textParam);

        // Gson turns the nested HashMaps into one JSON object with keys cmd, base and param; key
        // order follows HashMap iteration, not insertion order.
        String originParams = new Gson().toJson(params);
        // The encrypted string, not the plain JSON, becomes the POST body; cmd, app and a fresh
        // seconds timestamp are passed to the encryption along with the JSON.
        String encryptParams = CryptoHelper.INSTANCE.encrypt(originParams, cmd, app, (System.currentTimeMillis() / 1000) + "");
        LogUtils.d(originParams);
        LogUtils.d(encryptParams);

        // Must run before sendRequest, which hands httpClient to EventSources.createFactory.
        initClient();
        sendRequest(activity, infos, callback, url, params, encryptParams, cmd);
    }

    /**
     * Sends command 14012 ("bdStream") with only content and platform, but first refuses a request
     * whose serialized params equal the value BanManager returns.
     */
    public void requestBdStream(final Activity activity, final ParamsInfos infos, final UploadCallback callback) {
        String cmd = "14012";
        String version = "9.1";
        String app = "aifish";
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String url = ApiConfig.BASE_URL + "/chat/api/c=" + cmd + "&v=" + version + "&a=" + app + "&t=" + timestamp;
        LogUtils.d(url);

        final HashMap<String, Object> params = new HashMap<>();

        //cmd
        params.put("cmd", "bdStream");

        //baseParams
        var baseParams = getBaseParams();
        params.put("base", baseParams);

        //textParam
        HashMap<String, Object> textParam = new HashMap<>();
        textParam.put("content", infos.content);
        textParam.put("plateform", infos.plateform);
        params.put("param", textParam);

        String originParams = new Gson().toJson(params);
        String encryptParams = CryptoHelper.INSTANCE.encrypt(originParams, cmd, app, (System.currentTimeMillis() / 1000) + "");
        LogUtils.d(originParams);
        LogUtils.d(encryptParams);


        // Only runs when BanManager reports a stored value; the whole params map, base fields
        // included, is compared, so a change to the text or to any base field lets the request
        // through.
        if (BanManager.getInstance().hasUserId()) {
            var map = GsonUtils.beanToJson(params);
            var jsonStr = BanManager.getInstance().getUserId();
            // beanToJson yields a JSON string, so this is a plain string comparison; on a match a
            // toast is shown, onFailed fires and nothing is sent.
            if (map.equals(jsonStr)) {
                showCenterToast("请调整文案后重试");
                callback.onFailed();
                return;
            }
        }

        initClient();
        sendRequest(activity, infos, callback, url, params, encryptParams, cmd);
    }

    /**
     * Sends command 14038 ("magicChatStream") with prompt id, conditions map, conditions, content
     * and platform; online search is always requested on and deep thinking off.
     */
    public void requestMagicChatStream(final Activity activity, final ParamsInfos infos, final UploadCallback callback) {
        String cmd = "14038";
        String version = "9.1";
        String app = "aifish";
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String url = ApiConfig.BASE_URL + "/chat/api/c=" + cmd + "&v=" + version + "&a=" + app + "&t=" + timestamp;
        LogUtils.d(url);

        final HashMap<String, Object> params = new HashMap<>();

        //cmd
        params.put("cmd", "magicChatStream");

        //baseParams
        var baseParams = getBaseParams();
        params.put("base", baseParams);

        //textParam
        HashMap<String, Object> textParam = new HashMap<>();
        textParam.put("promptid", infos.promptId);
        textParam.put("conditionsmap", infos.conditionsMap);
        textParam.put("conditions", infos.conditions);
        textParam.put("content", infos.content);
        textParam.put("plateform", infos.plateform);
        // A plain new Gson() drops null map values, so maxoutputwords is left out of the JSON
        // instead of being sent as null.
        textParam.put("maxoutputwords", null);
        textParam.put("onlinesearch", true);
        textParam.put("deepthinking", false);
        params.put("param", textParam);

        String originParams = new Gson().toJson(params);
        String encryptParams = CryptoHelper.INSTANCE.encrypt(originParams, cmd, app, (System.currentTimeMillis() / 1000) + "");
        LogUtils.d(originParams);
        LogUtils.d(encryptParams);

        initClient();
        sendRequest(activity, infos, callback, url, params, encryptParams, cmd);
    }

    /**
     * Sends command 14079 ("articleIll") carrying only the content, with no platform field.
     */
    public void requestArticleIllegal(final Activity activity, final ParamsInfos infos, final UploadCallback callback) {
        String cmd = "14079";
        String version = "9.1";
        String app = "aifish";
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String url = ApiConfig.BASE_URL + "/chat/api/c=" + cmd + "&v=" + version + "&a=" + app + "&t=" + timestamp;
        LogUtils.d(url);

        final HashMap<String, Object> params = new HashMap<>();

        //cmd
        params.put("cmd", "articleIll");

        //baseParams
        Map<String, String> baseParams = getBaseParams();
        params.put("base", baseParams);

        //textParam
        HashMap<String, Object> textParam = new HashMap<>();
        textParam.put("content", infos.content);
        params.put("param", textParam);

        String originParams = new Gson().toJson(params);
        String encryptParams = CryptoHelper.INSTANCE.encrypt(originParams, cmd, app, (System.currentTimeMillis() / 1000) + "");
        LogUtils.d(originParams);
        LogUtils.d(encryptParams);


        initClient();
        sendRequest(activity, infos, callback, url, params, encryptParams, cmd);
    }


    /**
     * Sends command 14020 ("pseudoBd"); unlike requestPseudoMaxBd it sends conditionsMap instead
     * of conditions and has no maxoutputwords entry.
     */
    public void requestPseudoBd(final Activity activity, final ParamsInfos infos, final UploadCallback callback) {
        String cmd = "14020";
        String version = "9.1";
        String app = "aifish";
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String url = ApiConfig.BASE_URL + "/chat/api/c=" + cmd + "&v=" + version + "&a=" + app + "&t=" + timestamp;
        LogUtils.d(url);

        final HashMap<String, Object> params = new HashMap<>();

        //cmd
        params.put("cmd", "pseudoBd");

        //baseParams
        Map<String, String> baseParams = getBaseParams();
        params.put("base", baseParams);

        //textParam
        HashMap<String, Object> textParam = new HashMap<>();
        textParam.put("intensity", "" + infos.intensity);
        textParam.put("changetype", infos.changeType);
        textParam.put("conditionsMap", infos.conditionsMap);
        textParam.put("content", infos.content);
        textParam.put("plateform", infos.plateform);
        params.put("param", textParam);

        String originParams = new Gson().toJson(params);
        String encryptParams = CryptoHelper.INSTANCE.encrypt(originParams, cmd, app, (System.currentTimeMillis() / 1000) + "");
        LogUtils.d(originParams);
        LogUtils.d(encryptParams);


        initClient();
        sendRequest(activity, infos, callback, url, params, encryptParams, cmd);
    }

    /**
     * Fills the user and device fields that every request sends under "base". Model, unionid and
     * oaid become "0" when empty. Any exception stops the filling at that point and the map built
     * so far is returned, so a caller may get a partial map but never null.
     */
    @NonNull
    public Map<String, String> getBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        try {
            baseParams.put("userid", UserInfo.userId);
            // A valid session supplies the stored device id; otherwise Utils reads one using the
            // application context.
            baseParams.put("deviceid", UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().deviceId : Utils.getDeviceId(context));
            baseParams.put("osid", "and");

            baseParams.put("lg", "zh_hans");
            baseParams.put("df", Utils.getAppChannel());
            baseParams.put("version", Utils.getVersionName());

            var model = Build.MODEL;
            baseParams.put("model", TextUtils.isEmpty(model) ? "0" : model);
            baseParams.put("unionid", TextUtils.isEmpty(UserInfo.getInstance().authUnionid) ? "0" : UserInfo.getInstance().authUnionid);//authunionid
            baseParams.put("oaid", TextUtils.isEmpty(OmiApplication.getInstance().getOaid()) ? "0" : OmiApplication.getInstance().getOaid());

            baseParams.put("pid", "mix");

            // The track id is looked up once and cached in the static
            // AppConstants.lastSelectedFile, and later calls reuse it while it stays non-empty.
            if (StringUtil.isEmpty(AppConstants.lastSelectedFile)) {
                AppConstants.lastSelectedFile = AdUtils.getTrackId(OmiApplication.getInstance(), "com.om.xzy");
            }
            baseParams.put("adtrackerid", AppConstants.lastSelectedFile);
        } catch (Exception e) {

        }
        return baseParams;
    }

    /**
     * Builds a ParamsInfos whose base holds a fixed set of identity fields; its timestamp is in
     * milliseconds, unlike the seconds used in request URLs.
     */
    @NonNull
    private ParamsInfos createParamsInfos() {
        ParamsInfos infos = new ParamsInfos();
        ParamsInfos base = new ParamsInfos();
        infos.base = base;
        base.sha1 = "d576d7cd54b69d30e84d03a36f6fbf268d8d0940";
        base.userid = UserInfo.userId;
        // Same session rule for the device id as in getBaseParams.
        String deviceId = UserInfo.getInstance().isSessionValid() ? UserInfo.getInstance().deviceId : Utils.getDeviceId(context);
        base.timestamp = "" + System.currentTimeMillis();
        base.deviceid = deviceId;
        base.sid = "";
        base.osid = "android";
        base.lg = "zh_hans";
        base.df = Utils.getAppChannel();
        base.version = Utils.getVersionName();
        base.ua = DeviceInfo.getInstance().userAgent;
        base.ap = "wifi";
        base.apiVersion = "2";
        base.appId = "aifish";
        base.newFormat = true;
        base.pid = "mix";
        base.thirduid = OmiApplication.getGravityClientId();
        base.installfrom = OmiApplication.getInstallerPackageName();
        return infos;
    }

    /**
     * Posts encryptParams with an application/json content type and listens to the reply as a
     * server-sent event stream. Events not starting with "{" are ignored; the rest are parsed on
     * the UI thread, where code "0" or "400" clears BanManager's saved text and passes the raw
     * JSON to onSubmit, and any other code goes to ApiErrorHandler first.
     */
    private void sendRequest(final Activity activity, final ParamsInfos infos, final UploadCallback callback, String url, final HashMap<String, Object> params, String encryptParams, String cmd) {
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, encryptParams);
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        try {
            // Only the newest stream is kept here; once a later request overwrites currentCall, an
            // older stream is reached only by the dispatcher's cancelAll.
            currentCall = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String responseJson) {
                    LogUtils.d(responseJson);
                    // OkHttp delivers events on its own thread; posting to the UI thread lets the
                    // callback touch views, so events are handled after this method returns.
                    activity.runOnUiThread(() -> {
                        if (responseJson.startsWith("{")) {
                            try {
                                JSONObject object = new JSONObject(responseJson);
                                final String status = object.getString("code");
                                String desc = object.getString("msg");
                                if ("0".equals(status) || "400".equals(status)) {
                                    BanManager.getInstance().saveIllegalText("");
                                    callback.onSubmit(eventSource, infos.content, id, responseJson);
                                } else {
                                    // When the handler returns false the caller only gets onFailed
                                    // and the stream stays open; when it returns true the message
                                    // picks a sensitive-word error or a plain onError, and the
                                    // stream is cancelled.
                                    if (!ApiErrorHandler.getInstance().handleApiError(activity, cmd, status, desc)) {
                                        callback.onFailed();
                                    } else {
                                        // On the sensitive-word message the request params are
                                        // saved through BanManager and the data field is parsed as
                                        // IllegalBean, whose flagged texts and result are reported
                                        // with code "400".
                                        if (desc.contains("内容包含敏感词")) {
                                            BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(params));
                                            String dataJson = object.getString("data");
                                            IllegalBean data = GsonUtils.jsonToBean(dataJson, IllegalBean.class);
                                            callback.onError("400", data.getIllegalTexts(), data.getResult());
                                        } else {
                                            callback.onError(status, null, desc);
                                        }
                                        eventSource.cancel();
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed JSON event, or one missing code or msg, is only
                                // printed and no callback fires for it.
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable throwable, @Nullable Response response) {
                    LogUtils.d("onFailure V9");
                    if (throwable != null) {
                        LogUtils.d("onFailure V9  " + throwable.getMessage());
                    }
                    if (response != null) {
                        LogUtils.d("onFailure V9  " + response.message());
                    }
                    callback.onFailed();
                }


                @Override
                public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                    LogUtils.d("onOpen V9");
                }


                @Override
                public void onClosed(@NonNull EventSource eventSource) {
                    LogUtils.d("onClosed V9");
                    if (callback != null) {
                        callback.onClose();
                    }
                }

            });
        } catch (Exception exception) {
            // A failure while opening the stream is only printed, and the callback is not told.
            exception.printStackTrace();
        }
    }

    /**
     * Last stream opened by sendRequest or sendChatRequest; it is never reset, so cancelRequests
     * may cancel a stream that has already ended.
     */
    private EventSource currentCall;

    /**
     * Cancels currentCall and then every queued or running call on httpClient's dispatcher, so all
     * in-flight requests of this client stop, not only the newest.
     */
    public void cancelRequests() {
        LogUtils.d("removeEventListener  ---------------");

        if (currentCall != null) {
            LogUtils.d("removeEventListener  ---------------  cancel");
            currentCall.cancel();
        }
        if (httpClient != null) {
            LogUtils.d("removeEventListener  ---------------  cancelAll");
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Builds the shared client once; 180-second connect, read and write timeouts leave room for
     * slow streamed replies, and the pool keeps up to 20 idle connections for 5 minutes.
     */
    private void initClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }

    }


    /**
     * Variant of sendRequest that maps each JSON event to ChatInfo and checks for illegal content
     * three ways in order: a message containing "illegalTexts", non-empty illegal texts in data,
     * or code 417 with the sensitive-word message. Each match saves sentParams through BanManager,
     * reports onError with "400" and cancels the stream; otherwise the saved text is cleared and
     * the event goes to onSubmit on OkHttp's thread.
     */
    private void sendChatRequest(final ParamsInfos infos, final UploadCallback callback, String url, final ParamsInfos sentParams, String encryptParams) {
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, encryptParams);
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        try {
            currentCall = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onEvent(EventSource eventSource, String id, String type, String responseJson) {
                    LogUtils.d(responseJson);
                    // Non-JSON events are skipped, but a JSON event that Gson maps to null still
                    // falls through to onSubmit.
                    if (responseJson.startsWith("{")) {
                        ChatInfo chatInfo = GsonUtils.jsonToBean(responseJson, ChatInfo.class);
                        if (chatInfo != null) {
                            if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {
                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(sentParams));
                                var illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                List<String> lists = illegalBean.getIllegalTexts();
                                // The first entry of data.results is reported as the result, e.g.
                                // results ["a","b"] gives "a".
                                callback.onError("400", lists, chatInfo.data.results.get(0));
                                eventSource.cancel();
                                return;
                            }
                            if (chatInfo.data != null && chatInfo.data.getIllegalTexts() != null && !chatInfo.data.getIllegalTexts().isEmpty()) {
                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(sentParams));
                                callback.onError("400", chatInfo.data.getIllegalTexts(), chatInfo.message);
                                eventSource.cancel();
                                return;
                            }
                            // Checked last, so a 417 reply whose data already listed illegal texts
                            // was handled by the block above.
                            if (chatInfo.code == 417 && chatInfo.message.contains("敏感词")) {
                                BanManager.getInstance().saveIllegalText(GsonUtils.beanToJson(sentParams));
                                callback.onError("400", chatInfo.data.getIllegalTexts(), chatInfo.data.outputContent);
                                eventSource.cancel();
                                return;
                            }
                        }
                        BanManager.getInstance().saveIllegalText("");
                        callback.onSubmit(eventSource, infos.content, id, responseJson);

                    }

                }

                @Override
                public void onFailure(EventSource eventSource, Throwable throwable, Response response) {
                    LogUtils.d("onFailure");
                    if (throwable != null) {
                        LogUtils.d("onFailure  " + throwable.getMessage());
                    }
                    if (response != null) {
                        LogUtils.d("onFailure  " + response.message());
                    }
                    callback.onFailed();
                }


                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    LogUtils.d("onOpen");
                }


                @Override
                public void onClosed(EventSource eventSource) {
                    LogUtils.d("onClosed");
                    if (callback != null) {
                        callback.onClose();
                    }
                }

            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
