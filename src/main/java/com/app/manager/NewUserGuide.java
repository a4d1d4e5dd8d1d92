/*
 * Forwards ad-attribution and analytics events (ad and payment setup, registration, payment, order
 * placement) to ConvertReportHelper, AdsManager and the GravityEngine SDK, passing null as every
 * AdsManager callback. The only state is the lazily created shared instance. trackPayment derives
 * a whole-yuan amount and a fen amount from the given price or, if that is empty, from the stored
 * pay-info fee. It then reports the payment under an order number taken from the pay info or made
 * up from the clock.
 */
package com.app.manager;

import android.content.Context;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.mingyang.common.CommonManager;
import com.mingyang.common.ads.AdsManager;
import com.om.xzy.utils.GravityEngineHelper;
import com.om.xzy.utils.StringUtil;

/**
 * 广告与统计事件上报 (Ad and analytics event reporting)
 */
public class NewUserGuide {
    private static NewUserGuide instance;

    /**
     * Builds the instance on first use; callers share it and it keeps no other data.
     */
    public static NewUserGuide getInstance() {
        if (instance == null) {
            synchronized (NewUserGuide.class) {
                if (instance == null) {
                    instance = new NewUserGuide();
                }
            }
        }
        return instance;
    }

    public void initAds(Context context) {
        AdsManager.getInstance().initAds(context, null);
    }

    public void trackRegister(Context ctx) {
        ConvertReportHelper.onEventRegister("aifish", true);
        AdsManager.getInstance().trackRegister(ctx, null);
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackRegisterEvent();

    }

    public void trackPayment(Context ctx, String price) {
        // Defaults of 1 yuan and 100 fen stay in place when both the price and the stored fee are
        // missing or fail to parse, including when getPayInfo() throws.
        int temPrice=1;
        int temFen=100;
        try {
            if (StringUtil.isNotEmpty(price)) {
                // The int cast truncates, so "12.5" gives 12 here while the next line gives 1250
                // fen.
                temPrice = (int) Float.parseFloat(price);
                temFen = Math.round(Float.parseFloat(price) * 100);
            } else {
                temPrice = (int) Float.parseFloat(CommonManager.getInstance().getPayInfo().getFee());
                temFen = Math.round(Float.parseFloat(CommonManager.getInstance().getPayInfo().getFee()) * 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The conversion purchase event gets the truncated whole-yuan amount, not the fen amount.
        ConvertReportHelper.onEventPurchase("active_pay", "active_pay", "active_pay", 1, "", "¥", true, temPrice);
        AdsManager.getInstance().trackPayment(ctx, null);

        // A missing or failing pay-info order number falls back to the current epoch milliseconds
        // as a string.
        String orderId="";
        try {
            orderId=CommonManager.getInstance().getPayInfo().getOut_trade_no();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(orderId)){
            orderId=""+System.currentTimeMillis();
        }
        // The amount is converted to fen before rounding, so "19.9" is reported as 1990.
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackPayEvent(temFen, "CNY", orderId, "月卡", "支付宝");
    }

    public void placeOrder(Context ts, String orderNo, String currency, String zfbtrzf) {
        AdsManager.getInstance().placeOrder(ts, orderNo, currency, zfbtrzf, null);
        GravityEngineHelper.reportPlaceOrder(orderNo, currency, zfbtrzf);
    }

    public void initPayment(Context ctx) {
        AdsManager.getInstance().initPayment(ctx, null);
    }
}
