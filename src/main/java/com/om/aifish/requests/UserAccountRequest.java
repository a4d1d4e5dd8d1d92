/*
 * Asks the base API for invite totals, withdrawal info and bills of one type. Each request goes
 * through DataRequest.send, which adapts the common Callback to the lighter ResultListener.
 * Callers get the data JSON text unchanged.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * The promotion account: invite totals, invited users and the bills.
 */
public class UserAccountRequest {
    private final Context context;

    public UserAccountRequest(Context context) {
        this.context = context;
    }

    public interface ResultListener {
        void onSuccess(String data);

        /**
         * With this default, a failure is dropped silently unless the caller overrides onFailed.
         */
        default void onFailed(String msg) {
        }
    }

    public void getInviteInfo(ResultListener listener) {
        send("10601", new HashMap<>(), listener);
    }

    public void getWithdrawInfo(ResultListener listener) {
        send("10602", new HashMap<>(), listener);
    }

    /** The bills of one type. */
    public void getBills(ResultListener listener, String type) {
        Map<String, Object> param = new HashMap<>();
        // The type goes to the backend as given; no check is made here.
        param.put("type", type);
        send("10603", param, listener);
    }

    /**
     * Passes success and failure straight on to the listener and does no parsing of its own.
     */
    private void send(String code, Map<String, Object> param, ResultListener listener) {
        DataRequest.send(context, ApiPath.BASE_API, code, param, new Callback() {
            @Override
            public void onSuccess(String data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                listener.onFailed(msg);
            }
        });
    }
}
