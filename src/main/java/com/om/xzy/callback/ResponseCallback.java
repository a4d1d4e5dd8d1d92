/*
 * Extends Callback only; the inherited default methods do nothing unless overridden.
 */
package com.om.xzy.callback;

public interface ResponseCallback extends Callback {
}
