// Stand-in for com.mingyang.common's CommonManager: holds the app's BaseConfig; OAID lookup answers "" (no device OAID here).
package com.mingyang.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mingyang.common.bean.BaseConfig;
import com.mingyang.common.bean.PayInfo;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class CommonManager {

    private static final CommonManager INSTANCE = new CommonManager();

    private BaseConfig config;
    private final PayInfo payInfo = new PayInfo();

    private CommonManager() {
    }

    public static CommonManager getInstance() {
        return INSTANCE;
    }

    public void init(String appName, BaseConfig config) {
        this.config = config;
    }

    public BaseConfig getConfig() {
        return config;
    }

    public BaseConfig getAppConfig() {
        return config;
    }

    public BaseConfig getSession() {
        return config;
    }

    public BaseConfig getUser() {
        return config;
    }

    public BaseConfig getUserSession() {
        return config;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void fetchOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config != null) {
                config.setOaid("");
            }
            listener.onGetOaid("");
        });
    }

    public void initTracker(String namespace, boolean debug) {
    }
}
