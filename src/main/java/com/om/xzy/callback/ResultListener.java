/*
 * Delivers a code, a list of words and a message together.
 */
package com.om.xzy.callback;

import java.util.List;

public interface ResultListener {
    void onResult(int code, List<String> words, String message);
}
