/*
 * Turns the server's reply to a coins request into CoinsCallback calls: the status field of the
 * JSON reply picks success, a fixed permission-or-upgrade message for "100027", or the server's
 * own descinfo text, and a transport error is passed straight on.
 */
package com.om.aifish.requests;

import com.om.app.R;
import com.om.xzy.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CoinsRequestCallback implements ResultCallback {
    final CoinsRequestTask task;

    CoinsRequestCallback(CoinsRequestTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(final String descInfo) {
        try {
            final JSONObject obj = new JSONObject(descInfo);
            final String status = obj.getString("status");
            if (status.equals("0")) {
                task.callback.onSuccess(obj.getString("descinfo"));
            } else if (status.equals("100027")) {
                task.callback.onFailed("请检查权限或升级版本");
            } else {
                task.callback.onFailed(obj.getString("descinfo"));
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or lacks status or descinfo, is reported as the generic
            // network error.
            task.callback.onFailed(task.requester.context.getString(R.string.network_error));
        }
    }

    @Override
    public void onFailed(String error) {
        task.callback.onFailed(error);
    }
}
