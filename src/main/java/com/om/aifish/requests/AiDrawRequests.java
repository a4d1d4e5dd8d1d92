/*
 * Sends commands to the aifish chat API on a TaskExecutor background thread. Each method wraps a
 * command name, base parameters and caller params in a {cmd, base, param} envelope, encrypts the
 * text, POSTs it, and hands the raw response string to a Callback, or "请求失败" on any exception.
 * getDrawRecord, downloadDrawRecord and getFreeTimes use fixed ids, fastjson, ApiConfig base
 * params, Base64DES and v=4. sendChatRequest and sendChatRequestWithLogging take any id, build
 * with Gson from ChatApiClient base params, and encrypt with CryptoHelper using a seconds
 * timestamp that is also in the URL. Responses are not parsed here.
 */
package com.om.aifish.requests;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.om.xzy.callback.Callback;
import com.app.manager.TaskExecutor;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.CryptoHelper;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds no instance state: every method builds its own URL, body and HTTP client on each call, so
 * calls on one instance do not affect each other.
 */
public class AiDrawRequests {


    // 辅助方法：仅对14280、14311分段打印日志，每段最多3000字符
    private static void logLongMessage(String apiId, String tag, String message) {
        // Logs only for command ids 14280 and 14311; any other id, including null, returns at once
        // with no output.
        if (!"14280".equals(apiId) && !"14311".equals(apiId)) {
            return;
        }

        // A null message is logged as the literal text "null" instead of throwing on length().
        String safe = message != null ? message : "null";
        // An empty message gets a single "empty" line, because the loop below prints nothing when
        // the length is 0.
        if (safe.isEmpty()) {
            Log.d("AiDrawApi", apiId + " " + tag + ": empty");
            return;
        }

        int maxLogSize = 3000;
        int part = 1;
        // Slices the message into pieces of at most 3000 chars, numbered from 1. A 7000-char
        // message prints part 1 (0-2999), part 2 (3000-5999) and part 3 (6000-6999); Math.min
        // clamps end, so the last piece is shorter.
        for (int i = 0; i < safe.length(); i += maxLogSize) {
            int end = Math.min(i + maxLogSize, safe.length());
            String logPart = safe.substring(i, end);
            Log.d("AiDrawApi", apiId + " " + tag + " part " + part + ": " + logPart);
            part++;
        }
    }

    //查询绘图记录
    public void getDrawRecord(HashMap<String, Object> params, Callback callback, Activity runOnUiThread) {
        // Queues the work on the TaskExecutor pool, so the blocking execute() below stays off the
        // caller's thread and this method returns at once.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Command 1095 with v=4; unlike the v=9.1 calls, no t timestamp is appended to
                // this URL.
                String aifishURL = ApiConfig.BASE_URL + "/chat/api3/c=1095" + "&v=4" + "&a=aifish";

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "lmDrawRecord");
                // Base params come from ApiConfig here, whereas sendChatRequest takes them from
                // ChatApiClient.
                Object baseInfo = ApiConfig.getBaseParams();
                jsonObject.put("base", baseInfo);
                jsonObject.put("param", params);

                String jsonString = jsonObject.toJSONString();
                // Encrypts the serialized envelope, passing the same command id that appears in
                // the URL as the second argument.
                String jsonBase64 = Base64DES.encrypt2(jsonString, "1095");

                LogUtils.d(aifishURL);
                LogUtils.d(jsonString);
                LogUtils.d(jsonBase64);

                // The encrypted text, not the JSON itself, is the POST body; the media type still
                // declares JSON.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    // Builds a new client for each call, with 180-second connect, read and write
                    // timeouts. Each client has its own pool (up to 20 idle connections kept for 5
                    // minutes), so no connection is shared with other requests from this class.
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    // execute() blocks this worker thread until a response arrives or a timeout
                    // throws, which falls into the catch below.
                    Response response = call.execute();
                    // Reads the whole body into memory before close(). A missing body or a read
                    // error throws and is reported as a failure. HTTP status is not checked, so an
                    // error page's text is also passed to onSuccess.
                    String responseBody = response.body().string();
                    response.close();
                    LogUtils.d(responseBody);

                    // Results are posted to the UI thread through the given Activity; with a null
                    // Activity neither onSuccess nor onFailed is ever called.
                    if (runOnUiThread != null) {
                        runOnUiThread.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(responseBody);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception, network or otherwise, becomes the fixed message "请求失败"; the
                    // exception details go only to the stack trace.
                    e.printStackTrace();
                    if (runOnUiThread != null) {
                        runOnUiThread.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed("请求失败");
                            }
                        });
                    }
                }
            }
        });

    }

    //按命令号发送加密的 chat 请求
    public void sendChatRequest(Activity activity,String cmdId, HashMap<String, Object> params, Callback callback) {
        // The callback is invoked directly on the executor thread, so any UI work inside it must
        // be posted by the caller.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Builds c=<cmdId>&v=9.1&a=aifish&t=<seconds>. For cmdId "14280" at 1,234,567 ms,
                // the tail is c=14280&v=9.1&a=aifish&t=1234, because integer division drops the
                // milliseconds.
                String aifishURL = ApiConfig.BASE_URL + "/chat/api3/" +"c=" +cmdId +"&v="+"9.1"+"&a=aifish" +"&t="+ System.currentTimeMillis()/1000;

                // The cmd field carries the name ApiConfig maps to this id, while the URL carries
                // the numeric id.
                String cmdName = ApiConfig.getCmdName(cmdId);
                Map<String,Object> paramMap = new HashMap<>();
                paramMap.put("cmd",cmdName);
                paramMap.put("base",ChatApiClient.getInstance().getBaseParams());
                paramMap.put("param",params);

                // Gson serializes a HashMap, so cmd, base and param have no fixed order in the
                // text that gets encrypted.
                String requestBody = new Gson().toJson(paramMap);
                // The encryption timestamp is read back from the URL's t parameter instead of from
                // the clock again, so both use the same second as long as extractParamFromUrl
                // returns that parameter.
                String timestamp = ToolsRequest2.getInstance().extractParamFromUrl(aifishURL,"t");
                // Encrypts with the command id, the fixed "aifish" tag and the URL timestamp as
                // extra inputs.
                String jsonBase64 = CryptoHelper.INSTANCE.encrypt(requestBody, cmdId, "aifish", timestamp);

                LogUtils.d(aifishURL);
                LogUtils.d(requestBody);
                LogUtils.d(jsonBase64);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    Response response = call.execute();
                    String responseString = response.body().string();
                    response.close();
                    LogUtils.d(responseString);

                    callback.onSuccess(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    //下载绘图记录
    public void downloadDrawRecord(HashMap<String, Object> params, Callback callback) {
        // Same flow as getDrawRecord, but for command 1092 (downLmRecord), and the callback runs
        // on the worker thread with no Activity involved.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String aifishURL = ApiConfig.BASE_URL + "/chat/api3/c=1092" + "&v=4" + "&a=aifish";

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "downLmRecord");
                Object baseInfo = ApiConfig.getBaseParams();
                jsonObject.put("base", baseInfo);
                jsonObject.put("param", params);

                String jsonString = jsonObject.toJSONString();
                String jsonBase64 = Base64DES.encrypt2(jsonString, "1092");

                LogUtils.d(aifishURL);
                LogUtils.d(jsonString);
                LogUtils.d(jsonBase64);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    Response response = call.execute();
                    String responseBody = response.body().string();
                    response.close();
                    LogUtils.d(responseBody);
                    callback.onSuccess(responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    //查询免费次数
    public void getFreeTimes(Callback callback) {
        // Command 1016 takes no caller input; the result or "请求失败" reaches the callback on the
        // worker thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String aifishURL = ApiConfig.BASE_URL + "/chat/api3/c=1016" + "&v=4" + "&a=aifish";

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "getFreeTimes");
                Object baseInfo = ApiConfig.getBaseParams();
                jsonObject.put("base", baseInfo);
                // An empty map is still sent, so the envelope always has a param field, serialized
                // as {}.
                jsonObject.put("param", new HashMap<>());

                String jsonString = jsonObject.toJSONString();
                String jsonBase64 = Base64DES.encrypt2(jsonString, "1016");

                LogUtils.d(aifishURL);
                LogUtils.d(jsonString);
                LogUtils.d(jsonBase64);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    Response response = call.execute();
                    String responseBody = response.body().string();
                    response.close();
                    LogUtils.d(responseBody);
                    callback.onSuccess(responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }

    // 调试方法 - 独立的专用方法
    public void sendChatRequestWithLogging(Activity activity, String cmdId, HashMap<String, Object> params, Callback callback) {
        // Sends the same request as sendChatRequest, and also logs the URL, a masked request and
        // the response in chunks through logLongMessage, which prints only for ids 14280 and
        // 14311.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String aifishURL = ApiConfig.BASE_URL + "/chat/api3/" +"c=" + cmdId + "&v=" + "9.1" + "&a=aifish" + "&t=" + System.currentTimeMillis() / 1000;
                String cmdName = ApiConfig.getCmdName(cmdId);

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("cmd", cmdName);

                // This map is sent unchanged; only the copies made below are masked.
                Map<String, String> baseParams = ChatApiClient.getInstance().getBaseParams();
                paramMap.put("base", baseParams);
                paramMap.put("param", params);

                // 日志中隐藏敏感字段
                Map<String, Object> maskedBase = new HashMap<>(baseParams);
                // Each listed key present in the copy is replaced by "***"; absent keys are not
                // added, and other base fields are logged as they are.
                String[] sensitiveKeys = {"userid", "deviceid", "unionid", "oaid", "adtrackerid"};
                for (String key : sensitiveKeys) {
                    if (maskedBase.containsKey(key)) {
                        maskedBase.put(key, "***");
                    }
                }
                // Makes a shallow copy of the envelope and swaps base for the masked copy, so
                // paramMap keeps the real values used for encryption.
                Map<String, Object> logPayload = new HashMap<>(paramMap);
                logPayload.put("base", maskedBase);

                logLongMessage(cmdId, "URL", aifishURL);
                logLongMessage(cmdId, "REQUEST", new Gson().toJson(logPayload));

                String requestBody = new Gson().toJson(paramMap);
                String timestamp = ToolsRequest2.getInstance().extractParamFromUrl(aifishURL, "t");
                String jsonBase64 = CryptoHelper.INSTANCE.encrypt(requestBody, cmdId, "aifish", timestamp);

                LogUtils.d(aifishURL);
                LogUtils.d(requestBody);
                LogUtils.d(jsonBase64);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                try {
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    Response response = call.execute();
                    String responseString = response.body().string();
                    response.close();
                    // For the two debug ids, the response is logged in chunks before the usual
                    // LogUtils line and before onSuccess.
                    logLongMessage(cmdId, "RESPONSE", responseString);
                    LogUtils.d(responseString);
                    callback.onSuccess(responseString);
                } catch (Exception e) {
                    // Error-level logging with the stack trace is limited to the same two ids;
                    // every id still gets onFailed("请求失败").
                    if ("14280".equals(cmdId) || "14311".equals(cmdId)) {
                        Log.e("AiDrawApi", cmdId + " ERROR", e);
                    }
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
    }



}
