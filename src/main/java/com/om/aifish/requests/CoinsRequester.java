/*
 * Starts a new thread for every coins request, handing this requester's context and the caller's
 * CoinsCallback to CoinsRequestTask.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.listener.ToastHelper;

public class CoinsRequester implements ToastHelper {
    Context context;

    public CoinsRequester(Context context) {
        this.context = context;
    }

    public void requestCoins(CoinsCallback result, int coins, String descInfo) {
        new Thread(new CoinsRequestTask(this, coins, descInfo, result)).start();
    }


    /**
     * Receives either the reply's descinfo text or an error message.
     */
    public interface CoinsCallback {
        void onSuccess(String result);

        void onFailed(String error);
    }
}
