package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.callback.Callback;

import java.util.HashMap;

/**
 * The user's VIP coupons (the answer's data holds the list "coupo").
 */
public class CouponRequest {
    private final Context context;

    public CouponRequest(Context context) {
        this.context = context;
    }

    public void request(Callback callback) {
        DataRequest.send(context, ApiPath.PAY_API, "10402", new HashMap<>(), callback);
    }
}
