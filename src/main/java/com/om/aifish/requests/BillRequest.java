/*
 * Fetches the bill list on a background thread by sending command "10403" with an empty parameter
 * map to the base API. The reply goes through BillParser, and the outcome is reported through
 * BillCallback. Parse failures and exceptions raised while issuing the request become user-facing
 * error strings.
 */
package com.om.aifish.requests;

import android.content.Context;

import com.om.xzy.callback.RequestCallback;
import com.om.app.R;
import com.om.xzy.requests.bean.Bills;

import java.util.HashMap;

public class BillRequest {
    Context context;


    public BillRequest(Context context){
        this.context = context;
    }
    public void requestBills(final BillCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    ApiRequests2.requestWithParams(context, ApiPath.BASE_API.getPath(), "10403", params, new RequestCallback() {
                        @Override
                        public void onFailed(String msg) {
                            callback.onError(msg);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            try {
                                callback.onSuccess(BillParser.parseBills(msg));
                            } catch (Exception e) {
                                callback.onError("账单数据解析失败，请重试");
                            }
                        }
                    });
                } catch (Exception e) {
                    callback.onError(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface BillCallback {
        void onSuccess(Bills bills);

        void onError(String errorMessage);
    }
}
