/*
 * Uploads the user's auth and profile fields as transaction 1066 on a new background thread and
 * reports the outcome through ProfileCallback. The params mix the given auth name and type with
 * values held in UserInfo, and province, city and area are always sent empty. On status "0" the
 * returned telephone is written back into UserInfo before onSuccess, so later readers see the
 * server's value.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.callback.ResultCallback;
import com.om.xzy.db.UserInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUploader {
    Context context;

    public ProfileUploader(Context context) {
        this.context = context;
    }

    public void upload(final ProfileCallback callback, final String authname, final String authtype) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("authtype", authtype);
                    params.put("authname", authname);
                    // The password is derived from the auth name, e.g. authname "abc" gives
                    // "abcaifish"; the auth name also fills telephone.
                    params.put("authpassword", authname + "aifish");
                    params.put("name", UserInfo.getInstance().name);
                    // Sent as a string, e.g. 1 becomes "1".
                    params.put("sex", "" + UserInfo.getInstance().sex);
                    params.put("qq", UserInfo.getInstance().qq);
                    params.put("telephone", authname);
                    params.put("weixin", UserInfo.getInstance().weixin);
                    params.put("email", UserInfo.getInstance().email);
                    params.put("photo", UserInfo.getInstance().photo);

                    params.put("province", "");
                    params.put("city", "");
                    params.put("area", "");

                    ApiRequests.sendTransRequest(context, "1066", new Gson().toJson(params), new ResultCallback() {
                        @Override
                        public void onSuccess(String descInfo) {
                            try {
                                final JSONObject obj = new JSONObject(descInfo);
                                final String status = obj.getString("status");
                                // Status "100027" gets a fixed message; any other non-zero status
                                // passes the server's descinfo to onFailed.
                                if (status.equals("0")) {
                                    UserInfo.getInstance().telephone = obj.getString("telephone");
                                    callback.onSuccess(obj.getString("descinfo"));
                                } else if (status.equals("100027")) {
                                    callback.onFailed("请检查权限或升级版本");
                                } else {
                                    callback.onFailed(obj.getString("descinfo"));
                                }
                            } catch (JSONException e) {
                                // A reply that is not JSON, or lacks status, telephone or
                                // descinfo, ends here with the generic network error.
                                e.printStackTrace();
                                callback.onFailed(context.getString(R.string.network_error));
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }
                    });
                } catch (Exception e) {
                    // Failures while building or sending the request are reported as the
                    // network-error string.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface ProfileCallback {
        void onSuccess(String result);

        void onFailed(String error);
    }
}
