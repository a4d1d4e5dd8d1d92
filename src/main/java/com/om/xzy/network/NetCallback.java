/*
 * Adds no members, so it behaves exactly like Callback under another name.
 */
package com.om.xzy.network;

import com.om.xzy.callback.Callback;

public interface NetCallback extends Callback {
}
