/*
 * Reports an operation's outcome; only onSuccess must be implemented.
 */
package com.om.xzy.common.callback;

public interface Callback {

    void onSuccess(int rCode, String rMsg);

    default void onFailure(int rCode) {
    }


    default void onMessage(int rCode, String rMsg) {
    }

}
