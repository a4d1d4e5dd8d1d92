/*
 * Starts two kinds of WeChat Pay order, each on a new thread. payWxApp asks ApiRequests2 for a
 * payment order and hands back WXPayData, while createPrepay sends a transaction request through
 * ApiRequests and hands back the separate prepay fields. Both report the placed order to
 * NewUserGuide after their success callback and route failures to WxPayCallback.onFailed.
 */
package com.om.aifish.requests;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.RequestCallback;
import com.app.manager.NewUserGuide;
import com.om.xzy.requests.bean.WXPayData;
import com.om.xzy.requests.bean.WXPayRsp;
import com.om.xzy.utils.GsonUtils;
import com.om.xzy.utils.Utils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 微信支付工具类
 */
public class WxPayHelper {

    Context context;

    public WxPayHelper(Context context) {
        this.context = context;
    }

    /**
     * Sends paycode WX_APP with the product id under code 10401, adding the coupon id under
     * coupoid only when it is non-empty. The reply counts only when it parses to a WXPayRsp whose
     * data is non-null.
     */
    public void payWxApp(@NonNull WxPayCallback callback, String couponId, String productId, double amount, String tradeName){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("paycode", "WX_APP");
                    map.put("productid", productId);
                    if (!TextUtils.isEmpty(couponId)){
                        map.put("coupoid", couponId);
                    }

                    ApiRequests2.postRequest(context, ApiPath.BASE.getUrl(), "10401", map, new RequestCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String response) {
                            WXPayRsp wxPayRsp = GsonUtils.jsonToBean(response, WXPayRsp.class);
                            if (wxPayRsp != null && wxPayRsp.getData() != null) {
                                String orderNo = wxPayRsp.getData().getOuttradeno();
                                callback.onPaySuccess(wxPayRsp.getData());
                                // amount becomes text by string concatenation, so 9.9 gives "9.9"
                                // and 10 gives "10.0". This runs after onPaySuccess, so the caller
                                // is notified first.
                                NewUserGuide.getInstance().placeOrder(OmiApplication.getInstance(), amount + "", orderNo, tradeName);
                            } else {
                                callback.onFailed("支付失败");
                            }
                        }
                    });
                } catch (Exception e) {
                    // This catch only sees exceptions thrown while this call builds or sends the
                    // request; failures reported through the RequestCallback go to onFailed above.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }



    /**
     * Prices arrive as doubles and are turned into text before formatting with the pattern #.##.
     * The map is sent as Gson JSON under code 1039, and neednotifyadd is always "1".
     */
    public void createPrepay(@NonNull WxPayCallback callback,
                             double fee, double originPrice,
                             String type, String productName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap param = new HashMap();
                    param.put("type", type);
                    param.put("fee", Utils.setFormat("#.##",fee+""));
                    param.put("originPrice", Utils.setFormat("#.##",originPrice+""));
                    param.put("neednotifyadd", "1");
                    param.put("productName", productName);
                    ApiRequests.sendTransRequest(context, "1039", new Gson().toJson(param), new RequestCallback() {
                        @Override
                        public void onFailed(String message) {
                            callback.onFailed(message);
                        }

                        @Override
                        public void onSuccess(String message) {
                            try {
                                JSONObject object = new JSONObject(message);
                                // The prepay fields are read from top-level keys of the reply. The
                                // outTradeNo argument is always passed as an empty string here.
                                callback.onPrepayReady(object.getString("partnerid"),
                                        object.getString("prepayid"),
                                        object.getString("noncestr"),
                                        object.getString("timestamp"),
                                        object.getString("packagevalue"),
                                        "",
                                        object.getString("sign"));
                                // Read after onPrepayReady, so a reply missing out_trade_no still
                                // delivers the prepay fields but skips placeOrder. A missing
                                // earlier key throws before any callback, and since the catch only
                                // prints the trace, no callback is made.
                                String orderNo = object.getString("out_trade_no");
                                NewUserGuide.getInstance().placeOrder(OmiApplication.getInstance(), fee + "", orderNo, productName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


    /**
     * Results of the two payment calls: onPrepayReady is called only by createPrepay, onPaySuccess
     * only by payWxApp, and onFailed by both.
     */
    public interface WxPayCallback {
        void onPrepayReady(String partnerId, String prepayId, String nonceStr,
                           String timestamp, String packageValue, String outTradeNo,
                           String signature);

        void onFailed(String message);

        void onPaySuccess(WXPayData data);
    }
}
