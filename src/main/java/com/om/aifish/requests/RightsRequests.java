/*
 * Fetches the user's rights through ApiRequests2.request (code "10006") and a transfer status
 * through ApiRequests.sendTransRequest (code "1104"), translating each reply into success or a
 * readable failure on the given callback.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.app.OmiApplication;
import com.om.app.R;
import com.om.xzy.callback.Callback;
import com.om.xzy.callback.RequestCallBack;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RightsRequests {
    /**
     * Taken from the application instance when the object is created, so no Activity is available
     * to the calls below.
     */
    Context context = OmiApplication.getInstance();

    public void fetchRights(Callback callback){
        try {
            // Sends an empty param map. onFailed from the request is passed straight through.
            ApiRequests2.request(context, ApiPath.RIGHTS.getPath(), "10006", new HashMap<>(), new RequestCallBack() {
                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // The raw reply is parsed against the current UserInfo.userId, and its raw
                        // JSON is passed on. An IllegalArgumentException from parsing becomes a
                        // failure with its message.
                        callback.onSuccess(ResponseParser.parse(result, com.om.xzy.db.UserInfo.userId).getRawJson());
                    }catch (IllegalArgumentException e){
                        callback.onFailed(e.getMessage());
                    }
                }
            });
        }catch (Exception e){
            // Covers only exceptions thrown while the request is being set up. The callbacks run
            // later on the main thread and are not covered by this catch.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    public void fetchTransStatus(RequestCallBack callback){
        try{
            ApiRequests.sendTransRequest(context, "1104", "",new RequestCallBack() {
                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // The reply must be JSON with a "status" key. If it is missing or
                        // unparsable, the catch below reports the network_error string.
                        JSONObject jObject2=new JSONObject(result);
                        String status=jObject2.getString("status");
                        // "0" passes the raw reply on, "100027" gets a fixed permission/upgrade
                        // message, and any other status fails with descinfo.
                        if(status.equals("0")){
                            callback.onSuccess(result);
                        }else if(status.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                        }else{
                            callback.onFailed(jObject2.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        }catch (Exception e){
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
