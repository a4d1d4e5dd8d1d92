/*
 * Handles guest login: when the session is not valid it fetches account data from the server,
 * stores the returned user and guest ids in UserInfo and SPUtils, and then opens
 * VisitorBindActivity. loginAndBind is the main path, showing a loading dialog during the fetch
 * and opening the bind page after it succeeds; ensureVisitorLogin and tryVisitorLogin lead into
 * it. The singleton holds the current dialog and the time of the last bind-page open, shared by
 * all callers.
 */
package com.app.manager;

import android.app.Activity;
import android.content.Intent;

import com.hwangjr.rxbus.RxBus;
import com.om.xzy.callback.ActionCallback;
import com.om.app.AppConstants;
import com.om.xzy.utils.GravityEngineHelper;
import com.om.app.OmiApplication;
import com.om.xzy.db.UserInfo;
import com.om.xzy.event.WorkDraft;
import com.om.xzy.requests.bean.Data;
import com.om.aifish.requests.ApiRequests2;
import com.om.aifish.requests.ApiPath;
import com.om.xzy.ui.activity.mine.VisitorBindActivity;
import com.om.xzy.ui.dialog.LoadingDialog;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.SPUtils;
import com.om.xzy.utils.StringUtil;
import com.om.xzy.callback.ResultCallback;

import java.util.HashMap;

/**
 * 游客登录管理器
 */
public class VisitorLoginManager {
    /**
     * Dialog of the latest loginAndBind fetch; a new call closes the old one before replacing it.
     */
    private LoadingDialog loadingDialog;
    private static VisitorLoginManager instance;
    /**
     * Time of the last accepted openVisitorBind call, used by its 800 ms guard.
     */
    private long lastClickTime = 0;

    private VisitorLoginManager() {
    }

    public static VisitorLoginManager getInstance() {
        if (instance == null) {
            synchronized (VisitorLoginManager.class) {
                if (instance == null) {
                    instance = new VisitorLoginManager();
                }
            }
        }
        return instance;
    }

    public void ensureVisitorLogin(Activity activity) {
        loginAndBind(activity, true);
    }

    public boolean tryVisitorLogin(Activity activity) {
        // While the remote flag is off this does nothing and returns false.
        if (RemoteConfigManager.getInstance().isBindVisitorByFunc()) {
            String guestId = (String) SPUtils.get("guestid", "");
            // Returns false only when there is no session, no usable guest id (empty or "0") and
            // the session is still valid; in every other case it starts the guest login and
            // returns true.
            if (!UserInfo.getInstance().hasSession() && (StringUtil.isEmpty(guestId) || "0".equals(guestId)) && UserInfo.getInstance().isSessionValid()) {
                return false;
            } else {
                ensureVisitorLogin(activity);
                return true;
            }
        }
        return false;
    }

    public void fetchUserInfo(Activity activity, ActionCallback callback) {
        // A valid session needs no request: the callback succeeds at once and listeners are told
        // to refresh.
        if (UserInfo.getInstance().isSessionValid()) {
            if (callback != null) {
                callback.onSuccess();
            }
            RxBus.get().post("refresh", new WorkDraft("userinfo"));
        } else {
            HashMap<String, Object> maps = new HashMap<>();
            // Sends request code "10008" with version "10.0" and no parameters. callback's
            // onSuccess runs when the response parses with code 0 and non-null data, onFailure
            // otherwise.
            ApiRequests2.requestWithVersion(activity, ApiPath.BASE_API.getPath(), "10008", "10.0", maps, new ResultCallback() {
                @Override
                public void onSuccess(String data) {
                    Data data1 = GsonUtils.jsonToBean(data, Data.class);
                    if (data1 != null && data1.code == 0 && data1.data != null) {
                        if (!StringUtil.isEmpty(data1.data.userid)) {
                            // Name and user id come from the response only when it carries a user
                            // id; the user code is updated on its own.
                            UserInfo.userId = data1.data.userid;
                            UserInfo.getInstance().name = data1.data.name;
                        }
                        if (!StringUtil.isEmpty(data1.data.usercode)) {
                            UserInfo.userCode = data1.data.usercode;
                        }
                        // Session id, guest id, first-login flag and channel are stored and saved
                        // only when the response has a guest id; otherwise the callback still
                        // succeeds without saving them.
                        if (!StringUtil.isEmpty(data1.data.guestid)) {
                            String guestId = data1.data.guestid;
                            // guestid为0时按空保存
                            if ("0".equals(guestId)) {
                                guestId = "";
                            }
                            // A name of "游客" becomes "用户" plus the user id.
                            UserInfo.getInstance().name = "游客".equals(data1.data.name) ? "用户" + UserInfo.userId : data1.data.name;
                            SPUtils.put("guestid", guestId);
                            UserInfo.guestId = guestId;
                            // A user id shorter than two characters is replaced by the guest id,
                            // and a guest id longer than two characters names the user; e.g. user
                            // id "7" and guest id "1234" give user id "1234" and name "用户1234".
                            if (UserInfo.userId.length() < 2) {
                                UserInfo.userId = UserInfo.guestId;
                            }
                            if (UserInfo.guestId.length() > 2) {
                                UserInfo.getInstance().name = "用户" + UserInfo.guestId;
                            }
                            UserInfo.sessionId = data1.data.sid;
                            UserInfo.getInstance().active = data1.data.isfirstlogin;
                            UserInfo.getInstance().channel = AppConstants.channel;
                            UserInfo.getInstance().save();

                            // 通知刷新用户信息
                            RxBus.get().post("refresh", new WorkDraft("userinfo"));
                            RxBus.get().post("refresh", new WorkDraft("refresh_info"));

                            // active holds the server's first-login flag, so the register event is
                            // tracked only on a first login.
                            if (UserInfo.getInstance().active) {
                                // 首次登录埋点
                                GravityEngineHelper.getInstance().getGravityEngineSDK().trackRegisterEvent();
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 打开游客绑定页面
     *
     * @param activity 当前页面实例
     */
    public void openVisitorBind(Activity activity, boolean isBind) {
        long currentTime = System.currentTimeMillis();
        // Calls within 800 ms of the last accepted one are dropped; e.g. calls at 0 ms and 500 ms
        // open the page once, and one at 900 ms opens it again.
        if (currentTime - lastClickTime < 800) {
            return;
        }
        // The time is recorded before the session check, so a call refused for lacking a session
        // still starts a new 800 ms window.
        lastClickTime = currentTime;
        if (!UserInfo.getInstance().hasSession()) {
            return;
        }
        // Without a live activity the application context starts the page, which needs
        // FLAG_ACTIVITY_NEW_TASK when started outside an activity.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, VisitorBindActivity.class);
            intent.putExtra("isBind", isBind);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(OmiApplication.getInstance(), VisitorBindActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isBind", isBind);
            OmiApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * 刷新用户信息，更新游客ID
     */
    public void refreshUserInfo(Activity activity) {
        // With no callback this only refreshes stored data; with a valid session it just posts a
        // refresh event.
        fetchUserInfo(activity, null);
    }

    /**
     * 登录且绑定游客号
     */
    public void loginAndBind(Activity activity, boolean isBind) {
        // The dialog appears only when a fetch is needed, and closes when the fetch succeeds or
        // fails. A dialog left from an earlier call is closed first.
        if (!UserInfo.getInstance().isSessionValid()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingDialog(activity, "游客登录中...");
            loadingDialog.showDialog();
            fetchUserInfo(activity, new ActionCallback() {
                @Override
                public void onSuccess() {
                    dismissDialogAndBind(activity, isBind);
                }

                @Override
                public void onFailure() {
                    // Dismisses whichever dialog the field holds now, which is a newer one if
                    // loginAndBind ran again meanwhile.
                    loadingDialog.dismiss();
                }
            });
        } else {
            // With a valid session the page opens at once, still subject to the 800 ms guard and
            // the session check.
            openVisitorBind(activity, isBind);
        }
    }

    private void dismissDialogAndBind(Activity activity, boolean isBind) {
        // The dialog closes even if openVisitorBind then declines to open the page.
        loadingDialog.dismiss();
        openVisitorBind(activity, isBind);
    }
}
