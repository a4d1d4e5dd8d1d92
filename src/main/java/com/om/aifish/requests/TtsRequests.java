/*
 * Requests watermark removal for a media link in three ways. removeWatermark posts a
 * Base64DES-encrypted fastjson envelope for command 1032 via TaskExecutor and decrypts the reply's
 * data field itself. removeWatermarkWithCallback sends command 17124 through
 * ApiRequests.postRequest, and removeWatermarkTrans sends command 1078 through
 * ApiRequests.sendTransRequest, both from a new Thread. The first maps the reply's code to success
 * or failure, while the other two forward results or remap a few messages. The Context is passed
 * only to the two ApiRequests paths.
 */
package com.om.aifish.requests;

import com.om.xzy.callback.Callback;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.om.baseutils.text.DateUtils;
import com.om.xzy.callback.ResultCallback;
import com.app.manager.TaskExecutor;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.Utils;

import com.om.xzy.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TtsRequests {

    Context context;
    public TtsRequests(Context context) {
        this.context = context;
    }


    /**
     * Callbacks run on the executor thread. The link goes into param under the key link, and the
     * reply's data is decrypted with the same id 1032 used to encrypt the request.
     */
    public void removeWatermark(String url, ResultCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Here t comes from DateUtils.getTimestamp() and sits before a=aifish; the
                // encryption below is given only the id 1032, not this timestamp.
                String aifishURL = ApiConfig.BASE_URL + "/tuiwen/tts/api/c=1032&v=3.0&t=" + DateUtils.getTimestamp() + "&a=aifish";

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("link", url);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmd", "removeWatermark");
                Object baseInfo = ApiConfig.getBaseParams();
                jsonObject.put("base", baseInfo);
                jsonObject.put("param", paramMap);

                String jsonString = jsonObject.toJSONString();
                String jsonBase64 = Base64DES.encrypt2(jsonString, "1032");


                LogUtils.d(aifishURL);
                LogUtils.d(jsonString);

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBase64);
                Request request = new Request.Builder()
                        .url(aifishURL)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();

                // Declared outside the try block so the finally block can close the response when
                // parsing or a callback throws.
                Response response = null;
                try {
                    Call call = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build()
                            .newCall(request);

                    response = call.execute();
                    String responseString = response.body().string();
                    LogUtils.d(responseString);

                    // The reply is plain JSON. Code 200 decrypts data, 400 forwards the server
                    // message, and anything else, including a missing code (which throws), ends as
                    // "提取失败!".
                    org.json.JSONObject responseJson = new org.json.JSONObject(responseString);
                    int code = responseJson.getInt("code");
                    if(code == 200){

                        String data = responseJson.getString("data");
                        // Only the data field is encrypted, and it is decrypted with the same id
                        // used for the request.
                        data = Base64DES.decrypt2(data, "1032");
                        callback.onSuccess(data);

                    }else if(code == 400){
                        String message = responseJson.getString("message");
                        callback.onFailed(message);
                    }else {
                        callback.onFailed("提取失败!");
                    }
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("提取失败!");
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    /**
     * Runs the call from a plain Thread and sends the link under the key linkurl with command
     * 17124; callback is called on whatever thread ApiRequests delivers results on.
     */
    public void removeWatermarkWithCallback(String url, Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("linkurl",url);
                ApiRequests.postRequest(context, "17124", paramMap, new ResultCallback() {
                    @Override
                    public void onFailed(String data) {
                        // The two server messages "去水印失败" and "服务器内部错误" are collapsed into "提取失败",
                        // and any other message passes through. TextUtils.equals also accepts null
                        // data, which is then forwarded as is.
                        if (TextUtils.equals(data, "去水印失败") || TextUtils.equals(data, "服务器内部错误")) {
                            callback.onFailed("提取失败");
                        } else {
                            callback.onFailed(data);
                        }
                    }
                    @Override
                    public void onSuccess(String data) {
                        callback.onSuccess(data);
                    }

                    // This code/message overload forwards only the message and skips a null
                    // callback; the other two overrides call callback without that check.
                    @Override
                    public void onFailed(String code, String message) {
                        if(callback != null){
                            callback.onFailed(message);
                        }
                    }

                });
            }
        }).start();
    }

    /**
     * Sends the same link, under the key url, to command 1078 through sendTransRequest, and
     * forwards results unchanged.
     */
    public void removeWatermarkTrans(String url, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("url",url);
                // sendTransRequest takes its params as a JSON string, so the map is serialized
                // with Gson first, as in CoinRequests.
                String paramsJson = new Gson().toJson(paramMap);
                ApiRequests.sendTransRequest(context, "1078", paramsJson, new ResultCallback() {
                    @Override
                    public void onFailed(String data) {
                        callback.onFailed(data);
                    }
                    @Override
                    public void onSuccess(String data) {
                        callback.onSuccess(data);
                    }
                });
            }
        }).start();
    }
}
