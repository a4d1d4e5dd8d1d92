/*
 * Runs SMS and parameter-based logins by posting each request as a message to a Handler, which
 * builds a LoginRequest and relays its result to a LoginCallback. On success each path posts a
 * "refresh" RxBus event, raises a per-method login counter in SPUtils and asks SessionSync to
 * check consumption. The singleton keeps the Context of its first caller, and both handlers belong
 * to the thread that first called getInstance.
 */
package com.app.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.om.xzy.event.WorkDraft;
import com.om.aifish.requests.LoginRequest;
import com.om.xzy.requests.bean.ParamsInfos;
import com.om.xzy.ui.activity.personal.PersonalInfoCache;
import com.om.xzy.utils.SPUtils;

public class LoginManager {
    /**
     * Set once; later getInstance calls return it and ignore their context argument.
     */
    private static LoginManager sInstance;
    private Context context;

    private LoginManager(Context context) {
        this.context = context;
    }

    public static synchronized LoginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LoginManager(context);
        }
        return sInstance;
    }

    public void loginBySms(String phone, LoginCallback loginCallback) {
        // Each login carries its own callback in its message, so overlapping logins stay separate.
        Message message = new Message();
        // The handlers never check what; they read only obj.
        message.what = 0;
        message.obj = new Object[]{phone, loginCallback};
        smsHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Object[] args = (Object[]) message.obj;
            String phone = (String) args[0];
            final LoginCallback callback = (LoginCallback) args[1];
            LoginRequest loginRequest = new LoginRequest(context);
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.authtype = "SMS";
            paramsInfos.authname = phone;
            // The password is the phone number followed by a fixed suffix, and the phone also
            // fills the name, union id and telephone fields.
            paramsInfos.authpassword = phone + "<password-suffix>";
            paramsInfos.authunionid = phone;
            paramsInfos.telephone = phone;
            // 性别，默认传0
            paramsInfos.sex = "0";
            loginRequest.login(new LoginRequest.LoginCallback() {
                @Override
                public void onFailed(String e) {
                    callback.onFailed(e);
                }

                @Override
                public void onSuccess(String data) {
                    // The caller hears of success before the counter, refresh event and session
                    // check run.
                    callback.onSuccess();
                    // Counts SMS logins under the phone key, starting from 0.
                    int loginCount = (int) SPUtils.get(PersonalInfoCache.USERINFO_PHONE_KEY, 0);
                    SPUtils.put(PersonalInfoCache.USERINFO_PHONE_KEY, loginCount + 1);
                    RxBus.get().post("refresh", new WorkDraft("login"));
                    SessionSync.getInstance(context).checkConsume("", null);
                }
            }, paramsInfos);
        }
    };

    public void loginByParams(ParamsInfos paramsInfos, LoginCallback loginCallback) {
        Message message = new Message();
        message.what = 0;
        message.obj = new Object[]{paramsInfos, loginCallback};
        paramsHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    Handler paramsHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Object[] args = (Object[]) message.obj;
            ParamsInfos paramsInfos = (ParamsInfos) args[0];
            final LoginCallback callback = (LoginCallback) args[1];
            LoginRequest loginRequest = new LoginRequest(context);
            loginRequest.login(new LoginRequest.LoginCallback() {
                @Override
                public void onFailed(String e) {
                    callback.onFailed(e);
                }

                @Override
                public void onSuccess(String data) {
                    // Unlike the SMS path, the refresh event and counter update run before the
                    // caller's onSuccess.
                    RxBus.get().post("refresh", new WorkDraft("login"));
                    // Third-party logins are counted under their own key.
                    int loginCount = (int) SPUtils.get(PersonalInfoCache.USERINFO_THIRD_KEY, 0);
                    SPUtils.put(PersonalInfoCache.USERINFO_THIRD_KEY, loginCount + 1);
                    SessionSync.getInstance(context).checkConsume("", null);
                    callback.onSuccess();
                }
            }, paramsInfos);
        }
    };

    public interface LoginCallback {
        void onFailed(String e);

        void onSuccess();
    }
}
