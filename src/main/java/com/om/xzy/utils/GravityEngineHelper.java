package com.om.xzy.utils;

import cn.gravity.android.GravityEngineSDK;

/** Holds the one GravityEngine SDK object the app reports to. */
public class GravityEngineHelper {
    private static GravityEngineHelper instance;
    private static String deviceId = "";
    private final GravityEngineSDK sdk = new GravityEngineSDK();

    public static synchronized GravityEngineHelper getInstance() {
        return getInstance(true);
    }

    /** init: create the SDK object when it does not exist yet. */
    public static synchronized GravityEngineHelper getInstance(boolean init) {
        if (instance == null && init) {
            instance = new GravityEngineHelper();
        }
        return instance;
    }

    public GravityEngineSDK getGravityEngineSDK() {
        return sdk;
    }

    public static void initDeviceIdId(String androidId) {
        deviceId = androidId == null ? "" : androidId;
        getInstance(true);
    }

    /** Reports a placed order; the amount is not known here, so 0 is sent. */
    public static void reportPlaceOrder(String orderNo, String currency, String payMethod) {
        getInstance().getGravityEngineSDK().trackPayEvent(0, currency, orderNo, "", payMethod);
    }
}
