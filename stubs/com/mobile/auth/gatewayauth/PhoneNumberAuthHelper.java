// Stand-in for Aliyun number auth's PhoneNumberAuthHelper: one-key login is unavailable, so login goes by phone and SMS.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;
    static final String UNAVAILABLE = "{\"code\":\"600011\",\"msg\":\"一键登录不可用\"}";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    /**
     * Empty in this stub, so no callback follows; the SDK's checkEnvAvailable reports whether
     * one-key login is usable through the TokenResultListener.
     */
    public void checkEnvAvailable(int type) {
    }

    /** Always fails, after the caller's current main-thread work. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener l = listener;
            if (l != null) {
                l.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
