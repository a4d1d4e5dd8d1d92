/*
 * Sends POST requests whose body carries a "base" map of common parameters from ApiConfig, a "cmd"
 * name and the caller's "param" map. The request URL is built from path, getc, a version, the tag
 * "aifish" and the current time in seconds. Responses are observed on the Android main thread and
 * routed to a Callback: onSuccess gets the raw string or an extracted data part, and onFailed gets
 * a message. The entry points differ in how they check the response. request and
 * requestWithVersion test a CheckRsp code of "0", requestForwardPhp parses nested JSON by hand,
 * and postTweet, requestGuarded and requestTools require a valid session and hand errors to
 * ApiErrorHandler. Each returns the subscription's Disposable, or null when nothing is sent.
 */
package com.om.aifish.requests;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.om.app.DeviceInfo;
import com.om.xzy.callback.Callback;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.requests.bean.CheckRsp;
import com.om.xzy.requests.bean.NetBean;
import com.om.xzy.requests.bean.TWData;
import com.om.xzy.requests.bean.TwRsp;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import io.reactivex.rxjava3.disposables.Disposable;


import app.rxhttp.ext.DownloadRequestFactory;
import app.rxhttp.ext.HttpRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带版本号统一请求工具类
 */
public class ApiRequests2 {

    /**
     * Pins the version to "9.1"; requestApi, requestWithParams and postRequest all forward here
     * unchanged.
     */
    public static Disposable request(Context mContext, String path, String getc,
                                               Map<String, Object> param, Callback requestCallBack) {
        return requestWithVersion(mContext, path, getc, "9.1", param, requestCallBack);
    }

    /**
     * The version only ends up in the URL string. Without network, both onFailed overloads fire
     * and null is returned, so callers must null-check before disposing.
     */
    public static Disposable requestWithVersion(Context mContext, String path, String getc,
                                                          String version, Map<String, Object> param, Callback requestCallBack) {
        if (Utils.isHasNet(mContext)) {
            Map<String, Object> map;
            // For these codes the raw response is kept out of the log.
            boolean needMaskLog = "10002".equals(getc) || "10005".equals(getc)
                    || "10007".equals(getc) || "10008".equals(getc)
                    || "10009".equals(getc) || "10417".equals(getc)
                    ;

            // Copies the common params so the per-code overrides below change only this request's
            // base map, not the map ApiConfig returned.
            map = new HashMap<>(ApiConfig.buildCommonParams());

            // For "10002" and "10008" the identity fields are forced to userid "0" and empty sid
            // and unionid, whatever the common params held.
            if ("10002".equals(getc) || "10008".equals(getc)) {
                map.put("userid", "0");
                map.put("sid", "");
                map.put("unionid", "");
            } else if ("10009".equals(getc)) {
                Object guestid = param.get("guestid");
                if (guestid != null) {
                    map.put("userid", String.valueOf(guestid));
                }
            }

            // Despite its name this string is also the real request URL, e.g. path "/api", getc
            // "10006", version "9.1", time 123 gives "/api/c=10006&v=9.1&a=aifish&t=123".
            String urlPathToLog = path + "/c=" + getc + "&v=" + version + "&a=aifish" + "&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds();
            // Only for "11001" and "11002" is a log copy made. It masks just the listed keys that
            // exist in map, so absent keys are not added as "***".
            if ("11001".equals(getc) || "11002".equals(getc)) {
                // 日志中隐藏敏感字段
                Map<String, Object> baseCopy = new HashMap<>(map);
                for (String key : new String[]{"userid", "sid", "sign", "sha1", "deviceid", "oaid", "unionid", "thirduid", "adtrackerid"}) {
                    if (map.containsKey(key)) baseCopy.put(key, "***");
                }
                // The logged URL is prefixed with ApiConfig.streamUrl, while the request below is
                // created from the relative path alone.
                logApi(getc, "URL", ApiConfig.streamUrl + urlPathToLog);
                logApi(getc, "REQUEST", "cmd=" + ApiConfig.getCommand(getc) + " base=" + GsonUtils.beanToJson(baseCopy) + " param=" + GsonUtils.beanToJson(param));
            }
            HttpRequest getRequest = DownloadRequestFactory.create(urlPathToLog)
                    .setDecoderEnabled(false)
                    .setClient(ApiConfig.getClient());
            // Paths starting with "/resource/" are sent as a JSON body, and all others as a form
            // body. The body type is set before any fields are added.
            if (path.startsWith("/resource/")) {
                getRequest.useJsonBody();
            } else {
                getRequest.useFormBody();
            }
                    // The cmd value is mapped from getc through ApiConfig.getCommand, the same
                    // lookup used for the 11001/11002 log line.
                    getRequest.add("base", map)
                    .add("cmd", ApiConfig.getCommand(getc));

            getRequest.add("param", param);

            // Captured by the subscriber lambda to decide whether the raw response may go to the
            // debug log.
            boolean finalNeedMaskLog = needMaskLog;
            // observeOn(mainThread) makes every Callback method run on the UI thread, so callers
            // may touch views directly.
            return getRequest.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        logApi(getc, "RESPONSE", s);
                        // Responses for the codes listed in needMaskLog skip this debug print.
                        if (!finalNeedMaskLog) {
                            LogUtils.d(s);
                        }
                        try {
                            // "1018" bypasses the code check: the string is parsed as NetBean and
                            // only its data is passed on. A null parse result throws here and ends
                            // in the outer catch as onFailed("").
                            if ("1018".equals(getc)) {
                                NetBean cardResult = GsonUtils.jsonToBean(s, NetBean.class);
                                requestCallBack.onSuccess(cardResult.getData());
                                return;
                            }

                            // "1017" returns the raw string as it is, with no empty or code check.
                            if ("1017".equals(getc)) {
                                requestCallBack.onSuccess(s);
                                return;
                            }

                            // This inner try handles every other code, so the outer catch below is
                            // reachable only from the 1018 and 1017 branches.
                            try {
                                if (TextUtils.isEmpty(s)) {
                                    requestCallBack.onFailed("获取数据失败");
                                    return;
                                }

                                // Success needs a CheckRsp code of exactly "0". {"code":"0"}
                                // yields onSuccess(s), while {"code":"3","msg":"x"} yields
                                // onFailed("x"). A null parse result gives the generic message.
                                CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                                if (checkRsp != null && "0".equals(checkRsp.getCode())) {
                                    requestCallBack.onSuccess(s);

                                } else {
                                    requestCallBack.onFailed(checkRsp != null ? checkRsp.getMsg() : "获取数据失败");
                                }
                            } catch (Exception e) {
                                // Catches parse errors and also anything thrown by the caller's
                                // onSuccess. The message passed on may be null.
                                requestCallBack.onFailed(e.getMessage());

                            }
                        } catch (Exception e) {
                            requestCallBack.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {//链接出错处理
                        // Transport errors report code "999" through the two-argument overload and
                        // then the same text through the one-argument one.
                        requestCallBack.onFailed("999", "数据获取失败");
                        requestCallBack.onFailed("数据获取失败");
                    });

        } else {
            requestCallBack.onFailed("500", "没有网络,请联网");
            requestCallBack.onFailed("没有网络,请联网");
            return null;
        }
    }
    /**
     * cmd is fixed to "ForwardPhp", the version to "9.1" and the body to form encoding. The base
     * map is ApiConfig's result, used without copying.
     */
    public static Disposable requestForwardPhp(Context mContext, String path, String getc,
                                                             Map<String, Object> param, Callback requestCallBack) {
        if (Utils.isHasNet(mContext)) {
            Map<String, Object> map = ApiConfig.buildCommonParams();
            HttpRequest getRequest = DownloadRequestFactory.create(path + "/c=" + getc + "&v=9.1&a=aifish&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                    .setDecoderEnabled(false)
                    .useFormBody()
                    .setClient(ApiConfig.getClient())
                    .add("base", map)
                    .add("cmd", "ForwardPhp");

            getRequest.add("param", param);

            return getRequest.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        LogUtils.d(s);
                        try {
                            if (TextUtils.isEmpty(s)) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            // The envelope must contain code, msg and data. A missing key makes
                            // getString throw, which lands in the catch below as "数据获取失败".
                            JSONObject jObject = new JSONObject(s);
                            final String code = jObject.getString("code");
                            final String msg = jObject.getString("msg");
                            final String data = jObject.getString("data");
                            if ("0".equals(code)) {

                                // "1106" hands back the data text without inspecting it.
                                if (getc.equals("1106")) {
                                    requestCallBack.onSuccess(data);
                                }else if(getc.equals("1078")){
                                    JSONObject jObject2;
                                    try {
                                        jObject2 = new JSONObject(data);
                                        String status=jObject2.getString("code");
                                        if(status.equals("200")){
                                            requestCallBack.onSuccess(data);
                                        }else{
                                            requestCallBack.onFailed(data);
                                        }
                                    } catch (JSONException e) {
                                        requestCallBack.onFailed("");
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Data that is not a JSON object throws here to the outer
                                    // catch. Without a "status" key it counts as success.
                                    // {"status":"0"} succeeds, and
                                    // {"status":"5","descinfo":"busy"} fails with "busy".
                                    JSONObject jObject2 = new JSONObject(data);
                                    String status;
                                    try {
                                        status = jObject2.getString("status");
                                    } catch (JSONException e) {
                                        requestCallBack.onSuccess(data);
                                        return;
                                    }
                                    if (status.equals("0")) {
                                        requestCallBack.onSuccess(data);
                                    } else {
                                        requestCallBack.onFailed(jObject2.getString("descinfo"));
                                    }
                                }
                            } else {
                                // A non-zero outer code fails with the server msg, or with the
                                // generic text when msg is empty.
                                requestCallBack.onFailed(!StringUtil.isEmpty(msg) ? msg : "获取数据失败");
                            }
                        } catch (Exception e) {
                            requestCallBack.onFailed("数据获取失败");
                            e.printStackTrace();
                        }
                    }, throwable -> {//链接出错处理
                        requestCallBack.onFailed("999", "数据获取失败");
                        requestCallBack.onFailed("数据获取失败");
                    });

        } else {
            requestCallBack.onFailed("500", "没有网络,请联网");
            requestCallBack.onFailed("没有网络,请联网");
            return null;
        }
    }
    /**
     * Checks the session before the network. An invalid session casts mContext to Activity to open
     * login, so callers must pass an Activity there, then reports onFailed("") and returns null.
     */
    public static Disposable postTweet(Context mContext, String path, String getc, Map<String, Object> params, Callback requestCallBack) {

        if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin((Activity) mContext);
            requestCallBack.onFailed("");
            return null;
        }
        if(Utils.isHasNet(mContext)){
            String version = "9.1";
            String urlPath = "";
            // For the six codes in these flags the version follows "?" instead of "&". Path "/x/"
            // with getc "13040" gives "/x/c=13040?v=9.1&a=aifish&t=…", while "13000" gives
            // "/x/c=13000&v=9.1…". No "/" is inserted before "c=", unlike request.
            boolean flag_0 = "13040".equals(getc)||"13041".equals(getc);
            boolean flag_1 = "13053".equals(getc)||"13051".equals(getc)||"13052".equals(getc);
            boolean flag_2 = ("13055".equals(getc));
            if(flag_0||flag_1||flag_2){
                urlPath = path + "c=" + getc + "?v=" + version+"&a=aifish" + "&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds();
            }else{
                urlPath = path + "c=" + getc + "&v=" + version+"&a=aifish" + "&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds();
            }
            // Always a JSON body, and cmd comes from ApiConfig.getTaskName, not getCommand as in
            // request.
            HttpRequest getRequest = DownloadRequestFactory.create(urlPath)
                    .setDecoderEnabled(false)
                    .setClient(ApiConfig.getClient())
                    .add("base", ApiConfig.buildCommonParams())
                    .useJsonBody()
                    .add("cmd", ApiConfig.getTaskName(getc));
            getRequest.add("param", params);
            return getRequest.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {//接口回掉
                        try {
                            if (TextUtils.isEmpty(s)) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            // Every non-empty response is appended to a log file with a fixed
                            // prefix before any parsing.
                            LogUtils.saveLogFile2("V9.0接口----\n"+s);
                            // Two-stage parse: CheckRsp reads the outer code, and only on "0" is
                            // the same text parsed again as TwRsp to reach data.
                            CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                            if (checkRsp==null) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            if ("0".equals(checkRsp.getCode())) {
                                TwRsp twRsp = GsonUtils.jsonToBean(s,TwRsp.class);
                                TWData data = twRsp.getData();
                                if (data==null){
                                    requestCallBack.onFailed(twRsp.getMsg());
                                    return;
                                }
                                String realId = data.getRealId();
                                LogUtils.d("TAG","tweetRequestTools: "+realId);

                                // 判断code是否为空
                                String code = data.getCode();
                                // A non-empty data code means an error inside an accepted
                                // envelope, and ApiErrorHandler decides userCanRetry. Success
                                // needs both retry and a non-empty realId. Code "x" with retry
                                // true and realId "abc" gives onSuccess(s), an empty realId gives
                                // onFailed(outer msg), and retry false gives onFailed("").
                                if (!TextUtils.isEmpty(code)) {
                                    // 调用统一错误处理
                                    boolean userCanRetry = ApiErrorHandler.getInstance()
                                            .handleApiError(mContext, getc, code, data.getMsg());
                                    if (userCanRetry&&!TextUtils.isEmpty(realId)) {
                                        requestCallBack.onSuccess(s);
                                    }else {
                                        requestCallBack.onFailed(userCanRetry ? checkRsp.getMsg() : "");
                                    }
                                } else {
                                    // An empty data code is plain success, and the caller gets the
                                    // whole raw response.
                                    requestCallBack.onSuccess(s);
                                }

                            } else {
                                // A non-zero outer code goes to the handler together with the
                                // callback's hideLoading, so the handler can dismiss the loading
                                // state. onFailed then carries the msg only if the handler allows
                                // retry.
                                String errCode = checkRsp.getCode();

                                // 调用带回调的统一错误处理
                                boolean userCanRetry = ApiErrorHandler.getInstance()
                                        .handleApiErrorWithCallback(mContext, errCode,checkRsp.getMsg(), requestCallBack::hideLoading);
                                requestCallBack.onFailed(userCanRetry ? checkRsp.getMsg() : "");
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from the callbacks ends here with
                            // e.getMessage(), which may be null.
                            requestCallBack.onFailed(e.getMessage());

                        }
                    }, throwable -> {//链接出错处理
                        requestCallBack.onFailed("999", "数据获取失败");
                        requestCallBack.onFailed("数据获取失败");
                    });

        }else{
            requestCallBack.onFailed("500", "没有网络,请联网");
            requestCallBack.onFailed("没有网络,请联网");
            return null;
        }

    }

    /**
     * Same flow as postTweet, with an extra guard between the session check and the network check.
     */
    public static Disposable requestGuarded(Context mContext, String path, String getc, Map<String, Object> params, Callback requestCallBack) {

        if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin((Activity) mContext);
            requestCallBack.onFailed("");
            return null;
        }
        // Utils.isFastDoubleClick(1000) returning true rejects the call with onFailed("") and no
        // request. "13051" is exempt from this guard.
        if (!"13051".equals(getc)&&Utils.isFastDoubleClick(1000)) { // 快速点击拦截
            LogUtils.d("req0225", "拦截: "+getc);
            requestCallBack.onFailed("");
            return null;
        }
        if (Utils.isHasNet(mContext)) {

            // Always uses the "?v=" form, e.g. path "/x/" and getc "13054" give
            // "/x/c=13054?v=9.1&a=aifish&t=…".
            String urlPath = path+"c="+getc+"?v=9.1&a=aifish&t="+DeviceInfo.getInstance().getCurrentTimeSeconds();

            HttpRequest getRequest = DownloadRequestFactory.create(urlPath)
                    .setDecoderEnabled(false)
                    .setClient(ApiConfig.getClient())
                    .add("base", ApiConfig.buildCommonParams())
                    .useJsonBody()
                    .add("cmd", ApiConfig.getTaskName(getc));
            getRequest.add("param", params);
            return getRequest.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {//接口回掉
                        // Only "13054" responses are written to logcat under their own tag.
                        if ("13054".equals(getc)) {
                            Log.d("AiIdPhotoApi", "13054 response: " + s);
                        }
                        // Response handling below matches postTweet branch for branch.
                        try {
                            if (TextUtils.isEmpty(s)) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            LogUtils.saveLogFile2("V9.0接口----\n"+s);
                            CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                            if (checkRsp==null) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            if ("0".equals(checkRsp.getCode())) {
                                TwRsp twRsp = GsonUtils.jsonToBean(s,TwRsp.class);
                                TWData data = twRsp.getData();
                                if (data==null){
                                    requestCallBack.onFailed(twRsp.getMsg());
                                    return;
                                }
                                String realId = data.getRealId();
                                LogUtils.d("TAG","tweetRequestTools: "+realId);

                                // 判断code是否为空
                                String code = data.getCode();
                                if (!TextUtils.isEmpty(code)) {
                                    // 调用统一错误处理
                                    boolean userCanRetry = ApiErrorHandler.getInstance()
                                            .handleApiError(mContext, getc, code, data.getMsg());
                                    if (userCanRetry&&!TextUtils.isEmpty(realId)) {
                                        requestCallBack.onSuccess(s);
                                    }else {
                                        requestCallBack.onFailed(userCanRetry ? checkRsp.getMsg() : "");
                                    }
                                } else {
                                    requestCallBack.onSuccess(s);
                                }

                            } else {
                                String errCode = checkRsp.getCode();

                                // 调用带回调的统一错误处理
                                boolean userCanRetry = ApiErrorHandler.getInstance()
                                        .handleApiErrorWithCallback(mContext, errCode,checkRsp.getMsg(), requestCallBack::hideLoading);
                                requestCallBack.onFailed(userCanRetry ? checkRsp.getMsg() : "");
                            }
                        } catch (Exception e) {
                            requestCallBack.onFailed(e.getMessage());

                        }
                    }, throwable -> {//链接出错处理
                        requestCallBack.onFailed("999", "数据获取失败");
                        requestCallBack.onFailed("数据获取失败");
                    });

        }else{
            requestCallBack.onFailed("500", "没有网络,请联网");
            requestCallBack.onFailed("没有网络,请联网");
            return null;
        }

    }
    /**
     * Like postTweet, but with no click guard and a different URL shape.
     */
    public static Disposable requestTools(Context mContext, String path, String getc, Map<String, Object> params, Callback requestCallBack) {

        if (!com.om.xzy.db.UserInfo.getInstance().isSessionValid()) {
            Utils.goLogin((Activity) mContext);
            requestCallBack.onFailed("");
            return null;
        }
        if (Utils.isHasNet(mContext)) {

            // Prefixes "/tools" and always uses "/c=" with "&v=", e.g. path "/abc" and getc
            // "13060" give "/tools/abc/c=13060&v=9.1&a=aifish&t=…".
            String urlPath = "/tools"+path+"/c="+getc+"&v=9.1&a=aifish&t="+DeviceInfo.getInstance().getCurrentTimeSeconds();

            HttpRequest getRequest = DownloadRequestFactory.create(urlPath)
                    .setDecoderEnabled(false)
                    .setClient(ApiConfig.getClient())
                    .add("base", ApiConfig.buildCommonParams())
                    .useJsonBody()
                    .add("cmd", ApiConfig.getTaskName(getc));
            getRequest.add("param", params);
            return getRequest.asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {//接口回掉
                        try {
                            if (TextUtils.isEmpty(s)) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            LogUtils.saveLogFile2("V9.0接口----\n"+s);
                            CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                            if (checkRsp==null) {
                                requestCallBack.onFailed("获取数据失败");
                                return;
                            }
                            if ("0".equals(checkRsp.getCode())) {
                                TwRsp twRsp = GsonUtils.jsonToBean(s,TwRsp.class);
                                TWData data = twRsp.getData();
                                if (data==null){
                                    requestCallBack.onFailed(twRsp.getMsg());
                                    return;
                                }
                                String realId = data.getRealId();
                                LogUtils.d("TAG","tweetRequestTools: "+realId);

                                // 判断code是否为空
                                String code = data.getCode();
                                if (!TextUtils.isEmpty(code)) {
                                    // 调用统一错误处理
                                    boolean userCanRetry = ApiErrorHandler.getInstance()
                                            .handleApiError(mContext, getc, code, data.getMsg());
                                    if (userCanRetry&&!TextUtils.isEmpty(realId)) {
                                        requestCallBack.onSuccess(s);
                                    }else {
                                        // Unlike postTweet and requestGuarded, a rejected data
                                        // code fails with data's own msg, or "" when it is null,
                                        // whatever userCanRetry is.
                                        requestCallBack.onFailed(data.getMsg() != null ? data.getMsg() : "");
                                    }
                                } else {
                                    requestCallBack.onSuccess(s);
                                }

                            } else {
                                String errCode = checkRsp.getCode();

                                // 调用带回调的统一错误处理
                                boolean userCanRetry = ApiErrorHandler.getInstance()
                                        .handleApiErrorWithCallback(mContext, errCode,checkRsp.getMsg(), requestCallBack::hideLoading);
                                // Outer-code errors behave as in postTweet: the msg is passed on
                                // only when the handler allows retry.
                                requestCallBack.onFailed(userCanRetry ? checkRsp.getMsg() : "");
                            }
                        } catch (Exception e) {
                            requestCallBack.onFailed(e.getMessage());

                        }
                    }, throwable -> {//链接出错处理
                        requestCallBack.onFailed("999", "数据获取失败");
                        requestCallBack.onFailed("数据获取失败");
                    });

        }else{
            requestCallBack.onFailed("500", "没有网络,请联网");
            requestCallBack.onFailed("没有网络,请联网");
            return null;
        }

    }

    public static Disposable requestApi(Context mContext, String path, String getc,
                                                  Map<String, Object> param, Callback requestCallBack) {
        return request(mContext, path, getc, param, requestCallBack);
    }

    public static Disposable requestWithParams(Context mContext, String path, String getc,
                                                         Map<String, Object> param, Callback requestCallBack) {
        return request(mContext, path, getc, param, requestCallBack);
    }

    public static Disposable postRequest(Context mContext, String path, String getc,
                                                   Map<String, Object> param, Callback requestCallBack) {
        return request(mContext, path, getc, param, requestCallBack);
    }

    /**
     * Forwards to postTweet, so it inherits the session check and the Activity cast.
     */
    public static Disposable postWithParams(Context mContext, String path, String getc,
                                                      Map<String, Object> params, Callback requestCallBack) {
        return postTweet(mContext, path, getc, params, requestCallBack);
    }

    private static void logApi(String cmd, String label, String msg) {
    }
}
