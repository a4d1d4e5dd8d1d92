/*
 * Asks the backend's AI resource path for an access token, for an image check and for a news
 * summary. Each request goes through DataRequest.send. The token comes from fetchAccessToken,
 * which unwraps the "access_token" field of the reply's data. That token is then passed to
 * censorImage or summarizeNews, which hand the data JSON on unchanged.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.callback.Callback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Image censoring and news summaries, asked of the backend with an access token.
 */
public class BaiduAiApi {
    private final Context context;

    public BaiduAiApi(Context context) {
        this.context = context;
    }

    public void fetchAccessToken(Callback callback) {
        // The callback receives the token text alone, not the whole data object.
        field("10801", new HashMap<>(), "access_token", callback);
    }

    public void fetchAccessTokenAlt(Callback callback) {
        // Makes the same request as fetchAccessToken.
        fetchAccessToken(callback);
    }

    /** Hands on the censor answer; its conclusion is "合规" for an accepted image. */
    public void censorImage(String token, String image, Callback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token);
        param.put("image", image);
        DataRequest.send(context, ApiPath.RESOURCE_AI, "10802", param, callback);
    }

    public void summarizeNews(String token, String content, Callback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token);
        param.put("content", content);
        DataRequest.send(context, ApiPath.RESOURCE_AI, "10803", param, callback);
    }

    /**
     * Sends the command and extracts one string field from the data JSON. If that field is
     * missing, or the data does not parse, callback.onFailed gets a fixed message instead.
     */
    private void field(String code, Map<String, Object> param, String name, Callback callback) {
        DataRequest.send(context, ApiPath.RESOURCE_AI, code, param, new Callback() {
            @Override
            public void onSuccess(String data) {
                try {
                    callback.onSuccess(new JSONObject(data).getString(name));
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
