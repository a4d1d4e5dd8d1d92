/*
 * Sends a picture to an OCR endpoint and hands the service's reply text to a callback on the main
 * thread. recognize reads the whole file on a new thread named ocr and Base64-encodes it without
 * line breaks. It posts the result as the form field image to ApiConfig.BASE_URL plus the
 * general_basic path and passes the body back through a main-looper Handler. Any failure on the
 * way becomes a small JSON object whose error_msg is the exception's class name.
 */
package com.om.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.om.xzy.requests.api.ApiConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Text recognition of a picture by the OCR service: the answer is its JSON ("words_result", or
 * "error_msg"), handed over on the main thread.
 */
public final class OcrHelper {
    /**
     * All calls share one client; the read timeout is 60 seconds, so a slower reply ends in an
     * error_msg of SocketTimeoutException.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();

    public interface ResultCallback {
        void onResult(String result);
    }

    private OcrHelper() {
    }

    public static void recognize(Context context, String path, ResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String answer;
            try {
                String image = Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
                Request request = new Request.Builder()
                        .url(ApiConfig.BASE_URL + "/rest/2.0/ocr/v1/general_basic")
                        .post(new FormBody.Builder().add("image", image).build())
                        .build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    // The body is passed on for any HTTP status; with no body the result is an
                    // empty string.
                    answer = response.body() == null ? "" : response.body().string();
                }
            } catch (Exception e) {
                answer = "{\"error_msg\":\"" + e.getClass().getSimpleName() + "\"}";
            }
            // answer is assigned in two branches and so is not effectively final; this copy is
            // what lets the lambda below capture it.
            String result = answer;
            main.post(() -> callback.onResult(result));
        }, "ocr").start();
    }
}
