/*
 * Asks the base API for an access token, then for a share URL link and a QR code, both tagged with
 * the current UserInfo.userId. fetchAccessToken has to run first, because the other two need its
 * token. Each call pulls one string field out of the reply's data. fetchQrCode goes on to download
 * the image from the returned URL on a new thread and delivers the Bitmap through the Activity's
 * UI thread.
 */
package com.om.aifish.requests;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.om.xzy.callback.Callback;
import com.om.xzy.db.UserInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The share links of the mini program: access token, URL link and QR code, asked of the backend.
 */
public class WeChatLinkRequests {
    private final Activity activity;

    public WeChatLinkRequests(Activity activity) {
        this.activity = activity;
    }

    public interface QrCodeCallback {
        void onQrCodeReady(Bitmap bitmap);
    }

    public void fetchAccessToken(Callback callback) {
        field("10701", new HashMap<>(), "access_token", callback);
    }

    public void fetchUrlLink(String token, Callback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token);
        // The link's query and the QR code's scene both carry the same "userid=<id>" text, read at
        // call time.
        param.put("query", "userid=" + UserInfo.userId);
        field("10702", param, "url_link", callback);
    }

    /** The QR code picture is loaded off the main thread and handed over on it. */
    public void fetchQrCode(String token, QrCodeCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", token);
        param.put("scene", "userid=" + UserInfo.userId);
        field("10703", param, "qrcode", new Callback() {
            @Override
            public void onSuccess(String url) {
                // A new thread is started for each QR code, because the download blocks and must
                // stay off the main thread.
                new Thread(() -> {
                    try (InputStream in = new URL(url).openStream()) {
                        // decodeStream returns null if the bytes are not an image, and that null
                        // reaches the callback as well.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        activity.runOnUiThread(() -> callback.onQrCodeReady(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any download error hands null to the callback, so callers must treat
                        // null as having no image.
                        activity.runOnUiThread(() -> callback.onQrCodeReady(null));
                    }
                }).start();
            }
        });
    }

    /**
     * Works like the field helper in BaiduAiApi, but it sends to the base API path and uses the
     * activity as the context.
     */
    private void field(String code, Map<String, Object> param, String name, Callback callback) {
        DataRequest.send(activity, ApiPath.BASE_API, code, param, new Callback() {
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
