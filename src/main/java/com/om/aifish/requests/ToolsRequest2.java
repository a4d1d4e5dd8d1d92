/*
 * Starts server-sent-event streams for the text-generation and document-conversion commands, all
 * through one shared instance. Each public request method differs only in the command name it
 * passes to stream. stream builds a JSON POST from a copy of the caller's parameters plus the
 * command and ApiConfig.getBase(). It opens an OkHttp event source on ApiConfig's client and
 * relays events, failure and close to the OnToolsListener on the main thread. The returned
 * EventSource lets the caller cancel the stream.
 */
package com.om.aifish.requests;

import android.os.Handler;
import android.os.Looper;

import com.om.xzy.requests.api.ApiConfig;
import com.om.xzy.requests.interfaces.OnToolsListener;
import com.om.xzy.utils.GsonUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * Helpers of the tools requests.
 */
public class ToolsRequest2 {
    /**
     * The instance is created eagerly and has no state, so any caller may share it.
     */
    private static final ToolsRequest2 INSTANCE = new ToolsRequest2();

    public static ToolsRequest2 getInstance() {
        return INSTANCE;
    }

    /** The value of key in a request URL ("...c=1&v=9.1&t=123"), or "" when absent. */
    public String extractParamFromUrl(String url, String key) {
        // A value ends at the next '?', '&' or '/'. With "...?c=1&v=9.1&t=123" and key "v" the
        // result is "9.1". If the key appears more than once, the first match wins.
        for (String part : url.split("[?&/]")) {
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        return "";
    }

    public EventSource requestAigcText(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("aigcText", params, listener);
    }

    public EventSource requestWpsConvert2Pdf(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("wpsConvert2Pdf", params, listener);
    }

    public EventSource requestWpsConvert2Jpg(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("wpsConvert2Jpg", params, listener);
    }

    public EventSource requestWordConvert(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("wordConvert", params, listener);
    }

    public EventSource requestWordToImgConvert(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("wordToImgConvert", params, listener);
    }

    public EventSource requestPdfConvert(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("pdfConvert", params, listener);
    }

    public EventSource requestWpsPdfConvert(HashMap<String, Object> params, OnToolsListener listener) {
        return stream("wpsPdfConvert", params, listener);
    }

    /** Posts cmd, base and params to the stream service; each event's data goes to listener on the main thread. */
    private EventSource stream(String cmd, HashMap<String, Object> params, OnToolsListener listener) {
        // The caller's map is copied, so adding cmd and base leaves it unchanged. Caller keys
        // named "cmd" or "base" are overwritten.
        HashMap<String, Object> body = new HashMap<>(params);
        body.put("cmd", cmd);
        body.put("base", ApiConfig.getBase());
        // The endpoint path is "api/" followed by the command name, and the body carries the same
        // name again as "cmd".
        Request request = new Request.Builder().url(ApiConfig.streamUrl + "api/" + cmd)
                .post(RequestBody.create(MediaType.parse("application/json"), GsonUtils.beanToJson(body))).build();
        Handler main = new Handler(Looper.getMainLooper());
        return EventSources.createFactory(ApiConfig.getClient()).newEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                // Each event's data goes to onSuccess on its own, in arrival order; the id and
                // type are dropped.
                main.post(() -> listener.onSuccess(data));
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                // The cause and response of the failure are not passed on; the listener only
                // learns that the stream failed.
                main.post(listener::onFailed);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                main.post(listener::onClose);
            }
        });
    }
}
