/*
 * Receives a text content string through onTextChanged.
 */
package com.om.xzy.callback;

public interface TextListener {
    void onTextChanged(String content);
}
