/*
 * Runs on a background thread to send one coins request: the coin count, as a string, and the
 * description go into JSON posted as transaction 1031, and CoinsRequestCallback turns the reply
 * into CoinsCallback calls.
 */
package com.om.aifish.requests;

import com.google.gson.Gson;
import com.om.app.R;

import java.util.HashMap;

class CoinsRequestTask implements Runnable {
    final CoinsRequester requester;
    final int coins;
    final String descInfo;
    final CoinsRequester.CoinsCallback callback;

    CoinsRequestTask(CoinsRequester requester,
                     int coins, String descInfo, CoinsRequester.CoinsCallback callback) {
        this.requester = requester;
        this.coins = coins;
        this.descInfo = descInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            final HashMap<String, Object> params = new HashMap<>();
            params.put("coins", coins + "");
            params.put("descinfo", descInfo);
            ApiRequests.sendTransRequest(requester.context, "1031", new Gson().toJson(params), new CoinsRequestCallback(this));
        } catch (Exception e) {
            // Any exception while building or sending reports the network-error string instead.
            callback.onFailed(requester.context.getString(R.string.network_error));
        }
    }
}
