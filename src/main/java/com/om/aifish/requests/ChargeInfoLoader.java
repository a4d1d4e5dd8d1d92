/*
 * Loads the list of purchasable charge items on a new background thread: it sends a transaction
 * request with code "1041", parses the JSON reply into a Data bean with Gson and hands that bean's
 * product list to a ProductCallback.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.om.app.R;
import com.om.xzy.requests.bean.Data;
import com.om.xzy.manager.bean.ChargeInfo;
import com.om.xzy.callback.ResultCallback;

import java.util.List;

public class ChargeInfoLoader {

    Context context;

    public ChargeInfoLoader(Context context) {
        this.context = context;
    }

    public interface ProductCallback {
        void onLoaded(List<ChargeInfo> products);
        void onFailed(String errorMessage);
    }

    /**
     * Returns at once. The result arrives later through callback.onLoaded or callback.onFailed, on
     * whatever thread the request layer calls back on.
     */
    public void loadProducts(ProductCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            try {
                ApiRequests.sendTransRequest(context, "1041","", new ResultCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        Gson gson = new Gson();
                        Data bean = gson.fromJson(responseBody, Data.class);
                        List<ChargeInfo> products = bean.product;
                        callback.onLoaded(products);
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        callback.onFailed(errorMessage);
                    }
                });
            } catch (Exception e) {
                // Only exceptions thrown out of the request call land here. They are reported as
                // the localized network-error string instead of their own message.
                callback.onFailed(context.getString(R.string.network_error));
            }

            }
        }).start();
    }
}
