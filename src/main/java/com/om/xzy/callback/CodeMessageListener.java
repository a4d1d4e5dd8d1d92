/*
 * Receives one result as a numeric code plus a message.
 */
package com.om.xzy.callback;

public interface CodeMessageListener {
    void onResult(int code, String message);
}
