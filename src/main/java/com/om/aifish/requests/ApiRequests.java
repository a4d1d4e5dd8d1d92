/*
 * Static entry points that post requests to several backend paths (chat, tts/tuiwen, document
 * tools, photo tools, and a routed or forwarded path) and turn each reply into calls on a shared
 * Callback on the Android main thread. A typical method checks connectivity first, then for many
 * keys the login session, a VIP gate and a BanManager match. It then builds an HttpRequest with
 * the key in the URL and the payload under "param", and subscribes to the string response. Replies
 * are parsed per key, with ApiErrorHandler, BanManager and VipManager deciding between onSuccess
 * and onFailed. The static lastRequest string is shared by the throttled methods, and
 * AppConstants.firstLaunch is cleared by whichever response handler reaches its check first, while
 * thin wrappers at the end forward to these methods by payload type.
 */
package com.om.aifish.requests;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.DateUtils;
import com.om.app.AppConstants;
import com.om.app.DeviceInfo;
import com.om.xzy.callback.Callback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.app.manager.VipManager;
import com.om.xzy.manager.bean.BanInfo;
import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.requests.bean.ChatInfo;
import com.om.xzy.requests.bean.CheckRsp;
import com.om.xzy.requests.bean.IllegalBean;
import com.om.xzy.requests.bean.NetBean;
import com.om.xzy.requests.bean.TWData;
import com.om.xzy.requests.bean.TwRsp;
import com.om.xzy.requests.handler.ApiErrorHandler;
import com.om.xzy.ui.dialog.ConfirmDialog;
import com.om.xzy.ui.dialog.ConfirmDialog2;
import com.om.xzy.ui.fragment.MineFragment;
import com.om.xzy.utils.CommonSetting;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.LogUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import app.rxhttp.ext.DownloadRequestFactory;
import app.rxhttp.ext.HttpRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so calls made from any screen share lastRequest
 * and the first-launch flag.
 */
public class ApiRequests {
    /**
     * Param string of the most recent call that got past the throttle in sendTweetRequest,
     * sendTextRequest or sendChatRequestWithRetry. It starts empty, and the throttle ignores an
     * empty value, so the first call is never rejected; a repeat of the same param is rejected
     * only when Utils.isFastDoubleClick(800) also returns true.
     */
    private static String lastRequest = "";

    // 最大重试次数
    private static final int MAX_RETRIES = 5;

    /**
     * 聊天对话请求
     */
    @SuppressLint("CheckResult")
    public static void sendChatRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        // Gates run in order: network, then session (key "1018" skips it), then the BanManager
        // match; only a call that passes all three reaches the server.
        if (Utils.isHasNet(context)) {
            //未登录
            if ("1018".equals(key) || UserInfo.getInstance().isSessionValid()) {
                //有封禁文案,直接拦截提示
                if (BanManager.getInstance().hasUserId() && map.equals(BanManager.getInstance().getUserId())) {
                    // Reached when BanManager has a stored id and the param map equals it; the
                    // user sees a toast and the callback gets an empty failure, with no request
                    // sent.
                    ToastUtils.show("请调整文案后重试");
                    callback.onFailed("");
                    return;
                } else {
                    // The URL carries the key as c, version 9.1 and a Unix time in seconds, so
                    // 12345678 ms becomes t=12345; the body gets the common base params and the
                    // command name that ApiConfig.getCmdName(key) resolves.
                    HttpRequest httpRequest = DownloadRequestFactory.create("/chat/api/c=" + key + "&v=9.1&a=your_app_id&t=" + System.currentTimeMillis() / 1000)
                            .setAsync(false)
                            .setPost()
                            .setClient(ApiConfig.getClient())
                            .addParam("base", ApiConfig.buildCommonParams())
                            .addParam("cmd", ApiConfig.getCmdName(key));

                    // The caller's map is sent as is under "param", after base and cmd.
                    httpRequest.addParam("param", map);
                    // The response string is delivered on the Android main thread, so the callback
                    // may touch views; the Disposable is not kept or returned, which is why
                    // CheckResult is suppressed and the caller has no way to cancel this request.
                    httpRequest
                            .asString()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> {// 请求成功回调
                                try {
                                    LogUtils.i(s);
                                    // Key "1018" expects a NetBean envelope and passes only its
                                    // data to onSuccess; key "1017" passes the raw body; every
                                    // other key goes through the code check below.
                                    if ("1018".equals(key)) {
                                        callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                                    } else if ("1017".equals(key)) {
                                        callback.onSuccess(s);
                                    } else {
                                        // getString throws JSONException when "code" or "msg" is
                                        // absent, which lands in the catch below as an empty
                                        // failure.
                                        JSONObject object = new JSONObject(s);
                                        String code = object.getString("code");
                                        String msg = object.getString("msg");
                                        // Codes "0" and "400" both count as success and reset the
                                        // stored illegal text to empty before the raw body is
                                        // handed on.
                                        if ("0".equals(code) || "400".equals(code)) {
                                            BanManager.getInstance().saveIllegalText("");
                                            callback.onSuccess(s);
                                        } else {
                                            // Any other code is passed to ApiErrorHandler together
                                            // with the key; a false result ends in onFailed(""),
                                            // while a true result still delivers the raw body
                                            // through onSuccess, so the caller must read the code
                                            // itself.
                                            if (!ApiErrorHandler.getInstance().handleApiError(context, key, code, msg)) {
                                                callback.onFailed("");
                                                return;
                                            }
                                            callback.onSuccess(s);
                                        }
                                    }
                                } catch (Exception e) {
                                    callback.onFailed("");
                                    e.printStackTrace();
                                }
                            }, throwable -> {// 请求失败回调
                                // A transport error is not retried here; both onFailed overloads
                                // are called in turn, the code "999" version first.
                                callback.onFailed("999", "数据获取失败");
                                callback.onFailed("数据获取失败");
                            });
                }
            } else {
                // No valid session and a key other than "1018": the callback fails empty and the
                // user is sent to login. context is cast to Activity on this path, so a
                // non-Activity context throws ClassCastException.
                callback.onFailed("");
                Utils.goLogin((Activity) context);
            }

        } else {
            // Without a network no request is built; the two-argument onFailed gets "500" and the
            // message, then the one-argument overload gets the message alone.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * 静默进行取消
     *
     */
    public static void disposeQuietly(Disposable disposable) {
        // 检查订阅是否为空，并检查订阅是否已经被取消
        if (disposable != null && !disposable.isDisposed()) {
            // Null and already-disposed subscriptions are skipped, so passing the null that the
            // request methods return on early exits is a no-op.
            disposable.dispose();

        }

    }

    /**
     * 推文配音接口请求
     */
    @SuppressLint("CheckResult")
    public static Disposable sendTtsRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        // These six keys get their payload edited in place before any gate runs, so the caller's
        // map is changed even when the request is later refused or the device is offline.
        if (TextUtils.equals("13011", key) || TextUtils.equals("13010", key) || TextUtils.equals("13018", key)
                || TextUtils.equals("13008", key) || TextUtils.equals("13041", key) || TextUtils.equals("13065", key)) {
            //用于判断背景底框大小
            if (TextUtils.equals("13011", key) || TextUtils.equals("13008", key)) {
                // ratio must be an Integer: the cast unboxes it and throws for any other type or
                // null, and nothing here catches that. With ratio 1 or 3 the background id and URL
                // from CommonSetting are added; ratio 2, for example, leaves the map unchanged.
                // Only keys "13011" and "13008" reach this check.
                if (map != null && map.containsKey("ratio")) {
                    int videoRatio = (int) map.get("ratio");
                    if (videoRatio == 1 || videoRatio == 3) {
                        map.put("bgUniqueId", CommonSetting.instance().getVideoBgUniqueNo());
                        map.put("appendBgUrl", CommonSetting.instance().getVideoBgUrl());
                    }
                }
            }
            if (map != null) {
                // Font settings may sit under "fontParam" or "fontparam"; when both exist the
                // lowercase one is the one edited. The stored value must be a Map, or the cast
                // throws.
                Map<String, Object> fontParam = null;
                if (map.containsKey("fontParam")) {
                    fontParam = (Map<String, Object>) map.get("fontParam");
                }
                if (map.containsKey("fontparam")) {
                    fontParam = (Map<String, Object>) map.get("fontparam");
                }
                if (fontParam != null) {
                    // An outline is added only when getStrokeColor() differs from getSrtColor() in
                    // CommonSetting; equal values leave the font map untouched. The outline ratio
                    // is fixed at 0.2.
                    if (!TextUtils.equals(CommonSetting.instance().getStrokeColor(), CommonSetting.instance().getSrtColor())) {
                        // 字体描边
                        fontParam.put("outlineColor", CommonSetting.instance().getStrokeColor());
                        fontParam.put("outlineRatio", 0.2f);
                        if (map.containsKey("fontParam")) {
                            map.put("fontParam", fontParam);
                        }
                        if (map.containsKey("fontparam")) {
                            map.put("fontparam", fontParam);
                        }
                    }
                }
                // Synthesis settings use the same two-spelling lookup, with "synthrequest" winning
                // when both keys exist.
                Map<String, Object> synthrequest = null;
                if (map.containsKey("synthRequest")) {
                    synthrequest = (Map<String, Object>) map.get("synthRequest");
                }
                if (map.containsKey("synthrequest")) {
                    synthrequest = (Map<String, Object>) map.get("synthrequest");
                }
                if (synthrequest != null) {
                    // With voice emotion on, isEmotion "1" plus the stored degree and style are
                    // sent; with it off, all three are forced to "0", overwriting whatever the
                    // caller put there.
                    if (CommonSetting.instance().getIsVoiceEmotion()) {
                        synthrequest.put("isEmotion", "1");
                        synthrequest.put("degree", CommonSetting.instance().getVoiceDegree());
                        synthrequest.put("style", CommonSetting.instance().getVoiceEmotion());
                    } else {
                        synthrequest.put("isEmotion", "0");
                        synthrequest.put("degree", "0");
                        synthrequest.put("style", "0");
                    }
                    //配音参数
                    if (map.containsKey("synthRequest")) {
                        map.put("synthRequest", synthrequest);
                    }
                    if (map.containsKey("synthrequest")) {
                        map.put("synthrequest", synthrequest);
                    }
                }
            }
        }
        // Gate order: network, session, VIP, then the BanManager match. Keys "1018", "1077" and
        // "13067" skip the session check and with it the VIP gate; every other key needs a valid
        // session.
        if (Utils.isHasNet(context)) {
            //未登录判断
            if ("1018".equals(key) || "1077".equals(key) || "13067".equals(key)) {
            } else if (UserInfo.getInstance().isSessionValid()) {
                //未开通会员，不允许使用
                if ("1036".equals(key) || "10361".equals(key) || "1041".equals(key) || "1042".equals(key) || "10421".equals(key)) {
                    // The five listed keys need VIP; a non-VIP user still passes when
                    // MineFragment.sLoginCount is 1 or more. Otherwise Utils.goVipCenter(context,
                    // 0) is called and the method returns null after reporting "请开通会员".
                    if (!VipManager.getInstance(context).isVip() && MineFragment.sLoginCount < 1) {
                        Utils.goVipCenter(context, 0);
                        callback.onFailed("请开通会员");
                        return null;
                    }
                }
            } else {
                // Without a session the call fails empty, opens login through an Activity cast of
                // context, and returns null, so callers must accept a null Disposable.
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return null;
            }
            //有封禁文案,直接拦截提示
            if (BanManager.getInstance().hasUserId() && map.equals(BanManager.getInstance().getUserId())) {
                // Same ban match as in sendChatRequest, made on the map after the edits above.
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            } else {
                // Four keys take "?v=9.1" instead of "&v=9.1": key "13040" yields
                // /tuiwen/tts/api/c=13040?v=9.1 followed by the app and time params, while "13011"
                // yields c=13011&v=9.1.
                String verionStr = "&v=9.1";
                if ("13040".equals(key) || "13041".equals(key) || "13052".equals(key) || "13055".equals(key)) {
                    verionStr = "?v=9.1";
                }
                // Unlike sendChatRequest, the timestamp comes from
                // DeviceInfo.getCurrentTimeSeconds() and the command name from
                // ApiConfig.getTaskName(key).
                HttpRequest httpRequest =
                        DownloadRequestFactory.create("/tuiwen/tts/api/c=" + key + verionStr + "&a=your_app_id&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                                .setAsync(false)
                                .setClient(ApiConfig.getClient())
                                .addParam("base", ApiConfig.buildCommonParams())
                                .setPost()
                                .addParam("cmd", ApiConfig.getTaskName(key));
                httpRequest.addParam("param", map);
                // The returned Disposable lets the caller cancel through disposeQuietly; each
                // early exit above returns null instead.
                Disposable disposable = httpRequest

                        .asString().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {// 请求成功回调
                            try {
                                // Key "1018" hands on NetBean data; "1017", "13067" and "1077"
                                // hand on the raw body untouched; all others run the CheckRsp and
                                // TwRsp checks below.
                                if ("1018".equals(key)) {
                                    callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                                } else if ("1017".equals(key) || "13067".equals(key) || "1077".equals(key)) {
                                    // The font list (1077) carries its own code (200), which FontConfigManager reads.
                                    callback.onSuccess(s);
                                } else {
                                    try {
                                        // An empty body fails before any parsing; a non-empty body
                                        // is appended to the log file before being parsed.
                                        if (TextUtils.isEmpty(s)) {
                                            callback.onFailed("获取数据失败");
                                            return;
                                        }
                                        LogUtils.saveLogFile2("V9.0接口----\n" + s);
                                        //json 解析
                                        CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                                        // A null CheckRsp from GsonUtils fails with the generic
                                        // message, and a code other than "0" fails with the server
                                        // message; both return before the ban reset further down.
                                        if (checkRsp != null) {
                                            String code = checkRsp.getCode();
                                            if (TextUtils.equals(code, "0")) {
                                                // These five keys succeed on code "0" without
                                                // looking at data.
                                                if (key.equals("13072") || key.equals("13071") || key.equals("13070") || key.equals("13052")
                                                        || key.equals("13055")) {
                                                    callback.onSuccess(s);
                                                    return;
                                                } else {
                                                    try {
                                                        JSONObject object = new JSONObject(s);
                                                        // A non-empty string in "data" is a success on its
                                                        // own. An object, an empty string or any other type
                                                        // falls through to the TwRsp parse; a JSONException
                                                        // is only printed and also falls through.
                                                        Object dataObj = object.opt("data");
                                                        if (dataObj instanceof JSONObject) {
                                                            //是一个对象才继续
                                                            JSONObject dataObject = (JSONObject) dataObj;
                                                        } else if (dataObj instanceof String) {
                                                            String strData = (String) dataObj;
                                                            if (!TextUtils.isEmpty(strData)) {
                                                                callback.onSuccess(s);
                                                                return;
                                                            } else {
                                                                LogUtils.d("TAG", "tweetRequestCVAT_V2: 是字符串");
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // TwRsp is parsed from the same body; if GsonUtils
                                                    // returns null here, getData throws and the outer
                                                    // catch reports an empty failure.
                                                    TwRsp twRsp = GsonUtils.jsonToBean(s, TwRsp.class);
                                                    TWData data = twRsp.getData();
                                                    // With no data object, ApiErrorHandler decides the
                                                    // message: true reports the server code and message
                                                    // through both onFailed overloads, false reports an
                                                    // empty failure. Either way the method returns
                                                    // before the ban reset.
                                                    if (data == null) {
                                                        if (ApiErrorHandler.getInstance().handleApiError(context, key, checkRsp.getCode(), checkRsp.getMsg())) {
                                                            callback.onFailed(twRsp.getCode(), twRsp.getMsg());
                                                            callback.onFailed(twRsp.getMsg());
                                                        } else {
                                                            callback.onFailed("");
                                                        }
                                                        return;
                                                    }
                                                    String realId = data.getRealId();
                                                    LogUtils.d("TAG", "tweetRequestCVAT_V2: " + realId);
                                                    String code1 = data.getCode();
                                                    // A nested code in data is checked again by
                                                    // ApiErrorHandler: true still succeeds with the raw
                                                    // body, false fails with that code. With no nested
                                                    // code the body succeeds. Both paths then fall
                                                    // through to the ban reset below.
                                                    if (!TextUtils.isEmpty(code1)) {
                                                        if (ApiErrorHandler.getInstance().handleApiError(context, key, code1, data.getMsg())) {
                                                            callback.onSuccess(s);
                                                        } else {
                                                            callback.onFailed(data.getCode(), "");
                                                            callback.onFailed("");
                                                        }
                                                    } else {
                                                        callback.onSuccess(s);
                                                    }
                                                }
                                            } else {
                                                // A size-limit message ending in "M" gets "B"
                                                // appended, so "视频不能超过100M" is shown as
                                                // "视频不能超过100MB"; any other message is passed on
                                                // unchanged.
                                                if (StringUtil.isNotEmpty(checkRsp.getMsg()) && checkRsp.getMsg().contains("视频不能超过")
                                                        && checkRsp.getMsg().endsWith("M")) {
                                                    //追加B
                                                    callback.onFailed(checkRsp.getMsg() + "B");
                                                    return;
                                                }
                                                callback.onFailed(checkRsp.getMsg());
                                                return;
                                            }
                                        } else {
                                            callback.onFailed("获取数据失败");
                                            return;
                                        }
                                    } catch (Exception e) {
                                        // A parsing exception reports its message, which may be
                                        // null, yet execution continues to the ban reset and the
                                        // first-launch check below.
                                        callback.onFailed(e.getMessage());
                                    }
                                    // 清除封禁文案，首次启动时检查当前用户是否被封禁
                                    BanManager.getInstance().saveIllegalText("");
                                    // Runs at most once per launch. The firstLaunch flag is shared
                                    // with sendTweetRequest, sendTextRequest and
                                    // sendChatRequestWithRetry, so whichever reaches it first
                                    // clears it; a stored ban for UserInfo.userId is lifted and a
                                    // "refresh" event posted.
                                    if (UserInfo.getInstance().isSessionValid() && AppConstants.firstLaunch) {
                                        BanInfo banInfos = BanManager.getInstance().getBanInfo(UserInfo.userId);
                                        AppConstants.firstLaunch = false;
                                        if (banInfos != null) {
                                            BanManager.getInstance().unbanUser(UserInfo.userId);
                                            RxBus.get().post("refresh", new WorkDraft("userinfo"));
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // Anything thrown outside the inner try, such as getData on a null
                                // TwRsp, ends in an empty failure.
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        }, throwable -> {
                            // Transport errors are reported at once through both overloads; this
                            // method has no retry.
                            callback.onFailed("999", "数据获取失败");
                            callback.onFailed("数据获取失败");
                        });
                return disposable;
            }
        } else {
            // Offline, both onFailed overloads are notified and the method falls to the final null
            // return.
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
        return null;
    }


    /**
     * 文档工具接口请求
     *
     * @param context  上下文
     * @param key      请求的标识符
     * @param map      请求参数
     * @param callback 请求回调
     */
    @SuppressLint("CheckResult")
    public static void postDocumentRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        // Only connectivity is checked here; no session, VIP, throttle or ban gate runs before
        // posting to the document tools path.
        if (Utils.isHasNet(context)) {
            // 执行 HTTP 请求
            HttpRequest httpRequest = DownloadRequestFactory.create("/tools/document/api/c=" + key + "&v=9.1&a=your_app_id&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                    .setAsync(false)
                    .setClient(ApiConfig.getClient())
                    .addParam("base", ApiConfig.buildCommonParams())
                    .setPost()
                    .addParam("cmd", ApiConfig.getTaskName(key));
            httpRequest.addParam("param", map);
            // The subscription is not returned, so the caller cannot cancel this request.
            httpRequest.asString().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {// 请求成功回调
                try {
                    if (TextUtils.isEmpty(s)) {
                        callback.onFailed("获取数据失败");
                        return;
                    }
                    //json 解析
                    LogUtils.saveLogFile2("V9.0接口----\n" + s);
                    // An empty body and an envelope GsonUtils cannot turn into a CheckRsp both
                    // fail with the same generic message.
                    CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                    if (checkRsp == null) {
                        callback.onFailed("获取数据失败");
                        return;
                    }
                    String code = checkRsp.getCode();
                    if (!TextUtils.equals(code, "0")) {
                        String msg = checkRsp.getMsg();
                        // A code other than "0" goes to handleApiErrorWithCallback, which is
                        // handed callback::onBegin; true passes the server message to onFailed,
                        // false passes an empty one.
                        if (ApiErrorHandler.getInstance().handleApiErrorWithCallback(context, checkRsp.getCode(), checkRsp.getMsg(), callback::onBegin)) {
                            callback.onFailed(msg);
                        } else {
                            callback.onFailed("");
                        }
                        return;
                    }
                    // On code "0" the body is parsed again as TwRsp; a missing data object fails
                    // with the envelope message.
                    TwRsp twRsp = GsonUtils.jsonToBean(s, TwRsp.class);
                    TWData data = twRsp.getData();
                    if (data == null) {
                        callback.onFailed(twRsp.getMsg());
                        return;
                    }
                    String realId = data.getRealId();
                    LogUtils.d("TAG", "tweetRequestTools: " + realId);
                    String code1 = data.getCode();
                    if (TextUtils.isEmpty(code1)) {
                        callback.onSuccess(s);
                    } else {
                        // Success needs either no nested code, or a nested code that
                        // ApiErrorHandler accepts together with a non-empty realId; a nested code
                        // with an empty realId fails even when the handler returns true.
                        if (ApiErrorHandler.getInstance().handleApiError(context, key, code1, data.getMsg()) && !TextUtils.isEmpty(realId)) {
                            callback.onSuccess(s);
                        } else {
                            callback.onFailed(data.getMsg() != null ? data.getMsg() : "");
                        }
                    }
                } catch (Exception e) {
                    // Exceptions report their own message, which may be null.
                    callback.onFailed(e.getMessage());
                }
            }, throwable -> {// 请求失败回调
                callback.onFailed("999", "数据获取失败");
                callback.onFailed("数据获取失败");
            });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * 重试发送请求
     *
     * @param context    上下文
     * @param key        请求的标识符
     * @param param      请求参数
     * @param indexCount 当前重试次数
     * @param callback   请求回调
     */
    public static void retrySendRequest(Context context, String key, String param, int indexCount, Callback callback) {
        // Delegates with MAX_RETRIES as the limit. Passing indexCount 0 applies the throttle in
        // sendChatRequestWithRetry; any higher value skips it and also shortens the remaining
        // retry budget.
        sendChatRequestWithRetry(context, key, param, indexCount, MAX_RETRIES, callback);
    }


    /**
     * 图片工具接口请求
     */
    @SuppressLint("CheckResult")
    public static void sendPhotoRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        // Same flow as postDocumentRequest, differing only in the /tools/photo path, so a change
        // to one usually belongs in both.
        if (Utils.isHasNet(context)) {
            HttpRequest httpRequest =
                    DownloadRequestFactory.create("/tools/photo/api/c=" + key + "&v=9.1&a=your_app_id&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                            .setAsync(false)
                            .setClient(ApiConfig.getClient())
                            .addParam("base", ApiConfig.buildCommonParams())
                            .setPost()
                            .addParam("cmd", ApiConfig.getTaskName(key));
            httpRequest.addParam("param", map);
            httpRequest.asString().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {// 请求成功回调
                try {
                    if (TextUtils.isEmpty(s)) {
                        callback.onFailed("获取数据失败");
                        return;
                    }
                    //json 解析
                    LogUtils.saveLogFile2("V9.0接口----\n" + s);
                    CheckRsp checkRsp = GsonUtils.jsonToBean(s, CheckRsp.class);
                    if (checkRsp == null) {
                        callback.onFailed("获取数据失败");
                        return;
                    }
                    String code = checkRsp.getCode();
                    if (!TextUtils.equals(code, "0")) {
                        String msg = checkRsp.getMsg();
                        // Error codes go to handleApiErrorWithCallback with callback::onBegin,
                        // exactly as in postDocumentRequest.
                        if (ApiErrorHandler.getInstance().handleApiErrorWithCallback(context, checkRsp.getCode(), checkRsp.getMsg(), callback::onBegin)) {
                            callback.onFailed(msg);
                        } else {
                            callback.onFailed("");
                        }
                        return;
                    }
                    TwRsp twRsp = GsonUtils.jsonToBean(s, TwRsp.class);
                    TWData data = twRsp.getData();
                    if (data == null) {
                        callback.onFailed(twRsp.getMsg());
                        return;
                    }
                    String realId = data.getRealId();
                    LogUtils.d("TAG", "tweetRequestTools: " + realId);
                    String code1 = data.getCode();
                    if (TextUtils.isEmpty(code1)) {
                        callback.onSuccess(s);
                    } else {
                        // As in postDocumentRequest, a nested code succeeds only if
                        // ApiErrorHandler accepts it and realId is non-empty.
                        if (ApiErrorHandler.getInstance().handleApiError(context, key, code1, data.getMsg()) && !TextUtils.isEmpty(realId)) {
                            callback.onSuccess(s);
                        } else {
                            callback.onFailed(data.getMsg() != null ? data.getMsg() : "");
                        }
                    }
                } catch (Exception e) {
                    callback.onFailed(e.getMessage());
                }
            }, throwable -> {// 请求失败回调
                callback.onFailed("999", "数据获取失败");
                callback.onFailed("数据获取失败");
            });
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * Posts to /chat/api.php at version 3.0 with only cmd and the parsed param, no base params or
     * client setting. Unlike the other chat methods it has no session, throttle or ban check, and
     * transport errors lead to a retry instead of an immediate failure.
     */
    @SuppressLint("CheckResult")
    public static void requestChatWithRetry(Context context, String key, String param, int indexCount, Callback callback) {
        if (!Utils.isHasNet(context)) {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return;
        }

        // 执行 HTTP 请求
        DownloadRequestFactory.create("/chat/api.php?c=" + key + "&v=3.0&a=your_app_id&t=" + DateUtils.getTimestamp())
                .addParam("cmd", ApiConfig.getApiName(key))
                .addParam("param", GsonUtils.jsonToBean(param, HashMap.class))
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {// 请求成功回调
                    try {
                        // Key "1106" returns the raw body. Key "1078" succeeds only when "code"
                        // reads as "200" (getString also accepts a numeric 200) and otherwise
                        // passes the whole body to onFailed.
                        if (key.equals("1106")) {
                            callback.onSuccess(s);
                        } else if (key.equals("1078")) {
                            try {
                                if (new JSONObject(s).getString("code").equals("200"))
                                    callback.onSuccess(s);
                                else
                                    callback.onFailed(s);
                            } catch (JSONException e) {
                                callback.onFailed("");
                                e.printStackTrace();
                            }

                        } else {
                            // Other keys read "status": a body without it counts as success, "0"
                            // succeeds, and anything else fails with "descinfo". A body that is
                            // not JSON, or a failure without "descinfo", ends in the generic
                            // failure message.
                            JSONObject object = new JSONObject(s);
                            String code;
                            try {
                                code = object.getString("status");

                            } catch (JSONException e) {
                                callback.onSuccess(s);
                                return;
                            }
                            if (code.equals("0"))
                                callback.onSuccess(s);
                            else
                                callback.onFailed(object.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        callback.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }, throwable -> {// 请求失败回调
                    // 请求失败，进行重试
                    if (indexCount < MAX_RETRIES) {
                        // With MAX_RETRIES 5 and a first call at indexCount 0, up to six requests
                        // are sent: retries run at indexCount 1 to 5, and only the sixth transport
                        // error reports "999", through the two-argument overload alone. Each retry
                        // re-checks the network and may end with "500" instead.
                        requestChatWithRetry(context, key, param, indexCount + 1, callback);
                    } else {
                        // 达到最大重试次数，请求失败
                        callback.onFailed("999", "数据获取失败");
                    }
                });
    }



    /**
     * 对象转json，发送tts请求
     *
     * @param context  context
     * @param key      c
     * @param params   请求参数
     * @param callback 数据回调
     * @return 请求的订阅
     */
    public static Disposable sendBeanRequest(Context context, String key, Object params, Callback callback) {
        // Serializes the bean with Gson and sends it through sendTweetRequest at indexCount 0; a
        // result starting with "{" is parsed back into a HashMap there and sent as an object.
        String map = GsonUtils.beanToJson(params);
        return sendTweetRequest(context, key, map, 0, callback);
    }

    @SuppressLint("CheckResult")
    public static Disposable sendTweetRequest(final Context context, final String key, final String param, int indexCount, final Callback callback) {
        // Keys "1018" and "1197" are exempt from the throttle; for the rest, a call whose param
        // equals lastRequest fails with "系统繁忙" and returns null when Utils.isFastDoubleClick(800)
        // returns true.
        if (!"1018".equals(key) && !"1197".equals(key)) {
            if (Utils.isFastDoubleClick(800)) {
                if (!StringUtil.isEmpty(lastRequest) && lastRequest.equals(param)) {
                    LogUtils.i("系统繁忙：： " + param);
                    callback.onFailed("系统繁忙");
                    return null;
                }
            }
        }

        // Recorded before the network check, so it holds the last attempted param, whether or not
        // a request went out.
        lastRequest = param;
        if (Utils.isHasNet(context)) {
            // These nine keys skip the session check and, with it, the VIP gate. Other keys
            // without a session fail empty, open login and finish the current Activity, so context
            // must be an Activity on that path.
            if ("1018".equals(key) || "1077".equals(key) || "1086".equals(key) || "1088".equals(key) || "1069".equals(key)
                    || "1197".equals(key) || "1093".equals(key) || "1081".equals(key) || "1076".equals(key)) {
            } else if (!UserInfo.getInstance().isSessionValid()) {
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                ((Activity) context).finish();
                return null;
            } else {
                //未开通会员，不允许使用
                if ("1036".equals(key) || "10361".equals(key) || "1041".equals(key) || "1042".equals(key) || "10421".equals(key)) {
                    // Same VIP rule as in sendTtsRequest.
                    if (!VipManager.getInstance(context).isVip() && MineFragment.sLoginCount < 1) {
                        Utils.goVipCenter(context, 0);
                        callback.onFailed("请开通会员");
                        return null;
                    }
                }
            }
            //有封禁文案,直接拦截提示
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                // Here the ban match compares the param string itself with BanManager's stored
                // value.
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return null;
            } else {
                // Version 3.0 with t before a in the query; the body gets only cmd and param,
                // without the base params or the client setting used by the 9.1 calls.
                HttpRequest httpRequest = DownloadRequestFactory.create("/tuiwen/tts/api/c=" + key + "&v=3.0&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds() + "&a=your_app_id")
                        .setPost()
                        .addParam("cmd", ApiConfig.getTaskName(key));
                // The payload form depends on the string: empty sends a null param, text starting
                // with "{" is parsed into a HashMap and sent as an object, and anything else, such
                // as a bare id or a "[" array, is sent as plain text.
                if (StringUtil.isEmpty(param)) {
                    httpRequest.addParam("param", null);
                } else if (param.startsWith("{")) {
                    httpRequest.addParam("param", GsonUtils.jsonToBean(param, HashMap.class));
                } else {
                    httpRequest.addParam("param", param);
                }

                Disposable disposable = httpRequest
                        .asString()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {// 请求成功回调
                            try {
                                LogUtils.d("result：： " + s);
                                // Keys "1062" and "1038" also write request and response to the
                                // log file before the normal handling.
                                if ("1062".equals(key)) {// 去字幕返还参数
                                    LogUtils.saveLogFile2("去字幕 请求参数 request==" + param);
                                    LogUtils.saveLogFile2("去字幕 返回参数 result==" + s);
                                }
                                if ("1038".equals(key)) {// 删除作品
                                    LogUtils.saveLogFile2("requestDeleteWork result==" + s);
                                }
                                // Key "1018" hands on NetBean data; "1017" and "13005" hand on the
                                // raw body; every other key goes through the code parsing below.
                                if ("1018".equals(key)) {
                                    callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                                } else if ("1017".equals(key) | "13005".equals(key)) {
                                    callback.onSuccess(s);
                                } else {
                                    JSONObject object;
                                    String descInfo;
                                    String code;
                                    ChatInfo chatInfo = null;
                                    try {
                                        object = new JSONObject(s);
                                        // code is read with getInt and turned into text, so a
                                        // numeric 200 becomes "200"; a non-numeric code throws
                                        // into the catch below. Key "1070" with code 200 succeeds
                                        // right away, skipping the illegal-text and ban handling.
                                        code = object.getInt("code") + "";
                                        if ("1070".equals(key) && "200".equals(code)) {
                                            callback.onSuccess(s);
                                            return;
                                        }
                                        descInfo = object.getString("message");
                                        Object dataObj = object.opt("data");
                                        // Code "400" with a string data field fails with the
                                        // message before ChatInfo parsing is tried.
                                        if ("400".equals(code) && dataObj instanceof String) {
                                            callback.onFailed(descInfo);
                                            return;
                                        }
                                        String data = object.getString("data");
                                        // data is read as text and parsed as ChatInfo. When that
                                        // throws, the catch re-reads code and message and, if data
                                        // starts with "{", takes them from the whole body parsed
                                        // as ChatInfo, using its nested data as chatInfo; an error
                                        // in that second pass escapes to the outer catch as an
                                        // empty failure.
                                        chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                        // Code "405" reports the message but does not return, so
                                        // the checks below still run and, since 405 is not 200,
                                        // end in another onFailed with the same message.
                                        if ("405".equals(code)) {
                                            callback.onFailed(descInfo);
                                        }

                                        // Out-of-quota messages open a dialog: VIP users are
                                        // offered Utils.goVipCenter(context, 1), others
                                        // goVipCenter(context, 0); the callback fails empty and
                                        // processing continues below.
                                        if (!TextUtils.isEmpty(descInfo) &&
                                                ("剩余图片张数不足".equals(descInfo) || "剩余视频时长不足".equals(descInfo) || descInfo.contains("余额不足"))) {
                                            if (VipManager.getInstance(context).isVip()) {
                                                ConfirmDialog2.showTitledDialog(context, "提示", descInfo, "购买加油包", "取消", new ConfirmDialog.ConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Utils.goVipCenter(context, 1);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                            } else {
                                                ConfirmDialog2.showTitledDialog(context, "提示", descInfo, "开通会员", "取消", new ConfirmDialog.ConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        Utils.goVipCenter(context, 0);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                            }
                                            callback.onFailed("");
                                        }

                                    } catch (Exception e) {
                                        object = new JSONObject(s);
                                        code = object.getInt("code") + "";
                                        descInfo = object.getString("message");
                                        if (object.getString("data").startsWith("{")) {
                                            chatInfo = GsonUtils.jsonToBean(s, ChatInfo.class);
                                            code = chatInfo.code + "";
                                            descInfo = chatInfo.message;
                                            chatInfo = chatInfo.data;
                                        }
                                    }
                                    // An "illegalTexts" marker in the message, or a non-empty
                                    // illegal list in chatInfo, stores param with saveIllegalText
                                    // and fails with code "200" and the offending texts; otherwise
                                    // the stored text is reset to empty. None of these branches
                                    // returns, so the code checks below still run.
                                    if (descInfo != null && (descInfo.contains("illegalTexts"))) {
                                        BanManager.getInstance().saveIllegalText(param);
                                        if (descInfo.contains("illegalTexts")) {
                                            IllegalBean ban = GsonUtils.jsonToBean(descInfo, IllegalBean.class);
                                            callback.onFailed("200", ban.getIllegalTexts());
                                        }

                                    } else if (chatInfo != null && !(chatInfo.getIllegalTexts() == null || chatInfo.getIllegalTexts().isEmpty())) {
                                        BanManager.getInstance().saveIllegalText(param);
                                        callback.onFailed("200", chatInfo.getIllegalTexts());
                                    } else {
                                        BanManager.getInstance().saveIllegalText("");
                                    }
                                    //封禁
                                    if ("406".equals(code)) {
                                        // Code 406 bans UserInfo.userId; the missing-user message
                                        // sends the user to login. Both need context to be an
                                        // Activity.
                                        callback.onFailed("");
                                        BanManager.getInstance().banUser((Activity) context, UserInfo.userId);
                                    } else if ("用户id不存在".equals(descInfo)) {//用户id不存在 跳转到登录
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        // Same first-launch unban as in sendTtsRequest, run on any
                                        // reply that is neither a ban nor a missing user; unlike
                                        // there, no valid session is required first.
                                        if (AppConstants.firstLaunch) {

                                            //判断当前用户是否被封禁
                                            BanInfo banInfos = BanManager.getInstance().getBanInfo(UserInfo.userId);
                                            AppConstants.firstLaunch = false;
                                            if (banInfos != null) {
                                                BanManager.getInstance().unbanUser(UserInfo.userId);
                                                RxBus.get().post("refresh", new WorkDraft("userinfo"));
                                            }
                                        }
                                        // 200 succeeds with the raw body; 400 maps "生成失败" to
                                        // "存在敏感，请重新生成!" and passes other messages on; any other
                                        // code fails with the server message.
                                        if ("200".equals(code)) {
                                            callback.onSuccess(s);
                                        } else if ("400".equals(code)) {
                                            if (descInfo.equals("生成失败")) {
                                                callback.onFailed("存在敏感，请重新生成!");
                                            } else {
                                                callback.onFailed(descInfo);
                                            }
                                        } else {
                                            callback.onFailed(descInfo);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Anything thrown above, including JSON errors in the fallback
                                // parse, ends in an empty failure.
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        }, throwable -> {// 请求失败回调
                            callback.onFailed("999", "数据获取失败");
                            callback.onFailed("数据获取失败");
                        });
                // A non-null Disposable is returned only when a request was actually sent.
                return disposable;
            }
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * Posts to the chat path at version 3.0, sending param parsed from JSON into a HashMap. Key
     * "1018" reads code and data by hand, "1017" returns the raw body, and other keys are read as
     * ChatInfo with illegal-text, ban, login and member-point handling. The subscription is not
     * returned, and transport errors retry by recursion.
     */
    @SuppressLint("CheckResult")
    public static void sendChatRequestWithRetry(final Context context, final String key, final String param, int indexCount, int maxRetries, final Callback callback) {
        // Every key is throttled once; a retry (indexCount above 0) is not. A throttled call
        // returns without invoking the callback at all, so callers must not wait on it.
        if (indexCount == 0) {
            if (Utils.isFastDoubleClick(800)) {
                if (!StringUtil.isEmpty(lastRequest) && lastRequest.equals(param)) {
                    ToastUtils.show("系统繁忙");
                    return;
                }
            }
        }

        // Recorded on every attempt, retries included, so a later first call with the same param
        // can still be throttled against it.
        lastRequest = param;

        if (Utils.isHasNet(context)) {

            //未登录
            if ("1018".equals(key) || UserInfo.getInstance().isSessionValid()) {
            } else {
                // Only key "1018" may run without a session; this path casts context to Activity
                // for login.
                callback.onFailed("");
                Utils.goLogin((Activity) context);
                return;
            }

            //有封禁文案,直接拦截提示
            if (BanManager.getInstance().hasUserId() && param.equals(BanManager.getInstance().getUserId())) {
                // The ban match compares the param string itself with BanManager's stored value.
                ToastUtils.show("请调整文案后重试");
                callback.onFailed("");
                return;
            } else {
                //执行Http请求
                DownloadRequestFactory.create("/chat/api/c=" + key + "&v=3.0&a=your_app_id&t=" + DateUtils.getTimestamp())
                        .setPost()
                        .addParam("cmd", ApiConfig.getCmdName(key))
                        .addParam("param", GsonUtils.jsonToBean(param, HashMap.class))
                        .asString()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {// 请求成功回调
                            try {
                                if ("1018".equals(key)) {
                                    try {
                                        // Key "1018" succeeds with the data string only when code
                                        // is "200" and data is non-empty; a missing field reports
                                        // the JSONException message.
                                        JSONObject object = new JSONObject(s);
                                        String status = object.getString("code");
                                        String descinfo = object.getString("data");
                                        if ("200".equals(status) && !descinfo.isEmpty()) {
                                            callback.onSuccess(descinfo);
                                        } else {
                                            callback.onFailed("获取数据出错");
                                        }
                                    } catch (JSONException e) {
                                        callback.onFailed(e.getMessage());
                                    }
                                } else if ("1017".equals(key)) {
                                    callback.onSuccess(s);
                                } else {
                                    // The whole body is parsed as ChatInfo; if GsonUtils returns
                                    // null, the field reads below throw into the catch at the end.
                                    ChatInfo chatInfo = GsonUtils.jsonToBean(s, ChatInfo.class);
                                    //敏感词
                                    if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {

                                        // An illegalTexts message stores param and fails with the
                                        // texts; key "1011" stops there, while other keys go on to
                                        // the code checks and may also reach onSuccess.
                                        BanManager.getInstance().saveIllegalText(param);
                                        IllegalBean ban = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                        callback.onFailed("200", ban.getIllegalTexts());
                                        if ("1011".equals(key)) {
                                            return;
                                        }
                                    } else if (chatInfo.data != null && !(chatInfo.data.getIllegalTexts() == null || chatInfo.data.getIllegalTexts().isEmpty())) {
                                        BanManager.getInstance().saveIllegalText(param);
                                        callback.onFailed("200", chatInfo.data.getIllegalTexts());
                                    } else {
                                        BanManager.getInstance().saveIllegalText("");
                                    }
                                    //封禁
                                    if (chatInfo.code == 406) {
                                        // Code 406 fails empty and bans UserInfo.userId through an
                                        // Activity cast; a "用户id不存在" message opens login instead.
                                        callback.onFailed("");
                                        BanManager.getInstance().banUser((Activity) context, UserInfo.userId);
                                    } else if ("用户id不存在".equals(chatInfo.message)) {//用户id不存在 跳转到登录
                                        Utils.goLogin((Activity) context);
                                        callback.onFailed("您尚未登录，请先登录!");
                                    } else {
                                        // Same first-launch unban as in sendTweetRequest, again
                                        // without a session check.
                                        if (AppConstants.firstLaunch) {

                                            //判断当前用户是否被封禁
                                            BanInfo banInfos = BanManager.getInstance().getBanInfo(UserInfo.userId);
                                            AppConstants.firstLaunch = false;
                                            if (banInfos != null) {
                                                BanManager.getInstance().unbanUser(UserInfo.userId);
                                                RxBus.get().post("refresh", new WorkDraft("userinfo"));
                                            }
                                        }
                                        if (chatInfo.code == 200) {
                                            // 消费会员点数
                                            if (chatInfo.message == null || !chatInfo.message.contains("illegalTexts")) {

                                                // Member points are consumed only for code 200
                                                // without an illegalTexts message. The key picks
                                                // effectCmd and that picks the argument: "1007"
                                                // gives 0 and consume(2), "1008" gives 1 and
                                                // consume(3), "1005" and "1009" give 2 and 3 and
                                                // both consume(1); any other key gives -1 and
                                                // consumes nothing.
                                                int effectCmd;
                                                switch (key) {
                                                    case "1008":
                                                        effectCmd = 1;
                                                        break;
                                                    case "1009":
                                                        effectCmd = 3;
                                                        break;
                                                    case "1005":
                                                        effectCmd = 2;
                                                        break;
                                                    case "1007":
                                                        effectCmd = 0;
                                                        break;
                                                    default:
                                                        effectCmd = -1;
                                                        break;
                                                }
                                                switch (effectCmd) {
                                                    case 0:
                                                        new MemberRights(context).consume(2);
                                                        break;
                                                    case 1:
                                                        new MemberRights(context).consume(3);
                                                        break;
                                                    case 2:
                                                    case 3:
                                                        new MemberRights(context).consume(1);
                                                        break;
                                                }
                                            }
                                        }
                                        // onSuccess follows for every reply that reaches this
                                        // branch, whatever its code, so callers read the code from
                                        // the body.
                                        callback.onSuccess(s);
                                    }
                                }
                            } catch (Exception e) {
                                // On an exception, key "1011" is first handed the raw body as a
                                // success and then, like every key, an empty failure.
                                if ("1011".equals(key)) {
                                    callback.onSuccess(s);
                                }
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        }, throwable -> {// 请求失败回调
                            // 请求失败，进行重试
                            if (indexCount < maxRetries) {
                                // Each retry re-enters this method from the top with the same
                                // param, so it repeats the network, login and ban checks but
                                // not the throttle. Starting from
                                // indexCount 0, at most maxRetries + 1 requests are sent and
                                // only the last transport error reaches the callback.
                                sendChatRequestWithRetry(context, key, param, indexCount + 1, maxRetries, callback);
                            } else {
                                // 达到最大重试次数，请求失败
                                callback.onFailed("999", "数据获取失败");
                            }
                        });
            }
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
        }
    }

    /**
     * 字符串转json，发送tts请求
     *
     * @param context
     * @param key
     * @param param
     * @param callback
     * @return 请求的订阅
     */
    @SuppressLint("CheckResult")
    public static Disposable sendTextRequest(final Context context, final String key, final String param, int indexCount, final Callback callback) {
        // Uses the same throttle as sendTweetRequest, exempting "1018" and "1197", but has no
        // session, VIP or ban gate before sending.
        if (!"1018".equals(key) && !"1197".equals(key)) {
            if (Utils.isFastDoubleClick(800)) {
                if (!StringUtil.isEmpty(lastRequest) && lastRequest.equals(param)) {
                    LogUtils.i("系统繁忙：： " + param);
                    callback.onFailed("系统繁忙");
                    return null;
                }
            }
        }

        lastRequest = param;
        if (Utils.isHasNet(context)) {
            // Same 3.0 tts path and param handling as sendTweetRequest, with the query order c, v,
            // a, t.
            HttpRequest httpRequest = DownloadRequestFactory.create("/tuiwen/tts/api/c=" + key + "&v=3.0&a=your_app_id&t=" + DeviceInfo.getInstance().getCurrentTimeSeconds())
                    .setPost()
                    .addParam("cmd", ApiConfig.getTaskName(key));
            if (StringUtil.isEmpty(param)) {
                httpRequest.addParam("param", null);
            } else if (param.startsWith("{")) {
                httpRequest.addParam("param", GsonUtils.jsonToBean(param, HashMap.class));
            } else {
                httpRequest.addParam("param", param);
            }

            Disposable disposable = httpRequest
                    .asString()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {// 请求成功回调
                        try {
                            LogUtils.d("result：： " + s);
                            if ("1038".equals(key)) {// 删除作品
                                LogUtils.saveLogFile2("requestDeleteWork result==" + s);
                            }
                            if ("1018".equals(key)) {
                                callback.onSuccess(GsonUtils.jsonToBean(s, NetBean.class).getData());
                            } else if ("13007".equals(key) | "13005".equals(key) | "13009".equals(key)) {
                                callback.onSuccess(s);
                            } else {
                                JSONObject object;
                                String descInfo;
                                String code;
                                ChatInfo chatInfo = null;
                                try {
                                    object = new JSONObject(s);
                                    code = object.getInt("code") + "";
                                    descInfo = object.getString("message");
                                    String data = object.getString("data");
                                    chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                    if ("405".equals(code)) {
                                        callback.onFailed(descInfo);
                                    }

                                    // Out-of-quota messages open the VIP center directly, with
                                    // argument 1 for VIP users and 0 for others, instead of the
                                    // dialog used by sendTweetRequest; the call also fails with
                                    // the message and processing continues.
                                    if ("剩余图片张数不足".equals(descInfo) || "剩余视频时长不足".equals(descInfo)) {
                                        if (VipManager.getInstance(context).isVip()) {
                                            Utils.goVipCenter(context, 1);
                                        } else {
                                            Utils.goVipCenter(context, 0);
                                        }
                                        callback.onFailed(descInfo);
                                    }

                                } catch (Exception e) {
                                    object = new JSONObject(s);
                                    code = object.getInt("code") + "";
                                    descInfo = object.getString("message");
                                    if (object.getString("data").startsWith("{")) {
                                        chatInfo = GsonUtils.jsonToBean(s, ChatInfo.class);
                                        code = chatInfo.code + "";
                                        descInfo = chatInfo.message;
                                        chatInfo = chatInfo.data;
                                    }
                                }
                                // From here on, illegal-text, ban, login, first-launch and code
                                // handling match sendTweetRequest.
                                if (descInfo != null && (descInfo.contains("illegalTexts"))) {
                                    BanManager.getInstance().saveIllegalText(param);
                                    if (descInfo.contains("illegalTexts")) {
                                        IllegalBean ban = GsonUtils.jsonToBean(descInfo, IllegalBean.class);
                                        callback.onFailed("200", ban.getIllegalTexts());
                                    }

                                } else if (chatInfo != null && !(chatInfo.getIllegalTexts() == null || chatInfo.getIllegalTexts().isEmpty())) {
                                    BanManager.getInstance().saveIllegalText(param);
                                    callback.onFailed("200", chatInfo.getIllegalTexts());
                                } else {
                                    BanManager.getInstance().saveIllegalText("");
                                }
                                //封禁
                                if ("406".equals(code)) {
                                    callback.onFailed("");
                                    BanManager.getInstance().banUser((Activity) context, UserInfo.userId);
                                } else if ("用户id不存在".equals(descInfo)) {//用户id不存在 跳转到登录
                                    Utils.goLogin((Activity) context);
                                    callback.onFailed("您尚未登录，请先登录!");
                                } else {
                                    if (AppConstants.firstLaunch) {

                                        //判断当前用户是否被封禁
                                        BanInfo banInfos = BanManager.getInstance().getBanInfo(UserInfo.userId);
                                        AppConstants.firstLaunch = false;
                                        if (banInfos != null) {
                                            BanManager.getInstance().unbanUser(UserInfo.userId);
                                            RxBus.get().post("refresh", new WorkDraft("userinfo"));
                                        }
                                    }
                                    if ("200".equals(code)) {
                                        callback.onSuccess(s);
                                    } else if ("400".equals(code)) {
                                        if (descInfo.equals("生成失败")) {
                                            callback.onFailed("存在敏感，请重新生成!");
                                        } else {
                                            callback.onFailed(descInfo);
                                        }
                                    } else {
                                        callback.onFailed(descInfo);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            callback.onFailed("");
                            e.printStackTrace();
                        }
                    }, throwable -> {// 请求失败回调
                        callback.onFailed("999", "数据获取失败");
                        callback.onFailed("数据获取失败");
                    });
            return disposable;
        } else {
            callback.onFailed("500", "没有网络,请联网");
            callback.onFailed("没有网络,请联网");
            return null;
        }
    }

    /**
     * 按 key 路由请求，无路由时走转发接口
     *
     * @param context  context
     * @param key      c
     * @param params   param
     * @param callback 数据回调
     */
    public static void sendTransRequest(Context context, String key, String params, Callback callback) {
        // A key with a route in ApiResponseConverter is sent through ApiRequests2.request using
        // that route's host path and code after its params are adjusted; keys without a route are
        // wrapped in an envelope and sent to the BASE_TRANS forward path.
        ApiResponseConverter.Route route = ApiResponseConverter.routeFor(key);
        if (route != null) {
            Map<String, Object> paramMap;
            // params must parse as JSON; a parse or adjustment error fails with its message before
            // anything is sent.
            try {
                paramMap = ApiResponseConverter.adjustParams(key, GsonUtils.jsonToBean(params, HashMap.class));
            } catch (Exception e) {
                callback.onFailed(e.getMessage());
                return;
            }
            // The wrapper logs each outcome through logRequestEvent and, on success, passes
            // ApiResponseConverter.convertResponse(key, s) instead of the raw body; a
            // JSONException from conversion fails with "接口数据格式错误".
            ApiRequests2.request(context, route.apiHost.getPath(), route.apiCode, paramMap, new Callback() {
                @Override
                public void onFailed(String msg) {
                    logRequestEvent(key, route.apiCode, "failed", msg);
                    callback.onFailed(msg);
                }

                @Override
                public void onSuccess(String s) {
                    logRequestEvent(key, route.apiCode, "success", s);
                    try {
                        callback.onSuccess(ApiResponseConverter.convertResponse(key, s));
                    } catch (JSONException e) {
                        callback.onFailed("接口数据格式错误");
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                    // Failures that carry a code pass it on unchanged.
                    logRequestEvent(key, route.apiCode, "failed code=" + code, msg);
                    callback.onFailed(code, msg);
                }
            });
            return;
        }

        // Fallback envelope: the app id, the key as c, the command from ApiConfig.getApiName(key),
        // base from ApiConfig.getBase(), and params parsed into a HashMap; unlike the routed
        // branch, a parse error here is not caught in this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Biz_APPID", "your_app_id");
        map.put("c", key);
        map.put("cmd", ApiConfig.getApiName(key));
        map.put("base", ApiConfig.getBase());
        map.put("param", GsonUtils.jsonToBean(params, HashMap.class));
        ApiRequests2.requestForwardPhp(context, ApiPath.BASE_TRANS.getPath(), key, map, callback);
    }

    /**
     * 发送TTS请求
     *
     * @param context  Android Context
     * @param cmd      命令参数
     * @param param    请求参数
     * @param callback 回调函数
     * @return 请求的订阅
     */
    public static Disposable sendTextBeanRequest(Context context, String cmd, Object param, Callback callback) {
        // Serializes the object and sends it through sendTextRequest at indexCount 0, so the
        // throttle and the "{" check there apply to the JSON text.
        String map = GsonUtils.beanToJson(param);
        return sendTextRequest(context, cmd, map, 0, callback);
    }

    /**
     * String payloads go through sendTransRequest.
     */
    public static void request(Context context, String key, String params, Callback callback) {
        sendTransRequest(context, key, params, callback);
    }

    /**
     * Map payloads go through sendTtsRequest, which may edit the map in place.
     */
    public static Disposable request(Context context, String key, Map<String, Object> map, Callback callback) {
        return sendTtsRequest(context, key, map, callback);
    }

    /**
     * Same as the Map overload of request.
     */
    public static Disposable requestMap(Context context, String key, Map<String, Object> map, Callback callback) {
        return sendTtsRequest(context, key, map, callback);
    }

    /**
     * Same as the String overload of request.
     */
    public static void requestJson(Context context, String key, String params, Callback callback) {
        sendTransRequest(context, key, params, callback);
    }

    /**
     * Sends to the document tools path.
     */
    public static void sendPlainRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        postDocumentRequest(context, key, map, callback);
    }

    /**
     * Sends to the photo tools path.
     */
    public static void sendMapRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        sendPhotoRequest(context, key, map, callback);
    }

    /**
     * Same target as sendMapRequest.
     */
    public static void postRequest(Context context, String key, Map<String, Object> map, Callback callback) {
        sendPhotoRequest(context, key, map, callback);
    }

    /**
     * Sends to the 9.1 chat path with its session and ban gates.
     */
    public static void sendRequestWithParams(Context context, String key, Map<String, Object> map, Callback callback) {
        sendChatRequest(context, key, map, callback);
    }

    private static void logRequestEvent(String apiName, String methodName, String status, String detail) {
    }
}
