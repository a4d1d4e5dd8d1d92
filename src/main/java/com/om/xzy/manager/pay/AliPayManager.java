/*
 * Extends OrderCreator and overrides only the payment step, so order placement and its error
 * handling stay shared. pay is a thin entry point into createOrder, whose success callback calls
 * the overridden payOrder.
 */
package com.om.xzy.manager.pay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.app.manager.SessionSync;
import com.hwangjr.rxbus.RxBus;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.event.EventKeys;
import com.om.xzy.event.WorkDraft;

import org.json.JSONObject;

import java.util.Map;

/**
 * Alipay orders: created like any order (10401), then paid with Alipay's PayTask off the main
 * thread. Paid (9000) syncs the VIP state and tells the VIP screens; cancelled (6001) or failed
 * tells the user.
 */
public class AliPayManager extends OrderCreator {
    /**
     * Separate from OrderCreator.instance; each class keeps its own lazily built singleton.
     */
    private static AliPayManager instance;

    private AliPayManager(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is kept, and the superclass converts it to the application
     * context; later contexts are ignored.
     */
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

    @Override
    protected void payOrder(Activity activity, JSONObject order) {
        String orderInfo = order.optString("orderinfo");
        // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread. The status is
        // posted back with runOnUiThread before any toast is shown.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> onPayResult(activity, result.get("resultStatus")));
        }).start();
    }

    private void onPayResult(Activity activity, String status) {
        // Only status 9000 syncs consumption and posts the refresh event. Any other value,
        // including null, falls to one of the other toasts.
        if ("9000".equals(status)) {
            ToastUtil.show(activity, "支付成功");
            SessionSync.getInstance(activity).checkConsume("payVip", null);
            RxBus.get().post("refresh", new WorkDraft(EventKeys.PAY_VIP_SUCCESS));
        } else if ("6001".equals(status)) {
            ToastUtil.show(activity, "支付已取消");
        } else {
            ToastUtil.show(activity, "支付失败");
        }
    }
}
