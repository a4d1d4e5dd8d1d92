/*
 * Submits user feedback on a new background thread as a post with command "10501" to the base API
 * path, carrying title, type, advice, contact and url. The reply's msg field, or a default success
 * text when msg is absent, goes to the caller's onSuccess.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.app.R;
import com.om.xzy.callback.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmitter {
    Context context;

    public FeedbackSubmitter(Context context) {
        this.context = context;
    }


    public void submit(String title, String type, String advice, String contact, String url,
                       ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> jsonObject = new HashMap<>();
                    // toLowerCase leaves these literal keys unchanged, so the keys sent are
                    // exactly title, type, advice, contact and url.
                    jsonObject.put("title".toLowerCase(), title);
                    jsonObject.put("type".toLowerCase(), type);
                    jsonObject.put("advice".toLowerCase(), advice);
                    jsonObject.put("contact".toLowerCase(), contact);
                    jsonObject.put("url".toLowerCase(), url);

                    ApiRequests2.postWithParams(context, ApiPath.BASE_API.getUrl(),
                            "10501",
                            new HashMap<>(jsonObject),
                            new ResultCallback() {
                                @Override
                                public void onSuccess(String responseBody) {
                                    try {
                                        JSONObject json = new JSONObject(responseBody);
                                        // A reply without msg still counts as success and reports
                                        // the default text. Only a body that is not a JSON object
                                        // goes to onFailed.
                                        String msg = json.optString("msg", "提交成功");
                                        callback.onSuccess(msg);
                                    } catch (JSONException e) {
                                        callback.onFailed("反馈结果格式异常");
                                    }
                                }

                                @Override
                                public void onFailed(String errorMessage) {
                                    callback.onFailed(errorMessage);
                                }
                            });
                } catch (Exception e) {
                    // Only exceptions thrown out of postWithParams itself reach here. They are
                    // reported as the localized network-error text.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }


}
