/*
 * Spends the user's coins by sending command 1043 through ApiRequests.sendTransRequest from a new
 * thread, with consumecoins, descinfo and consumetype packed into a Gson JSON string. The reply's
 * status field decides the outcome. "0" passes the coins field to the nested Callback, "100027"
 * gives a fixed permission/upgrade message, and other statuses pass the server's descinfo. Parse
 * or send errors give the network_error string.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class CoinRequests {
    Context context;
    public CoinRequests(Context context) {
        this.context = context;
    }

    /**
     * Returns at once after starting a plain Thread, so callers should not assume the callback
     * arrives on the UI thread.
     */
    public void consumeCoins(Callback callback, String coins, String descInfo,String type ) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("consumecoins",coins);
                    map.put("descinfo",descInfo);
                    map.put("consumetype",type);
                    String params = new Gson().toJson(map);
                    ApiRequests.sendTransRequest(context, "1043", params, new ResultCallback() {
                        @Override
                        public void onFailed(String data) {
                            callback.onFailed(data);
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject result = new JSONObject(data);
                                String status = result.getString("status");
                                // getString also turns a numeric 0 into "0", so numeric and string
                                // statuses both match. A reply with no status, or a success with
                                // no coins, throws JSONException and ends as network_error.
                                if(status.equals("0")){
                                    String coins = result.getString("coins");
                                    callback.onSuccess(coins);
                                }else if(status.equals("100027")){
                                    callback.onFailed("请检查权限或升级版本");
                                }else {
                                    String descinfo = result.getString("descinfo");
                                    callback.onFailed(descinfo);
                                }

                            } catch (JSONException e) {
                               callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                }catch (Exception e){
                    // Catches failures thrown while building params or inside the sendTransRequest
                    // call itself; results reported later go through the ResultCallback above.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    public interface Callback{
        void onSuccess(String result);
        void onFailed(String errorMsg);
    }
}
