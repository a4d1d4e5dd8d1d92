/*
 * Success and failure callbacks each receive an int state, and STATE_1 through STATE_5 name the
 * values 1 to 5.
 */
package com.om.xzy.requests.interfaces;

public interface StatusCallback {

    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;

    /**
     * 成功回调
     *
     */
    void onSuccess(int state);

    /**
     * 失败回调
     */
    void onFailed(int state);


}
