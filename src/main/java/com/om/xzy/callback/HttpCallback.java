/*
 * Extends Callback without additions, so only onSuccess must be implemented.
 */
package com.om.xzy.callback;

public interface HttpCallback extends Callback {
}
