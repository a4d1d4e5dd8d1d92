/*
 * Sends the order fields with request code 10401, stores the raw response, and passes its data
 * object to payOrder, which subclasses override to use another payment channel. Every toast uses
 * the application context captured at construction. A request failure shows the server's message,
 * and a response that cannot be parsed or lacks data shows a generic failure.
 */
package com.om.xzy.manager.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.om.aifish.requests.ApiPath;
import com.om.aifish.requests.ApiRequests2;
import com.om.baseutils.text.ToastUtil;
import com.om.xzy.callback.RequestCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Places a purchase order (10401), then pays it through WeChat: the server's prepay fields go to
 * WeChat as a pay request. Without WeChat the user is told, and the order stays unpaid.
 */
public class OrderCreator {
    /**
     * Used both to create the WeChat API and as the request's appId, so the two always match.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static OrderCreator instance;
    /**
     * Application context, so the long-lived singleton holds no Activity.
     */
    private final Context context;
    /** The last order the server created, or null. */
    public String lastOrder;

    protected OrderCreator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later ones are ignored.
     */
    public static synchronized OrderCreator getInstance(Context context) {
        if (instance == null) {
            instance = new OrderCreator(context);
        }
        return instance;
    }

    /**
     * price is sent as fee and amount as originPrice. couponId is sent under coupoid only when it
     * is non-empty, so null or "" omits the key.
     */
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
                try {
                    // getJSONObject throws when data is missing or is not an object, which lands
                    // in the catch below.
                    payOrder(activity, new JSONObject(response).getJSONObject("data"));
                } catch (JSONException e) {
                    ToastUtil.show(context, "支付失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.show(context, msg);
            }
        });
    }

    /** Pays the created order; called on the main thread. */
    protected void payOrder(Activity activity, JSONObject order) {
        // The API is built with the activity, but toasts use the application context.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        // Checked before the request is built, so without WeChat nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "请先安装微信！");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        // optString returns a default for missing keys, so absent prepay fields do not throw here.
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        req.packageValue = order.optString("packagevalue");
        req.sign = order.optString("sign");
        // sendReq only hands the request to WeChat; this class does not handle the payment result.
        api.sendReq(req);
    }
}
