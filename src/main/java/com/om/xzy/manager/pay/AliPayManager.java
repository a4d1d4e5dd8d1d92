package com.om.xzy.manager.pay;

import android.app.Activity;
import android.content.Context;

/**
 * Alipay orders: created like any order (the Alipay SDK is not present, so it stays unpaid).
 */
public class AliPayManager extends OrderCreator {
    private static AliPayManager instance;

    private AliPayManager(Context context) {
        super(context);
    }

    public static synchronized AliPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliPayManager(context);
        }
        return instance;
    }

    public void pay(String productName, String payType, double price, double amount, int count,
                    String couponId, String productId, Activity activity) {
        createOrder(productName, payType, price, amount, count, couponId, productId, activity);
    }
}
