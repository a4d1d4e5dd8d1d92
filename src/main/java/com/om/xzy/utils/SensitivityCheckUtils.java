/*
 * Checks text content in three ways: a local keyword list kept in a shared static field, a check
 * that reports at once through a ResultListener, and server checks sent through ApiRequests whose
 * replies are relayed to a Callback. The server methods wrap the text in a small map and send it
 * with a request code. They forward each RequestListener result to the caller's listener only when
 * that listener is not null.
 */
package com.om.xzy.utils;

import com.om.xzy.callback.Callback;

import android.content.Context;

import com.om.xzy.callback.RequestListener;
import com.om.xzy.callback.ResultListener;
import com.om.aifish.requests.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SensitivityCheckUtils {

    private static final String TAG = "Utils";
    /**
     * Both fields are public statics, so every caller sees, and may replace, the same list and
     * listener.
     */
    public static List<String> KEYWORDS = new ArrayList<>();
    public static ResultListener listener;

    public static void clearKeyWord() {
        // Clearing first and then calling initKeyWord leaves a fresh list holding the four default
        // entries. A list reference taken before this call ends up empty.
        KEYWORDS.clear();
        initKeyWord();
    }

    public static void initKeyWord() {
        KEYWORDS = new ArrayList<>();
        KEYWORDS.add("Tiananmen Square Event");
        KEYWORDS.add("Revolución Cultural");
        KEYWORDS.add("문화대혁명");
        KEYWORDS.add("the Great Cultural Revolution");
    }

    public static void sensitivityCheck(final Context context, final String text, ResultListener listener) {
        // The listener is stored in the static field and called synchronously with 0, null and "",
        // without reading the text.
        SensitivityCheckUtils.listener = listener;
        listener.onResult(0, null, "");
    }

    public static void sensitivityCheckNew(final Context context, final String text, Callback listener) {
        // The request body is the JSON of {"content": text}, sent through retrySendRequest under
        // request code "1011".
        HashMap<String, String> params = new HashMap<>();
        params.put("content", text);
        String json = GsonUtils.beanToJson(params);
        ApiRequests.retrySendRequest(context, "1011", json, 0, new RequestListener() {
            @Override
            public void onFailed(String code, String message) {
                if (null != listener) {
                    listener.onFailed(code, message);
                }
            }
            @Override
            public void onSuccess(String data) {
                if (null != listener) {
                    listener.onSuccess(data);
                }
            }
            @Override
            public void onFailed(String message) {
                if (null != listener) {
                    listener.onFailed(message);
                }
            }
            @Override
            public void onFailed(String message, List<String> msg) {
                if (null != listener) {
                    listener.onFailed(message, msg);
                }
            }
        });
    }

    public static void tweetSensitivityCheck(Context context, final String text, boolean isNew2, Callback listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        // Sends {"text": text} under request code "1070". On success the listener receives the
        // original text, not the server's reply data.
        ApiRequests.sendBeanRequest(context, "1070", map, new RequestListener() {
            @Override
            public void onFailed(String code, List<String> message) {
                if (null != listener) {
                    listener.onFailed(code + "", message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (null != listener) {
                    listener.onSuccess(text);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (null != listener) {
                    listener.onFailed(msg);
                }
            }
        });
    }

    public static void tweetSensitivityCheck2(Context context, final String text, Callback listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        // Sends the same request as tweetSensitivityCheck but relays four callbacks, adding the
        // code-and-message failure that tweetSensitivityCheck does not override.
        ApiRequests.sendBeanRequest(context, "1070", map, new RequestListener() {
            @Override
            public void onFailed(String code, String message) {
                if (null != listener) {
                    listener.onFailed(code, message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (null != listener) {
                    listener.onSuccess(text);
                }
            }

            @Override
            public void onFailed(String msg, List<String> strings) {
                if (null != listener) {
                    listener.onFailed(msg, strings);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (null != listener) {
                    listener.onFailed(msg);
                }
            }
        });
    }


}
