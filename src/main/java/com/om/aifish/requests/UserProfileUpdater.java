/*
 * Sends the profile fields held in UserInfo under code "1005" from a new background thread. It
 * then reports through UpdateCallback either the descinfo text of the reply or an error message.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.db.UserInfo;
import com.om.xzy.callback.ApiCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileUpdater {
    public interface UpdateCallback
    {
        void onSuccess(String message);
        void onFailed(String message);
    }
    Context context;
    public UserProfileUpdater(Context context) {
        this.context=context;
    }
    /**
     * Each call starts its own thread; nothing stops two updates from running at once.
     */
    public void updateProfile(final UpdateCallback callback)
    {
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String,Object> params=new HashMap<>();
                    params.put("name", UserInfo.getInstance().name);
                    // sex is sent as text, so a value of 1 becomes "1".
                    params.put("sex", ""+UserInfo.getInstance().sex);
                    params.put("qq", UserInfo.getInstance().qq);
                    params.put("telephone", UserInfo.getInstance().telephone);
                    params.put("weixin", UserInfo.getInstance().weixin);
                    params.put("email", UserInfo.getInstance().email);
                    params.put("photo", UserInfo.getInstance().photo);
                    ApiRequests.sendTransRequest(context, "1005", new Gson().toJson(params), new ApiCallback() {
                        @Override
                        public void onFailed(String s) {
                            callback.onFailed(s);
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject obj=new JSONObject(s);
                                // A reply without descinfo, or one that is not valid JSON, is
                                // reported as a failure with the network_error string.
                                callback.onSuccess(obj.getString("descinfo"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }
                    });
                }
                catch (Exception ex)
                {
                    // Any exception while building or sending the request gives the same
                    // network_error message, delivered on this background thread.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        });
        thread.start();
    }
}
