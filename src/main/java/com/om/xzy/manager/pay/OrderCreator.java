package com.om.xzy.manager.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Places a purchase order (10401). No payment SDK is present, so the order stays unpaid.
 */
public class OrderCreator {
    private static OrderCreator instance;
    private final Context context;
    /** The last order the server created, or null. */
    public String lastOrder;

    protected OrderCreator(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OrderCreator getInstance(Context context) {
        if (instance == null) {
            instance = new OrderCreator(context);
        }
        return instance;
    }

    public void createOrder(String productName, String payType, double price, double amount, int count,
                            String couponId, String productId, Activity activity) {
        Map<String, Object> map = new HashMap<>();
        map.put("paycode", payType);
        map.put("productid", productId);
        map.put("productName", productName);
        map.put("fee", price);
        map.put("originPrice", amount);
        map.put("count", count);
        if (!TextUtils.isEmpty(couponId)) {
            map.put("coupoid", couponId);
        }
        ApiRequests2.postRequest(activity, ApiPath.BASE.getUrl(), "10401", map, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                lastOrder = response;
                ToastUtil.show(context, "订单已创建，未支付");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.show(context, msg);
            }
        });
    }
}
