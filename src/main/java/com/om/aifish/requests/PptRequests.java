/*
 * Sends AI PPT commands to the server, each public method running its work on a TaskExecutor
 * worker. Every method wraps a command name, the ApiConfig base params and the caller's map into
 * one JSON object. It encrypts that JSON with Base64DES.encrypt2, keyed by the same code that
 * appears as c= in the URL, and posts it with a newly built OkHttpClient. Results and failures
 * reach the Callback through post from HandlerHelper. Only postEditOutline reads the reply's code
 * and message; the other four hand the raw body to onSuccess.
 */
package com.om.aifish.requests;

import com.om.xzy.requests.api.ApiConfig;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.om.xzy.callback.Callback;
import com.app.manager.BanManager;
import com.app.manager.TaskExecutor;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.listener.HandlerHelper;
import com.om.xzy.utils.Base64DES;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PptRequests implements HandlerHelper {



    Context context;

    public PptRequests(Context context) {
        this.context = context;
    }


    /**
     * Sends the editOutline command and sorts the reply three ways. Code 200 with an illegalTexts
     * message is a rejection of flagged text, any other 200 reply succeeds with the whole body,
     * and every other reply fails with the server's code and message.
     */
    public void postEditOutline(final HashMap<String, Object> param, final Callback callback){
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String cmd = "editOutline";
                JSONObject json = new JSONObject();
                json.put("cmd", cmd);
                json.put("base", ApiConfig.getBaseParams());
                // Here param still names the method argument. The String param declared below only
                // comes into scope at its declaration, so the map goes into the JSON and the later
                // variable holds the ciphertext.
                json.put("param", param);
                String paramStr = json.toJSONString();

                String url = ApiConfig.BASE_URL + "/aippt/api/c=1060&v=4&a=aifish";

                // The encrypted text, not the plain JSON, becomes the request body even though the
                // media type says application/json.
                String param = Base64DES.encrypt2(paramStr, "1060");
                // Logs the URL, the plaintext JSON and its ciphertext at debug level.
                com.socks.library.KLog.d(url);
                com.socks.library.KLog.d(paramStr);
                com.socks.library.KLog.d(param);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), param);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    // Builds a new client for each request with 180-second connect, read and write
                    // timeouts, so a slow reply can hold this worker for minutes. Its pool keeps
                    // up to 20 idle connections for 5 minutes.
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)) // 连接池
                            .build()
                            .newCall(request).execute();
                    // The whole body is read into a string before the response is closed, because
                    // a closed response's body can no longer be read. The HTTP status plays no
                    // part; only the JSON code field decides the outcome.
                    String resulString = response.body().string();
                    response.close();
                    com.socks.library.KLog.d(resulString);
                    JSONObject resultObj = JSON.parseObject(resulString);
                    String msg = resultObj.getString("message");
                    // The code is compared as text, so a numeric 200 and a string "200" both
                    // match.
                    if ("200".equals(resultObj.getString("code"))) {
                        // A 200 reply whose message contains illegalTexts is read as JSON listing
                        // flagged texts. The request JSON is saved through BanManager before that
                        // list is parsed.
                        if (msg != null && msg.contains("illegalTexts")) { // 敏感词
                            // 收集敏感词
                            BanManager.getInstance().saveIllegalText(paramStr);
                            // 显示敏感词
                            IllegalBean illegalBean = GsonUtils.jsonToBean(msg, IllegalBean.class);
                            List<String> illegalTexts = illegalBean.getIllegalTexts();
                            // The list goes to the two-argument onFailed with "200" as its code,
                            // so callers can tell a content rejection from a transport failure.
                            post(() -> {
                                callback.onFailed("200", illegalTexts);
                            });
                        } else {
                            post(() -> {
                                callback.onSuccess(resulString);
                            });
                        }
                    } else {
                        post(() -> {
                            // getIntValue yields 0 when code is missing, so such a reply fails
                            // with "0" and the message, which may itself be null.
                            callback.onFailed(String.valueOf(resultObj.getIntValue("code")), msg);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    post(() -> {
                        callback.onFailed("请求失败");
                    });
                }
            }
        });
    }

    /**
     * 生成 ppt文件
     */
    public void generatePptFile(final HashMap<String, Object> param, final Callback callback){
        // Uses the same request pipeline as postEditOutline, with the pptGenerateFile command and
        // code 1046, but makes no reply checks. Any body that arrives goes to onSuccess whatever
        // its code field says, so the caller must read the server code itself.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String cmd = "pptGenerateFile";
                JSONObject json = new JSONObject();
                json.put("cmd", cmd);
                json.put("base", ApiConfig.getBaseParams());
                json.put("param", param);


                String paramStr = json.toJSONString();
                String url = ApiConfig.BASE_URL + "/aippt/api/c=1046&v=4&a=aifish";
                // The key passed to encrypt2 must match the c= value in the URL above; both are
                // 1046 here.
                String param = Base64DES.encrypt2(paramStr, "1046");
                com.socks.library.KLog.d(url);
                com.socks.library.KLog.d(paramStr);
                com.socks.library.KLog.d(param);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), param);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)) // 连接池
                            .build()
                            .newCall(request).execute();
                    // The body is fully buffered and the response closed before the callback is
                    // scheduled, so the callback only ever sees a finished string.
                    String resulString = response.body().string();
                    response.close();
                    com.socks.library.KLog.d(resulString);
                    // Only exceptions fail this call; an error reply from the server still arrives
                    // here as a success.
                    post(() -> {
                        callback.onSuccess(resulString);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    post(() -> {
                        callback.onFailed("请求失败");
                    });
                }
            }
        });
    }

    /**
     * 编辑ppt信息
     */
    public void editPptInfo(final HashMap<String, Object> param, final Callback callback){
        // Sends editPptInfo under code 1048, with the same encryption, 180-second timeouts and
        // pass-through reply handling as generatePptFile.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String cmd = "editPptInfo";
                JSONObject json = new JSONObject();
                json.put("cmd", cmd);
                json.put("base", ApiConfig.getBaseParams());
                json.put("param", param);


                String paramStr = json.toJSONString();
                String url = ApiConfig.BASE_URL + "/aippt/api/c=1048&v=4&a=aifish";
                // Encrypted with 1048, the same code as in the URL; the logs below show URL,
                // plaintext and ciphertext in that order.
                String param = Base64DES.encrypt2(paramStr, "1048");
                com.socks.library.KLog.d(url);
                com.socks.library.KLog.d(paramStr);
                com.socks.library.KLog.d(param);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), param);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)) // 连接池
                            .build()
                            .newCall(request).execute();
                    String resulString = response.body().string();
                    response.close();
                    com.socks.library.KLog.d(resulString);
                    // The unparsed reply string is the success value, whatever the server's code
                    // field says.
                    post(() -> {
                        callback.onSuccess(resulString);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    post(() -> {
                        callback.onFailed("请求失败");
                    });
                }
            }
        });
    }


    /**
     * 获取模板
     */
    public void listPptTemplates(final HashMap<String, Object> param, final Callback callback){
        // Fetches templates with the listPptTemplate command under code 1047, passing the reply
        // string through unparsed.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String cmd = "listPptTemplate";
                JSONObject json = new JSONObject();
                json.put("cmd", cmd);
                json.put("base", ApiConfig.getBaseParams());
                json.put("param", param);


                String paramStr = json.toJSONString();
                String url = ApiConfig.BASE_URL + "/aippt/api/c=1047&v=4&a=aifish";
                String param = Base64DES.encrypt2(paramStr, "1047");
                com.socks.library.KLog.d(url);
                com.socks.library.KLog.d(paramStr);
                com.socks.library.KLog.d(param);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), param);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)) // 连接池
                            .build()
                            .newCall(request).execute();
                    String resulString = response.body().string();
                    response.close();
                    com.socks.library.KLog.d(resulString);
                    // The template list arrives as the raw JSON string; any parsing happens in the
                    // callback.
                    post(() -> {
                        callback.onSuccess(resulString);
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    post(() -> {
                        callback.onFailed("请求失败");
                    });
                }
            }
        });
    }


    /**
     * 获取收藏
     */
    public void listCollectedPpts(final HashMap<String, Object> param, final Callback callback){
        // Fetches the collected PPT list with the collectionPptList command under code 1072,
        // reporting every received body as a success.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String cmd = "collectionPptList";
                JSONObject json = new JSONObject();
                json.put("cmd", cmd);
                json.put("base", ApiConfig.getBaseParams());
                json.put("param", param);


                String paramStr = json.toJSONString();
                String url = ApiConfig.BASE_URL + "/aippt/api/c=1072&v=4&a=aifish";
                String param = Base64DES.encrypt2(paramStr, "1072");
                com.socks.library.KLog.d(url);
                com.socks.library.KLog.d(paramStr);
                com.socks.library.KLog.d(param);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json"), param);
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(requestBody)
                        .build();

                try {
                    Response response = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES)) // 连接池
                            .build()
                            .newCall(request).execute();
                    String resulString = response.body().string();
                    response.close();
                    com.socks.library.KLog.d(resulString);
                    post(() -> {
                        callback.onSuccess(resulString);
                    });

                } catch (Exception e) {
                    // Only transport or read errors reach here, and all are reduced to the same
                    // generic message without the exception details.
                    e.printStackTrace();
                    post(() -> {
                        callback.onFailed("请求失败");
                    });
                }
            }
        });
    }
}
