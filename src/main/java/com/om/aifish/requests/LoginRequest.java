/*
 * Logs a user in from a ParamsInfos bean. login moves the work to a new thread, where doLogin
 * validates the input and normalizes the auth type. It builds one of two parameter sets: a
 * trimmed, limited set for third-party types, or the raw field set for "qq". It picks command
 * 10002 for a plain login, or 10009 when a session or guest id exists, which binds the guest
 * account. A successful reply is copied into the static and singleton UserInfo state, which is
 * then saved and mirrored into CommonManager. Local validation failures reach the callback on the
 * main thread; server results arrive on whatever thread RequestCallback uses.
 */
package com.om.aifish.requests;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.mingyang.common.CommonManager;
import com.om.app.AppConstants;
import com.om.xzy.callback.RequestCallback;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.app.manager.BanManager;
import com.om.xzy.manager.bean.BanInfo;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.HomeActivity;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.utils.Utils;

import java.util.HashMap;

public class LoginRequest {
    Context context;

    public LoginRequest(Context context) {
        this.context = context;
    }

    /**
     * The "weixin"/"WX" check comes first and already returns false for null, so the null guard
     * only protects the loop. Matches ignore case and return the canonical spelling, so "email"
     * becomes "EMAIL". Unlisted values such as "qq" give null.
     */
    private static String normalizeAuthType(String authtype) {
        if ("weixin".equalsIgnoreCase(authtype) || "WX".equalsIgnoreCase(authtype)) {
            return "WX";
        }
        if (authtype == null) {
            return null;
        }
        String[] supportedTypes = new String[]{"SMS", "EMAIL", "APPLE", "HAR", "GOL", "FACEBOOK", "DY", "XM"};
        for (int i = 0; i < supportedTypes.length; i++) {
            if (supportedTypes[i].equalsIgnoreCase(authtype)) {
                return supportedTypes[i];
            }
        }
        return null;
    }

    /**
     * "1", "m"/"M" or "男" map to "1", and "2", "f"/"F" or "女" map to "2". Anything else, including
     * null, maps to "0".
     */
    private static String normalizeSex(String sex) {
        if ("1".equals(sex) || "m".equalsIgnoreCase(sex) || "男".equals(sex)) {
            return "1";
        }
        if ("2".equals(sex) || "f".equalsIgnoreCase(sex) || "女".equals(sex)) {
            return "2";
        }
        return "0";
    }

    private void doLogin(ParamsInfos data, LoginCallback callback) {
        try {
            if (data == null) {
                notifyFailed(callback, "登录信息不完整");
                return;
            }

            // A non-null result marks a third-party login. "qq", matched ignoring case, is the
            // only other type accepted. A null authtype fails both tests and is reported as
            // unsupported.
            String authType = normalizeAuthType(data.authtype);
            boolean isThirdParty = authType != null;
            if (!isThirdParty && !"qq".equalsIgnoreCase(data.authtype)) {
                notifyFailed(callback, "当前登录方式暂不支持");
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            if (isThirdParty) {
                // The union id is trimmed before the checks. A blank id, or one longer than 128
                // characters after trimming, is rejected before any request is sent.
                String unionId = data.authunionid == null ? "" : data.authunionid.trim();
                if (StringUtil.isEmpty(unionId) || unionId.length() > 128) {
                    notifyFailed(callback, "登录身份信息无效，请重新授权");
                    return;
                }

                params.put("authtype", authType);
                params.put("unionid", unionId);
                if (!StringUtil.isEmpty(data.openid)) {
                    params.put("openid", data.openid);
                }
                if (!StringUtil.isEmpty(data.name)) {
                    params.put("name", data.name);
                }
                if (!StringUtil.isEmpty(data.photo)) {
                    params.put("photo", data.photo);
                }
                // Only this branch normalizes sex; the "qq" branch below sends every field as
                // given, nulls included.
                params.put("sex", normalizeSex(data.sex));
            } else {
                params.put("authtype", data.authtype);
                params.put("authname", data.authname);
                params.put("authpassword", data.authpassword);
                params.put("name", data.name);
                params.put("sex", data.sex);
                params.put("qq", data.qq);
                params.put("telephone", data.telephone);
                params.put("weixin", data.weixin);
                params.put("email", data.email);
                params.put("photo", data.photo);
                params.put("authunionid", data.authunionid);
            }

            String apiVersion = "10002";
            // A stored guest id counts only when it is non-empty and not "0". An existing session
            // alone also switches the request to 10009.
            String guestId = (String) SPUtils.get("guestid", "");
            if (UserInfo.getInstance().hasSession()
                    || (!StringUtil.isEmpty(guestId) && !"0".equals(guestId))) {
                apiVersion = "10009";
                // When the stored value is empty, this falls back to the in-memory guest id. For
                // example, with a session, an empty stored id and an in-memory "0", the login
                // fails with the expired-guest message.
                if (StringUtil.isEmpty(guestId)) {
                    guestId = UserInfo.guestId;
                }
                if (StringUtil.isEmpty(guestId) || "0".equals(guestId)) {
                    notifyFailed(callback, "游客信息已失效，请重新登录");
                    return;
                }
                params.put("guestid", guestId);
            }

            // A copy is needed because the anonymous callback can only capture effectively final
            // locals.
            String finalApiVersion = apiVersion;

            // The protocol version passed alongside the command is "10.0" for third-party logins
            // and "9.1" for "qq".
            ApiRequests2.requestWithVersion(context, ApiPath.BASE_API.getPath(), finalApiVersion, isThirdParty ? "10.0" : "9.1", params, new RequestCallback() {
                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }

                @Override
                public void onSuccess(String msg) {
                    Data dataBean = GsonUtils.jsonToBean(msg, Data.class);
                    // Success needs code 0, a data object and a non-empty user id. A third-party
                    // login must also not return user id "0".
                    if (dataBean != null
                            && dataBean.code == 0
                            && dataBean.data != null
                            && !StringUtil.isEmpty(dataBean.data.userid)
                            && !(isThirdParty && "0".equals(dataBean.data.userid))) {
                        UserInfo.userId = dataBean.data.userid;
                        UserInfo.sessionId = dataBean.data.sid != null ? dataBean.data.sid : "";
                        UserInfo.userCode = dataBean.data.usercode;
                        // The stored guest id is cleared, so later logins no longer take the bind
                        // path because of it.
                        SPUtils.remove("guestid");

                        // Only a non-third-party reply that carries a guest id keeps the guest
                        // identity. If the returned user id is shorter than 2 characters (for
                        // example "0"), the guest id replaces it, and the display name becomes the
                        // prefix plus that id.
                        if (isThirdParty || StringUtil.isEmpty(dataBean.data.guestid)) {
                            UserInfo.guestId = "0";
                            UserInfo.getInstance().name = dataBean.data.name;
                        } else {
                            UserInfo.guestId = dataBean.data.guestid;
                            if (UserInfo.userId.length() < 2) {
                                UserInfo.userId = UserInfo.guestId;
                            }
                            UserInfo.getInstance().name = "用户" + UserInfo.guestId;
                        }

                        if (StringUtil.isEmpty(UserInfo.getInstance().deviceId)) {
                            UserInfo.getInstance().deviceId = Utils.getDeviceId(LoginRequest.this.context);
                        }

                        // Kept in its own try, so a failure in CommonManager does not skip the
                        // remaining profile updates.
                        try {
                            CommonManager.getInstance().getUser().setUserid(UserInfo.userId);
                            CommonManager.getInstance().getUser().setSid(UserInfo.sessionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if ("10009".equals(finalApiVersion)) {
                            // guest account was bound: notify listeners and reopen the home screen
                            RxBus.get().post("refresh", new WorkDraft("Bind_Complete"));

                            Intent intent = new Intent(LoginRequest.this.context, HomeActivity.class);
                            intent.putExtra("index", 4);
                            // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity
                            // and delivers the new tab index to it, instead of stacking another
                            // instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            LoginRequest.this.context.startActivity(intent);
                        }

                        String sex = dataBean.data.sex;
                        // An empty or non-numeric sex from the server is stored as 0, so
                        // Integer.parseInt only sees values that StringUtil.isNumeric accepted.
                        if (StringUtil.isEmpty(sex)) {
                            sex = "0";
                        }
                        if (StringUtil.isNumeric(sex)) {
                            UserInfo.getInstance().sex = Integer.parseInt(sex);
                        } else {
                            UserInfo.getInstance().sex = 0;
                        }

                        UserInfo.getInstance().qq = dataBean.data.qq;
                        UserInfo.getInstance().weixin = dataBean.data.weixin;
                        String phone = dataBean.data.telephone;
                        if (StringUtil.isEmpty(phone)) {
                            // When the server omits the phone number, the one submitted with the
                            // login is kept.
                            phone = data.telephone;
                        }
                        UserInfo.getInstance().telephone = phone;
                        UserInfo.getInstance().email = dataBean.data.email;
                        UserInfo.getInstance().photo = dataBean.data.photo;

                        UserInfo.getInstance().authType = data.authtype;
                        UserInfo.getInstance().authName = data.authname;
                        UserInfo.getInstance().authPassword = data.authpassword;
                        // For third-party logins the trimmed union id that was actually sent is
                        // stored, not the raw input.
                        UserInfo.getInstance().authUnionid = isThirdParty ? (String) params.get("unionid") : data.authunionid;
                        UserInfo.getInstance().active = dataBean.data.isfirstlogin;

                        // Saves after every profile field is set. The first-login flag, ban check
                        // and launch flag below change other state and are not part of this save.
                        UserInfo.getInstance().save();

                        if (dataBean.data.isfirstlogin) {
                            SPUtils.put("isNewPointVersionUser", true);
                        }

                        BanInfo banInfo = BanManager.getInstance().getBanInfo(UserInfo.userId);

                        AppConstants.firstLaunch = false;

                        // Any ban record held for the new user id is lifted once the login
                        // succeeds.
                        if (banInfo != null) {
                            BanManager.getInstance().unbanUser(UserInfo.userId);
                        }

                        callback.onSuccess(dataBean.msg);
                    } else {
                        // A reply that cannot be parsed is reported with code -1 and an empty
                        // message. Code 100027 is replaced by a fixed hint to check permissions or
                        // upgrade.
                        int failCode = dataBean == null ? -1 : dataBean.code;
                        String failMsg = dataBean == null ? "" : dataBean.msg;
                        if (failCode == 100027) {
                            callback.onFailed("请检查权限或升级版本");
                        } else {
                            callback.onFailed(failMsg);
                        }
                    }
                }
            });
        } catch (Exception e) {
            notifyFailed(callback, "登录失败，请重试");
        }
    }

    private static void notifyFailed(final LoginCallback callback, final String msg) {
        // Posts to the main looper, so local validation failures reach the callback on the UI
        // thread even though doLogin runs on a worker thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(msg));
    }

    public interface LoginCallback {
        void onSuccess(String message);

        void onFailed(String errorMessage);
    }

    public void login(LoginCallback callback, ParamsInfos data) {
        // The callback comes first here but second in doLogin.
        new Thread(() -> doLogin(data, callback)).start();
    }
}
