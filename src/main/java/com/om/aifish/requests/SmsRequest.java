/*
 * Requests an SMS verification code for a phone number on a background thread. It sends
 * transaction "1057" with the number and a fixed sign name as a JSON string. The integer authcode
 * from the reply is passed to the callback as text. A tap within 800 ms of the previous one is
 * dropped silently, and the callback is never invoked for it.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsRequest {

    Context context;

    public SmsRequest(Context context){
        this.context = context;
    }

    public void sendSmsCode(final RequestCallback callback, final String telephone){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Returning here means neither onSuccess nor onFailed fires, so callers must
                    // not wait for a result.
                    if (Utils.isFastDoubleClick(800)) {
                        return;
                    }

                    HashMap<String,Object> params = new HashMap<>();
                    params.put("telephone",telephone);
                    params.put("signname","蓝鲸网络");

                    // Unlike the other requests, this one serializes the parameter map to JSON
                    // itself before handing it to ApiRequests.
                    ApiRequests.sendTransRequest(context, "1057", new Gson().toJson(params), new RequestCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            try {
                                JSONObject obj = new JSONObject(msg);
                                // The code is read as an int and turned back into decimal text,
                                // for example 4821 becomes "4821". A missing or non-integer
                                // authcode throws JSONException.
                                callback.onSuccess(obj.getInt("authcode") + "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed replies are reported with the generic network-error
                                // string rather than the server's text.
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown while issuing the request on this thread land here;
                    // later failures go through onFailed.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
}
