/*
 * Wraps ApiRequests2.request so that callers get only the "data" object of the reply, as JSON
 * text, and see every failure through onFailed.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.callback.Callback;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sends one command through ApiRequests2.request and hands on the reply's data (as JSON text).
 */
class DataRequest {

    static void send(Context context, ApiPath path, String code, Map<String, Object> param, Callback callback) {
        ApiRequests2.request(context, path.getPath(), code, param, new Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // If the reply has no "data" object, optJSONObject returns null and toString
                    // throws. That exception and any parse error both end in onFailed with a fixed
                    // message.
                    callback.onSuccess(new JSONObject(result).optJSONObject("data").toString());
                } catch (Exception e) {
                    callback.onFailed("数据获取失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }
}
