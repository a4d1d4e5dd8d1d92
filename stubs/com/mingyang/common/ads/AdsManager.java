// Stand-in for com.mingyang.common's AdsManager: ad and conversion reporting is dropped.
package com.mingyang.common.ads;

import android.content.Context;

public final class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void initAds(Context context, Object callback) {
    }

    public void initPayment(Context context, Object callback) {
    }

    public void trackRegister(Context context, Object callback) {
    }

    public void trackPayment(Context context, Object callback) {
    }

    public void placeOrder(Context context, String orderNo, String currency, String payType, Object callback) {
    }
}
